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
 * Builds printer command text for each slip of an order and sends it over the zpBluetoothPrinter
 * connection. The fields below record what has been printed in this batch.
 */
public class BatchPrintActivity extends BaseBatchPrintActivity {
    /**
     * Printed under the site name on the return slip.
     */
    String siteId;
    zpBluetoothPrinter zpSDK;
    /**
     * Set once a main waybill label has been sent in this batch.
     */
    boolean hasPrintMain;
    /**
     * Comma-joined sub-order IDs, one entry for each sub-label sent.
     */
    String printSublist;
    /**
     * Set once a payment slip has been sent in this batch.
     */
    boolean savePrintHuokuan;
    TDialog mDialog;

    // 按模板名生成对应联的打印指令并发送到打印机
    private void printZicox18cm(AppNewOrderInfo orderInfo, String type, int savePos, boolean isLogo,String tempName){
        String expAreaName = orderInfo.getvRAreaName();
        String expSiteName = orderInfo.getvEmpSiteName();
        // Concatenating the parts turns any null part into the literal text "null". The two
        // replace calls strip that text, and they also strip it wherever else it appears in the
        // address.
        String sandder = orderInfo.getvSProv() + orderInfo.getvSCity()
                + orderInfo.getvSArea() + orderInfo.getvRTown()
                + orderInfo.getvSAddress();
        sandder = sandder.replace("null","");
        sandder = sandder.replace("NULL","");
        // Same null-stripping as the sender address. Each missing part simply drops out of the
        // joined string.
        String receiver = orderInfo.getvRProv() + orderInfo.getvRCity()
                + orderInfo.getvRArea() + orderInfo.getvRTown()
                + orderInfo.getvRAddress();
        receiver = receiver.replace("null","");
        receiver = receiver.replace("NULL","");
        // A missing site name is only reported to Bugly with the whole order, and printing carries
        // on. String.format then prints the text "null" where the site name goes on the return
        // slip.
        if (expSiteName == null || "null".equals(expSiteName.trim().toLowerCase())){
            CrashReport.postCatchedException(new Throwable(orderInfo.toString()));
        }
        // Dispatch is by exact template name. A name that matches none of these branches sends
        // nothing to the printer and changes no flags.
        if (TextUtils.equals(tempName,"回单")) {
            StringBuilder sb = new StringBuilder();
            // Every slip starts with the same header and a 576-dot page width, and all coordinates
            // below stay inside the 8–564 by 42–772 frame.
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 136 564 136 2\r\n"));
            sb.append(String.format("LINE 8 208 564 208 2\r\n"));
            sb.append(String.format("LINE 8 354 564 354 2\r\n"));
            sb.append(String.format("LINE 8 496 564 496 2\r\n"));
            sb.append(String.format("LINE 8 572 564 572 2\r\n"));
            sb.append(String.format("LINE 8 672 320 672 2\r\n"));
            sb.append(String.format("LINE 52 42 52 208 2\r\n"));
            sb.append(String.format("LINE 52 354 52 572 2\r\n"));
            sb.append(String.format("LINE 320 572 320 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            // Type "0" sizes text through the font's own size argument. Every other type uses font
            // size 0 with SETMAG, so each SETMAG here has to be reset to 1 1 before normal-sized
            // text follows.
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 回单联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 回单联\r\n"));
            }

            sb.append(String.format("LEFT\r\n"));
            // The enlarged logo and title leave magnification at 2 for non-"0" types. This reset
            // keeps the side labels at normal size.
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 18 66 返\r\n"));
            sb.append(String.format("TEXT 24 0 18 96 回\r\n"));
            sb.append(String.format("CENTER 576\r\n"));

            if (type.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", expSiteName));
                sb.append(String.format("TEXT 24 11 0 148 %s\r\n", siteId));
            } else {
                sb.append(String.format("SETMAG 3 3\r\n"));
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", expSiteName));
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 24 0 0 148 %s\r\n", siteId));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("CENTER 576\r\n"));
            // The return slip's barcode and caption carry the goods ID, not the order ID. The main
            // order ID appears only as text beside it.
            sb.append(String.format("B 128 3 1 102 0 218 %s\r\n", orderInfo.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", orderInfo.getvOrderID(), orderInfo.getvGoodsID()));
            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 24 0 18 388 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 438 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            // The sender address normally starts at 428, below the company line at 398. Without a
            // company it moves up to 398 into the unused line.
            int y = 428;
            // A company of "无" or "" counts as none. getvSCorp() must not return null, since
            // equals is called on it directly.
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 398 %s\r\n", orderInfo.getvSCorp()));
            } else {
                y = 398;
            }
            AutoFormatText(sb, sandder, 70, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 18 508 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 538 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(orderInfo.getvRName()), StringUtils.formatTel(orderInfo.getvRPhone())));
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", orderInfo.getvRCorp()));
            }

            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", orderInfo.getvCourierID()));
            // The timestamp is the device's current time when the label is built, not a time taken
            // from the order.
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("TEXT 24 0 20 685 派件员：\r\n"));
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 335 590 签收人：%s\r\n", ""));
            sb.append(String.format("TEXT 24 0 380 742 年    月     日\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            // The catch turns any send failure into a "connect the printer first" toast and closes
            // mDialog on the UI thread. mDialog must therefore already be set before any print is
            // attempted.
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"货款联")) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 216 564 216 2\r\n"));
            sb.append(String.format("LINE 8 360 564 360 2\r\n"));
            sb.append(String.format("LINE 8 500 564 500 2\r\n"));
            sb.append(String.format("LINE 8 654 564 654 2\r\n"));
            sb.append(String.format("\r\n"));
            sb.append(String.format("LINE 52 216 52 500 2\r\n"));
            sb.append(String.format("LINE 280 500 280 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 货款联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 货款联\r\n"));
            }

            sb.append(String.format("CENTER 576\r\n"));

            // The barcode encodes the order ID followed by the verification code. IDs starting
            // with XF use bar-width argument 2 instead of 3, which gives a narrower code for the
            // same content.
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", orderInfo.getvOrderID() + orderInfo.getvVerificationCode()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", orderInfo.getvOrderID() + orderInfo.getvVerificationCode()));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", orderInfo.getvOrderID()));
            // The stored count is of earlier prints, so this print is shown as count + 1. A stored
            // count of 0 prints "第1次打印".
            sb.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), (orderInfo.getvGoodsprintCount() + 1)));

            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 24 0 18 252 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 302 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", orderInfo.getvRName(), orderInfo.getvRPhone()));
            // The receiver address starts at 258, or at 288 when a company line takes 258.
            int y = 258;
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", orderInfo.getvRCorp()));
            }
            AutoFormatText(sb, receiver, 70, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 18 395 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 445 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            // The sender block works the same way: address at 400, or 430 when the company is
            // printed at 400.
            y = 400;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", orderInfo.getvSCorp()));
            }
            AutoFormatText(sb, sandder, 70, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 20 518 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 586 保价费：\r\n"));
            sb.append(String.format("TEXT 24 0 20 620 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 552 付款方式：\r\n"));
            sb.append(String.format("TEXT 24 0 296 586 运费：\r\n"));
            // This line gets its line ending only after the branch below. The goods ID or "否" must
            // be appended before the next command starts.
            sb.append(String.format("TEXT 24 0 296 620 签回单："));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }

            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(orderInfo.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", orderInfo.getvFreight()));
            sb.append(String.format("SETBOLD 0\r\n"));
            // Both branches leave magnification at 1 after the collection amount. The inverted
            // band behind it is drawn at the same position in either case.
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", orderInfo.getvGoodsMoney()));
                sb.append(String.format("INVERSE-LINE 10 656 279 656 52\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", orderInfo.getvGoodsMoney()));
                sb.append(String.format("INVERSE-LINE 10 656 279 656 52\r\n"));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", orderInfo.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("TEXT 24 0 296 670 客户签字：%s\r\n", ""));
            sb.append(String.format("TEXT 24 0 380 742 年    月     日\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // As with the main label, this is set whether or not Print succeeded.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(tempName,"寄件客户联")) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 186 564 186 2\r\n"));
            sb.append(String.format("LINE 8 330 564 330 2\r\n"));
            sb.append(String.format("LINE 8 470 564 470 2\r\n"));
            sb.append(String.format("LINE 8 626 564 626 2\r\n"));
            sb.append(String.format("LINE 52 186 52 470 2\r\n"));
            sb.append(String.format("LINE 280 470 280 626 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 寄件人存根联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 寄件人存根联\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("CENTER 576\r\n"));
            // XF order IDs get bar-width argument 2, and other IDs get 3. Only the order ID is
            // encoded on this stub, without a verification code.
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", orderInfo.getvOrderID()));

            sb.append(String.format("LEFT\r\n"));

            sb.append(String.format("TEXT 24 0 18 220 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 276 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", orderInfo.getvRName(), orderInfo.getvRPhone()));
            // Company and address offsets match the payment slip: the address is pushed down 30
            // dots when a company is printed.
            int y = 228;
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", orderInfo.getvRCorp()));
            }
            AutoFormatText(sb, receiver, 70, y, 12, 30, 230);                   //receiver收件地址
            sb.append(String.format("TEXT 24 0 18 362 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 416 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            y = 370;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", orderInfo.getvSCorp()));
            }
            AutoFormatText(sb, sandder, 70, y, 12, 30, 230);        //sandder寄方地址
            sb.append(String.format("TEXT 24 0 20 488 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 556 保价费：\r\n"));
            sb.append(String.format("TEXT 24 0 20 590 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 522 付款方式：\r\n"));
            sb.append(String.format("TEXT 24 0 296 556 运费：\r\n"));
            sb.append(String.format("TEXT 24 0 296 590 签回单："));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(orderInfo.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", orderInfo.getvFreight()));

            sb.append(String.format("SETBOLD 0\r\n"));
            // The memo is placed in the lower-left cell at x=20, y=640, and wraps with a narrower
            // limit than the addresses because the QR code sits at x=426.
            AutoFormatText(sb, orderInfo.getvMemoText(), 20, 640, 12, 30, 180);        //备注
            sb.append(String.format("TEXT 24 0 18 712 已验视\r\n"));
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", orderInfo.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // The QR code is placed at (426, 634) in the lower-right cell, next to the memo.
            sb.append(String.format("B QR 426 634 M 2 U 4\r\n"));
            sb.append(String.format("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n"));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"网点存根联")) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 186 564 186 2\r\n"));
            sb.append(String.format("LINE 8 330 564 330 2\r\n"));
            sb.append(String.format("LINE 8 470 564 470 2\r\n"));
            sb.append(String.format("LINE 8 626 564 626 2\r\n"));
            sb.append(String.format("LINE 52 186 52 470 2\r\n"));
            sb.append(String.format("LINE 280 470 280 626 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 网点存根联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 网点存根联\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("CENTER 576\r\n"));
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", orderInfo.getvOrderID()));

            sb.append(String.format("LEFT\r\n"));

            sb.append(String.format("TEXT 24 0 18 220 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 276 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", orderInfo.getvRName(), orderInfo.getvRPhone()));
            int y = 228;
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", orderInfo.getvRCorp()));
            }
            AutoFormatText(sb, receiver, 70, y, 12, 30, 230);                   //receiver收件地址
            sb.append(String.format("TEXT 24 0 18 362 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 416 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            y = 370;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", orderInfo.getvSCorp()));
            }
            AutoFormatText(sb, sandder, 70, y, 12, 30, 230);        //sandder寄方地址
            sb.append(String.format("TEXT 24 0 20 488 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 556 保价费：\r\n"));
            sb.append(String.format("TEXT 24 0 20 590 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 522 付款方式：\r\n"));
            sb.append(String.format("TEXT 24 0 296 556 运费：\r\n"));
            sb.append(String.format("TEXT 24 0 296 590 签回单："));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(orderInfo.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", orderInfo.getvFreight()));

            sb.append(String.format("SETBOLD 0\r\n"));
            AutoFormatText(sb, orderInfo.getvMemoText(), 20, 640, 12, 30, 180);        //备注
            sb.append(String.format("TEXT 24 0 18 712 已验视\r\n"));
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", orderInfo.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("B QR 426 634 M 2 U 4\r\n"));
            sb.append(String.format("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n"));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"主单")) {
            // The piece total counts the main waybill plus each sub-order, so getvSublist() must
            // not be null. With no sub-orders, wlbNum is 1 and the multi-piece banner below is
            // skipped.
            int wlbNum = orderInfo.getvSublist().size() + 1;
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            //设置水印
            if (!TextUtils.isEmpty(orderInfo.getvWatermark())) {
                sb.append(String.format("SETMAG 6 6\r\n"));
                if (type.equals("1")) {
                    sb.append(String.format("BACKGROUND 80\r\n"));
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("BACKGROUND 0\r\n"));
                }
                if (type.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("GL 176 410 520 410 140 5 2 0\r\n"));
                }
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 228 564 228 2\r\n"));
            sb.append(String.format("LINE 8 346 564 346 2\r\n"));
            sb.append(String.format("LINE 8 538 564 538 2\r\n"));
            sb.append(String.format("LINE 8 646 564 646 2\r\n"));
            sb.append(String.format("LINE 458 42 458 228 2\r\n"));
            sb.append(String.format("LINE 56 346 56 538 2\r\n"));
            sb.append(String.format("LINE 280 538 280 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            // More than one piece adds the "一票多件" banner in bold in the header, and bold is
            // switched off right after.
            if (wlbNum > 1) {
                sb.append(String.format("SETBOLD 1\r\n"));
                sb.append(String.format("TEXT 24 0 280 8 【一票多件】\r\n"));
                sb.append(String.format("SETBOLD 0\r\n"));
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 派件联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 派件联\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("LEFT\r\n"));
            // The type cell in the top-right box appears only when a waybill type exists.
            // getvExpType() == 2 adds an inverted VIP badge above the type text.
            if (orderInfo.getvWaybillType() != null) {
                if (orderInfo.getvExpType() == 2) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 11 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 460 92 105\r\n"));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 460 92 105\r\n"));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                    sb.append(String.format("TEXT 24 0 465 112 %s\r\n", orderInfo.getvWaybillType()));
                } else {
                    sb.append(String.format("SETMAG 1 1\r\n"));
                    sb.append(String.format("SETSP 5\r\n"));
                    // Without VIP, a type longer than two characters is split after the second
                    // character onto two lines at y=68 and y=108, so "ABCD" prints as "AB" over
                    // "CD". Letter spacing 5 applies only to these lines.
                    String wtype = orderInfo.getvWaybillType();
                    if (wtype.length() > 2) {
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", wtype.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", wtype.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", wtype));
                    }
                    sb.append(String.format("SETSP 0\r\n"));
                }
            }
            int i;
            // The x position of the piece count moves 6 dots left for each extra digit so the text
            // stays inside the box right of x=458. "1/5" starts at 491, "1/12" at 485 and "1/120"
            // at 479.
            if (wlbNum < 10) {
                i = 491;
            } else if (wlbNum > 99) {
                i = 479;
            } else {
                i = 485;
            }
            sb.append(String.format("TEXT 24 0 %s 184 1/%s\r\n", i, wlbNum));
            // With an area name, a full-width line at y=150 is drawn and the name is centred
            // within 470 dots, left of the divider at x=458. Without one, only the right cell is
            // closed so the piece count keeps its box.
            if (!TextUtils.isEmpty(expAreaName)) {
                sb.append(String.format("LINE 8 150 564 150 2\r\n"));
                sb.append(String.format("CENTER 470\r\n"));
                // Names over four characters use the smaller size so they fit the 470-dot span.
                // Four or fewer use the larger size.
                if (expAreaName.length() > 4) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 3 3\r\n"));
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", expAreaName));
                    }
                } else {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 4 4\r\n"));
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", expAreaName));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                }
                // The waybill code is printed only when present. An empty string counts as absent.
                if (orderInfo.getvWaybillCode() != null && orderInfo.getvWaybillCode().length() > 0) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                }
            } else {
                sb.append(String.format("LINE 458 150 564 150 2\r\n"));
            }
            sb.append(String.format("CENTER 576\r\n"));
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", orderInfo.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 80 0 236 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 320 主单 %s\r\n", orderInfo.getvOrderID()));
            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 55 0 20 324 第%s次打印\r\n", (orderInfo.getvOrderPrintCount() + 1)));
            sb.append(String.format("TEXT 24 0 20 400 收\r\n"));
            sb.append(String.format("TEXT 24 0 20 464 方\r\n"));

            // Line breaks are removed so the name stays on one printed line. Names of up to four
            // characters are enlarged, and longer ones stay at normal size to fit left of the
            // phone at x=280.
            String name = orderInfo.getvRName().replaceAll("\r|\n","").trim();
            if (name.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", name));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", name));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            // With privacy set to 1, the relay numbers X and Y replace the real phone, with each
            // comma shown as 转. When neither relay number exists, the real phone passes through
            // StringUtils.formatTel instead.
            if (orderInfo.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(orderInfo.getvReceTelX()) && !TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(orderInfo.getvRPhone())));
                }
            } else {
                String phone = orderInfo.getvRPhone();
                // Numbers under 12 characters are enlarged. Longer ones print at normal size 8
                // dots lower to line up with the enlarged name.
                if (phone.length() < 12) {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", phone));
                    sb.append(String.format("SETMAG 1 1\r\n"));
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", phone));
                }
            }
            // The receiver address starts at 420, or at 450 when a company line takes 420. A
            // company of "无", empty or only line breaks is not printed.
            int y = 420;
            String corp = orderInfo.getvRCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, receiver, 75, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 20 550 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 610 代收货款：\r\n"));

            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 580 付款方式：\r\n"));
            // The freight label and amount appear only for cash-on-delivery (到付). Prepaid freight
            // is left off this label.
            if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 296 610 运费：\r\n"));
            }
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", orderInfo.getvGoodsMoney()));
            String s = getPayString(orderInfo.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", s));
            if (s.equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", orderInfo.getvFreight()));
            }
            sb.append(String.format("SETBOLD 0\r\n"));
            // The three highlighted entries (collection amount, freight due, return slip) stack 40
            // dots apart from y=652. With a positive collection amount and 到付 freight, they land
            // at 652 and 692, and a return slip would go at 732.
            if (type.equals("0")) {
                int j = 652;
                // The numeric getGoodsMoney() decides whether the line appears, while the string
                // getvGoodsMoney() is what gets printed.
                if (orderInfo.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", j, orderInfo.getvGoodsMoney()));
                    j += 40;
                }
                if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", j, orderInfo.getvFreight()));
                    j += 40;
                }
                // A goods ID that is null, the text "null" or empty counts as no return slip.
                if (orderInfo.getvGoodsID() != null && !orderInfo.getvGoodsID().equals("null") && orderInfo.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", j, orderInfo.getvGoodsID()));
                }
                sb.append(String.format("INVERSE-LINE 10 648 279 648 123\r\n"));
            } else if (type.equals("1") || type.equals("2")) {
                String text = "";
                if (orderInfo.getGoodsMoney() > 0) {
                    text += String.format("代收: %s元\r\n", orderInfo.getvGoodsMoney());
                }
                if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                    text += String.format("到付: %s元\r\n", orderInfo.getvFreight());
                }
                if (orderInfo.getvGoodsID() != null && !orderInfo.getvGoodsID().equals("null") && orderInfo.getvGoodsID().length() > 0) {
                    text += String.format("回单: %s\r\n", orderInfo.getvGoodsID());
                }
                if (!TextUtils.isEmpty(text)) {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("ML 40\r\n"));
                    sb.append(String.format("TEXT 55 0 20 652\r\n"));
                    sb.append(text);
                    sb.append(String.format("ENDML\r\n"));
                }
                sb.append(String.format("INVERSE-LINE 10 648 279 648 123\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                int j = 652;
                if (orderInfo.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", j, orderInfo.getvGoodsMoney()));
                    j += 40;
                }
                if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", j, orderInfo.getvFreight()));
                    j += 40;
                }
                if (orderInfo.getvGoodsID() != null && !orderInfo.getvGoodsID().equals("null") && orderInfo.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", j, orderInfo.getvGoodsID()));
                }
                sb.append(String.format("INVERSE-LINE 10 648 279 648 123\r\n"));
            }
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 296 660 签收人：\r\n"));
            sb.append(String.format("TEXT 24 0 480 740 已验视\r\n"));
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", orderInfo.getvDepartureName()));
            sb.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // The flag is set after the send attempt even when Print threw. The catch only shows a
            // toast, so this flag means a main label was attempted, not that it printed.
            hasPrintMain = true;
        } else if (TextUtils.equals(tempName,"收件客户联")) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 245 428 245 2\r\n"));
            sb.append(String.format("LINE 8 440 564 440 2\r\n"));
            sb.append(String.format("LINE 8 578 564 578 2\r\n"));
            sb.append(String.format("LINE 52 42 52 440 2\r\n"));
            sb.append(String.format("LINE 428 42 428 440 2\r\n"));
            sb.append(String.format("LINE 206 578 206 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 收件人存根联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 收件人存根联\r\n"));
            }
            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("SETMAG 1 1\r\n"));
            // The vertical barcode sits in the right-hand column between x=428 and the frame edge.
            // Its start position and bar width change with ID length so that longer XF IDs still
            // fit: more than 13 characters start at 380, exactly 13 at 390, and shorter ones use
            // width 2 at 426.
            if (orderInfo.getvOrderID().startsWith("XF")) {
                if (orderInfo.getvOrderID().length() > 13) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", orderInfo.getvOrderID()));
                } else if (orderInfo.getvOrderID().length() > 12) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", orderInfo.getvOrderID()));
                } else {
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", orderInfo.getvOrderID()));
                }
            } else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", orderInfo.getvOrderID()));

            sb.append(String.format("TEXT 24 0 18 88 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 148 方\r\n"));
            // With privacy set to 1, both receiver and sender phones pass through
            // StringUtils.formatTel. Otherwise they are printed as stored.
            String phone = orderInfo.getvPrivacy() == 1 ? StringUtils.formatTel(orderInfo.getvRPhone()) : orderInfo.getvRPhone();
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", orderInfo.getvRName().replaceAll("\r|\n","").trim(), phone));
            int y = 83;
            String corp = orderInfo.getvRCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, receiver, 62, y, 12, 30, 170);
            sb.append(String.format("TEXT 24 0 18 295 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 355 方\r\n"));

            phone = orderInfo.getvPrivacy() == 1 ? StringUtils.formatTel(orderInfo.getvSPhone()) : orderInfo.getvSPhone();
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", orderInfo.getvSName().replaceAll("\r|\n","").trim(), phone));
            y = 285;
            corp = orderInfo.getvSCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, sandder, 62, y, 12, 30, 170);
            sb.append(String.format("TEXT 24 0 20 455 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 20 545 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 485 付款方式：\r\n"));

            // The return-slip line sits at 515, or moves down to 545 when a freight line for 到付
            // takes 515.
            int i = 515;
            if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 296 515 运费：\r\n"));
                i += 30;
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", i));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID() + "\r\n");
            } else {
                sb.append("否\r\n");
            }

            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(orderInfo.getvPaytype())));
            if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", orderInfo.getvFreight()));
            }

            sb.append(String.format("SETBOLD 0\r\n"));
            AutoFormatText(sb, orderInfo.getvMemoText(), 220, 588, 12, 30, 150);        //备注

            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", orderInfo.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("B QR 20 588 M 2 U 7\r\n"));
            // The QR code carries the order ID as k1 and the area code as k2. The sub-label uses
            // the same layout with the sub-order ID.
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", orderInfo.getvOrderID(),orderInfo.getvAreaCode()));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));

            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"子单")) {
            // The piece total is the main waybill plus every sub-order. With two sub-orders,
            // wlbNum is 3 and the labels read 1/3, 2/3 and 3/3.
            int wlbNum = orderInfo.getvSublist().size() + 1;
            // savePos must be a valid index into getvSublist(). This lookup sits outside the try
            // block, so a bad index throws out of the method before anything is sent.
            String subOrderID = orderInfo.getvSublist().get(savePos).getSuborderID();
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            //设置水印
            if (!TextUtils.isEmpty(orderInfo.getvWatermark())) {
                sb.append(String.format("SETMAG 6 6\r\n"));
                if (type.equals("1")) {
                    sb.append(String.format("BACKGROUND 80\r\n"));
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("BACKGROUND 0\r\n"));
                }
                if (type.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("GL 176 410 520 410 140 5 2 0\r\n"));
                }
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 228 564 228 2\r\n"));
            sb.append(String.format("LINE 8 346 564 346 2\r\n"));
            sb.append(String.format("LINE 8 548 564 548 2\r\n"));
            sb.append(String.format("LINE 236 652 564 652 2\r\n"));
            sb.append(String.format("LINE 458 42 458 228 2\r\n"));
            sb.append(String.format("LINE 56 346 56 548 2\r\n"));
            sb.append(String.format("LINE 236 548 236 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 子单\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 子单\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("LEFT\r\n"));
            // Same type cell as on the main label, but the VIP inversion here spans the box width
            // from x=460 to 563 with a height of 50.
            if (orderInfo.getvWaybillType() != null) {
                if (orderInfo.getvExpType() == 2) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 11 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 563 44 50\r\n"));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 563 44 50\r\n"));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                    sb.append(String.format("TEXT 24 0 465 112 %s\r\n", orderInfo.getvWaybillType()));
                } else {
                    sb.append(String.format("SETMAG 1 1\r\n"));
                    sb.append(String.format("SETSP 5\r\n"));
                    String wtype = orderInfo.getvWaybillType();
                    if (wtype.length() > 2) {
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", wtype.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", wtype.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", wtype));
                    }
                    sb.append(String.format("SETSP 0\r\n"));
                }
            }

            // Same digit-based x shift as on the main label: 491 for a single-digit total, 485 for
            // two digits, 479 for three or more.
            int i;
            if (wlbNum < 10) {
                i = 491;
            } else if (wlbNum > 99) {
                i = 479;
            } else {
                i = 485;
            }
            // The main label always shows 1/n, so the sub-label number is offset by 2. If getIndex
            // returns 0 for the first sub-order, that label reads 2/n.
            int iii = getIndex(orderInfo.getvSublist(), subOrderID) + 2;
            sb.append(String.format("TEXT 24 0 %s 184 %s/%s\r\n", i, iii, wlbNum));

            if (!TextUtils.isEmpty(expAreaName)) {
                sb.append(String.format("LINE 8 150 564 150 2\r\n"));
                sb.append(String.format("CENTER 470\r\n"));
                if (expAreaName.length() > 4) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 3 3\r\n"));
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", expAreaName));
                    }
                } else {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 4 4\r\n"));
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", expAreaName));
                    }
                }
                if (orderInfo.getvWaybillCode() != null && orderInfo.getvWaybillCode().length() > 0) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                    }
                }
            } else {
                sb.append(String.format("LINE 458 150 564 150 2\r\n"));
            }
            // This reset is required because the area-name and waybill-code branches above can
            // leave magnification at 3, 4 or 2. Without it, the barcode caption and every later
            // text line would print enlarged.
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("CENTER 576\r\n"));
            // Sub-labels always use bar-width argument 2, whatever the ID prefix.
            sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", subOrderID));
            sb.append(String.format("TEXT 24 0 0 320 主单 %s  子单 %s\r\n", orderInfo.getvOrderID(), subOrderID));
            sb.append(String.format("LEFT\r\n"));

            sb.append(String.format("TEXT 24 0 20 400 收\r\n"));
            sb.append(String.format("TEXT 24 0 20 464 方\r\n"));

            String name = orderInfo.getvRName().replaceAll("\r|\n","").trim();
            if (name.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", name));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", name));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            if (orderInfo.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(orderInfo.getvReceTelX()) && !TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(orderInfo.getvRPhone())));
                }
            } else {
                String phone = orderInfo.getvRPhone();
                if (phone.length() < 12) {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", phone));
                    sb.append(String.format("SETMAG 1 1\r\n"));
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", phone));
                }
            }
            int y = 420;
            String corp = orderInfo.getvRCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, receiver, 75, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 246 558 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 246 588 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 246 618 始发站：%s\r\n", orderInfo.getvDepartureName()));
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 326 558 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("SETBOLD 0\r\n"));
            sb.append(String.format("RIGHT 560\r\n"));
            // The piece number is repeated large in the lower-right cell. The same iii/wlbNum pair
            // is also printed in the header.
            if (type.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 660 %s/%s\r\n", iii, wlbNum));
            } else {
                sb.append(String.format("SETMAG 3 3\r\n"));
                sb.append(String.format("TEXT 24 0 0 660 %s/%s\r\n", iii, wlbNum));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }

            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 24 0 246 742 已验视，%s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("B QR 20 560 M 2 U 8\r\n"));
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", subOrderID,orderInfo.getvAreaCode()));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));

            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Each printed sub-label appends a comma and its sub-order ID to this field, so the
            // text grows by one entry per print and a reprint of the same sub-order adds it a
            // second time.
            printSublist = printSublist + "," + subOrderID;
        }
    }
}
