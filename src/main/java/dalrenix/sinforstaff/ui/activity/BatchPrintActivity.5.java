package dalrenix.sinforstaff.ui.activity;
import android.content.DialogInterface;
import android.text.TextPaint;
import android.text.TextUtils;
import com.neo.duan.mvp.present.BasePresenter;
import java.util.List;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class BatchPrintActivity extends BaseBatchPrintActivity {

    private  boolean[] orderType;

    TDialog mDialog;
    boolean isEnd;

    public List<PrintTypeClzz> clzzLis;

    // 打印机的实例
    zpBluetoothPrinter zpSDK;


    String printSublist; // 记录已经打印的子单号
    boolean hasPrintMain; // 是否已经打印的
    boolean savePrintHuokuan; // 保存这次是否打印整单的请求状态


    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /*
     * 自动格式化 字符串文本 */
    private void AutoFormatText(StringBuilder builder, String content, int x, int y, int fontsize, int lineheight, int MaxWidth) {
        if (content == null) return;

        // Line breaks are removed so each TEXT command stays on the single line that its "\r\n"
        // ends.
        String soureContent = content.replace(";", "").replaceAll("\r|\n", "").trim();
        if (TextUtils.isEmpty(soureContent)) return;

        TextPaint textPnt = new TextPaint();
        textPnt.setTextSize(fontsize);
        int start = 0;
        String toPrintText = null;

        for (int i = 1; i <= soureContent.length(); i++) {
            toPrintText = soureContent.substring(start, i);
            float len = textPnt.measureText(toPrintText);
            if (len > MaxWidth) {
                builder.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, toPrintText));
                toPrintText = null;
                start = i;
                y += lineheight;
            }
        }

        // Null here means the last chunk was already printed inside the loop, so no empty trailing
        // line is added.
        if (toPrintText != null) {
            builder.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, toPrintText));
        }
    }

    /**
     * Splits a leading run of non-alphanumeric characters from the rest. For example, "#-AB12"
     * gives ["#-", "AB12"]. Returns null if the code starts with a letter or digit.
     */
    private String[] CodeToArry(String code) {
        if (TextUtils.isEmpty(code)) return null;
        char[] carr = code.trim().toCharArray();
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (index = 0; index < carr.length; index++) {
            if ((carr[index] >= 'A' && carr[index] <= 'Z') || (carr[index] >= 'a' && carr[index] <= 'z') || (carr[index] >= '0' && carr[index] <= '9'))
                break;
            sb.append(carr[index]);
        }
        String lastcode = "";
        // 没有字母或数字时也返回 null
        if (index > 0 && index < carr.length) {
            lastcode = code.trim().substring(index);
        } else {
            return null;
        }

        return new String[]{sb.toString().trim(), lastcode.trim()};
    }


    private class PrintTypeClzz {
        /**
         * 单据名称
         */
        private String pageType;

        /**
         * 计划打印份数
         */
        private int printNum;

        /**
         * 已经打印次数
         */
        private int hasPrintNum;

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public int getPrintNum() {
            return printNum;
        }

        public void setPrintNum(int printNum) {
            this.printNum = printNum;
        }

        public int getHasPrintNum() {
            return hasPrintNum;
        }

        public void setHasPrintNum(int hasPrintNum) {
            this.hasPrintNum = hasPrintNum;
        }
    }

    // 记录每张单据打印成功之后的状态
    public void uploadstatus(AppNewOrderInfo model, boolean printHuokuan, String sublist, boolean uploadMain) {
        // A non-null orderType needs at least 4 entries. The upload is skipped only when entries
        // 0, 1 and 3 are all false; a null orderType still uploads.
        if (orderType!=null&&(!orderType[0]&&!orderType[1]&&!orderType[3])){
            return;
        }
        // The tracking state is reset before the request is posted, not when it completes.
        printSublist = "";
        hasPrintMain = false;
        savePrintHuokuan = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // sublist must not be null. One leading comma is dropped before logging and
                // upload.
                LogUtils.e("uploadstatus: " + (printHuokuan ? "1" : "0") + " -- " + model.getvOrderID() + " -- " + (sublist.startsWith(",") ? sublist.substring(1, sublist.length()) : sublist) + "--" + (uploadMain ? "1" : "0"));
                RealNameLogic.Instance().AutoSetAppOrderPrints(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int _code, Object object) {
                        LogUtils.e("uploadstatus -- success ");
                    }

                    @Override
                    public void loadFinish() {
                        SPUtils.put(mContext, "COUNTFINISH", true);
                    }

                    @Override
                    public void failed() {

                    }
                }, printHuokuan ? 1 : 0, model.getvOrderID(), sublist.startsWith(",") ? sublist.substring(1, sublist.length()) : sublist, (uploadMain ? "1" : "0"));
            }
        });
    }

    CommonDialog dialog;

    public void initDialog() {
        dialog = new CommonDialog(mContext, new CommonDialog.OnButtonClickListener() {
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void ok() {
                boolean isConnected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext,isConnected);
            }
        });
        dialog.setMessage("无连接打印机，请设置设备");
        dialog.displayOkBtn();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the no-printer dialog by any route re-enables printing.
                btnPrint.setEnabled(true);
            }
        });



        mDialog = new TDialog(mContext);
        mDialog.setTitle("提示");
        mDialog.setCancelable(false);
        mDialog.setShowButton(true);
        mDialog.setCancelText("取消打印");
        mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
            @Override
            public void onNext() {
            }

            @Override
            public void onCancel() {
                // Cancelling stops the batch, closes the printer connection and clears the pending
                // print plan.
                isEnd = true;
                if (zpSDK != null) {
                    zpSDK.Close();
                }
                btnPrint.setEnabled(true);
                mDialog.dismiss();
                if (clzzLis != null) {
                    clzzLis.clear();
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * Returns 0 both for a match at the first entry and for no match or a null list, so callers
     * cannot tell these apart.
     */
    private int getIndex(List<AppNewOrderInfo.SubListInfo> subLis, String str) {
        if (subLis == null) return 0;
        else {
            for (int i = 0; i < subLis.size(); i++) {
                AppNewOrderInfo.SubListInfo info = subLis.get(i);
                if (info != null) {
                    String tempstr = info.getSuborderID();
                    if (tempstr.equals(str)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

}
