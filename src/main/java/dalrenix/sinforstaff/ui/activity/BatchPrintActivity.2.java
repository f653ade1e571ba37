package dalrenix.sinforstaff.ui.activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import java.util.List;
import java.util.Queue;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

/**
 * Drives batch printing of orders: queues the print types for an order,
 * loops over the queue and checks the printer status with the follow-up dialogs.
 */
public class BatchPrintActivity extends BaseBatchPrintActivity {

    int mTimes;
    private int currPage;
    private int statuIndex;
    public String bluetoothIp;
    /**
     * The head of this queue is the order being printed. It is polled only once all of that
     * order's pages are done.
     */
    Queue<AppNewOrderInfo> printQueue;
    public String printerType;
    private List<OrderPrintInfo> mSelect;
    /**
     * Flags for which page types to print, by index: 0 is 主单 plus 收件客户联, 1 is 子单, 2 is 回单, 3 is
     * 货款联, 4 is 网点存根联 and 5 is 寄件客户联.
     */
    private boolean[] orderType;
    boolean isEnd;
    public String printTemplate;
    boolean hasPrintMain;
    public boolean printLogo;
    public List<PrintTypeClzz> clzzLis;
    zpBluetoothPrinter zpSDK;
    String printSublist;
    boolean savePrintHuokuan;
    int delaytime;
    TDialog mDialog;
    /**
     * One page type queued for the current order. printNum is how many pages it needs and
     * hasPrintNum how many are done; hasPrintNum is also passed to the print call as the page
     * index.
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

    /**
     * Fills clzzLis in print order, since LoopPrint always prints element 0 first. Orders with
     * vOrderType 2 get only 子单 pages.
     */
    public void toPrint(final AppNewOrderInfo model) {
        try {

            if (orderType[3]) {
                if (!TextUtils.isEmpty(model.getvGoodsMoney()) && model.getGoodsMoney() > 0 && model.getvOrderType() != 2) {
                    PrintTypeClzz clzz = new PrintTypeClzz();
                    clzz.setPageType("货款联");
                    clzz.setPrintNum(1);
                    clzz.setHasPrintNum(0);
                    if (!clzzLis.contains(clzz)) {
                        clzzLis.add(clzz);
                    }
                }
            }
            if (orderType[5] && model.getvOrderType() != 2) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("寄件客户联");
                clzz.setPrintNum(1);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                }
            }
            if (orderType[4] && model.getvOrderType() != 2) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("网点存根联");
                clzz.setPrintNum(1);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                }
            }
            if (orderType[2]) {
                if (!TextUtils.isEmpty(model.getvGoodsID()) && model.getvOrderType() != 2) {
                    PrintTypeClzz clzz = new PrintTypeClzz();
                    clzz.setPageType("回单");
                    clzz.setPrintNum(1);
                    clzz.setHasPrintNum(0);
                    if (!clzzLis.contains(clzz)) {
                        clzzLis.add(clzz);
                    }
                }
            }
            // Counts the pages for the progress text. For example, 货款联 and 寄件客户联 plus the main
            // pair plus 3 sub-orders gives 2 + 2 + 3 = 7.
            int pagecounts = clzzLis.size();
            if (orderType[0] && model.getvOrderType() != 2) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("主单");
                clzz.setPrintNum(1);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                }
                PrintTypeClzz clzz2 = new PrintTypeClzz();
                clzz2.setPageType("收件客户联");
                clzz2.setPrintNum(1);
                clzz2.setHasPrintNum(0);
                if (!clzzLis.contains(clzz2)) {
                    clzzLis.add(clzz2);
                }
                pagecounts += 2;
            }
            int sublistsize = model.getvSublist().size();
            if (orderType[1] && sublistsize > 0) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("子单");
                clzz.setPrintNum(sublistsize);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                    pagecounts += sublistsize;
                }
            }
            printerType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");

            printLogo = (boolean) SPUtils.get(mContext, "LOGO", false);
            isEnd = false;
            currPage = 0;

            // The current order number is mSelect.size() - printQueue.size() + 1, because the
            // current order is still at the queue head. With 5 selected and 5 queued, this shows
            // order 1.
            String msg = String.format("[%s-%s]已打印%s/%s", mSelect.size(), mSelect.size() - printQueue.size() + 1, 1, pagecounts);
            mDialog.setMessage(msg);
            LoopPrint(model, pagecounts);
        } catch (Exception e) {
            LogUtils.e("print error:" + e.getMessage());
            // The failure UI is posted to the UI thread because toPrint can run on a pool thread.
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
     * Prints one page per call and relies on getPrinStatus to schedule the next call. Once the
     * list is empty, or isEnd is set, the finished order is polled and its status is uploaded.
     */
    private synchronized void LoopPrint(final AppNewOrderInfo model, final int pagecounts) {
        if (isEnd || clzzLis.size() <= 0) {
            printQueue.poll();
            if (!isEnd && printQueue.size() > 0) {
                AppNewOrderInfo newModel = printQueue.peek();
                if (newModel != null) {
                    uploadstatus(model, savePrintHuokuan, printSublist, hasPrintMain);
                    // Cleared before starting the next order, so its page count starts from an
                    // empty list.
                    clzzLis.clear();
                    toPrint(newModel);
                    return;
                }
            }

            isEnd = true;
            if (zpSDK != null) {
                zpSDK.Disconnect();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    enableBack(true);
                    uploadstatus(model, savePrintHuokuan, printSublist, hasPrintMain);
                    finish();
                }
            });
            return;
        }
        try {
            final PrintTypeClzz clzzes = clzzLis.get(0);
            mTimes++;
            LogUtils.e("----- print times --> " + mTimes );
            // printTemplate "0" selects the 18cm layout; any other value selects the 10cm layout.
            if (TextUtils.equals(printTemplate, "0")) {
                printZicox18cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
            } else {
                printZicox10cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
            }
            getPrinStatus(model, clzzes,pagecounts);
        } catch (Exception exception) {
            CrashReport.postCatchedException(exception);
            // On a print failure the cached bound device is wiped, so the device has to be bound
            // again.
            if (zpSDK != null) {
                CacheManager.newInstance(mContext).cacheBinddevice("");
                CacheManager.newInstance(mContext).cacheBinddeviceName("");
                zpSDK.Disconnect();
                finish();
            }
        }
    }

    private synchronized void getPrinStatus(final AppNewOrderInfo model, final PrintTypeClzz clzzes,
                                            final int pagecounts) {
        // Printer types that match no branch are treated as status 0 and printing carries on.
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

        // A cancel that happens during the status query stops the loop here.
        if (isEnd)
            return;

        if (statuIndex == 0) {
            try {
                // This sleep runs on the calling worker thread before the next page, not on the UI
                // thread.
                Thread.sleep(delaytime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currPage++;
                        // Multi-page entries stay at the front until the last page. With printNum
                        // 3, hasPrintNum goes 0 to 1 to 2, and then the entry is removed because 3
                        // - 2 is not greater than 1.
                        if (clzzes.printNum > 1 && clzzes.printNum - clzzes.hasPrintNum > 1) {
                            clzzes.hasPrintNum++;
                            clzzLis.remove(clzzes);
                            clzzLis.add(0, clzzes);
                        } else {
                            clzzLis.remove(clzzes);
                        }

                        String msg = String.format("[%s-%s]已打印%s/%s", mSelect.size(), mSelect.size() - printQueue.size() + 1, currPage, pagecounts);
                        mDialog.setMessage(msg);

                        // The next page is printed on a pool thread because the printer calls
                        // block.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                LoopPrint(model, pagecounts);
                            }
                        });
                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Status codes other than -1, 1 and 2 leave the message empty.
            StringBuilder sb = new StringBuilder();
            if (statuIndex == -1)
                sb.append("获取状态异常");
            else if (statuIndex == 1)
                sb.append("打印机缺纸");
            else if (statuIndex == 2)
                sb.append("纸仓盖被打开");

            uploadstatus(model, savePrintHuokuan, printSublist, hasPrintMain);
            zpSDK.Disconnect();

            if (isFinishing()) {
                return;
            }
            // With REPRINT at its default of "1", the page that hit the error is counted as done.
            // Continue then resumes with the next page; with any other value, the same page is
            // tried again.
            if (TextUtils.equals((String) SPUtils.get(mContext, "REPRINT", "1"), "1")) {
                currPage++;
                if (clzzes.printNum > 1 && clzzes.printNum - clzzes.hasPrintNum > 1) {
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
                    new AlertDialog.Builder(BatchPrintActivity.this).setTitle("提示").setMessage(sb.toString()).setCancelable(false)
                            .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // Continue is refused until "COUNTFINISH" is true. It is
                                    // removed afterwards, so a later error has to wait for it
                                    // again.
                                    if (!(boolean) SPUtils.get(mContext, "COUNTFINISH", false)) {
                                        ToastUtil.show("正在更新打印信息,请稍后再试");
                                        return;
                                    }
                                    SPUtils.remove(mContext, "COUNTFINISH");
                                    dialog.dismiss();
                                    isEnd = false;
                                    String msg = currPage > 0 ? String.format("[%s-%s]已打印%s/%s", mSelect.size(), mSelect.size() - printQueue.size() + 1, currPage, pagecounts) : "打印中...";
                                    mDialog.setMessage(msg);
                                    ThreadPoolUtil.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The connection was closed on the error, so it has to
                                            // be reopened before printing resumes.
                                            if (zpSDK.Connected(bluetoothIp)) {
                                                LoopPrint(model, pagecounts);
                                            } else {
                                                // ToastUtil is called from a pool thread here, so
                                                // that thread needs its own Looper.
                                                Looper.prepare();
                                                ToastUtil.show("蓝牙连接连接失败,请重新连接");
                                                Looper.loop();
                                            }
                                        }
                                    });
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Setting isEnd makes any pending LoopPrint or getPrinStatus
                                    // call stop instead of printing.
                                    isEnd = true;
                                    dialog.dismiss();
                                    if (zpSDK != null)
                                        zpSDK.Disconnect();
                                    if (mDialog.isShowing()) {
                                        mDialog.dismiss();
                                        enableBack(true);
                                    }
                                    if (clzzLis != null)
                                        clzzLis.clear();
                                }
                            }).show();
                }
            });
        }
    }
}
