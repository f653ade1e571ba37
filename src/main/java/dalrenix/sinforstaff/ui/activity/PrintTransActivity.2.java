package dalrenix.sinforstaff.ui.activity;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class PrintTransActivity extends BaseActivity {
    public String bluetoothIp;
    @BindView(R.id.btn_print)
    Button btnPrint;

    List<AppNewOrderInfo.SubListInfo> checkList = new ArrayList<>();
    private boolean[] orderType;
    boolean isEnd = false;
    public List<PrintTypeClzz> clzzLis;
    private int currPage = 0;
    public String printerType;
    public String printTemplate;
    public boolean printLogo;
    zpBluetoothPrinter zpSDK;
    int mTimes = 0;
    String printSublist;
    int delaytime;

    /**
     * One entry in the print queue. hasPrintNum is passed to the print methods as the page index
     * and is advanced while the entry stays at the head of clzzLis.
     */
    private class PrintTypeClzz {
        private String pageType; // 打印对象类型
        private int printNum; // 需要打印份数
        private int hasPrintNum; // 已打印份数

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
     * orderType must hold at least two entries and clzzLis must be non-null. Any exception
     * re-enables the print button and dismisses the progress dialog.
     */
    public void toPrint(AppNewOrderInfo bno) {

        try {

            int totalPage = 0;
            if (orderType[0]) {
                PrintTypeClzz tClzz = new PrintTypeClzz();
                tClzz.setPageType("主单");
                tClzz.setPrintNum(1);
                tClzz.setHasPrintNum(0);
                // PrintTypeClzz does not override equals, so contains() compares references and a
                // freshly built entry is never found; each call to toPrint appends new entries.
                if (!clzzLis.contains(tClzz)) {
                    clzzLis.add(tClzz);
                }
                PrintTypeClzz tClzz2 = new PrintTypeClzz();
                tClzz2.setPageType("收件客户联");
                tClzz2.setPrintNum(1);
                tClzz2.setHasPrintNum(0);
                if (!clzzLis.contains(tClzz2)) {
                    clzzLis.add(tClzz2);
                }
                totalPage += 2;
            }

            int subSize = checkList.size();

            // When the main order is also printed, sub-sheet index 0 is left out: with subSize 4,
            // printNum is 3 and hasPrintNum starts at 1, so indices 1, 2 and 3 are printed and
            // totalPage becomes 2 + 3 = 5.
            if (orderType[1] && subSize > 0) {
                PrintTypeClzz tClzz3 = new PrintTypeClzz();
                tClzz3.setPageType("子单");
                if (orderType[0]) {
                    tClzz3.setPrintNum(subSize - 1);
                    tClzz3.setHasPrintNum(1);
                } else {
                    tClzz3.setPrintNum(subSize);
                    tClzz3.setHasPrintNum(0);
                }
                if (!clzzLis.contains(tClzz3)) {
                    clzzLis.add(tClzz3);
                    if (orderType[0]) {
                        totalPage += subSize -1;
                    } else {
                        totalPage += subSize;
                    }

                }
            }

            printerType = (String) SPUtils.get(mContext,"PRINTTYPE","1");
            printLogo =  (Boolean) SPUtils.get(mContext,"LOGO",false);
            isEnd = false;
            currPage = 0;
            // The first page is shown as 1/total before it has printed. After that, currPage
            // drives the count.
            String msg = String.format("已打印%s/%s", 1, totalPage + "");
            mDialog.setMessage(msg);
            LoopPrint(bno, totalPage);
        } catch (Exception e) {
            LogUtils.e("print error:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btnPrint.setEnabled(true);
                    mDialog.dismiss();
                    ToastUtil.show("打印过程中出现问题,请到未打印列表重新打印");
                }
            });
        }
    }

    /**
     * One step of the print loop, run on a pool thread. The status check sleeps, then advances the
     * queue on the UI thread, and only then schedules the next step, so every step sees the
     * updated head.
     */
    private synchronized void LoopPrint(final AppNewOrderInfo model, final int totalPage) {
        if (isEnd || clzzLis.size() <= 0) {
            isEnd = true;
            if(zpSDK!=null){
                zpSDK.Disconnect();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    enableBack(true);
                    uploadstatus(model, printSublist);
                    finish();
                }
            });
        } else {
            try {
                PrintTypeClzz clzzes = clzzLis.get(0);

                mTimes++;
                 LogUtils.e("----- print times --> " + mTimes);

                    // Any printTemplate other than "0", including null, uses printZicox10cm.
                    if (TextUtils.equals(printTemplate,"0")){
                        printZicox18cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
                    }else{
                    printZicox10cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
                    }

                getPrinStatus(model,clzzes, totalPage);
            } catch (Exception e) {
                // A print failure clears the cached bound device, so the printer has to be bound
                // again.
                CrashReport.postCatchedException(e);
                if (zpSDK != null) {
                    CacheManager.newInstance(mContext).cacheBinddevice("");
                    CacheManager.newInstance(mContext).cacheBinddeviceName("");
                    zpSDK.Disconnect();
                    finish();
                }
            }
        }
    }

    private int statuIndex;

    /**
     * An unknown printerType skips the status query and counts as success.
     */
    private synchronized void getPrinStatus(final AppNewOrderInfo bno, final PrintTypeClzz clzzes, final int totalPage){

        if (TextUtils.equals(printerType,"0")){
            statuIndex = zpSDK.GetAYStatus();
        }else if (TextUtils.equals(printerType,"1")||TextUtils.equals(printerType,"5")||TextUtils.equals(printerType,"6")){
            statuIndex = zpSDK.GetZKStatus();
        }else if (TextUtils.equals(printerType,"2")){
            statuIndex = zpSDK.GetXBYStatus();
        }else if (TextUtils.equals(printerType,"3")){
            statuIndex = zpSDK.GetHYStatus();
        }else if (TextUtils.equals(printerType,"4")){
            statuIndex = zpSDK.GetVTRStatus();
        }else {
            statuIndex = 0;
        }
        // If the job was cancelled while the status was being read, stop without counting the
        // page.
        if (isEnd) {
            return;
        }

        if (statuIndex == 0) {

            try {
                Thread.sleep(delaytime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currPage++;
                        // For an entry at printNum 3 and hasPrintNum 1, the entry stays at the
                        // head with 2, then with 3, and is removed when printNum - hasPrintNum
                        // reaches 0.
                        if (clzzes.printNum > 1) {
                            if (clzzes.printNum - clzzes.hasPrintNum > 0) {
                                clzzes.hasPrintNum++;
                                clzzLis.remove(clzzes);
                                clzzLis.add(0, clzzes);
                            } else {
                                clzzLis.remove(clzzes);
                            }
                        } else {
                            clzzLis.remove(clzzes);
                        }
                        String msg = String.format("已打印%s/%s", currPage, totalPage + "");
                        mDialog.setMessage(msg);

                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                LoopPrint(bno, totalPage);
                            }
                        });

                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } else {
            final StringBuilder sb = new StringBuilder();
            // -1 means the status could not be read, 1 means out of paper and 2 means the cover is
            // open. Any other nonzero value leaves the message empty.
            if(statuIndex == -1){
                sb.append("获取状态异常");
            }else {
                if (statuIndex == 1) {
                    sb.append("打印机缺纸");
                } else if (statuIndex == 2) {
                    sb.append("纸仓盖被打开");
                }
            }
            uploadstatus(bno,printSublist);

            zpSDK.Disconnect();

            if (!isFinishing()) {
                String rePrintCfg = (String) SPUtils.get(mContext, "REPRINT", "1");
                // When REPRINT is "1", the failed page is advanced past as if printed. Otherwise
                // it stays at the head and is printed again after "继续".
                if (TextUtils.equals(rePrintCfg, "1")) {
                    currPage++;
                    if (clzzes.printNum > 1) {
                        if (clzzes.printNum - clzzes.hasPrintNum > 0) {
                            clzzes.hasPrintNum++;
                            clzzLis.remove(clzzes);
                            clzzLis.add(0, clzzes);
                        } else {
                            clzzLis.remove(clzzes);
                        }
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
                        new AlertDialog.Builder(PrintTransActivity.this).setTitle("提示").setMessage(sb.toString()).setCancelable(false).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continuing is allowed only while COUNTFINISH is true. The flag
                                // is removed here, so each failure needs it to be set again.
                                boolean isFinish = (boolean) SPUtils.get(mContext, "COUNTFINISH", false);
                                if (isFinish) {
                                    SPUtils.remove(mContext, "COUNTFINISH");
                                    dialog.dismiss();
                                    isEnd = false;
                                    String msg = "打印中...";
                                    if (currPage > 0) {
                                        msg = String.format("已打印%s/%s", currPage, totalPage + "");
                                    }
                                    mDialog.setMessage(msg);
                                    // 连接是否有效判断
                                    ThreadPoolUtil.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The connection was dropped above, so it is checked
                                            // before resuming.
                                            if (zpSDK.Connected(bluetoothIp)) {
                                                LoopPrint(bno, totalPage);
                                            } else {
                                                // Showing a toast from this pool thread needs a
                                                // Looper. loop() keeps the thread running that
                                                // message loop after the toast.
                                                Looper.prepare();
                                                ToastUtil.show("蓝牙连接连接失败,请重新连接");
                                                Looper.loop();
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtil.show("正在更新打印信息,请稍后再试");
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Setting isEnd and emptying the queue make any later LoopPrint
                                // take the finishing branch.
                                isEnd = true;
                                dialog.dismiss();
                                if(zpSDK!=null){
                                    zpSDK.Disconnect();
                                }
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                    enableBack(true);
                                }
                                if (clzzLis != null) {
                                    clzzLis.clear();
                                }
                            }
                        }).show();
                    }
                });

            }
        }
    }

    TDialog mDialog;

}
