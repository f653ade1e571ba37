package dalrenix.sinforstaff.ui.activity;

import android.content.DialogInterface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import com.neo.duan.mvp.present.BasePresenter;
import java.util.List;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class PrintTransActivity extends BaseActivity {
    zpBluetoothPrinter zpSDK;
    CommonDialog dialog;

    private boolean[] orderType;
    public List<PrintTypeClzz> clzzLis;

    /**
     * Returns 0 both for a match at index 0 and for a null list or a missing id, so callers cannot
     * tell them apart.
     */
    private int getIndex(List<AppNewOrderInfo.SubListInfo> subLists, String subId) {
        if (subLists == null) return 0;
        for (int i = 0; i < subLists.size(); i++) {
            AppNewOrderInfo.SubListInfo subListInfo = subLists.get(i);
            if (subListInfo != null && subListInfo.getSuborderID().equals(subId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Any code other than "1" or "2" falls through to 月结.
     */
    private String getPayString(String s) {
        if (s.equals("1")) {
            return "寄付";
        } else if (s.equals("2")) {
            return "到付";
        } else {
            return "月结";
        }
    }

    /**
     * function:自动换行处理
     */
    private void AutoFormatText(StringBuilder str, String address, int x, int y, int fontsize, int changRow, int cishu) {
        String str1 = null;
        int StrCount = 0;

        if (address == null) {
            return;
        }

        // Every command ends with \r\n, so a line break left inside the text would split the
        // command.
        address = address.replace(";", "");
        address = address.replaceAll("\r|\n", "");

        String strSucc = address.trim();

        if (TextUtils.isEmpty(strSucc))
            return;

        TextPaint tp = new TextPaint();
        tp.setTextSize(fontsize);

        for (int i = 1; i <= strSucc.length(); i++) {
            str1 = strSucc.substring(StrCount, i);
            float pxNum = tp.measureText(str1);

            // A chunk is emitted only once it is wider than cishu, and it includes the character
            // that overflowed, so each printed line can run one character past the limit.
            if (pxNum > cishu) {
                // fontsize is used only to measure width; the emitted command always uses font 24
                // 0.
                str.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, str1));
                // Each wrapped line moves down by changRow, so y=100 and changRow=30 print at 100,
                // 130, 160.
                y += changRow; //另起一行，并使Y向下移动
                str1 = null;
                StrCount = i;// 从该字符起另取字符串

            }
        }
        // str1 is null here only when the last character ended a flushed chunk; otherwise the rest
        // is still unprinted.
        if (str1 != null) {
            str.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, str1));
        }


    }

    /**
     * 功能：将终端面单条码分为两份
     */
    private String[] CodeToArry(String data) {
        if (TextUtils.isEmpty(data))
            return null;

        char[] mchatList;
        mchatList = data.trim().toCharArray();
        StringBuilder chat = new StringBuilder();

        int i = 0;
        for (; i < mchatList.length; i++) {
            // Only ASCII letters and digits stop the prefix; whitespace, punctuation and CJK
            // characters all go into it.
            if (!(mchatList[i] >= 'A' && mchatList[i] <= 'Z' || mchatList[i] >= 'a' && mchatList[i] <= 'z' || mchatList[i] >= '0' && mchatList[i] <= '9')) {
                chat.append(mchatList[i]);
            } else {
                break;
            }
        }
        // 没有字母或数字时不拆分
        if (i >= mchatList.length) {
            i = 0;
        }

        // Input like "区-A123" gives ["区-", "A123"]. Input that starts with a letter or digit, or
        // has none at all, gives null.
        if (i > 0) {
            String arry[] = {chat.toString().trim(), data.substring(i).trim()};
            return arry;

        }

        return null;
    }


    boolean hasPrintMain;
    String printSublist;
    boolean savePrintHuokuan;

    public void uploadstatus(final AppNewOrderInfo model, final String sublist) {
        final String seqid = getIntent().getStringExtra("seqid");

        // A null orderType does not stop the upload; a non-null one needs at least two entries,
        // with one of the first two set.
        if (orderType != null && !(orderType[0] || orderType[1])) {
            return;
        }
        this.printSublist = "";
        this.hasPrintMain = false;
        this.savePrintHuokuan = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String id = model.getvOrderID();
                if (!TextUtils.isEmpty(sublist)) {
                    // Sub-order ids are sent after the main order id, joined by commas.
                    id = id + "," + sublist;
                }
                LogisticLogic.Instance().setBackTranPrintCount(mContext, httpClient, seqid, id, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int actionType, Object data) {
                        LogUtils.e("uploadstatus -- success ");
                    }

                    @Override
                    public void loadFinish() {
                        // The flag is set in loadFinish rather than success, so it does not show
                        // whether the upload worked.
                        SPUtils.put(mContext, "COUNTFINISH", true);
                    }

                    @Override
                    public void failed() {

                    }
                });

            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Holds one page type, how many copies to print and how many have printed.
     */
    private class PrintTypeClzz {
        private String pageType;
        private int printNum;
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
                boolean connected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, connected);
            }
        });
        dialog.setMessage("无连接打印机，请设置设备");
        dialog.displayOkBtn();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Any dismiss, from either button, enables printing again.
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
            public void onCancel() {
                //取消打印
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

            @Override
            public void onNext() {
            }
        });
    }

    boolean isEnd;
    TDialog mDialog;

    @BindView(R.id.btn_print)
    Button btnPrint;


}
