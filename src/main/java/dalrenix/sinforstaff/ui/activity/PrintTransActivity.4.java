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
 * Builds the printer command text for each slip type and sends it to zpSDK. The flags record what
 * has been printed in this session.
 */
public class PrintTransActivity extends BaseActivity {

    TDialog mDialog;
    zpBluetoothPrinter zpSDK;

    boolean hasPrintMain = false; // 标识主单是否已经打印

    /**
     * The sub-orders chosen for printing. The size gives the piece count, and get(index) picks the
     * sub-order for a "子单" label.
     */
    List<AppNewOrderInfo.SubListInfo> checkList = new ArrayList<>();
    /**
     * Set after each payment slip attempt and never cleared here.
     */
    boolean savePrintHuokuan; // 标识货款联是否已经打印
    /**
     * Comma-joined sub-order IDs, appended after each sub-order label.
     */
    String printSublist; // 保存已打印子单
    /**
     * Only the value 1 is special; it picks "转" over "退" on the main label.
     */
    int openType;
    /**
     * Printed as-is on the return slip as the drop-off site.
     */
    String siteId;

    /**
     * 按联单类型生成打印指令并发送到蓝牙打印机
     */
    private void printZicox18cm(AppNewOrderInfo aimData, String printStyle, int index, boolean isShowLogo, String type) {
        String deliveryAreaName = aimData.getvRAreaName(); // 物流小区
        String deliveryAndAreaId;
        // A missing site name prints as an empty line rather than the text "null".
        if (aimData.getvEmpSiteName() == null) {
            deliveryAndAreaId = "";
        } else {
            deliveryAndAreaId = aimData.getvEmpSiteName();
        }
        // A null part turns into the text "null" under string concatenation, and the replace calls
        // strip it. Example: prov "广东", city null gives "广东null..." which becomes "广东...". Only
        // the exact forms "null" and "NULL" are removed, and they are removed wherever they occur
        // in the text.
        String start = aimData.getvSProv() + aimData.getvSCity() + aimData.getvSArea() + aimData.getvRTown() + aimData.getvSAddress();
        String sStartAddress = start
                .replace("null", "")
                .replace("NULL", "");
        // The receiver address is built the same way; a null part is removed by the replace calls
        // that follow.
        String end = aimData.getvRProv() + aimData.getvRCity() + aimData.getvRArea() + aimData.getvRTown() + aimData.getvRAddress();
        String sEndAddress = end
                .replace("null", "")
                .replace("NULL", "");
        // openType 1 prints "转" in the signature area of the main label. Every other value,
        // including 0, prints "退".
        String deliveryAreaNames = openType == 1 ? "转" : "退";

        // type selects one of seven layouts by exact text match. A type matching none of them
        // builds nothing, sends nothing and changes no flag.
        if (TextUtils.equals(type, "回单")) { // 回单
            StringBuilder commands = new StringBuilder();
            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 136 564 136 2\r\n");
            commands.append("LINE 8 208 564 208 2\r\n");
            commands.append("LINE 8 354 564 354 2\r\n");
            commands.append("LINE 8 496 564 496 2\r\n");
            commands.append("LINE 8 572 564 572 2\r\n");
            commands.append("LINE 8 672 320 672 2\r\n");
            commands.append("LINE 52 42 52 208 2\r\n");
            commands.append("LINE 52 354 52 572 2\r\n");
            commands.append("LINE 320 572 320 772 2\r\n");

            // All seven layouts open with the same page header, outer box and optional logo.
            // printStyle must not be null, because equals is called on it. "0" selects fixed fonts
            // without magnification, and any other value switches to SETMAG.
            commands.append("LEFT" + "\r\n");
            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "回单联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "回单联" + "\r\n");
            }

            commands.append("LEFT" + "\r\n");
            // Magnification set for the logo or the slip title carries over, so it is reset before
            // the small side labels.
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("TEXT 24 0 18 66 返" + "\r\n");
            commands.append("TEXT 24 0 18 96 回" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append(String.format("TEXT 24 22 0 54 %s\r\n", deliveryAndAreaId));
                // siteId is printed without a null check.
                commands.append(String.format("TEXT 24 11 0 148 %s\r\n", siteId)); // 交件网点
            } else {
                commands.append("SETMAG 3 3" + "\r\n");
                commands.append(String.format("TEXT 24 0 0 54 %s\r\n", deliveryAndAreaId));
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append(String.format("TEXT 24 0 0 148 %s\r\n", siteId)); // 交件网点
                commands.append("SETMAG 1 1" + "\r\n");
            }


            commands.append("CENTER 576" + "\r\n");
            // On the return slip the barcode carries getvGoodsID, not the main order ID. Both
            // numbers are printed as text underneath.
            commands.append(String.format("B 128 3 1 102 0 218 %s\r\n", aimData.getvGoodsID())); // 回单号
            commands.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", aimData.getvOrderID(), aimData.getvGoodsID())); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 388 寄" + "\r\n");
            commands.append("TEXT 24 0 18 438 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            // The sender address starts at 428 when a company line is printed at 398. Otherwise it
            // moves up to 398 and takes the company line's place.
            int topY = 428;
            // getvSCorp and getvRCorp must not return null here, because equals is called on the
            // result. The values "无" and "" both mean no company line.
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 398 %s\r\n", aimData.getvSCorp()));
            } else {
                topY = 398;
            }
            AutoFormatText(commands, sStartAddress, 70, topY, 12, 30, 230); // 寄件地址

            commands.append("TEXT 24 0 18 508 收" + "\r\n");
            commands.append("TEXT 24 0 18 538 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(aimData.getvRName()), StringUtils.formatTel(aimData.getvRPhone())));
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 538 %s\r\n", aimData.getvRCorp()));
            }

            // 其他信息
            commands.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", aimData.getvCourierID()));
            commands.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            String courier = "派件员：";
            commands.append(String.format("TEXT 24 0 20 685 " + courier + "\r\n"));
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("TEXT 24 0 335 590 签收人：" + "\r\n");
            commands.append("TEXT 24 0 380 742 年    月     日\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                // zpSDK.Print failures are reported through runOnUiThread, because this method may
                // run off the UI thread while ToastUtil and mDialog must be touched on it. After
                // the catch the branch carries on, so any state update that follows still happens.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "货款联")) { // 货款联
            StringBuilder commands = new StringBuilder();
            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 216 564 216 2\r\n");
            commands.append("LINE 8 360 564 360 2\r\n");
            commands.append("LINE 8 500 564 500 2\r\n");
            commands.append("LINE 8 654 564 654 2\r\n");
            commands.append("\r\n");
            commands.append("LINE 52 216 52 500 2\r\n");
            commands.append("LINE 280 500 280 772 2\r\n");


            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "货款联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "货款联" + "\r\n"); // 打印右侧联单类型
            }

            // The barcode and order line are centred across the full 576 width; the header labels
            // use LEFT and RIGHT 560.
            commands.append("CENTER 576" + "\r\n");
            String sortCodeNum = "B 128 3 1 92 0 58 %s\r\n";
            // Order IDs starting with "XF" change only the second parameter of the barcode
            // command. Position, height and content stay the same.
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 92 0 58 %s\r\n";

            // The barcode encodes the order ID followed by the verification code. The text line
            // below shows only the order ID. Example: order "A1" with code "99" gives barcode
            // content "A199".
            commands.append(String.format(sortCodeNum, aimData.getvOrderID() + aimData.getvVerificationCode())); // 订单号
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", aimData.getvOrderID())); // 订单号
            // The count shown is the stored goods print count plus one, so a stored value of 0
            // prints "第1次打印". The stored count is read here but not changed.
            commands.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), (aimData.getvGoodsprintCount() + 1)));

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 252 收" + "\r\n");
            commands.append("TEXT 24 0 18 302 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", aimData.getvRName(), aimData.getvRPhone()));
            // The receiver address starts at 258, or at 288 when the company line takes row 258.
            int topHeight = 258;
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 258 %s\r\n", aimData.getvRCorp()));
                topHeight = 288;
            }

            AutoFormatText(commands, sEndAddress, 70, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 18 395 寄" + "\r\n");
            commands.append("TEXT 24 0 18 445 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            // The sender address starts at 400, or at 430 when the company line takes row 400.
            int topHeight1 = 400;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 400 %s\r\n", aimData.getvSCorp()));
                topHeight1 = 430;
            }
            AutoFormatText(commands, sStartAddress, 70, topHeight1, 12, 30, 230); // 寄件地址

            // 其他信息
            commands.append("TEXT 24 0 20 518 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 586 保价费：" + "\r\n");
            commands.append("TEXT 24 0 20 620 代收货款：" + "\r\n");

            commands.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 552 付款方式：" + "\r\n");
            commands.append("TEXT 24 0 296 586 运费：" + "\r\n");
            commands.append("TEXT 24 0 296 620 签回单：");
            // "签回单" shows the return number when one exists and "否" otherwise. Here the literal
            // text "null" counts as a number.
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 518 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 115 586 %s元\r\n", aimData.getvInsuranceFee()));
            commands.append(String.format("TEXT 24 0 140 620 %s元\r\n", aimData.getvGoodsMoney()));
            commands.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(aimData.getvPaytype())));
            commands.append(String.format("TEXT 24 0 376 586 %s元\r\n", aimData.getvFreight()));

            commands.append("SETBOLD 0" + "\r\n");
            // In style "0" the COD amount uses font 11 without magnification. Other styles use
            // magnification 2 and then reset it to 1 for the following rows.
            if (printStyle.equals("0")) {
                commands.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", aimData.getvGoodsMoney()));
                commands.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", aimData.getvGoodsMoney()));
                commands.append("INVERSE-LINE 10 656 279 656 52\r\n");
                commands.append("SETMAG 1 1" + "\r\n");
            }

            // Magnification is set to 1 again so the inspection and time lines do not inherit a
            // size from either branch.
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", aimData.getvCourierID()));
            commands.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("TEXT 24 0 296 670 客户签字：" + "\r\n");
            // 文本数据处理
            commands.append("TEXT 24 0 380 742 年    月     日\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // savePrintHuokuan is set after the try/catch, so it is true even when zpSDK.Print
            // threw and the dialog was dismissed.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(type, "寄件客户联")) { // 寄件
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 186 564 186 2\r\n");
            commands.append("LINE 8 330 564 330 2\r\n");
            commands.append("LINE 8 470 564 470 2\r\n");
            commands.append("LINE 8 626 564 626 2\r\n");
            commands.append("LINE 52 186 52 470 2\r\n");
            commands.append("LINE 280 470 280 626 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "寄件人存根联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "寄件人存根联" + "\r\n"); // 打印右侧联单类型
            }
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            String sortCodeNum = "B 128 3 1 92 0 58 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 92 0 58 %s\r\n";

            commands.append(String.format(sortCodeNum, aimData.getvOrderID())); // 订单号
            // 文本数据处理
            commands.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 220 收" + "\r\n");
            commands.append("TEXT 24 0 18 276 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", aimData.getvRName(), aimData.getvRPhone()));
            // The receiver address starts at 258 under a company line printed at 228. Without a
            // company it moves up to 228.
            int topHeight = 258;
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 228 %s\r\n", aimData.getvRCorp()));
            } else {
                topHeight = 228;
            }
            AutoFormatText(commands, sEndAddress, 70, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 18 362 寄" + "\r\n");
            commands.append("TEXT 24 0 18 416 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            // The sender address starts at 370, or at 400 when the company line is printed at 370.
            int topHeight1 = 370;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 370 %s\r\n", aimData.getvSCorp()));
                topHeight1 = 400;
            }
            AutoFormatText(commands, sStartAddress, 70, topHeight1, 12, 30, 230); // 寄件地址

            commands.append("TEXT 24 0 20 488 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 556 保价费：" + "\r\n");
            commands.append("TEXT 24 0 20 590 代收货款：" + "\r\n");

            commands.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 522 付款方式：" + "\r\n");
            commands.append("TEXT 24 0 296 556 运费：" + "\r\n");
            commands.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理

            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 488 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 115 556 %s元\r\n", aimData.getvInsuranceFee()));
            commands.append(String.format("TEXT 24 0 140 590 %s元\r\n", aimData.getvGoodsMoney()));
            commands.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(aimData.getvPaytype())));
            commands.append(String.format("TEXT 24 0 376 556 %s元\r\n", aimData.getvFreight()));

            commands.append("SETBOLD 0" + "\r\n");

            // A memo is wrapped into the box below the fee rows. The parameters differ from the
            // address blocks only in the last value, 180 instead of 230.
            AutoFormatText(commands, aimData.getvMemoText(), 20, 640, 12, 30, 180); // 备注

            commands.append("TEXT 24 0 18 712 已验视\r\n");
            commands.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", aimData.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("B QR 426 634 M 2 U 4\r\n");
            String sb = "MA,http://weixin.qq.com/r/YOUR_ACCOUNT_CODE\r\n";
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "网点存根联")) { // 网点存根联
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 186 564 186 2\r\n");
            commands.append("LINE 8 330 564 330 2\r\n");
            commands.append("LINE 8 470 564 470 2\r\n");
            commands.append("LINE 8 626 564 626 2\r\n");
            commands.append("LINE 52 186 52 470 2\r\n");
            commands.append("LINE 280 470 280 626 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "网点存根联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "网点存根联" + "\r\n"); // 打印右侧联单类型
            }
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            String sortCodeNum = "B 128 3 1 92 0 58 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 92 0 58 %s\r\n";

            commands.append(String.format(sortCodeNum, aimData.getvOrderID())); // 订单号
            // 文本数据处理
            commands.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 220 收" + "\r\n");
            commands.append("TEXT 24 0 18 276 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", aimData.getvRName(), aimData.getvRPhone()));
            int topHeight = 258;
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 228 %s\r\n", aimData.getvRCorp()));
            } else {
                topHeight = 228;
            }
            AutoFormatText(commands, sEndAddress, 70, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 18 362 寄" + "\r\n");
            commands.append("TEXT 24 0 18 416 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            int topHeight1 = 370;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 370 %s\r\n", aimData.getvSCorp()));
                topHeight1 = 400;
            }
            AutoFormatText(commands, sStartAddress, 70, topHeight1, 12, 30, 230); // 寄件地址

            commands.append("TEXT 24 0 20 488 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 556 保价费：" + "\r\n");
            commands.append("TEXT 24 0 20 590 代收货款：" + "\r\n");

            commands.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 522 付款方式：" + "\r\n");
            commands.append("TEXT 24 0 296 556 运费：" + "\r\n");
            commands.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理

            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 488 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 115 556 %s元\r\n", aimData.getvInsuranceFee()));
            commands.append(String.format("TEXT 24 0 140 590 %s元\r\n", aimData.getvGoodsMoney()));
            commands.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(aimData.getvPaytype())));
            commands.append(String.format("TEXT 24 0 376 556 %s元\r\n", aimData.getvFreight()));

            commands.append("SETBOLD 0" + "\r\n");

            AutoFormatText(commands, aimData.getvMemoText(), 20, 640, 12, 30, 180); // 备注

            commands.append("TEXT 24 0 18 712 已验视\r\n");
            commands.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", aimData.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("B QR 426 634 M 2 U 4\r\n");
            String sb = "MA,http://weixin.qq.com/r/YOUR_ACCOUNT_CODE\r\n";
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "主单")) { // 主单
            // num is the piece count shown as "1/num". It comes from checkList, not from
            // getvPacknum.
            int num = checkList.size();
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            // A watermark is drawn only for printStyle "1" (background text) or "5" (text plus GL
            // command). Other styles only switch the magnification and reset it.
            if (!TextUtils.isEmpty(aimData.getvWatermark())) {
                commands.append("SETMAG 6 6\r\n");
                if (printStyle.equals("1")) {
                    commands.append("BACKGROUND 80\r\n");
                    commands.append(String.format("BKT 24 0 176 420 %s\r\n", aimData.getvWatermark()));
                    commands.append("BACKGROUND 0\r\n");
                }
                if (printStyle.equals("5")) {
                    commands.append(String.format("TEXT 24 0 176 410 %s\r\n", aimData.getvWatermark()));
                    commands.append("GL 176 410 520 410 140 5 2 0\r\n");
                }
                commands.append("SETMAG 1 1\r\n");
            }

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 228 564 228 2\r\n");
            commands.append("LINE 8 346 564 346 2\r\n");
            commands.append("LINE 8 538 564 538 2\r\n");
            commands.append("LINE 8 646 564 646 2\r\n");
            commands.append("LINE 458 42 458 228 2\r\n");
            commands.append("LINE 56 346 56 538 2\r\n");
            commands.append("LINE 280 538 280 772 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            // The "【一票多件】" banner appears only when checkList holds more than one sub-order.
            if (num > 1) {
                commands.append("SETBOLD 1" + "\r\n");
                commands.append("TEXT 24 0 280 8 【一票多件】\r\n");
                commands.append("SETBOLD 0" + "\r\n");
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "派件联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "派件联" + "\r\n"); // 打印右侧联单类型
            }

            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("LEFT\r\n");
            // The VIP mark and route code are printed only when getvWaybillType is not null. A VIP
            // order (exp type 2) prints the waybill type below the mark instead of splitting it.
            if (aimData.getvWaybillType() != null) {
                if (aimData.getvExpType() == 2) { // vip单
                    if (printStyle.equals("0")) {
                        commands.append("TEXT 24 11 476 48 VIP" + "\r\n");
                        commands.append("INVERSE-LINE 460 44 460 92 105" + "\r\n");
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append("TEXT 24 0 476 48 VIP" + "\r\n");

                        commands.append("INVERSE-LINE 460 44 460 92 105" + "\r\n");
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                    commands.append(String.format("TEXT 24 0 465 112 %s\r\n", aimData.getvWaybillType()));
                } else {
                    commands.append("SETMAG 1 1" + "\r\n");
                    // The character spacing is reset to 0 after the route code so later text uses
                    // normal spacing.
                    commands.append("SETSP 5" + "\r\n"); // 调节字间距
                    String sRouteCode = aimData.getvWaybillType();
                    // A route code longer than two characters is split over two lines: the first
                    // two characters, then the rest. Example: "ABCDE" prints "AB" and then "CDE".
                    // Codes of two characters or fewer print on one line at x 481.
                    if (sRouteCode.length() > 2) {
                        commands.append(String.format("TEXT 24 0 486 68 %s\r\n", sRouteCode.substring(0, 2)));
                        commands.append(String.format("TEXT 24 0 486 108 %s\r\n", sRouteCode.substring(2)));
                    } else {
                        commands.append(String.format("TEXT 24 0 481 68 %s\r\n", sRouteCode));
                    }
                    commands.append("SETSP 0" + "\r\n");
                }

            }
            // x moves left by 6 for each extra digit of num: 491 below 10, 485 for 10 to 99, 479
            // from 100 up. Example: 12 pieces print "1/12" starting at x 485. The main label
            // always shows itself as piece 1.
            int x = 491;
            if (num < 10) {
                x = 491;
            } else if (num >= 10 && num < 100) {
                x = 485;
            } else {
                x = 479;
            }
            commands.append(String.format("TEXT 24 0 %s 184 1/%s\r\n", x, num));

            // With no delivery area name, the full-width divider is replaced by a short one
            // limited to the right-hand column.
            if (!TextUtils.isEmpty(deliveryAreaName)) {
                commands.append("LINE 8 150 564 150 2\r\n");
                commands.append("CENTER 470" + "\r\n");
                // Area names longer than four characters use the smaller size, SETMAG 3 3 or font
                // 22. Four characters or fewer use SETMAG 4 4 or font 33 and start higher, at 48.
                if (deliveryAreaName.length() > 4) {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 22 0 60 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 3 3" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 60 %s\r\n", deliveryAreaName));
                    }
                } else {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 33 0 48 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 4 4" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 48 %s\r\n", deliveryAreaName));
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                }
                // The waybill code is printed only under a non-empty delivery area name. A null or
                // empty code prints nothing.
                if ((aimData.getvWaybillCode() != null) && aimData.getvWaybillCode().length() > 0) { // 面单编号
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                }
            } else {
                commands.append("LINE 458 150 564 150 2\r\n");
            }

            // The centring is widened back to 576 after the area name used CENTER 470 to stay left
            // of the route column.
            commands.append("CENTER 576" + "\r\n");
            String sortCodeNum = "B 128 3 1 80 0 236 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 80 0 236 %s\r\n";
            commands.append(String.format(sortCodeNum, aimData.getvOrderID())); // 订单号

            commands.append(String.format("TEXT 24 0 0 320 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("LEFT" + "\r\n");
            // Same rule as on the payment slip: the stored order print count plus one, e.g. 2
            // prints "第3次打印".
            commands.append(String.format("TEXT 55 0 20 324 第%s次打印\r\n", aimData.getvOrderPrintCount() + 1));
            commands.append("TEXT 24 0 20 400 收" + "\r\n");
            commands.append("TEXT 24 0 20 464 方" + "\r\n");
            String recName = aimData.getvRName().replaceAll("\r|\n", "").trim();
            // Names of up to four characters are printed at double size. Longer names stay at
            // normal size so they fit before the phone column.
            if (recName.length() > 4) {
                commands.append(String.format("TEXT 24 0 75 370 %s\r\n", recName));
            } else {
                commands.append("SETMAG 2 2\r\n");
                commands.append(String.format("TEXT 55 0 75 370 %s\r\n", recName));
                commands.append("SETMAG 1 1\r\n");
            }

            // With privacy on, the order is: both X and Y, then X alone, then Y alone, then the
            // formatted receiver phone. Every comma in X or Y is printed as "转".
            if (aimData.getvPrivacy() == 1) { // 显示隐私面单
                if (!TextUtils.isEmpty(aimData.getvReceTelX()) && !TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 360 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                    commands.append(String.format("TEXT 24 0 280 360 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelX())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(aimData.getvRPhone())));
                }
            } else { // 收件人联系方式
                String recTel = aimData.getvRPhone();
                // Phone numbers shorter than 12 characters print at double size, e.g. an 11-digit
                // number. Twelve characters or more print at normal size, slightly lower, at 378.
                if (recTel.length() < 12) {
                    commands.append("SETMAG 2 2\r\n");
                    commands.append(String.format("TEXT 55 0 280 370 %s\r\n", recTel));
                    commands.append("SETMAG 1 1\r\n");
                } else {
                    commands.append(String.format("TEXT 24 0 280 378 %s\r\n", recTel));
                }
            }
            // The receiver address starts at 420, or at 450 when the company line is printed at
            // 420.
            int topHeight = 420;
            // getvRCorp must not be null, because replaceAll runs on it before the check below.
            // Line breaks are removed so the company prints on one line.
            String recCorp = aimData.getvRCorp().replaceAll("\r|\n", "").trim();
            if (recCorp != null && recCorp.length() > 0 && !recCorp.equals("无")) {
                commands.append(String.format("TEXT 24 0 75 %s %s\r\n", 420, recCorp)); // 公司
                topHeight = 450;
            }
            AutoFormatText(commands, sEndAddress, 75, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 20 550 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 610 代收货款：" + "\r\n");
            commands.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", aimData.getvPayWeight())); // 计费重
            commands.append("TEXT 24 0 296 580 付款方式：" + "\r\n");
            // The freight label and amount appear only when getPayString returns "到付".
            if (getPayString(aimData.getvPaytype()).equals("到付")) {
                commands.append("TEXT 24 0 296 610 运费：" + "\r\n");
            }


            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 550 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 140 610 %s元\r\n", aimData.getvGoodsMoney())); // 代收货款
            String payWay = getPayString(aimData.getvPaytype());
            commands.append(String.format("TEXT 24 0 418 580 %s\r\n", payWay)); // 付款方式
            if (payWay.equals("到付")) {
                commands.append(String.format("TEXT 24 0 376 610 %s元\r\n", aimData.getvFreight())); // 到付运费
            }

            commands.append("SETBOLD 0" + "\r\n");

            // 小标签自动排版
            if (printStyle.equals("0")) { //小字体
                // In the small-font layout each present line is placed 40 below the previous one.
                // With COD, to-pay and return number all present, they land at 652, 692 and 732.
                int startY = 652;
                // The COD line depends on the numeric getGoodsMoney being above zero, while the
                // amount printed comes from getvGoodsMoney. The field at row 610 always prints the
                // amount, even when it is zero.
                if (aimData.getGoodsMoney() > 0) {// 有代收货款
                    commands.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", startY, aimData.getvGoodsMoney()));
                    startY += 40;
                }
                if (getPayString(aimData.getvPaytype()).equals("到付")) { // 有到付运费
                    commands.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", startY, aimData.getvFreight()));
                    startY += 40;
                }
                // A return number stored as the literal text "null" is treated as absent, the same
                // as null or empty.
                if ((aimData.getvGoodsID() != null) && !aimData.getvGoodsID().equals("null") && (aimData.getvGoodsID().length() > 0)) { // 回单号
                    commands.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", startY, aimData.getvGoodsID()));
                }
                commands.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else if (printStyle.equals("1") || printStyle.equals("2")) { // 大字合并
                String info = "";
                if (aimData.getGoodsMoney() > 0) {// 有代收货款
                    info += String.format("代收: %s元\r\n", aimData.getvGoodsMoney());
                }
                if (getPayString(aimData.getvPaytype()).equals("到付")) { // 有到付运费
                    info += String.format("到付: %s元\r\n", aimData.getvFreight());
                }
                if ((aimData.getvGoodsID() != null) && !aimData.getvGoodsID().equals("null") && (aimData.getvGoodsID().length() > 0)) { // 回单号
                    info += String.format("回单: %s\r\n", aimData.getvGoodsID());
                }
                if (!TextUtils.isEmpty(info)) {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("ML 40\r\n");
                    commands.append("TEXT 55 0 20 652\r\n");
                    commands.append(info);
                    commands.append("ENDML\r\n");
                }
                commands.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else { // 大字体
                commands.append("SETMAG 2 2\r\n");
                int startY = 652;
                if (aimData.getGoodsMoney() > 0) {// 有代收货款
                    commands.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", startY, aimData.getvGoodsMoney()));
                    startY += 40;
                }
                if (getPayString(aimData.getvPaytype()).equals("到付")) { // 有到付运费
                    commands.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", startY, aimData.getvFreight()));
                    startY += 40;
                }
                if ((aimData.getvGoodsID() != null) && !aimData.getvGoodsID().equals("null") && (aimData.getvGoodsID().length() > 0)) { // 回单号
                    commands.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", startY, aimData.getvGoodsID()));
                }
                commands.append("INVERSE-LINE 10 648 279 648 123\r\n");
            }

            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("TEXT 24 0 296 660 签收人：" + "\r\n");

            if (printStyle.equals("0")) {
                commands.append("TEXT 24 22 480 660 " + deliveryAreaNames + "\r\n");
            } else {
                commands.append("SETMAG 3 3" + "\r\n");
                commands.append("TEXT 24 0 480 660 " + deliveryAreaNames + "\r\n");
            }

            // 文本数据处理
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", aimData.getvDepartureName()));
            // "已验视" and the print time are printed fresh on every call, from the current device
            // time.
            commands.append("TEXT 24 0 480 740 已验视\r\n");
            commands.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // hasPrintMain becomes true once the print attempt returns or its exception has been
            // caught. It is therefore true even when zpSDK.Print threw and the "请先连接打印机" toast was
            // shown.
            hasPrintMain = true;
        } else if (TextUtils.equals(type, "收件客户联")) { // 收件
            StringBuilder commands = new StringBuilder();
            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n"); // 外框
            commands.append("LINE 8 245 428 245 2\r\n");
            commands.append("LINE 8 440 564 440 2\r\n");
            commands.append("LINE 8 578 564 578 2\r\n");
            commands.append("LINE 52 42 52 440 2\r\n");
            commands.append("LINE 428 42 428 440 2\r\n");
            commands.append("LINE 206 578 206 772 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "收件人存根联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "收件人存根联" + "\r\n"); // 打印右侧联单类型
            }

            commands.append("LEFT" + "\r\n");

            // 条形码、单号
            commands.append("SETMAG 1 1" + "\r\n");
            // For "XF" IDs the vertical barcode's start and second parameter depend on length:
            // over 13 characters starts at 380, exactly 13 at 390, up to 12 at 426. Other IDs
            // always use 390.
            if (aimData.getvOrderID().startsWith("XF")) {
                if (aimData.getvOrderID().length() > 13) {
                    commands.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", aimData.getvOrderID())); // 订单号
                } else if (aimData.getvOrderID().length() > 12) {
                    commands.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", aimData.getvOrderID())); // 订单号
                } else {
                    commands.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", aimData.getvOrderID())); // 订单号
                }
            } else {
                commands.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", aimData.getvOrderID())); // 订单号
            }

            commands.append(String.format("T270 24 0 460 140 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("TEXT 24 0 18 88 收" + "\r\n");
            commands.append("TEXT 24 0 18 148 方" + "\r\n");
            String recTel = "";
            // With privacy on, both phones go through StringUtils.formatTel. Otherwise they print
            // exactly as stored.
            if (aimData.getvPrivacy() == 1) {
                recTel = StringUtils.formatTel(aimData.getvRPhone());
            } else {
                recTel = aimData.getvRPhone();
            }
            commands.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", aimData.getvRName().replaceAll("\r|\n", "").trim(), recTel));
            // The receiver block starts at 83, or at 113 when the company line takes 83.
            int topHeight = 83;
            String recCorp = aimData.getvRCorp().replaceAll("\r|\n", "").trim();
            if (recCorp != null && recCorp.length() > 0 && !recCorp.equals("无")) { // 公司
                commands.append(String.format("TEXT 24 0 62 %s %s\r\n", 83, recCorp));
                topHeight = 113;
            }
            AutoFormatText(commands, sEndAddress, 62, topHeight, 12, 30, 170); // 收件地址

            commands.append("TEXT 24 0 18 295 寄" + "\r\n");
            commands.append("TEXT 24 0 18 355 方" + "\r\n");
            String sendTel = "";
            if (aimData.getvPrivacy() == 1) {
                sendTel = StringUtils.formatTel(aimData.getvSPhone());
            } else {
                sendTel = aimData.getvSPhone();
            }
            commands.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", aimData.getvSName().replaceAll("\r|\n", "").trim(), sendTel));
            // The sender block starts at 285, or at 315 when the company line takes 285.
            int topHeight1 = 285;
            String sendCorp = aimData.getvSCorp().replaceAll("\r|\n", "").trim();
            if (sendCorp != null && sendCorp.length() > 0 && !sendCorp.equals("无")) { // 公司
                commands.append(String.format("TEXT 24 0 62 %s %s\r\n", 285, sendCorp));
                topHeight1 = 315;
            }
            AutoFormatText(commands, sStartAddress, 62, topHeight1, 12, 30, 170); // 寄件地址

            commands.append("TEXT 24 0 20 455 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", aimData.getvMattDesc())); // 物品名
            commands.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", aimData.getvInsuranceFee()));
            commands.append("TEXT 24 0 20 545 代收货款：" + "\r\n");
            commands.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 485 付款方式：" + "\r\n");

            // "签回单" normally sits at 515. When the payment type is "到付", the freight row takes 515
            // and "签回单" moves down to 545.
            int tempHeight = 515;
            if (getPayString(aimData.getvPaytype()).equals("到付")) {
                tempHeight = 545;
                commands.append("TEXT 24 0 296 515 运费：" + "\r\n");
            }

            commands.append(String.format("TEXT 24 0 296 %s 签回单：", tempHeight));
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 455 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 140 545 %s元\r\n", aimData.getvGoodsMoney())); // 代收货款
            commands.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(aimData.getvPaytype()))); // 付款方式
            if (getPayString(aimData.getvPaytype()).equals("到付")) {
                commands.append(String.format("TEXT 24 0 376 515 %s元\r\n", aimData.getvFreight())); // 到付运费
            }

            commands.append("SETBOLD 0" + "\r\n");

            // The memo starts at x 220 because the QR code occupies the left column from 588 down.
            AutoFormatText(commands, aimData.getvMemoText(), 220, 588, 12, 30, 150); // 备注

            commands.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", aimData.getvDepartureName()));
            commands.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("B QR 20 588 M 2 U 7\r\n");
            // The QR content pairs k1 with the main order ID and k2 with the area code.
            String sb = String.format("MA,k1=%s,k2=%s\r\n", aimData.getvOrderID(), aimData.getvAreaCode());
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");

            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "子单")) { // 子单
            // num is the total shown in "position/num", both in the header box and in the large
            // figure lower down.
            int num = checkList.size();
            // index must lie between 0 and checkList.size() - 1, otherwise get throws
            // IndexOutOfBoundsException before any command is built. The sequence number printed
            // later comes from getIndex on subOrderId, not from index.
            String subOrderId = checkList.get(index).getSuborderID();
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            if (!TextUtils.isEmpty(aimData.getvWatermark())) {
                commands.append("SETMAG 6 6\r\n");
                if (printStyle.equals("1")) {
                    commands.append("BACKGROUND 80\r\n");
                    commands.append(String.format("BKT 24 0 176 420 %s\r\n", aimData.getvWatermark()));
                    commands.append("BACKGROUND 0\r\n");
                }
                if (printStyle.equals("5")) {
                    commands.append(String.format("TEXT 24 0 176 410 %s\r\n", aimData.getvWatermark()));
                    commands.append("GL 176 410 520 410 140 5 2 0\r\n");
                }
                commands.append("SETMAG 1 1\r\n");
            }

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 228 564 228 2\r\n");
            commands.append("LINE 8 346 564 346 2\r\n");
            commands.append("LINE 8 548 564 548 2\r\n");
            commands.append("LINE 236 652 564 652 2\r\n");
            commands.append("LINE 458 42 458 228 2\r\n");
            commands.append("LINE 56 346 56 548 2\r\n");
            commands.append("LINE 236 548 236 772 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "子单" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "子单" + "\r\n"); // 打印右侧联单类型
            }
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("LEFT" + "\r\n");

            if (aimData.getvWaybillType() != null) {
                if (aimData.getvExpType() == 2) { // vip单
                    if (printStyle.equals("0")) {
                        commands.append("TEXT 24 11 476 48 VIP" + "\r\n");
                        commands.append("INVERSE-LINE 460 44 563 44 50" + "\r\n");
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append("TEXT 24 0 476 48 VIP" + "\r\n");

                        commands.append("INVERSE-LINE 460 44 563 44 50" + "\r\n");
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                    commands.append(String.format("TEXT 24 0 465 112 %s\r\n", aimData.getvWaybillType()));
                } else {
                    commands.append("SETMAG 1 1" + "\r\n");
                    commands.append("SETSP 5" + "\r\n"); // 调节字间距
                    String sRouteCode = aimData.getvWaybillType();
                    if (sRouteCode.length() > 2) {
                        commands.append(String.format("TEXT 24 0 486 68 %s\r\n", sRouteCode.substring(0, 2)));
                        commands.append(String.format("TEXT 24 0 486 108 %s\r\n", sRouteCode.substring(2)));
                    } else {
                        commands.append(String.format("TEXT 24 0 481 68 %s\r\n", sRouteCode));
                    }
                    commands.append("SETSP 0" + "\r\n");
                }
            }
            // Same digit rule as the main label: 491, 485 or 479 depending on whether num has one,
            // two or three or more digits.
            int x = 491;
            if (num < 10) {
                x = 491;
            } else if (num >= 10 && num < 100) {
                x = 485;
            } else {
                x = 479;
            }
            // position is the lookup result plus one, so a sub-order found at list position 2 of
            // 12 is printed as "3/12".
            int position = getIndex(checkList, subOrderId) + 1;
            commands.append(String.format("TEXT 24 0 %s 184 %s/%s\r\n", x, position, num));

            if (!TextUtils.isEmpty(deliveryAreaName)) { // 物流小区
                commands.append("LINE 8 150 564 150 2\r\n");
                commands.append("CENTER 470" + "\r\n");
                if (deliveryAreaName.length() > 4) {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 22 0 60 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 3 3" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 60 %s\r\n", deliveryAreaName));
                    }
                } else {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 33 0 48 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 4 4" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 48 %s\r\n", deliveryAreaName));
                    }
                }
                if ((aimData.getvWaybillCode() != null) && aimData.getvWaybillCode().length() > 0) { // 面单编号
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                    }
                }
            } else {
                commands.append("LINE 458 150 564 150 2\r\n");
            }

            // Earlier delivery-area branches can leave magnification at 2, 3 or 4. It is put back
            // to 1 before the barcode and order line so they always print at the same size.
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            // The sub-order barcode always uses the second-parameter value 2, whatever the ID
            // prefix. The main label varies it for "XF" IDs.
            commands.append(String.format("B 128 2 1 80 0 236 %s\r\n", subOrderId)); // 条形码
            commands.append(String.format("TEXT 24 0 0 320 主单 %s  子单 %s\r\n", aimData.getvOrderID(), subOrderId)); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 20 400 收" + "\r\n");
            commands.append("TEXT 24 0 20 464 方" + "\r\n");
            String recName = aimData.getvRName().replaceAll("\r|\n", "").trim();
            if (recName.length() > 4) {
                commands.append(String.format("TEXT 24 0 75 370 %s\r\n", recName));
            } else {
                commands.append("SETMAG 2 2\r\n");
                commands.append(String.format("TEXT 55 0 75 370 %s\r\n", recName));
                commands.append("SETMAG 1 1\r\n");
            }

            if (aimData.getvPrivacy() == 1) { // 显示隐私面单
                // 如果收件人电话x有数据且有y有数据就显示x和y数据
                // 否则如果只有x有数据只显示x的数据
                // 再否则 如果y有数据就显示y的数据
                // 以上都不满足就取收件人电话数据;
                if (!TextUtils.isEmpty(aimData.getvReceTelX()) && !TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 360 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                    commands.append(String.format("TEXT 24 0 280 360 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelX())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(aimData.getvRPhone())));
                }
            } else { // 收件人联系方式
                String recTel = aimData.getvRPhone();
                if (recTel.length() < 12) {
                    commands.append("SETMAG 2 2\r\n");
                    commands.append(String.format("TEXT 55 0 280 370 %s\r\n", recTel));
                    commands.append("SETMAG 1 1\r\n");
                } else {
                    commands.append(String.format("TEXT 24 0 280 378 %s\r\n", recTel));
                }
            }
            int topHeight = 420;
            String recCorp = aimData.getvRCorp().replaceAll("\r|\n", "").trim();
            if (recCorp != null && recCorp.length() > 0 && !recCorp.equals("无")) {
                commands.append(String.format("TEXT 24 0 75 %s %s\r\n", 420, recCorp)); // 公司
                topHeight = 450;
            }
            AutoFormatText(commands, sEndAddress, 75, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 246 558 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 246 588 物品名：%s\r\n", aimData.getvMattDesc())); // 物品名
            commands.append(String.format("TEXT 24 0 246 618 始发站：%s\r\n", aimData.getvDepartureName())); // 始发站

            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 326 558 %s\r\n", aimData.getvPacknum()));
            commands.append("SETBOLD 0" + "\r\n");

            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append(String.format("TEXT 24 22 0 660 %s/%s\r\n", position, num));
            } else {
                commands.append("SETMAG 3 3" + "\r\n");
                commands.append(String.format("TEXT 24 0 0 660 %s/%s\r\n", position, num));
                commands.append("SETMAG 1 1" + "\r\n");
            }

            commands.append("LEFT" + "\r\n");
            commands.append(String.format("TEXT 24 0 246 742 已验视，%s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("B QR 20 560 M 2 U 8\r\n");
            // On a sub-order label k1 carries subOrderId instead of the main order ID.
            String sb = String.format("MA,k1=%s,k2=%s\r\n", subOrderId, aimData.getvAreaCode());
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");

            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }

            // Records this sub-order by appending "," plus subOrderId to printSublist. This runs
            // whether or not zpSDK.Print succeeded.
            printSublist = printSublist + "," + subOrderId;
        }
    }

}
