package dalrenix.sinforstaff.ui.activity;

import android.text.TextUtils;
import com.neo.duan.utils.TimeUtil;
import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

/**
 * Prints batch labels on the connected Bluetooth printer. The fields carry state between label
 * calls: mDialog is dismissed when a print fails, siteId appears on the return label, and
 * hasPrintMain, savePrintHuokuan and printSublist record which labels have been sent.
 */
public class BatchPrintActivity extends BaseBatchPrintActivity {

    TDialog mDialog;
    String siteId;
    zpBluetoothPrinter zpSDK;
    boolean hasPrintMain;
    /**
     * Accumulates the IDs of printed sub-order labels, each added after a comma.
     */
    String printSublist;
    boolean savePrintHuokuan;

    /**
     * Builds one label for a single order in the printer's text command format and sends it
     * through zpSDK. labelType selects the layout, and an unknown or null labelType prints
     * nothing. printTemplate is compared with equals, so it must not be null. Template "0"
     * enlarges text through the TEXT size field; every other template uses font size 0 with a
     * matching SETMAG (size 11 pairs with 2x, 22 with 3x, 33 with 4x). The main label sets
     * hasPrintMain, the goods-payment copy sets savePrintHuokuan, and each sub-order label appends
     * its ID to printSublist.
     */
    private void printZicox10cm(AppNewOrderInfo info, String printTemplate, int index, boolean isOnlineOrder, String labelType) {

        String areaName = info.getvRAreaName();
        String reservedNum = info.getvEmpSiteName();
        String Sender = info.getvSProv() + info.getvSCity() + info.getvSArea() + info.getvSTown() + info.getvSAddress();
        String Receiver = info.getvRProv() + info.getvRCity() + info.getvRArea() + info.getvRTown() + info.getvRAddress();
        // Java string concatenation turns each null part into the text "null". These replaces
        // strip it from the joined address, and an address whose parts are all null ends up empty.
        // The same cleanup follows for the receiver.
        Sender = Sender.replace("null", "");
        Sender = Sender.replace("NULL", "");
        Receiver = Receiver.replace("null", "");
        Receiver = Receiver.replace("NULL", "");
        // A missing site name is only reported to Bugly, with the whole order as context. Printing
        // still goes on, and String.format renders a null value as "null" on the label.
        if (reservedNum == null || "null".equals(reservedNum.trim().toLowerCase())) {
            CrashReport.postCatchedException(new Throwable(info.toString()));
        }
        // Each branch builds a complete, independent command string, starting with the same page
        // header and ending with FORM and PRINT. That header fixes the page width at 576 dots, and
        // every frame stays within x 8 to 564 and y 42 to 772.
        if (TextUtils.equals(labelType, "回单")) {
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");

            orderInfo.append("BOX 8 42 564 772 2\r\n");

            orderInfo.append("LINE 8 136 564 136 2\r\n");
            orderInfo.append("LINE 8 198 564 198 2\r\n");
            orderInfo.append("LINE 8 334 564 334 2\r\n");
            orderInfo.append("LINE 8 496 430 496 2\r\n");
            orderInfo.append("LINE 8 572 430 572 2\r\n");
            orderInfo.append("LINE 8 672 260 672 2\r\n");

            orderInfo.append("LINE 52 42 52 198 2\r\n");
            orderInfo.append("LINE 52 334 52 572 2\r\n");
            orderInfo.append("LINE 260 572 260 772 2\r\n");
            orderInfo.append("LINE 430 334 430 772 2\r\n");

            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 466 0 回单联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 466 0 回单联\r\n");

                orderInfo.append("SETMAG 1 1\r\n");
            }

            orderInfo.append("TEXT 24 0 18 66 返\r\n");
            orderInfo.append("TEXT 24 0 18 96 回\r\n");

            orderInfo.append("CENTER 576\r\n");
            if (printTemplate.equals("0")) {
                orderInfo.append(String.format("TEXT 24 22 0 54 %s\r\n", reservedNum));
                orderInfo.append(String.format("TEXT 24 11 0 145 %s\r\n", siteId));
            } else {
                orderInfo.append("SETMAG 3 3\r\n");
                orderInfo.append(String.format("TEXT 24 0 0 54 %s\r\n", reservedNum));
                orderInfo.append("SETMAG 2 2\r\n");
                orderInfo.append(String.format("TEXT 24 0 0 145 %s\r\n", siteId));
                orderInfo.append("SETMAG 1 1\r\n");
            }
            orderInfo.append("CENTER 576\r\n");

            orderInfo.append(String.format("B 128 2 1 80 0 210 %s\r\n", info.getvGoodsID()));
            orderInfo.append(String.format("TEXT 24 0 0 298 回单 %s (%s)\r\n", info.getvGoodsID(), info.getvOrderID()));


            orderInfo.append("LEFT\r\n");

            orderInfo.append(String.format("VBARCODE 128 2 1 80 474 728 %s\r\n", info.getvGoodsID()));
            orderInfo.append(String.format("T270 24 0 464 370 回单 %s (%s)\r\n", info.getvGoodsID(), info.getvOrderID()));

            orderInfo.append("TEXT 24 0 18 380 寄\r\n");
            orderInfo.append("TEXT 24 0 18 440 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 348 %s   %s\r\n", info.getvSName(), StringUtils.formatTel(info.getvSPhone())));
            // The sender address starts one row under the company line (378 + 28 = 406). Without a
            // company it moves up into that row at 376.
            int x = 406;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 378 %s\r\n", info.getvSCorp()));
            } else {
                x = 376;
            }
            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 170);
            orderInfo.append("TEXT 24 0 18 508 收\r\n");
            orderInfo.append("TEXT 24 0 18 538 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getvRName()), StringUtils.formatTel(info.getvRPhone())));
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getvRCorp()));
            }
            orderInfo.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", info.getvCourierID()));
            // The time is taken when the label is built, not from the order.
            orderInfo.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            orderInfo.append("TEXT 24 0 20 685 派件员：\r\n");
            orderInfo.append("SETMAG 1 1\r\n");
            orderInfo.append("TEXT 24 0 275 590 签收人：\r\n");
            orderInfo.append("TEXT 24 0 300 742 年  月  日\r\n");
            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                // Print can throw off the UI thread, and both the toast and the dialog have to be
                // touched on the main thread. The same handling follows every other Print call in
                // this method.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "货款联")) {
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 216 564 216 2\r\n");
            orderInfo.append("LINE 8 360 564 360 2\r\n");
            orderInfo.append("LINE 8 500 564 500 2\r\n");
            orderInfo.append("LINE 8 654 564 654 2\r\n");
            orderInfo.append("\r\n");
            orderInfo.append("LINE 52 216 52 500 2\r\n");
            orderInfo.append("LINE 280 500 280 772 2\r\n");

            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 466 0 货款联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 466 0 货款联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            orderInfo.append("CENTER 576\r\n");
            // Order IDs starting with "XF" get a narrower bar width than other IDs.
            if (info.getvOrderID().startsWith("XF")) {
                // The barcode encodes the order ID followed by the verification code, while the
                // text lines below show only the order ID.
                orderInfo.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            } else {
                orderInfo.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            }
            orderInfo.append("SETMAG 1 1\r\n");
            orderInfo.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            // The stored print count plus one, so a count of 0 prints "第1次打印".
            orderInfo.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), info.getvGoodsprintCount() + 1));

            orderInfo.append("LEFT\r\n");
            orderInfo.append("TEXT 24 0 18 252 收\r\n");
            orderInfo.append("TEXT 24 0 18 302 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            // The receiver address goes to 286 under the company line at 258, or up to 256 when
            // there is no company.
            int x = 286;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getvRCorp()));
            } else {
                x = 256;
            }
            AutoFormatText(orderInfo, Receiver, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 18 395 寄\r\n");
            orderInfo.append("TEXT 24 0 18 445 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            // The sender address starts at 400, or one 30-dot row lower at 430 when the company
            // line takes 400.
            x = 400;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getvSCorp()));
                x = 430;
            }
            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 20 518 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 586 保价费：\r\n");
            orderInfo.append("TEXT 24 0 20 620 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 552 付款方式：\r\n");
            orderInfo.append("TEXT 24 0 296 586 运费：\r\n");
            // This command line is left open. Both branches below must end it with CRLF, either
            // after the return-label ID or after "否".
            orderInfo.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID());
                orderInfo.append("\r\n");
            } else {
                orderInfo.append("否\r\n");
            }

            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 115 586 %s元\r\n", info.getvInsuranceFee()));
            orderInfo.append(String.format("TEXT 24 0 140 620 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(info.getvPaytype())));
            orderInfo.append(String.format("TEXT 24 0 376 586 %s元\r\n", info.getvFreight()));
            orderInfo.append("SETBOLD 0\r\n");

            // The collection amount is repeated large in an inverse band across the lower-left
            // cell.
            if (printTemplate.equals("0")) {
                orderInfo.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                orderInfo.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                orderInfo.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                orderInfo.append("INVERSE-LINE 10 656 279 656 52\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }
            orderInfo.append("SETMAG 1 1\r\n");

            orderInfo.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", info.getvCourierID()));
            orderInfo.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            orderInfo.append("TEXT 24 0 296 670 客户签字：\r\n");
            orderInfo.append("TEXT 24 0 380 742 年    月     日\r\n");
            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Set after the Print attempt, whether or not it threw.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(labelType, "寄件客户联")) {
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 186 564 186 2\r\n");
            orderInfo.append("LINE 8 330 564 330 2\r\n");
            orderInfo.append("LINE 8 470 564 470 2\r\n");
            orderInfo.append("LINE 8 626 564 626 2\r\n");
            orderInfo.append("LINE 52 186 52 470 2\r\n");
            orderInfo.append("LINE 280 470 280 626 2\r\n");
            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 11 376 0 寄件人存根联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 0 376 0 寄件人存根联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            orderInfo.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            orderInfo.append("TEXT 24 0 18 220 收\r\n");
            orderInfo.append("TEXT 24 0 18 276 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            // The address moves down one 30-dot row, from 228 to 258, when the company line is
            // printed.
            int x = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                x = 258;
                orderInfo.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
            }
            AutoFormatText(orderInfo, Receiver, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 18 362 寄\r\n");
            orderInfo.append("TEXT 24 0 18 416 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            x = 370;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                x = 400;
                orderInfo.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
            }

            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 20 488 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 556 保价费：\r\n");
            orderInfo.append("TEXT 24 0 20 590 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 522 付款方式：\r\n");
            orderInfo.append("TEXT 24 0 296 556 运费：\r\n");
            orderInfo.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID());
                orderInfo.append("\r\n");
            } else {
                orderInfo.append("否\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            orderInfo.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            orderInfo.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            orderInfo.append("SETBOLD 0\r\n");
            AutoFormatText(orderInfo, info.getvMemoText(), 20, 640, 12, 30, 180);
            orderInfo.append("TEXT 24 0 18 712 已验视\r\n");
            orderInfo.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));


            // Every customer copy carries the same fixed QR content, whatever the order.
            orderInfo.append("B QR 426 634 M 2 U 4\r\n");
            orderInfo.append("MA,http://qr.example/r/demo-account\r\n");
            orderInfo.append("ENDQR\r\n");

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "网点存根联")) {
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 186 564 186 2\r\n");
            orderInfo.append("LINE 8 330 564 330 2\r\n");
            orderInfo.append("LINE 8 470 564 470 2\r\n");
            orderInfo.append("LINE 8 626 564 626 2\r\n");
            orderInfo.append("LINE 52 186 52 470 2\r\n");
            orderInfo.append("LINE 280 470 280 626 2\r\n");
            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 408 0 网点存根联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 408 0 网点存根联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            orderInfo.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            orderInfo.append("TEXT 24 0 18 220 收\r\n");
            orderInfo.append("TEXT 24 0 18 276 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            int x = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                x = 258;
                orderInfo.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
            }
            AutoFormatText(orderInfo, Receiver, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 18 362 寄\r\n");
            orderInfo.append("TEXT 24 0 18 416 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            x = 370;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                x = 400;
                orderInfo.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
            }

            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 20 488 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 556 保价费：\r\n");
            orderInfo.append("TEXT 24 0 20 590 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 522 付款方式：\r\n");
            orderInfo.append("TEXT 24 0 296 556 运费：\r\n");
            orderInfo.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID());
                orderInfo.append("\r\n");
            } else {
                orderInfo.append("否\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            orderInfo.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            orderInfo.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            orderInfo.append("SETBOLD 0\r\n");
            AutoFormatText(orderInfo, info.getvMemoText(), 20, 640, 12, 30, 180);
            orderInfo.append("TEXT 24 0 18 712 已验视\r\n");
            orderInfo.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));


            orderInfo.append("B QR 426 634 M 2 U 4\r\n");
            orderInfo.append("MA,http://qr.example/r/demo-account\r\n");
            orderInfo.append("ENDQR\r\n");

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "主单")) {
            // One main piece plus every sub-order, so 3 sub-orders give 4 pieces. getvSublist()
            // must not be null here.
            int pieceNumber = info.getvSublist().size() + 1;
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");


            orderInfo.append("GAP-SENSE\r\n");
            // A watermark is drawn only when both the destination name and the watermark text are
            // non-empty. It is emitted before the frame and the other text, so those are drawn
            // after it. Templates outside "0", "1", "5" and "6" get no watermark.
            if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printTemplate.equals("1") || printTemplate.equals("5") || printTemplate.equals("6")) {
                    orderInfo.append("SETMAG 5 5\r\n");
                    if (printTemplate.equals("1") || printTemplate.equals("6")) {
                        orderInfo.append("BACKGROUND 80\r\n");
                        orderInfo.append(String.format("BKT 24 0 310 306 %s\r\n", info.getvWatermark()));
                        orderInfo.append("BACKGROUND 0\r\n");
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 310 306 %s\r\n", info.getvWatermark()));
                        orderInfo.append("GL 310 306 560 306 120 5 2 0\r\n");
                    }
                    orderInfo.append("SETMAG 1 1\r\n");
                } else if (printTemplate.equals("0")) {
                    orderInfo.append("WATERMARK 1\r\n");
                    orderInfo.append(String.format("TEXT 24 44 310 306 %s\r\n", info.getvWatermark()));
                    orderInfo.append("WATERMARK 0\r\n");
                }
            }

            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 110 200 564 200 2\r\n");
            orderInfo.append("LINE 8 412 564 412 2\r\n");
            orderInfo.append("LINE 8 538 564 538 2\r\n");
            orderInfo.append("LINE 8 646 564 646 2\r\n");

            orderInfo.append("LINE 458 42 458 200 2\r\n");
            orderInfo.append("LINE 110 42 110 412 2\r\n");
            orderInfo.append("LINE 150 200 150 412 2\r\n");

            orderInfo.append("LINE 280 538 280 772 2\r\n");

            orderInfo.append("LEFT\r\n");

            // The multi-piece banner sits above the frame, which starts at y 42.
            if (pieceNumber > 1) {
                orderInfo.append("SETBOLD 1\r\n");
                orderInfo.append("TEXT 24 0 280 8 【一票多件】\r\n");
                orderInfo.append("SETBOLD 0\r\n");
            }

            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 11 460 0 派件联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 0 460 0 派件联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            if (info.getvWaybillType() != null) {
                // VIP only applies when a waybill type is present and vExpType is 2. The type text
                // then moves below the inverse VIP badge.
                if (info.getvExpType() == 2) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append("TEXT 24 11 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 460 45 562 45 50\r\n");
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append("TEXT 24 0 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        orderInfo.append("SETMAG 1 1\r\n");
                    }
                    orderInfo.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    orderInfo.append("SETMAG 1 1\r\n");
                    orderInfo.append("SETSP 5\r\n");
                    String type = info.getvWaybillType();
                    // A waybill type longer than 2 characters wraps after the first two. For
                    // example, a 4-character type prints as 2 on y 60 and 2 on y 94.
                    if (type.length() > 2) {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type.substring(0, 2)));
                        orderInfo.append(String.format("TEXT 24 0 481 94 %s\r\n", type.substring(2)));
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type));
                    }
                    orderInfo.append("SETSP 0\r\n");
                }
            }


            // The "1/n" text moves 6 dots left for each extra digit of the piece count. For
            // example, 4 pieces print "1/4" at 491, 25 pieces print "1/25" at 485, and 120 pieces
            // print "1/120" at 479.
            int ww = pieceNumber < 10 ? 491 : pieceNumber < 100 ? 485 : 479;
            orderInfo.append(String.format("TEXT 24 0 %s 164 1/%s\r\n", ww, pieceNumber));

            //条码处理
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("VBARCODE 128 1 1 60 15 348 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("VBARCODE 128 2 1 60 15 378 %s\r\n", info.getvOrderID()));
            }

            orderInfo.append(String.format("T90 24 0 80 325 主单 %s\r\n", info.getvOrderID()));

            //目的地处理
            if (!TextUtils.isEmpty(areaName)) {
                orderInfo.append("LINE 110 142 564 142 2\r\n");
                int x;
                // Start x for each name-length band, paired with the size chosen below. Names over
                // 5 characters print at 2x, exactly 5 at 4x, and up to 4 at 3x. That is why a
                // 4-character name starts left of a 3-character one.
                if (areaName.length() > 5) {
                    x = 140;
                } else if (areaName.length() > 4) {
                    x = 158;
                } else if (areaName.length() > 3) {
                    x = 138;
                } else if (areaName.length() > 2) {
                    x = 168;
                } else {
                    x = 200;
                }
                if (areaName.length() > 5) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 11 %s 76 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 76 %s\r\n", x, areaName));
                    }
                } else if (areaName.length() > 4) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 55 33 %s 66 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 4 4\r\n");
                        orderInfo.append(String.format("TEXT 55 0 %s 60 %s\r\n", x, areaName));
                    }
                } else {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 22 %s 56 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 3 3\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 56 %s\r\n", x, areaName));
                    }
                }

                // When CodeToArry yields at least two parts, only the first two are printed, side
                // by side. Otherwise the whole code prints as one line.
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String code = info.getvWaybillCode();
                    String[] newCode = CodeToArry(code);
                    if (newCode != null && newCode.length > 1) {
                        // A first part shorter than 5 characters gets the large font. A longer one
                        // drops to normal size and moves down 12 dots to stay in the cell.
                        if (newCode[0].length() < 5) {
                            if (printTemplate.equals("0")) {
                                orderInfo.append(String.format("TEXT 55 11 118 156 %s\r\n", newCode[0]));
                            } else {
                                orderInfo.append("SETMAG 2 2\r\n");
                                orderInfo.append(String.format("TEXT 55 0 118 156 %s\r\n", newCode[0]));
                            }
                        } else {
                            orderInfo.append("SETMAG 1 1\r\n");
                            orderInfo.append(String.format("TEXT 24 0 118 168 %s\r\n", newCode[0]));
                        }


                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 24 11 240 150 %s\r\n", newCode[1]));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 24 0 240 150 %s\r\n", newCode[1]));
                        }
                    } else {
                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 118 150 %s\r\n", code));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 118 150 %s\r\n", code));
                        }
                    }
                }
            } else {
                // With no destination name, only the right-hand header cell is split. The
                // destination and waybill-code text are skipped.
                orderInfo.append("LINE 458 142 564 142 2\r\n");
            }

            orderInfo.append("LEFT\r\n");
            // Templates other than "0" leave SETMAG at 2, 3 or 4 after the destination and
            // waybill-code lines, and SETMAG stays in force for every later TEXT. So it must drop
            // back to 1 here, before the receiver block. Template "0" enlarges through the TEXT
            // size field and never changes SETMAG on that path.
            if (!printTemplate.equals("0")) {
                orderInfo.append("SETMAG 1 1\r\n");
            }
            orderInfo.append("TEXT 24 0 118 264 收\r\n");
            orderInfo.append("TEXT 24 0 118 330 方\r\n");
            String name = info.getvRName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            // Names longer than 4 characters print at normal size. Shorter names are enlarged.
            if (name.length() > 4) {
                orderInfo.append(String.format("TEXT 24 0 160 215 %s\r\n", name));
            } else {
                if (printTemplate.equals("0")) {
                    orderInfo.append(String.format("TEXT 55 11 160 215 %s\r\n", name));
                } else {
                    orderInfo.append("SETMAG 2 2\r\n");
                    orderInfo.append(String.format("TEXT 55 0 160 215 %s\r\n", name));
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            }

            // With privacy on, any X/Y numbers are printed instead of the real phone, with commas
            // shown as "转". Two numbers take two rows. The real phone goes through
            // StringUtils.formatTel only when both X and Y are empty.
            if (info.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                    orderInfo.append(String.format("TEXT 24 0 340 210 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    orderInfo.append(String.format("TEXT 24 0 340 235 %s\r\n", info.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                    orderInfo.append(String.format("TEXT 24 0 340 215 %s\r\n", info.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                    orderInfo.append(String.format("TEXT 24 0 340 215 %s\r\n", info.getvReceTelY().replace(",", "转")));
                } else {

                    String phone = info.getvRPhone();
                    // Phones shorter than 12 characters print enlarged. Longer ones stay at normal
                    // size so they fit before the right edge.
                    if (phone.length() < 12) {
                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 350 215 %s\r\n", StringUtils.formatTel(phone)));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 350 215 %s\r\n", StringUtils.formatTel(phone)));
                            orderInfo.append("SETMAG 1 1\r\n");
                        }
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 350 215 %s\r\n", StringUtils.formatTel(phone)));
                    }

                }
            } else {
                String phone = info.getvRPhone();
                if (phone.length() < 12) {

                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 55 11 350 215 %s\r\n", phone));
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 55 0 350 215 %s\r\n", phone));
                        orderInfo.append("SETMAG 1 1\r\n");
                    }
                } else {
                    orderInfo.append(String.format("TEXT 24 0 350 215 %s\r\n", phone));
                }
            }
            // A company line pushes the address down one 30-dot row. Only "无", or a company that
            // is empty after trimming line breaks, is skipped.
            int x = 260;
            String corp = info.getvRCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 160 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Receiver, 160, x, 12, 30, 180);

            orderInfo.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 80 0 420 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("B 128 3 1 80 0 420 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("TEXT 24 0 0 508 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            // The stored print count plus one, so a count of 0 prints "第1次打印".
            orderInfo.append(String.format("TEXT 55 0 20 510 第%s次打印\r\n", info.getvOrderPrintCount() + 1));

            orderInfo.append("TEXT 24 0 20 550 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 610 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 580 付款方式：\r\n");
            // The freight label and amount appear on the main label only for "到付". Other pay types
            // leave that cell empty.
            if (getPayString(info.getvPaytype()).equals("到付")) {
                orderInfo.append("TEXT 24 0 296 610 运费：\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 140 610 %s元\r\n", info.getvGoodsMoney()));

            String mPayType = getPayString(info.getvPaytype());
            orderInfo.append(String.format("TEXT 24 0 418 580 %s\r\n", mPayType));
            if (mPayType.equals("到付")) {
                orderInfo.append(String.format("TEXT 24 0 376 610 %s元\r\n", info.getvFreight()));
            }
            orderInfo.append("SETBOLD 0\r\n");

            // 代收、到付、回单的反白提示区；都没有时画斜线
            if (info.getGoodsMoney() > 0 || getPayString(info.getvPaytype()).equals("到付") || (info.getvGoodsID() != null && !info.getvGoodsID().equals("null") && info.getvGoodsID().length() > 0)) {
                if (printTemplate.equals("0")) {
                    x = 654;
                    StringBuilder a = new StringBuilder();
                    int temp = 0;
                    if (info.getGoodsMoney() > 0) {
                        a.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", x, info.getvGoodsMoney()));
                        temp = temp + 38;
                        x = x + 38;
                    }
                    if (getPayString(info.getvPaytype()).equals("到付")) {
                        a.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", x, info.getvFreight()));
                        temp = temp + 38;
                        x = x + 38;
                    }

                    if ((info.getvGoodsID() != null && !info.getvGoodsID().equals("null") && info.getvGoodsID().length() > 0)) {
                        a.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", x, info.getvGoodsID()));
                        temp = temp + 38;
                        x = x + 38;
                    }

                    orderInfo.append(a);
                    // x starts at 654, just under the line at 646. Each row that is present moves
                    // x down 38 and adds 38 to temp, so the inverse band starting at y 652 is
                    // exactly as tall as the rows printed. One row gives 38, two give 76, and all
                    // three give 114, which ends at 766, inside the frame bottom at 772.
                    orderInfo.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n", temp));
                } else {
                    x = 654;
                    StringBuilder a = new StringBuilder();
                    orderInfo.append("SETMAG 2 2\r\n");
                    int temp = 0;
                    if (info.getGoodsMoney() > 0) {
                        a.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", x, info.getvGoodsMoney()));
                        x = x + 38;
                        temp = temp + 38;
                    }
                    if (getPayString(info.getvPaytype()).equals("到付")) {
                        a.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", x, info.getvFreight()));
                        temp = temp + 38;
                        x = x + 38;
                    }

                    if ((info.getvGoodsID() != null && !info.getvGoodsID().equals("null") && info.getvGoodsID().length() > 0)) {
                        a.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", x, info.getvGoodsID()));
                        temp = temp + 38;
                        x = x + 38;
                    }
                    orderInfo.append(a);
                    orderInfo.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n", temp));
                }
            } else {
                // With no collection amount, no "到付" and no return label, the lower-left cell (x 8
                // to 279, y 646 to 770) is filled with diagonal hatching instead of the inverse
                // band.
                orderInfo.append("LINE 8 676 38 646 2\r\n");
                orderInfo.append("LINE 8 706 68 646 2\r\n");
                orderInfo.append("LINE 8 736 98 646 2\r\n");
                orderInfo.append("LINE 8 766 128 646 2\r\n");
                orderInfo.append("LINE 34 770 158 646 2\r\n");
                orderInfo.append("LINE 64 770 188 646 2\r\n");
                orderInfo.append("LINE 94 770 218 646 2\r\n");
                orderInfo.append("LINE 124 770 248 646 2\r\n");
                orderInfo.append("LINE 154 770 278 646 2\r\n");
                orderInfo.append("LINE 184 770 279 675 2\r\n");
                orderInfo.append("LINE 214 770 279 705 2\r\n");
                orderInfo.append("LINE 244 770 279 735 2\r\n");
            }

            orderInfo.append("SETMAG 1 1\r\n");
            orderInfo.append("TEXT 24 0 296 660 签收人：\r\n");
            orderInfo.append("TEXT 24 0 480 740 已验视\r\n");
            orderInfo.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", info.getvDepartureName()));
            orderInfo.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Set after the Print attempt, whether or not it threw.
            hasPrintMain = true;
        } else if (TextUtils.equals(labelType, "收件客户联")) {
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");

            orderInfo.append("LINE 8 245 428 245 2\r\n");
            orderInfo.append("LINE 8 440 564 440 2\r\n");
            orderInfo.append("LINE 8 578 564 578 2\r\n");
            orderInfo.append("LINE 52 42 52 440 2\r\n");
            orderInfo.append("LINE 428 42 428 440 2\r\n");
            orderInfo.append("LINE 206 578 206 772 2\r\n");

            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 376 0 收件人存根联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 376 0 收件人存根联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            // For "XF" IDs the bar width and start y depend on length. Over 13 characters use
            // width 1 at y 380, exactly 13 use width 1 at y 390, and 12 or fewer use width 2 at y
            // 426.
            if (info.getvOrderID().startsWith("XF")) {
                if (info.getvOrderID().length() > 13) {
                    orderInfo.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", info.getvOrderID()));
                } else if (info.getvOrderID().length() > 12) {
                    orderInfo.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", info.getvOrderID()));
                } else {
                    orderInfo.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", info.getvOrderID()));
                }
            } else {
                orderInfo.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("T270 24 0 460 140 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("TEXT 24 0 18 88 收\r\n");
            orderInfo.append("TEXT 24 0 18 148 方\r\n");
            String phone = info.getvRPhone();
            phone = (info.getvPrivacy() == 1) ? StringUtils.formatTel(phone) : phone;
            String name = info.getvRName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            orderInfo.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", name, phone));
            int x = 83;
            String corp = info.getvRCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 62 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Receiver, 62, x, 12, 30, 170);
            orderInfo.append("TEXT 24 0 18 295 寄\r\n");
            orderInfo.append("TEXT 24 0 18 355 方\r\n");
            phone = info.getvSPhone();
            phone = (info.getvPrivacy() == 1) ? StringUtils.formatTel(phone) : phone;
            name = info.getvSName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            orderInfo.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", name, phone));
            x = 285;
            corp = info.getvSCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 62 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Sender, 62, x, 12, 30, 170);
            orderInfo.append("TEXT 24 0 20 455 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", info.getvInsuranceFee()));
            orderInfo.append("TEXT 24 0 20 545 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 485 付款方式：\r\n");
            // When freight is collected on delivery, the freight row takes y 515 and the
            // return-label line moves down to 545. Otherwise the return-label line takes the
            // freight row.
            int y = 515;
            if (getPayString(info.getvPaytype()).equals("到付")) {
                y = 545;
                orderInfo.append("TEXT 24 0 296 515 运费：\r\n");
            }
            orderInfo.append(String.format("TEXT 24 0 296 %s 签回单：", y));
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID() + "\r\n");
            } else {
                orderInfo.append("否\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");

            orderInfo.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 140 545 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(info.getvPaytype())));
            if (getPayString(info.getvPaytype()).equals("到付")) {
                orderInfo.append(String.format("TEXT 24 0 376 515 %s元\r\n", info.getvFreight()));
            }
            orderInfo.append("SETBOLD 0\r\n");

            AutoFormatText(orderInfo, info.getvMemoText(), 220, 588, 12, 30, 150);

            orderInfo.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", info.getvDepartureName()));
            orderInfo.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));


            orderInfo.append("B QR 24 594 M 2 U 5\r\n");
            orderInfo.append("MA,http://qr.example/r/demo-account\r\n");
            orderInfo.append("ENDQR\r\n");

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");

            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "子单")) {
            // index must be a valid position in the sub-order list, otherwise the lookup throws
            // before anything is printed.
            String subId = info.getvSublist().get(index).getSuborderID();
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");


            orderInfo.append("GAP-SENSE\r\n");
            if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printTemplate.equals("0")) {
                    orderInfo.append("WATERMARK 1\r\n");
                    orderInfo.append(String.format("TEXT 24 44 200 300 %s\r\n", info.getvWatermark()));
                    orderInfo.append("WATERMARK 0\r\n");
                } else if (printTemplate.equals("1") || printTemplate.equals("5") || printTemplate.equals("6")) {
                    orderInfo.append("SETMAG 5 5\r\n");

                    if (printTemplate.equals("1") || printTemplate.equals("6")) {
                        orderInfo.append("BACKGROUND 80\r\n");
                        orderInfo.append(String.format("BKT 24 0 200 300 %s\r\n", info.getvWatermark()));
                        orderInfo.append("BACKGROUND 0\r\n");
                    } else if (printTemplate.equals("5")) {
                        orderInfo.append(String.format("TEXT 24 0 200 300 %s\r\n", info.getvWatermark()));
                        orderInfo.append("GL 110 300 448 300 110 5 2 0\r\n");
                    }
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            }

            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 200 448 200 2\r\n");
            orderInfo.append("LINE 8 412 448 412 2\r\n");
            orderInfo.append("LINE 8 640 448 640 2\r\n");

            orderInfo.append("LINE 448 42 448 772 2\r\n");

            orderInfo.append("LEFT\r\n");

            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 480 0 子单\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 0 480 0 子单\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append("TEXT 24 11 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 450 45 562 45 50\r\n");
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append("TEXT 24 0 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 450 44 563 44 50\r\n");
                        orderInfo.append("SETMAG 1 1\r\n");
                    }
                    orderInfo.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    orderInfo.append("SETMAG 1 1\r\n");
                    orderInfo.append("SETSP 5\r\n");
                    String type = info.getvWaybillType();
                    if (type.length() > 2) {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type.substring(0, 2)));
                        orderInfo.append(String.format("TEXT 24 0 481 94 %s\r\n", type.substring(2)));
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type));
                    }
                    orderInfo.append("SETSP 0\r\n");
                }
            }

            // The position comes from looking subId up with getIndex, not from index directly. The
            // printed number therefore follows the position getIndex reports for that sub-order.
            int newIndex = getIndex(info.getvSublist(), subId);
            // 子单序号从 2 开始，1 为主单
            int pieceIndex = newIndex + 2;
            // Worked example: with 3 sub-orders, pieceCount is 4, and the sub-order at position 0
            // prints "2/4".
            int pieceCount = info.getvSublist().size() + 1;

            //目的地处理
            if (!TextUtils.isEmpty(areaName)) {
                orderInfo.append("LINE 8 142 564 142 2\r\n");
                int x;
                if (areaName.length() > 5) {
                    x = 80;
                } else if (areaName.length() > 4) {
                    x = 65;
                } else if (areaName.length() > 3) {
                    x = 95;
                } else if (areaName.length() > 2) {
                    x = 135;
                } else {
                    x = 150;
                }

                if (areaName.length() > 5) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 11 %s 76 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 76 %s\r\n", x, areaName));
                    }
                } else if (areaName.length() > 4) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 55 33 %s 60 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 4 4\r\n");
                        orderInfo.append(String.format("TEXT 55 0 %s 60 %s\r\n", x, areaName));
                    }
                } else {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 22 %s 56 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 3 3\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 56 %s\r\n", x, areaName));
                    }
                }
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String code = info.getvWaybillCode();
                    String[] newCode = CodeToArry(code);
                    if (newCode != null && newCode.length > 1) {
                        if (newCode[0].length() < 5) {
                            if (printTemplate.equals("0")) {
                                orderInfo.append("SETMAG 1 1\r\n");
                                orderInfo.append(String.format("TEXT 55 11 20 156 %s\r\n", newCode[0]));
                            } else {
                                orderInfo.append("SETMAG 2 2\r\n");
                                orderInfo.append(String.format("TEXT 55 0 20 156 %s\r\n", newCode[0]));
                            }
                        } else {
                            orderInfo.append("SETMAG 1 1\r\n");
                            orderInfo.append(String.format("TEXT 24 0 20 168 %s\r\n", newCode[0]));
                        }

                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 24 11 180 150 %s\r\n", newCode[1]));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 24 0 180 150 %s\r\n", newCode[1]));
                        }
                    } else {
                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 20 150 %s\r\n", code));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 20 150 %s\r\n", code));
                        }
                    }

                }
            } else {
                orderInfo.append("LINE 448 142 564 142 2\r\n");
            }


            // Same reset as on the main label: the destination and waybill-code lines can leave
            // SETMAG at 2, 3 or 4 on templates other than "0". Without this, the piece count,
            // goods name and departure lines would print enlarged.
            if (!printTemplate.equals("0")) {
                orderInfo.append("SETMAG 1 1\r\n");
            }
            // The piece count shown is every sub-order plus the main piece.
            orderInfo.append(String.format("TEXT 24 0 20 220 件数：%s\r\n", info.getvSublist().size() + 1));
            orderInfo.append(String.format("TEXT 24 0 20 250 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append(String.format("TEXT 24 0 20 280 始发站：%s\r\n", info.getvDepartureName()));
            orderInfo.append(String.format("VBARCODE 128 2 1 78 480 570 %s\r\n", subId));
            orderInfo.append(String.format("T270 24 0 476 185 子单 %s (%s)\r\n", subId, info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            String name = info.getvRName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            if (printTemplate.equals("0")) {
                if (name.length() > 4) {
                    orderInfo.append(String.format("TEXT 24 0 20 430 %s\r\n", name));
                } else {
                    orderInfo.append(String.format("TEXT 55 11 20 430 %s\r\n", name));
                }
            } else {
                if (name.length() > 4) {
                    orderInfo.append(String.format("TEXT 24 0 20 430 %s\r\n", name));
                } else {
                    orderInfo.append("SETMAG 2 2\r\n");
                    orderInfo.append(String.format("TEXT 55 0 20 430 %s\r\n", name));
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            }
            // Templates "5" and "6" take the right-aligned layout in the else branch. All others
            // place the phone and piece count at fixed x positions.
            if (!printTemplate.equals("5") && !printTemplate.equals("6")) {

                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        orderInfo.append(String.format("TEXT 24 0 220 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        orderInfo.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {

                        String phone = info.getvRPhone();
                        if (phone.length() < 12) {

                            if (printTemplate.equals("0")) {
                                orderInfo.append(String.format("TEXT 55 11 245 430 %s\r\n", StringUtils.formatTel(phone)));
                            } else {
                                orderInfo.append("SETMAG 2 2\r\n");
                                orderInfo.append(String.format("TEXT 55 0 245 430 %s\r\n", StringUtils.formatTel(phone)));
                            }
                        } else {
                            orderInfo.append(String.format("TEXT 24 0 230 430 %s\r\n", StringUtils.formatTel(phone)));
                        }
                    }
                } else {

                    String phone = info.getvRPhone();
                    if (phone.length() < 12) {

                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 245 430 %s\r\n", phone));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 245 430 %s\r\n", phone));
                        }
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 230 430 %s\r\n", phone));
                    }
                }


                // The start x moves left as the "i/n" text grows longer. With fewer than 10 pieces
                // it is 360. With 12 pieces, index 5 prints "5/12" at 340 and index 11 prints
                // "11/12" at 315. With 100 or more pieces, a three-digit index starts at 270.
                int wl;
                if (pieceCount < 10) {
                    wl = 360;
                } else if (pieceCount < 100) {
                    if (pieceIndex < 10) {
                        wl = 340;
                    } else {
                        wl = 315;
                    }
                } else {
                    if (pieceIndex < 10) {
                        wl = 315;
                    } else if (pieceIndex < 100) {
                        wl = 290;
                    } else {
                        wl = 270;
                    }
                }
                if (printTemplate.equals("0")) {
                    orderInfo.append(String.format("TEXT 24 11 %s 590 %s/%s\r\n", wl, pieceIndex, pieceCount));
                } else {
                    orderInfo.append("SETMAG 2 2\r\n");
                    orderInfo.append(String.format("TEXT 24 0 %s 590 %s/%s\r\n", wl, pieceIndex, pieceCount));
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            } else {
                // Templates "5" and "6" right-align the phone and the piece count against x 428,
                // so these TEXT lines use x 0. The LEFT at the end of this branch restores left
                // alignment for the company and address lines.
                orderInfo.append("RIGHT 428\r\n");
                // 记录是否已放大，避免重复下发放大指令
                boolean magnified;
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        orderInfo.append(String.format("TEXT 24 0 0 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else {
                        String phone = info.getvRPhone();
                        if (phone.length() < 12) {

                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 0 430 %s\r\n", StringUtils.formatTel(phone)));
                            magnified = true;
                        } else {
                            orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", StringUtils.formatTel(phone)));
                            magnified = false;
                        }
                    }
                } else {
                    String phone = info.getvRPhone();
                    if (phone.length() < 12) {

                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 55 0 0 430 %s\r\n", phone));
                        magnified = true;
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", phone));
                        magnified = false;
                    }
                }

                // Whichever branch ran, the piece count prints at 2x. The SETMAG 1 1 after it
                // brings the size back to normal for the rest of the label.
                if (!magnified) {
                    orderInfo.append("SETMAG 2 2\r\n");
                }
                orderInfo.append(String.format("TEXT 24 0 0 590 %s/%s\r\n", pieceIndex, pieceCount));
                orderInfo.append("SETMAG 1 1\r\n");
                orderInfo.append("LEFT\r\n");
            }

            int x = 490;
            String corp = info.getvRCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();

            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 20 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Receiver, 20, x, 12, 30, 200);

            // The sub-order ID is encoded twice on this label: vertically at the right edge and
            // horizontally near the bottom.
            orderInfo.append(String.format("B 128 2 1 80 28 650 %s\r\n", subId));

            orderInfo.append(String.format("TEXT 24 0 50 740 子单 %s (%s)\r\n", subId, info.getvOrderID()));

            orderInfo.append("TEXT 24 0 468 640 已验视\r\n");
            orderInfo.append(String.format("TEXT 55 0 474 670 %s\r\n", TimeUtil.getCurrentTime("HH:mm:ss")));
            orderInfo.append(String.format("TEXT 55 0 468 690 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd")));

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                    }
                });
            }
            // Each printed sub-order ID is added after a comma, so the string keeps growing across
            // calls. This runs after the Print attempt, whether or not it threw.
            printSublist = printSublist + "," + subId;
        }
    }

}
