package dalrenix.sinforstaff.ui.activity;

import android.text.TextUtils;
import com.neo.duan.utils.TimeUtil;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

/**
 * This activity builds CPCL label text for the copies of a waybill and sends it to zpSDK. The
 * fields below record which copies and sub orders have been sent.
 */
public class PrintTransActivity extends BaseActivity {
    TDialog mDialog;
    /**
     * An openType of 1 prints 转 on the 主单 and 子单 copies; any other value prints 退.
     */
    int openType;
    /**
     * This becomes true once the 货款联 copy has been passed to the printer, even if that call threw.
     */
    boolean savePrintHuokuan;
    String siteId;
    zpBluetoothPrinter zpSDK;
    /**
     * Its size is the total in every "n/total" counter, and a size above 1 adds the 【一票多件】 tag on
     * the 主单.
     */
    List<AppNewOrderInfo.SubListInfo> checkList = new ArrayList<>();
    /**
     * This becomes true once the 主单 copy has been passed to the printer, even if that call threw.
     */
    boolean hasPrintMain;
    /**
     * Each printed sub-order ID is appended as "," + ID.
     */
    String printSublist;

    /**
     * Builds the CPCL commands for one copy of the waybill (selected by printType) on a 10cm label
     * and sends them to the Bluetooth printer. index is the position in checkList used for a sub order.
     */
    private void printZicox10cm(AppNewOrderInfo info, String printsize, int index, boolean printBrand, String printType) {
        String rAreaName = info.getvRAreaName();
        String siteName;
        if (info.getvEmpSiteName() == null) {
            siteName = "";
        } else {
            siteName = info.getvEmpSiteName();
        }
        // Concatenating a null part in Java yields the text "null", so the parts are joined first
        // and every "null" or "NULL" is removed afterwards. For example, "A省B市C区" + null + "D路1号"
        // becomes "A省B市C区nullD路1号" and then "A省B市C区D路1号". The same letters inside a real address
        // are removed too.
        String addr1 = (info.getvSProv() + info.getvSCity() + info.getvSArea() + info.getvSTown() + info.getvSAddress())
                .replace("null", "").replace("NULL", "");
        String addr2 = (info.getvRProv() + info.getvRCity() + info.getvRArea() + info.getvRTown() + info.getvRAddress())
                .replace("null", "").replace("NULL", "");
        String zhuandan = openType == 1 ? "转" : "退";
        // TextUtils.equals accepts null, so a null or unrecognised printType matches no branch and
        // nothing is sent to the printer.
        if (TextUtils.equals(printType, "回单")) {
            StringBuilder sb = new StringBuilder();
            // This is the CPCL header: offset 0, 200 by 200 resolution, a label 800 dots tall, and
            // one copy. All drawing stays within that height, and the outer BOX ends at 772.
            sb.append("! 0 200 200 800 1\r\n");
            // 576 dots is the printable width, and the CENTER 576 commands below centre within the
            // same width.
            sb.append("PAGE-WIDTH 576\r\n");
            // Gap sensing lets FORM feed to the start of the next label after PRINT.
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 136 564 136 2\r\n");
            sb.append("LINE 8 208 564 208 2\r\n");
            sb.append("LINE 8 354 564 354 2\r\n");
            sb.append("LINE 8 496 564 496 2\r\n");
            sb.append("LINE 8 572 564 572 2\r\n");
            sb.append("LINE 8 672 320 672 2\r\n");
            sb.append("LINE 52 42 52 208 2\r\n");
            sb.append("LINE 52 354 52 572 2\r\n");
            sb.append("LINE 320 572 320 772 2\r\n");
            sb.append("LEFT\r\n");
            // Printsize "0" enlarges text through the TEXT size field, and every other printsize
            // uses SETMAG instead. SETMAG stays in force for all later TEXT commands until it is
            // reset, which is why each enlarged block ends with SETMAG 1 1.
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 回单联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 回单联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("TEXT 24 0 18 66 返\r\n");
            sb.append("TEXT 24 0 18 96 回\r\n");
            sb.append("CENTER 576\r\n");
            if (printsize.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", siteName));
                sb.append(String.format("TEXT 24 11 0 148 %s\r\n", siteId));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", siteName));
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 148 %s\r\n", siteId));
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            // With CENTER active, the x of 0 centres this Code 128 barcode of the return-slip ID
            // across the 576-dot width.
            sb.append(String.format("B 128 3 1 102 0 218 %s\r\n", info.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", info.getvOrderID(), info.getvGoodsID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 388 寄\r\n");
            sb.append("TEXT 24 0 18 438 方\r\n");
            sb.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int receiverY = 426;
            // getvSCorp() must be non-null since equals is called on it. "无" and empty both mean
            // no company, so the line at 398 is skipped and the address moves up 30 dots, from 426
            // to 396.
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 398 %s\r\n", info.getvSCorp()));
            } else {
                receiverY = 396;
            }
            AutoFormatText(sb, addr1, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 508 收\r\n");
            sb.append("TEXT 24 0 18 538 方\r\n");
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getvRName()),
                    StringUtils.formatTel(info.getvRPhone())));
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getvRCorp()));
            }
            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", info.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("TEXT 24 0 20 685 派件员：\r\n");
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 335 590 签收人：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            // The failure is posted through runOnUiThread so the toast and the dialog are touched
            // on the main thread even when this method runs on a worker thread.
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "货款联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 216 564 216 2\r\n");
            sb.append("LINE 8 360 564 360 2\r\n");
            sb.append("LINE 8 500 564 500 2\r\n");
            sb.append("LINE 8 654 564 654 2\r\n");
            sb.append("\r\n");
            sb.append("LINE 52 216 52 500 2\r\n");
            sb.append("LINE 280 500 280 772 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 货款联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 货款联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                // The barcode carries the order ID and the verification code joined with no
                // separator, so "XF123" and "4567" encode "XF1234567". XF-prefixed IDs use
                // narrow-bar width 2 instead of 3, which makes the barcode narrower.
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            sb.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n",
                    TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), Integer.valueOf(info.getvGoodsprintCount() + 1)));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 252 收\r\n");
            sb.append("TEXT 24 0 18 302 方\r\n");
            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            int receiverY = 286;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getvRCorp()));
            } else {
                receiverY = 256;
            }
            AutoFormatText(sb, addr2, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 395 寄\r\n");
            sb.append("TEXT 24 0 18 445 方\r\n");
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int senderY;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getvSCorp()));
                senderY = 430;
            } else {
                senderY = 400;
            }
            AutoFormatText(sb, addr1, 70, senderY, 12, 30, 230);
            sb.append("TEXT 24 0 20 518 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 586 保价费：\r\n");
            sb.append("TEXT 24 0 20 620 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 552 付款方式：\r\n");
            sb.append("TEXT 24 0 296 586 运费：\r\n");
            // There is no line end here; the following append completes this TEXT line with either
            // the return-slip ID or 否.
            sb.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", info.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(info.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", info.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            if (printsize.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", info.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("TEXT 24 0 296 670 客户签字：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
            // This is set after the try, so it becomes true whether or not zpSDK.Print threw.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(printType, "寄件客户联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 寄件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 寄件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            int receiverY = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                // A company line at 228 pushes the receiver address down one 30-dot line, to 258.
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
                receiverY = 258;
            }
            AutoFormatText(sb, addr2, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int senderY;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
                senderY = 400;
            } else {
                senderY = 370;
            }
            AutoFormatText(sb, addr1, 70, senderY, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            AutoFormatText(sb, info.getvMemoText(), 20, 640, 12, 30, 180);
            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(),
                    TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID\r\n");
            sb.append("ENDQR\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "网点存根联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 408 0 网点存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 408 0 网点存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            int receiverY = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
                receiverY = 258;
            }
            AutoFormatText(sb, addr2, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int senderY;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
                senderY = 400;
            } else {
                senderY = 370;
            }
            AutoFormatText(sb, addr1, 70, senderY, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            AutoFormatText(sb, info.getvMemoText(), 20, 640, 12, 30, 180);
            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(),
                    TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID\r\n");
            sb.append("ENDQR\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "主单")) {
            // The checkList size is the total piece count: above 1 the 【一票多件】 tag is added, and
            // the counter reads 1/count.
            int count = checkList.size();
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // The watermark is printed only when both the destination area and the watermark text
            // are non-empty. Printsizes 1 and 6 draw it as background text, 5 as magnified text
            // plus a GL line, and 0 through WATERMARK mode. Any other printsize gets no watermark.
            if (!TextUtils.isEmpty(rAreaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printsize.equals("1") || printsize.equals("5") || printsize.equals("6")) {
                    sb.append("SETMAG 6 6\r\n");
                    if (printsize.equals("1") || printsize.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 260 276 %s\r\n", info.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    } else {
                        sb.append(String.format("TEXT 24 0 260 276 %s\r\n", info.getvWatermark()));
                        sb.append("GL 220 250 560 250 160 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                } else if (printsize.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 55 260 276 %s\r\n", info.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                }
            }
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 412 564 412 2\r\n");
            sb.append("LINE 8 538 564 538 2\r\n");
            sb.append("LINE 8 646 564 646 2\r\n");
            sb.append("LINE 458 42 458 200 2\r\n");
            sb.append("LINE 280 538 280 772 2\r\n");
            sb.append("LEFT\r\n");
            if (count > 1) {
                sb.append("SETBOLD 1\r\n");
                sb.append("TEXT 24 0 280 8 【一票多件】\r\n");
                sb.append("SETBOLD 0\r\n");
            }
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 460 0 派件联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 460 0 派件联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // When getvExpType() is 2, VIP is printed on an inverted bar with the waybill type
            // below it. Otherwise the type is printed with 5-dot character spacing and split after
            // 2 characters, so "ABCD" gives "AB" at y 60 and "CD" at y 94. SETSP 0 stops the
            // spacing from carrying over to later text.
            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printsize.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String mWaybillType = info.getvWaybillType();
                    if (mWaybillType.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", mWaybillType.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }
            // The x moves 6 dots left for each extra digit of count, so the right edge of "1/n"
            // stays put. For example, count 9 gives x 491, count 12 gives 485 and count 120 gives
            // 479.
            sb.append(String.format("TEXT 24 0 %s 164 1/%s\r\n",
                    Integer.valueOf(count < 10 ? 491 : count < 100 ? 485 : 479), Integer.valueOf(count)));
            // With a destination area, the left column is widened to x 110 to hold 目的地码, the
            // area-code barcode and the grid line. Without one, the receiver block starts right
            // after the column line at x 52.
            if (!TextUtils.isEmpty(rAreaName)) {
                sb.append("LINE 110 142 564 142 2\r\n");
                sb.append("LINE 110 200 564 200 2\r\n");
                sb.append("LINE 110 42 110 412 2\r\n");
                sb.append("LINE 150 200 150 412 2\r\n");
                if (!TextUtils.isEmpty(info.getvGridLine())) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 12 360 %s\n", info.getvGridLine()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 12 360 %s\n", info.getvGridLine()));
                    }
                }
                sb.append("SETMAG 1 1\r\n");
                sb.append("TEXT 24 0 12 60 目的地码\r\n");
                if (!TextUtils.isEmpty(info.getvAreaCode())) {
                    sb.append(String.format("VBARCODE 128 2 1 78 20 340 %s\n", info.getvAreaCode()));
                }
                // x position of the destination area name depends on its length
                int receiverX;
                // The font changes by length band, so x does not grow or shrink steadily with
                // length. Names over 5 characters use font 24 at magnification 2 from x 140, and
                // exactly 5 use font 55 at magnification 4 from 158. Shorter names use font 24 at
                // magnification 3: 4 characters from 138, 3 from 168, and 1 or 2 from 200.
                if (rAreaName.length() > 5) {
                    receiverX = 140;
                } else if (rAreaName.length() > 4) {
                    receiverX = 158;
                } else if (rAreaName.length() > 3) {
                    receiverX = 138;
                } else if (rAreaName.length() > 2) {
                    receiverX = 168;
                } else {
                    receiverX = 200;
                }
                if (rAreaName.length() > 5) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (rAreaName.length() > 4) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                } else {
                    sb.append("SETMAG 3 3\r\n");
                    sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                }
                // When CodeToArry returns two or more parts, the first is printed at x 120 and the
                // second at x 260. Otherwise the whole code is printed at x 260. A first part
                // shorter than 5 characters gets the larger font.
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String waybillCode = info.getvWaybillCode();
                    String[] codes = CodeToArry(waybillCode);
                    if (codes != null && codes.length > 1) {
                        if (codes[0].length() < 5) {
                            if (printsize.equals("0")) {
                                sb.append("SETMAG 1 1\r\n");
                                sb.append(String.format("TEXT 55 11 120 156 %s\r\n", codes[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 120 156 %s\r\n", codes[0]));
                            }
                        } else {
                            sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 120 168 %s\r\n", codes[0]));
                        }
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 24 11 260 150 %s\r\n", codes[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 260 150 %s\r\n", codes[1]));
                        }
                    } else if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 11 260 150 %s\r\n", waybillCode));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 260 150 %s\r\n", waybillCode));
                    }
                }
                sb.append("LEFT\r\n");
                // This clears the magnification left by the area name or waybill code for
                // printsizes other than "0".
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                sb.append("TEXT 24 0 118 264 收\r\n");
                sb.append("TEXT 24 0 118 330 方\r\n");
                // Line breaks are stripped and the name is trimmed so it prints as one TEXT line.
                // getvRName() must be non-null. Names over 4 characters print at normal size and
                // shorter names print enlarged.
                String mReceiverPrint = info.getvRName().replaceAll("\r|\n", "").trim();
                if (mReceiverPrint.length() > 4) {
                    sb.append(String.format("TEXT 24 0 160 220 %s\r\n", mReceiverPrint));
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 55 11 160 220 %s\r\n", mReceiverPrint));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 160 220 %s\r\n", mReceiverPrint));
                    sb.append("SETMAG 1 1\r\n");
                }
                // With getvPrivacy() equal to 1, ReceTelX and ReceTelY are printed instead of the
                // phone, with every comma replaced by 转. Two numbers take y 210 and 240, and one
                // takes y 220. When neither is set, the real phone is printed through
                // StringUtils.formatTel.
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 320 210 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 320 240 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 320 220 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 320 220 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        // Phones shorter than 12 characters, such as an 11-digit number, are
                        // printed enlarged; 12 or more characters stay at normal size.
                        if (mReceivePhone.length() < 12) {
                            if (printsize.equals("0")) {
                                sb.append(String.format("TEXT 55 11 320 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 320 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                                sb.append("SETMAG 1 1\r\n");
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 320 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() < 12) {
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 55 11 320 220 %s\r\n", mReceivePhone));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 320 220 %s\r\n", mReceivePhone));
                            sb.append("SETMAG 1 1\r\n");
                        }
                    } else {
                        // Normal-size phone text sits at y 228, 8 dots lower than the enlarged
                        // version at 220.
                        sb.append(String.format("TEXT 24 0 320 228 %s\r\n", mReceivePhone));
                    }
                }
                // getvRCorp() must be non-null because replaceAll is called on it directly. A
                // company prints at y 270 and pushes the address to 300; "无" or empty leaves the
                // address at 270.
                String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
                int receiverY;
                if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                    sb.append(String.format("TEXT 24 0 160 %s %s\r\n", Integer.valueOf(270), mReceiverCorp));
                    receiverY = 300;
                } else {
                    receiverY = 270;
                }
                AutoFormatText(sb, addr2, 160, receiverY, 12, 30, 180);
            } else {
                sb.append("LINE 458 142 564 142 2\r\n");
                sb.append("LINE 8 200 564 200 2\r\n");
                sb.append("LINE 52 200 52 412 2\r\n");
                sb.append("LEFT\r\n");
                sb.append("SETMAG 1 1\r\n");
                sb.append("TEXT 24 0 18 264 收\r\n");
                sb.append("TEXT 24 0 18 330 方\r\n");
                String mReceiverPrint = info.getvRName().replaceAll("\r|\n", "").trim();
                if (mReceiverPrint.length() > 4) {
                    sb.append(String.format("TEXT 24 0 64 220 %s\r\n", mReceiverPrint));
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 55 11 64 220 %s\r\n", mReceiverPrint));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 64 220 %s\r\n", mReceiverPrint));
                    sb.append("SETMAG 1 1\r\n");
                }
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 280 210 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 280 240 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 280 220 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 280 220 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        if (mReceivePhone.length() < 12) {
                            if (printsize.equals("0")) {
                                sb.append(String.format("TEXT 55 11 280 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 280 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                                sb.append("SETMAG 1 1\r\n");
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 280 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() < 12) {
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 55 11 280 220 %s\r\n", mReceivePhone));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 280 220 %s\r\n", mReceivePhone));
                            sb.append("SETMAG 1 1\r\n");
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 280 228 %s\r\n", mReceivePhone));
                    }
                }
                String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
                int receiverY;
                if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                    sb.append(String.format("TEXT 24 0 64 %s %s\r\n", Integer.valueOf(270), mReceiverCorp));
                    receiverY = 300;
                } else {
                    receiverY = 270;
                }
                AutoFormatText(sb, addr2, 64, receiverY, 12, 30, 230);
            }
            sb.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 80 0 420 %s\r\n", info.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 80 0 420 %s\r\n", info.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 508 主单 %s\r\n", info.getvOrderID()));
            sb.append("LEFT\r\n");
            // This shows the count after the current print, so a stored count of 2 prints 第3次.
            sb.append(String.format("TEXT 55 0 20 510 第%s次打印\r\n", Integer.valueOf(info.getvOrderPrintCount() + 1)));
            sb.append("TEXT 24 0 20 550 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 610 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 580 付款方式：\r\n");
            // The freight label and amount appear only when getPayString returns 到付.
            if (getPayString(info.getvPaytype()).equals("到付")) {
                sb.append("TEXT 24 0 296 610 运费：\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", info.getvGoodsMoney()));
            String wl = getPayString(info.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", wl));
            if (wl.equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", info.getvFreight()));
            }
            sb.append("SETBOLD 0\r\n");
            // The lower-left box is hatched only when there is nothing to put in it. That means
            // goods money is not above 0 (zero, negative or NaN), getPayString is not 到付, and the
            // return-slip ID is null, the text "null" or empty. Here the literal "null" counts as
            // no return slip, whereas the stub copies only test isEmpty.
            if (!(info.getGoodsMoney() > 0.0F) && !getPayString(info.getvPaytype()).equals("到付")
                    && (info.getvGoodsID() == null || info.getvGoodsID().equals("null")
                    || info.getvGoodsID().length() <= 0)) {
                // nothing to collect: hatch the amount box
                sb.append("LINE 8 676 38 646 2\r\n");
                sb.append("LINE 8 706 68 646 2\r\n");
                sb.append("LINE 8 736 98 646 2\r\n");
                sb.append("LINE 8 766 128 646 2\r\n");
                sb.append("LINE 34 770 158 646 2\r\n");
                sb.append("LINE 64 770 188 646 2\r\n");
                sb.append("LINE 94 770 218 646 2\r\n");
                sb.append("LINE 124 770 248 646 2\r\n");
                sb.append("LINE 154 770 278 646 2\r\n");
                sb.append("LINE 184 770 279 675 2\r\n");
                sb.append("LINE 214 770 279 705 2\r\n");
                sb.append("LINE 244 770 279 735 2\r\n");
            } else if (printsize.equals("0")) {
                // Lines stack 40 dots apart starting at 652. With goods money and 到付 and a return
                // slip, 代收 prints at 652, 到付 at 692 and 回单 at 732. Without goods money, 到付 starts
                // at 652 and 回单 follows at 692.
                int height = 652;
                if (info.getGoodsMoney() > 0.0F) {
                    sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", Integer.valueOf(652), info.getvGoodsMoney()));
                    height = 692;
                }
                if (getPayString(info.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", Integer.valueOf(height), info.getvFreight()));
                    height += 40;
                }
                if (info.getvGoodsID() != null && !info.getvGoodsID().equals("null")
                        && info.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", Integer.valueOf(height), info.getvGoodsID()));
                }
                // This inverts the area from x 10 to 279 and 123 dots down from y 648, so the
                // amount lines print white on black.
                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else if (!printsize.equals("1") && !printsize.equals("2")) {
                sb.append("SETMAG 2 2\r\n");
                int height = 652;
                if (info.getGoodsMoney() > 0.0F) {
                    sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", Integer.valueOf(652), info.getvGoodsMoney()));
                    height = 692;
                }
                if (getPayString(info.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", Integer.valueOf(height), info.getvFreight()));
                    height += 40;
                }
                if (info.getvGoodsID() != null && !info.getvGoodsID().equals("null")
                        && info.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", Integer.valueOf(height), info.getvGoodsID()));
                }
                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else {
                // This branch is the else of the hatch test, so at least one of 代收, 到付 or 回单
                // applies and mlText is never empty. ML 40 prints its \r\n-separated parts as one
                // multi-line block with 40-dot line spacing, and ENDML closes it.
                String mWlStr = "";
                if (info.getGoodsMoney() > 0.0F) {
                    mWlStr = "" + String.format("代收: %s元\r\n", info.getvGoodsMoney());
                }
                if (getPayString(info.getvPaytype()).equals("到付")) {
                    mWlStr = mWlStr + String.format("到付: %s元\r\n", info.getvFreight());
                }
                String mlText = info.getvGoodsID() != null && !info.getvGoodsID().equals("null")
                        && info.getvGoodsID().length() > 0
                        ? mWlStr + String.format("回单: %s\r\n", info.getvGoodsID()) : mWlStr;
                sb.append("SETMAG 2 2\r\n");
                sb.append("ML 40\r\n");
                sb.append("TEXT 55 0 20 652\r\n");
                sb.append(mlText);
                sb.append("ENDML\r\n");
                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            }
            // This resets the magnification used in the amount box before the signature area.
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 296 660 签收人：\r\n");
            if (printsize.equals("0")) {
                sb.append("TEXT 24 22 480 660 " + zhuandan + "\r\n");
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append("TEXT 24 0 480 660 " + zhuandan + "\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", info.getvDepartureName()));
            sb.append("TEXT 24 0 480 740 已验视\r\n");
            sb.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
            // This is set after the try, so a 主单 print that threw still marks the main copy as
            // printed.
            hasPrintMain = true;
        } else if (TextUtils.equals(printType, "收件客户联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 245 428 245 2\r\n");
            sb.append("LINE 8 440 564 440 2\r\n");
            sb.append("LINE 8 578 564 578 2\r\n");
            sb.append("LINE 52 42 52 440 2\r\n");
            sb.append("LINE 428 42 428 440 2\r\n");
            sb.append("LINE 206 578 206 772 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 收件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 收件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            if (info.getvOrderID().startsWith("XF")) {
                // The vertical barcode runs along the right column. XF IDs longer than 13
                // characters use narrow-bar width 1 from y 380, and exactly 13 use width 1 from y
                // 390. Shorter XF IDs use width 2 from y 426, and all non-XF IDs use width 2 from
                // y 390.
                if (info.getvOrderID().length() > 13) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", info.getvOrderID()));
                } else if (info.getvOrderID().length() > 12) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", info.getvOrderID()));
                } else {
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", info.getvOrderID()));
                }
            } else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", info.getvOrderID()));
            }
            // T270 prints the order ID rotated, running alongside the vertical barcode.
            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", info.getvOrderID()));
            sb.append("TEXT 24 0 18 88 收\r\n");
            sb.append("TEXT 24 0 18 148 方\r\n");
            // With privacy on, both the receiver and sender phones go through
            // StringUtils.formatTel; otherwise they print as stored.
            String receivePhone = info.getvPrivacy() == 1 ? StringUtils.formatTel(info.getvRPhone()) : info.getvRPhone();
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n",
                    info.getvRName().replaceAll("\r|\n", "").trim(), receivePhone));
            int receiverY = 83;
            String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
            if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", Integer.valueOf(83), mReceiverCorp));
                receiverY = 113;
            }
            AutoFormatText(sb, addr2, 62, receiverY, 12, 30, 170);
            sb.append("TEXT 24 0 18 295 寄\r\n");
            sb.append("TEXT 24 0 18 355 方\r\n");
            String sendPhone = info.getvPrivacy() == 1 ? StringUtils.formatTel(info.getvSPhone()) : info.getvSPhone();
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n",
                    info.getvSName().replaceAll("\r|\n", "").trim(), sendPhone));
            String mSenderCorp = info.getvSCorp().replaceAll("\r|\n", "").trim();
            int senderY;
            if (mSenderCorp != null && mSenderCorp.length() > 0 && !mSenderCorp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", Integer.valueOf(285), mSenderCorp));
                senderY = 315;
            } else {
                senderY = 285;
            }
            AutoFormatText(sb, addr1, 62, senderY, 12, 30, 170);
            sb.append("TEXT 24 0 20 455 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", info.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", info.getvInsuranceFee()));
            sb.append("TEXT 24 0 20 545 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 485 付款方式：\r\n");
            // 签回单 moves down to 545 when the 到付 freight row occupies 515; otherwise it takes 515.
            int snum = 515;
            if (getPayString(info.getvPaytype()).equals("到付")) {
                snum = 545;
                sb.append("TEXT 24 0 296 515 运费：\r\n");
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", Integer.valueOf(snum)));
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID() + "\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(info.getvPaytype())));
            if (getPayString(info.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", info.getvFreight()));
            }
            sb.append("SETBOLD 0\r\n");
            AutoFormatText(sb, info.getvMemoText(), 220, 588, 12, 30, 150);
            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", info.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 24 594 M 2 U 5\r\n");
            sb.append("MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID\r\n");
            sb.append("ENDQR\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "子单")) {
            // index must be a valid position in checkList, or get throws IndexOutOfBoundsException
            // before anything is printed.
            String subOrderId = checkList.get(index).getSuborderID();
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // The same printsize rules as the 主单 watermark apply, placed lower and further left at
            // magnification 5.
            if (!TextUtils.isEmpty(rAreaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printsize.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 44 120 306 %s\r\n", info.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                } else if (printsize.equals("1") || printsize.equals("5") || printsize.equals("6")) {
                    sb.append("SETMAG 5 5\r\n");
                    if (printsize.equals("1") || printsize.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 120 306 %s\r\n", info.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    }
                    if (printsize.equals("5")) {
                        sb.append(String.format("TEXT 24 0 120 300 %s\r\n", info.getvWatermark()));
                        sb.append("GL 110 300 448 300 110 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                }
            }
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 412 448 412 2\r\n");
            sb.append("LINE 8 640 448 640 2\r\n");
            sb.append("LINE 448 42 448 772 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 480 0 子单\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 480 0 子单\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printsize.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String mWaybillType = info.getvWaybillType();
                    if (mWaybillType.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", mWaybillType.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }
            // code is the 1-based position shown in the "code/count" counter; it is getIndex's
            // result plus 1.
            int code = getIndex(checkList, subOrderId) + 1;
            int count = checkList.size();
            if (!TextUtils.isEmpty(rAreaName)) {
                sb.append("LINE 110 142 564 142 2\r\n");
                sb.append("LINE 110 200 448 200 2\r\n");
                sb.append("LINE 110 42 110 412 2\r\n");
                if (!TextUtils.isEmpty(info.getvGridLine())) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 12 360 %s\n", info.getvGridLine()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 12 360 %s\n", info.getvGridLine()));
                    }
                }
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                sb.append("TEXT 24 0 12 60 目的地码\r\n");
                if (!TextUtils.isEmpty(info.getvAreaCode())) {
                    // Printsize "6" starts the area-code barcode 10 dots lower than the other
                    // sizes.
                    if (printsize.equals("6")) {
                        sb.append(String.format("VBARCODE 128 2 1 78 20 350 %s\r\n", info.getvAreaCode()));
                    } else {
                        sb.append(String.format("VBARCODE 128 2 1 78 20 340 %s\r\n", info.getvAreaCode()));
                    }
                }
                // x position of the destination area name depends on its length
                int receiverX;
                // These x values match the 主单 copy except for names of exactly 5 characters, which
                // start at 118 here instead of 158.
                if (rAreaName.length() > 5) {
                    receiverX = 140;
                } else if (rAreaName.length() > 4) {
                    receiverX = 118;
                } else if (rAreaName.length() > 3) {
                    receiverX = 138;
                } else if (rAreaName.length() > 2) {
                    receiverX = 168;
                } else {
                    receiverX = 200;
                }
                if (rAreaName.length() > 5) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (rAreaName.length() > 4) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                } else {
                    sb.append("SETMAG 3 3\r\n");
                    sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                }
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String waybillCode = info.getvWaybillCode();
                    String[] codes = CodeToArry(waybillCode);
                    if (codes != null && codes.length > 1) {
                        if (codes[0].length() < 5) {
                            if (printsize.equals("0")) {
                                sb.append("SETMAG 1 1\r\n");
                                sb.append(String.format("TEXT 55 11 120 156 %s\r\n", codes[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 120 156 %s\r\n", codes[0]));
                            }
                        } else {
                            sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 120 168 %s\r\n", codes[0]));
                        }
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 24 11 260 150 %s\r\n", codes[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 260 150 %s\r\n", codes[1]));
                        }
                    } else if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 11 260 150 %s\r\n", waybillCode));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 260 150 %s\r\n", waybillCode));
                    }
                }
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                // The piece count is one more than the sublist size, so 3 sublist entries print 4.
                // getvSublist() must be non-null here.
                sb.append(String.format("TEXT 24 0 120 216 件数：%s\r\n", Integer.valueOf(info.getvSublist().size() + 1)));
                sb.append(String.format("TEXT 24 0 120 246 物品名：%s\r\n", info.getvMattDesc()));
                sb.append(String.format("TEXT 24 0 120 276 始发站：%s\r\n", info.getvDepartureName()));
            } else {
                sb.append("LINE 448 142 564 142 2\r\n");
                sb.append("LINE 8 200 448 200 2\r\n");
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                sb.append(String.format("TEXT 24 0 20 216 件数：%s\r\n", Integer.valueOf(info.getvSublist().size() + 1)));
                sb.append(String.format("TEXT 24 0 20 246 物品名：%s\r\n", info.getvMattDesc()));
                sb.append(String.format("TEXT 24 0 20 276 始发站：%s\r\n", info.getvDepartureName()));
            }
            // The sub-order ID is printed twice: vertically along the right column here, and
            // horizontally near the foot of the label below.
            sb.append(String.format("VBARCODE 128 2 1 78 480 570 %s\r\n", subOrderId));
            sb.append(String.format("T270 24 0 476 280 子单 %s\r\n", subOrderId));
            sb.append("LEFT\r\n");
            String mReceiverPrint = info.getvRName().replaceAll("\r|\n", "").trim();
            if (printsize.equals("0")) {
                if (mReceiverPrint.length() > 4) {
                    sb.append(String.format("TEXT 24 0 20 430 %s\r\n", mReceiverPrint));
                } else {
                    sb.append(String.format("TEXT 55 11 20 430 %s\r\n", mReceiverPrint));
                }
            } else if (mReceiverPrint.length() > 4) {
                sb.append(String.format("TEXT 24 0 20 430 %s\r\n", mReceiverPrint));
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 430 %s\r\n", mReceiverPrint));
                sb.append("SETMAG 1 1\r\n");
            }
            // Printsizes 1, 5 and 6 right-align the phone and the counter against x 428, while the
            // others place them at fixed x positions computed below.
            if (!printsize.equals("1") && !printsize.equals("5") && !printsize.equals("6")) {
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 220 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        if (mReceivePhone.length() < 12) {
                            if (printsize.equals("0")) {
                                sb.append(String.format("TEXT 55 11 245 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 245 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 230 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() < 12) {
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 55 11 245 430 %s\r\n", mReceivePhone));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 245 430 %s\r\n", mReceivePhone));
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 230 430 %s\r\n", mReceivePhone));
                    }
                }
                // x position of the "n/total" counter depends on the number of digits
                int countX;
                // Worked values for the counter x: count 8 gives 360. Count 25 with code 3 gives
                // 340, and with code 12 gives 315. Count 150 with code 45 gives 290, with code 120
                // gives 270, and with code 7 gives 315.
                if (count < 10) {
                    countX = 360;
                } else if (count < 100) {
                    if (code < 10) {
                        countX = 340;
                    } else {
                        countX = 315;
                    }
                } else if (code >= 10) {
                    if (code < 100) {
                        countX = 290;
                    } else {
                        countX = 270;
                    }
                } else {
                    countX = 315;
                }
                if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 24 11 %s 590 %s/%s\r\n", Integer.valueOf(countX),
                            Integer.valueOf(code), Integer.valueOf(count)));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 24 0 %s 590 %s/%s\r\n", Integer.valueOf(countX),
                            Integer.valueOf(code), Integer.valueOf(count)));
                    sb.append("SETMAG 1 1\r\n");
                }
            } else {
                // With RIGHT 428, an x of 0 makes each text end at x 428, just left of the
                // vertical line at 448. LEFT is restored at the end of this branch so later text
                // is left-aligned again.
                sb.append("RIGHT 428\r\n");
                boolean magnified;
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 0 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        if (mReceivePhone.length() >= 12) {
                            sb.append(String.format("TEXT 24 0 0 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            magnified = false;
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 0 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            magnified = true;
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() >= 12) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", mReceivePhone));
                        magnified = false;
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 0 430 %s\r\n", mReceivePhone));
                        magnified = true;
                    }
                }
                // This keeps the counter at magnification 2 in every case. The enlarged phone
                // branches have already issued SETMAG 2 2, so it is only sent here when the phone
                // was printed at normal size.
                if (!magnified) {
                    sb.append("SETMAG 2 2\r\n");
                }
                sb.append(String.format("TEXT 24 0 0 590 %s/%s\r\n", Integer.valueOf(code), Integer.valueOf(count)));
                sb.append("SETMAG 1 1\r\n");
                sb.append("LEFT\r\n");
            }
            // A company line at 490 pushes the receiver address down to 520.
            int receiverY = 490;
            String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
            if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                sb.append(String.format("TEXT 24 0 20 %s %s\r\n", Integer.valueOf(490), mReceiverCorp));
                receiverY = 520;
            }
            AutoFormatText(sb, addr2, 20, receiverY, 12, 30, 200);
            sb.append(String.format("B 128 2 1 80 28 650 %s\r\n", subOrderId));
            sb.append(String.format("TEXT 24 0 20 740 主单 %s  子单 %s\r\n", info.getvOrderID(), subOrderId));
            sb.append("TEXT 24 0 468 640 已验视\r\n");
            // The time and the date come from two separate getCurrentTime calls and print on two
            // lines.
            sb.append(String.format("TEXT 55 0 474 670 %s\r\n", TimeUtil.getCurrentTime("HH:mm:ss")));
            sb.append(String.format("TEXT 55 0 468 690 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd")));
            if (printsize.equals("0")) {
                sb.append("TEXT 24 22 480 700 " + zhuandan + "\r\n");
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append("TEXT 24 0 480 700 " + zhuandan + "\r\n");
            }
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                    }
                });
            }
            // This runs after the try, so the ID is appended even when Print threw. Each ID is
            // preceded by a comma and added to whatever printSublist already holds.
            printSublist = printSublist + "," + subOrderId;
        }
    }
}
