package dalrenix.sinforstaff.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.neo.duan.manager.ScreenManager;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.event.ConnectedEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

// Label printing flow: building a QR image, connecting to the Bluetooth printer, looping over print jobs,
// checking printer status, leaving the screen afterwards, and formatting text for label output.
public class BasePrintActivity extends BaseActivity implements CommonDialog.OnButtonClickListener {
    boolean isConnected = false;
    @BindView(R.id.btn_print)
    XButton mPrintBtn;
    public AlertDialog dialog1;
    public boolean printLogo;
    public String printerType;
    public String printTemplate;
    EntryInfo info;
    zpBluetoothPrinter zpSDK;
    Bitmap bitmap;
    List subOrder;
    String BDName;
    String printSublist = "";
    /**
     * Checked by LoopPrint before each page. Setting it true stops the job after the current page.
     */
    boolean isEnd = false;//停止打印

    boolean hasMainOrder = false;//是否存在主单
    boolean hasPrintMain = false;//主单是否已经上传打印信息
    private int statuIndex = 0;
    /**
     * Counts pages across all types. It is shown as the progress numerator.
     */
    private int currPage = 0;//当前已打印页面

    public List<PrintTypeClzz> clzzLis;//打印模板选择集合(用于循环打印)
    int isPrintMain = 2;
    String Bluetoothip = "";
    int huitui = 0;

    /**
     * 生成QR图
     */
    private Bitmap createQRImage(String url) {
        try {
            // Null or empty input gives no image.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, 180, 180, hst);
            // 生成一张空图像直接获取原始数据
            int[] rawData = new int[180 * 180];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < 180; y++) {
                for (int x = 0; x < 180; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules are opaque black and the rest opaque white. The pixel for
                        // (x, y) sits at y*180+x in the 180×180 array.
                        rawData[y * 180 + x] = 0xff000000;
                    } else
                        rawData[y * 180 + x] = 0xffffffff;
                }
            }
            // 生成一张空图像并设置原始数据
            bitmap = Bitmap.createBitmap(180, 180,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(rawData, 0, 180, 0, 0, 180, 180);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * One page type in the print queue: how many copies are needed and how many are done.
     */
    private class PrintTypeClzz {
        private String pageType;//打印的哪张单
        private int printNum;//共需打印几张
        private int hasPrintNum;//已经打印几张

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

    /**
     * 连接打印机并返回是否连接成功
     */
    private boolean getStatus(String BlueName, String BDName) {
        // 先断开已有连接
        try {
            // Any earlier connection is closed first. Errors are ignored because the printer may
            // not have been connected.
            zpSDK.Disconnect();
        } catch (Exception e) {
        }
        // A cached printer instance, when present, replaces the current one before connecting.
        if (CacheManager.newInstance(mContext).getzpPrinter() != null)
            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
        if (!zpSDK.Connected(BlueName, BDName)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("打印机连接失败");
                    BasePrintActivity.this.enableBack(true);
                    mPrintBtn.setClickable(true);
                }
            });
            return false;
        } else {
            PreferencesUtils.putBoolean(mContext, "connected", false);
            return true;
        }
    }

    /**
     * 连接打印机并开始打印
     */
    public void Print1(final String BlueName, int ismain, List sublist, String BDName) {
        subOrder = sublist;
        this.isPrintMain = ismain;
        this.Bluetoothip = BlueName;
        this.BDName = BDName;
        // ismain 1 or 2 means the job includes a main order.
        hasMainOrder = (ismain == 1 || ismain == 2);//是否存在主单

        // With no printer address the job stops before the progress dialog is shown.
        if (BlueName != null && !BlueName.equals("")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!dialog1.isShowing() && !isDestroyed())
                        dialog1.show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("请先连接打印机");
                }
            });
            return;
        }
        // The cached printer is preferred; a new one is created only when neither exists.
        if (zpSDK == null) {
            if (CacheManager.newInstance(mContext).getzpPrinter() != null)
                zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
            else
                zpSDK = new zpBluetoothPrinter(mContext);
        }

        if (!this.getStatus(BlueName, BDName)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog1.dismiss();
                }
            });
            return;
        }
        String bdname = "";
        // The bound device name wins over the default Bluetooth name when it is non-empty. The
        // chosen name is saved with the address.
        if (CacheManager.newInstance(mContext).getBinddeviceName() != null && !CacheManager.newInstance(mContext).getBinddeviceName().equals("")) {
            bdname = CacheManager.newInstance(mContext).getBinddeviceName();
        } else {
            bdname = AccountManager.newInstance(mContext).getDefaultBluetoothName();
        }
        AccountManager.newInstance(mContext).saveBluetoothName(bdname, BlueName);
        // UI work is posted with runOnUiThread, so this method may run on a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog1.setMessage("打印中...");
            }
        });
        doPrintLabelChinaPostAirmailBPLC();
    }

    private void initDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("打印准备中...");
        builder.setCancelable(false);
        builder.setNegativeButton("取消打印", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling sets isEnd, so LoopPrint stops at its next check. The pages printed
                // so far are uploaded.
                isEnd = true;
                dialog.dismiss();
                uploadstatus(printSublist, hasPrintMain);
            }
        });
        dialog1 = builder.create();
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while huitui is 1.
        if (huitui == 1) {
            ToastUtil.show("正在打印中,请勿退出");
        } else {
            super.onBackPressed();
        }
    }


    /***
     * 获取计费方式
     */
    private String getPayString(String datatool) {
        // "1" gives 寄付 and "2" gives 到付. Every other value gives 月结, and null throws.
        if (datatool.equals("1")) {
            return "寄付";
        } else if (datatool.equals("2")) {
            return "到付";
        }
        return "月结";
    }

    @Subscribe
    public void setConnected(ConnectedEvent isConnected) {
        this.isConnected = isConnected.isB();
    }

    /***
     * 进行循环打印
     */
    private synchronized void LoopPrint(String OrderId, final int pages, final int delayTime) {
        // The head of clzzLis is the page type being printed. An empty list or isEnd ends the job:
        // disconnect, upload status and leave the screen.
        if (!isEnd && clzzLis.size() > 0) {
            PrintTypeClzz pageType = clzzLis.get(0);

            try {
                // Template "0" selects the 18cm layout; any other value, including null, selects
                // the 10cm layout. hasPrintNum is passed as the index of the copy.
                if (TextUtils.equals(printTemplate, "0"))
                    printZicox18cm(printerType, pageType.hasPrintNum, OrderId, printLogo, pageType.getPageType());
                else
                    printZicox10cm(printerType, pageType.hasPrintNum, OrderId, printLogo, pageType.getPageType());
                getPrinStatus(pageType, pages, delayTime);
            } catch (Exception e) {
                // Any failure while sending is reported to Bugly and ends the screen without
                // further pages.
                CrashReport.postCatchedException(e);
                finishBack();
                e.printStackTrace();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    zpSDK.Disconnect();
                    dialog1.dismiss();
                    enableBack(true);
                    uploadstatus(printSublist, hasPrintMain);
                    finishBack();
                }
            });

        }

    }


    private synchronized void getPrinStatus(final PrintTypeClzz clzzes, final int pages, final int delaytime) {
        /***
         * 获取打印状态
         **/
        if (TextUtils.equals(printerType, "0")) {
            statuIndex = zpSDK.GetAYStatus();
        } else if (TextUtils.equals(printerType, "1") || TextUtils.equals(printerType, "5") || TextUtils.equals(printerType, "6")) {
            statuIndex = zpSDK.GetZKStatus();
        } else if (TextUtils.equals(printerType, "2")) {
            statuIndex = zpSDK.GetXBYStatus();
        } else if (TextUtils.equals(printerType, "3")) {
            statuIndex = zpSDK.GetHYStatus();
        } else if (TextUtils.equals(printerType, "4")) {
            statuIndex = zpSDK.GetVTRStatus();
        } else {
            statuIndex = 0;
        }
        if (statuIndex == 0) {
            try {
                // This runs inside the synchronized method, so the lock is held for delaytime.
                // That blocks a concurrent LoopPrint until the pause ends.
                Thread.sleep(delaytime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currPage++;
                        // Requeue rule: a type stays at the head with hasPrintNum raised until one
                        // copy remains, then it is removed. For printNum 3 the copy indices run 0,
                        // 1, 2, and after the third print 3-2=1 drops it.
                        if (clzzes.printNum > 1 && (clzzes.printNum - clzzes.hasPrintNum > 1)) {
                            clzzes.hasPrintNum++;
                            clzzLis.remove(clzzes);
                            clzzLis.add(0, clzzes);
                        } else {
                            clzzLis.remove(clzzes);
                        }
                        dialog1.setMessage("已打印" + currPage + "/" + pages);
                        // The next page is started as a fresh LoopPrint task on the pool rather
                        // than a nested call, so the stack does not grow with the page count. The
                        // queue update above runs on the UI thread before that task is submitted.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                BasePrintActivity.this.LoopPrint(info.getORDERID(), pages, delaytime);
                            }
                        });
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Only -1, 1 and 2 get a message. Any other non-zero status shows an empty prompt.
            final StringBuilder strBuilder = new StringBuilder();
            if (statuIndex == -1) {
                strBuilder.append("获取状态异常");
            } else if (statuIndex == 1) {
                strBuilder.append("打印机缺纸");
            } else if (statuIndex == 2) {
                strBuilder.append("纸仓盖被打开");
            }
            // A failure uploads the status right away, before the user chooses whether to
            // continue.
            uploadstatus(printSublist, hasPrintMain);//有失败状态要回传失败
            zpSDK.Disconnect();
            if (!isFinishing()) {
                String reprint = (String) SPUtils.get(mContext, "REPRINT", "1");
                if (TextUtils.equals(reprint, "1")) {
                    currPage++;
                    // With REPRINT "1" (the default), the failed page still counts as printed and
                    // the queue advances, so "继续" resumes with the next copy. With any other value
                    // the same copy is printed again.
                    if (clzzes.printNum > 1 && (clzzes.printNum - clzzes.hasPrintNum > 1)) {
                        clzzes.hasPrintNum++;
                        clzzLis.remove(clzzes);
                        clzzLis.add(0, clzzes);
                    } else {
                        clzzLis.remove(clzzes);
                    }
                }

                try {
                    Thread.sleep(delaytime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(BasePrintActivity.this)
                                .setTitle("提示")
                                .setMessage(strBuilder.toString())
                                .setCancelable(false)
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // "继续" is refused until COUNTFINISH is true. Removing the
                                        // key means the next failure must wait for it again.
                                        boolean bfinsh = (boolean) SPUtils.get(mContext, "COUNTFINISH", false);
                                        if (!bfinsh) {
                                            ToastUtil.show("正在更新打印信息,请稍后再试");
                                            return;
                                        }
                                        SPUtils.remove(mContext, "COUNTFINISH");
                                        dialog.dismiss();
                                        isEnd = false;
                                        String message = "打印中...";
                                        if (currPage > 0) {
                                            message = String.format("已打印%s/%s", currPage, pages);
                                        }
                                        dialog1.setMessage(message);
                                        if (!dialog1.isShowing() && !isDestroyed())
                                            dialog1.show();
                                        ThreadPoolUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The reconnect uses only the saved address, not
                                                // BDName as the first connection did.
                                                boolean isConn = zpSDK.Connected(Bluetoothip);
                                                if (isConn) {
                                                    BasePrintActivity.this.LoopPrint(info.getORDERID(), pages, delaytime);
                                                } else {
                                                    // Looper.prepare lets the toast be shown from this
                                                    // pool thread. Looper.loop does not return here, so
                                                    // the thread stays in the looper afterwards.
                                                    Looper.prepare();
                                                    ToastUtil.show("蓝牙连接连接失败,请重新连接");
                                                    Looper.loop();
                                                }
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isEnd = true;
                                        dialog.dismiss();
                                        finishBack();
                                        if (dialog1.isShowing()) {
                                            dialog1.dismiss();
                                            enableBack(true);
                                        }
                                    }
                                })
                                .show();
                    }
                });
            }
        }
    }

    public void finishBack() {
        //关闭蓝牙连接
        if (zpSDK != null) {
            zpSDK.Disconnect();
        }
        String isprint = (String) SPUtils.get(mContext, "PRINTBACKINFO", "0");
        // ISPRINTBACK is set to "3" first; the mission cases below overwrite it with 2 to 5 for
        // PRINTBACKINFO 1 to 4.
        SPUtils.put(mContext, "ISPRINTBACK", "3");
        int backtype = 0;
        String iszaicidayin = (String) SPUtils.get(mContext, "ISZAICIDAYIN", "0");
        boolean shouyedayin = (boolean) SPUtils.get(mContext, "SHOUYEDAYIN", false);
        // Reprinting ("1") keeps both MainActivity and UnprintsActivity on the stack; otherwise
        // only MainActivity is kept.
        if (iszaicidayin.equals("1")) {
            List<Class> cls = new ArrayList<>();
            cls.add(MainActivity.class);
            cls.add(UnprintsActivity.class);
            ScreenManager.getInstance().popAllActivity(cls);
        } else {
            ScreenManager.getInstance().popAllActivity(MainActivity.class);
        }
        // Navigation happens only for a print started neither from the home screen nor as a
        // reprint. An unknown PRINTBACKINFO falls back to the main screen.
        if (!shouyedayin && isprint != null && "0".equals(iszaicidayin)) {
            switch (isprint) {
                case "0":
                    backtype = 0;
                    break;
                case "1":
                    backtype = 1;
                    break;
                case "2":
                    backtype = 2;
                    break;
                case "3":
                    backtype = 3;
                    break;
                case "4":
                    backtype = 4;
                    break;
                default:
                    backtype = -1;
                    break;
            }
            switch (backtype) {
                case 0:
                    IntentManager.getInstance().goMainActivity(mContext);
                    break;
                case 1:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "2");
                    break;
                case 2:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "3");
                    break;
                case 3:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "4");
                    break;
                case 4:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "5");
                    break;
                default:
                    IntentManager.getInstance().goMainActivity(mContext);
                    break;
            }
        }
        // These flags are removed on every exit, so they apply to a single print job.
        SPUtils.remove(mContext, "ISZAICIDAYIN");
        SPUtils.remove(mContext, "SHOUYEDAYIN");

        if (EleBindActivity.eleBindActivity != null)
            EleBindActivity.eleBindActivity.finish();
        // super.finish() is called directly, so a finish() override in this class or a subclass is
        // not run here.
        super.finish();
    }

    /**
     * 在第一个英文字母或数字处将字符串分为两部分：前面的非字母数字部分和其余部分
     *
     * @param strCode 待分隔的字符串
     * @return 分隔后的两部分；字符串为空、以字母数字开头或不含字母数字时返回null
     */
    private String[] CodeToArry(String strCode) {
        if (TextUtils.isEmpty(strCode))
            return null;
        char[] charsCode = strCode.trim().toCharArray();
        StringBuilder shortCode = new StringBuilder();
        int cutNum = 0;
        for (int i = 0; i < charsCode.length; i++) {
            if ((charsCode[i] >= 'A' && charsCode[i] <= 'Z') ||
                    (charsCode[i] >= 'a' && charsCode[i] <= 'z') ||
                    (charsCode[i] >= '0' && charsCode[i] <= '9')) {
                //遇到第一个字母或数字
                cutNum = i;
                break;
            } else {
                shortCode.append(charsCode[i]);
            }
        }
        // Example: "上海A12" gives ["上海", "A12"]. cutNum stays 0 both when the first character is
        // alphanumeric and when none is.
        if (cutNum > 0) {
            String lastCode = strCode.substring(cutNum);
            String[] codeArray = new String[2];
            codeArray[0] = shortCode.toString().trim();
            codeArray[1] = lastCode.trim();
            return codeArray;
        } else {
            return null;
        }
    }

    /**
     * 自动换行，按最大宽度将文本拆成多行TEXT指令
     *
     * @param sb            指令输出
     * @param address       要打印的文本
     * @param x             起始横坐标
     * @param y             起始纵坐标
     * @param textSize      测量用的字号
     * @param intervalPixel 行间距
     * @param maxTextWidth  每行最大宽度
     */
    private void AutoFormatText(StringBuilder sb, String address, int x, int y, int textSize, int intervalPixel, int maxTextWidth) {
        if (address == null)
            return;
        String tmpAddress = address.replace(";", "");
        // Line breaks are removed because each TEXT command ends with \r\n, and an embedded break
        // would split the command.
        tmpAddress = tmpAddress.replaceAll("\r|\n", "");
        tmpAddress = tmpAddress.trim();
        if (TextUtils.isEmpty(tmpAddress))
            return;
        // The width is measured with a default TextPaint at textSize. The TEXT command always uses
        // font 24, whatever textSize is.
        TextPaint txtPaint = new TextPaint();
        txtPaint.setTextSize(textSize);
        int start = 0;
        String tmpStr = null;
        int currheight = y;
        for (int j = 1; j <= tmpAddress.length(); j++) {
            tmpStr = tmpAddress.substring(start, j);

            // A line is emitted once the measured text is wider than maxTextWidth, so each emitted
            // line includes the character that crossed the limit. The next line starts after it.
            if (txtPaint.measureText(tmpStr) > maxTextWidth) {
                start = j;
                sb.append(String.format("TEXT 24 0 %s %s %s\r\n", x, currheight, tmpStr));
                // Lines go down by intervalPixel: for y=100 and intervalPixel 30 they are at 100,
                // 130, 160.
                currheight += intervalPixel;
                tmpStr = null;
            }

        }
        // The remainder after the last break is printed here. It is null only when the final
        // character itself caused a break.
        if (tmpStr != null) {
            sb.append(String.format("TEXT 24 0 %s %s %s\r\n", x, currheight, tmpStr));
        }
    }
}
