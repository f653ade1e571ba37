package dalrenix.sinforstaff.ui.activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import butterknife.BindView;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.TimeUtil;
import com.neo.duan.utils.ToastUtil;
import com.snbc.sdk.exception.BarFunctionNoSupportException;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.List;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class BasePrintActivity extends BaseActivity implements CommonDialog.OnButtonClickListener {

    /**
     * Printer connection used by every branch of printZicox10cm.
     */
    zpBluetoothPrinter zpSDK;

    @BindView(R.id.datoubi)
    ClearEditText mDatoubi;

    public AlertDialog dialog1;

    EntryInfo info;
    AppOrderInfo model;
    /**
     * Appended to the order number in the 货款联 barcode only.
     */
    String checkOrderSumNo ="";
    boolean savePrintHuokuan = false;
    /**
     * Each element is cast to String and read by index pos when printing a 子单.
     */
    List subOrder;
    String printSublist ="";
    /**
     * Becomes true after any 主单 print attempt, successful or not.
     */
    boolean hasPrintMain = false;
    String SiteName = "";
    String SiteId = "";

    /**
     * Its first getvOrderPrint entry must exist for the 货款联 and 主单 copies.
     */
    UnprintInfo model1;
    // 按联别(name)生成打印指令并发送到打印机
    private void printZicox10cm(String size,int pos,String iccid,boolean ishqvip, String name) throws InterruptedException, IOException, BarFunctionNoSupportException {
        // Builds one label for the copy named by name and sends it to the printer. A name that
        // matches no branch prints nothing. For size "0", enlargement goes in each TEXT command's
        // size field. Any other size uses SETMAG, which stays in effect until reset, so each
        // enlarged run must end with SETMAG 1 1. info and model must be set before the call, and
        // model1 too for 货款联 and 主单. Their string getters that are used with equals, trim or
        // length must not return null, or an exception escapes before anything is sent. Print
        // failures are caught inside each branch and never reach the caller.
        String datoubiStr;
        datoubiStr = mDatoubi.getText().toString().trim();
        // Reassigned on every call, but only the 回单 copy prints it.
        SiteName = info.getvEmpSiteName();
        // 网点名称上传有误时，上传bugly
        if (SiteName == null || "null".equals(SiteName.trim().toLowerCase()))
        {
            Throwable ble = new Throwable((info.toString()));
            CrashReport.postCatchedException(ble);
        }
        if (TextUtils.equals(name, "回单")) {
            StringBuilder sb = new StringBuilder();
            // Header: offset 0, 200 by 200 dpi, label height 800 dots, one copy. Every label must
            // start with it and end with FORM and PRINT.
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//回单
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 136 564 136 2\r\n");
            sb.append("LINE 8 198 564 198 2\r\n");
            sb.append("LINE 8 334 564 334 2\r\n");
            sb.append("LINE 8 496 430 496 2\r\n");
            sb.append("LINE 8 572 430 572 2\r\n");
            sb.append("LINE 8 672 260 672 2\r\n");
            sb.append("LINE 52 42 52 198 2\r\n");
            sb.append("LINE 52 334 52 572 2\r\n");
            sb.append("LINE 260 572 260 772 2\r\n");
            sb.append("LINE 430 334 430 772 2\r\n");


            sb.append("LEFT\r\n");
            // With size "0" the scale is written in TEXT's size field, otherwise SETMAG wraps the
            // same text at size 0. Across this method the pairs line up as 11 with SETMAG 2 2, 22
            // with 3 3, 33 with 4 4 and 44 with 5 5. ishqvip only adds the top-left title.
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 回单联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 回单联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("LEFT\r\n");

            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 18 66 返\r\n");
            sb.append("TEXT 24 0 18 96 回\r\n");
            sb.append("CENTER 576\r\n");

            if (size.equals("0")) {
                // SiteId is printed as the field holds it, since this method never assigns it.
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", SiteName));
                sb.append(String.format("TEXT 24 11 0 145 %s\r\n", SiteId));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", SiteName));
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 145 %s\r\n", SiteId));
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("CENTER 576\r\n");
            // The horizontal barcode and the rotated barcode on the right strip both carry
            // vGoodsID. vOrderID appears only in the readable lines.
            sb.append(String.format("B 128 2 1 80 0 210 %s\r\n", model.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 298 回单 %s (%s)\r\n", model.getvGoodsID(), model.getvOrderID()));//订单号
            sb.append("LEFT\r\n");
            sb.append(String.format("VBARCODE 128 2 1 80 474 728 %s\r\n", model.getvGoodsID()));
            sb.append(String.format("T270 24 0 464 370 回单 %s (%s)\r\n", model.getvGoodsID(), model.getvOrderID()));//订单号

            sb.append("TEXT 24 0 18 380 寄\r\n");
            sb.append("TEXT 24 0 18 440 方\r\n");
            sb.append(String.format("TEXT 24 0 70 348 %s   %s\r\n", info.getSENDMAN(), StringUtils.formatTel(model.getvSPhone())));//寄件人
            // sh is the y where the sender address starts. It is 406 below a company line at 378,
            // or 376 when the company is "无" or empty. getSENDCOMPANY must not be null.
            int sh = 406;
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 378 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 376;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 170);

            sb.append("TEXT 24 0 18 508 收\r\n");
            sb.append("TEXT 24 0 18 538 方\r\n");

            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getREVMAN()), StringUtils.formatTel(model.getvRPhone())));//收件人
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getRECECOMPANY()));
            }
            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", model.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）
            sb.append("TEXT 24 0 20 685 派件员：\r\n");
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 275 590 签收人：\r\n");
            sb.append("TEXT 24 0 300 742 年  月  日\r\n");
            // FORM and PRINT close the job, so nothing appended after them belongs to this label.
            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                // Any exception from Print, not only a missing connection, shows the
                // connect-printer toast. runOnUiThread makes the toast and dialog1.dismiss() run
                // on the main thread whatever thread calls this. dialog1 must be non-null by then.
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(name, "货款联")) {
            // Set before the label is built, so it stays true even if building or printing fails
            // afterwards.
            savePrintHuokuan = true;
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//货款联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 216 564 216 2\r\n");
            sb.append("LINE 8 360 564 360 2\r\n");
            sb.append("LINE 8 500 564 500 2\r\n");
            sb.append("LINE 8 654 564 654 2\r\n");
            sb.append("\r\n");
            sb.append("LINE 52 216 52 500 2\r\n");
            sb.append("LINE 280 500 280 772 2\r\n");


            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 货款联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 货款联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");

            // Order numbers starting with "XF" get bar module width 2 instead of 3. The same split
            // recurs for every main-order barcode below.
            if (model.getvOrderID().startsWith("XF")){
                // checkOrderSumNo is appended only in this barcode, while the readable line below
                // shows the bare order number. With the default "" the two match.
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()+checkOrderSumNo));
            }else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()+checkOrderSumNo));
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            // The count shown is goodsprint of the first vOrderPrint entry plus one, so a stored 2
            // prints "第3次打印". model1 must hold a non-empty list, or this throws before anything
            // prints.
            sb.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getGoodsprint() + 1));//时间）
            sb.append("LEFT\r\n");

            sb.append("TEXT 24 0 18 252 收\r\n");
            sb.append("TEXT 24 0 18 302 方\r\n");

            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));//收件人
            // The receiver address starts at 286 below a company line at 258, otherwise at 256.
            // The sender block below switches between 430 and 400 the same way.
            int sh = 286;
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getRECECOMPANY()));
            } else
                sh = 256;
            AutoFormatText(sb, info.getREVADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 18 395 寄\r\n");
            sb.append("TEXT 24 0 18 445 方\r\n");
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));//寄件人
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sh = 430;
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 400;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 20 518 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 586 保价费：\r\n");
            sb.append("TEXT 24 0 20 620 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 552 付款方式：\r\n");
            sb.append("TEXT 24 0 296 586 运费：\r\n");
            // No line break yet, because the rest of this line is either vGoodsID or "否".
            // TextUtils.isEmpty counts null as empty.
            sb.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(model.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            if (size.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                // The inverted band covers the large 代收 line from x 10 to 279 at y 656 and is 52
                // dots thick.
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");

            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", model.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间
            sb.append("TEXT 24 0 296 670 客户签字：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        }else if (TextUtils.equals(name, "寄件客户联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//存根联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");

            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 寄件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 寄件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));

            sb.append("LEFT\r\n");

            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");

            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));//收件人
            // Here sh starts at 228 and moves to 258 only when a receiver company is printed at
            // 228.
            int sh = 228;
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sh = 258;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));//寄件人
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sh = 400;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 370;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(model.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            // The memo text starts at y 640 in the left column, below the detail rows that end at
            // 626.
            sh = 640;
            AutoFormatText(sb, model.getvMemoText(), 20, sh, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）
            // QR block with model 2 and unit size 4. MA sets error correction M and automatic
            // input for the data on the same line, and ENDQR must close the block.
            sb.append("B QR 426 634 M 2 U 4\r\n" +
                    "MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT\r\n" +
                    "ENDQR\r\n");

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        }else if (TextUtils.equals(name, "网点存根联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//网点联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");

            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 408 0 网点存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 408 0 网点存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            sb.append("LEFT\r\n");

            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");

            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));//收件人
            int sh = 228;
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sh = 258;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));//寄件人
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sh = 400;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 370;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(model.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            sh = 640;
            AutoFormatText(sb, model.getvMemoText(), 20, sh, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）
            sb.append("B QR 426 634 M 2 U 4\r\n" +
                    "MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT\r\n" +
                    "ENDQR\r\n");

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        }else if (TextUtils.equals(name, "主单")) {
            // The total piece count is the main order plus each sub order. With 3 sub orders the
            // label reads "1/4" and gets the 一票多件 banner. getSubOrderlist must not be null.
            int zidanhao = info.getSubOrderlist().size() + 1;//总件数
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // The watermark is drawn only when both datoubiStr and vWatermark are non-empty, and
            // only for size 0, 1, 5 or 6. Any other size prints none.
            boolean isnonull = !TextUtils.isEmpty(datoubiStr) && !TextUtils.isEmpty(model.getvWatermark());
            if (isnonull) {
                if (size.equals("1") || size.equals("5") || size.equals("6")) {
                    sb.append("SETMAG 5 5\r\n");
                    if (size.equals("1") || size.equals("6")) {
                        // BACKGROUND is switched back to 0 right after, so only the BKT watermark
                        // text is affected. Size 5 prints the mark as plain text and adds a GL
                        // block instead.
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 310 306 %s\r\n", model.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    }
                    if (size.equals("5")) {
                        sb.append(String.format("TEXT 24 0 310 306 %s\r\n", model.getvWatermark()));
                        sb.append("GL 220 250 560 250 160 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                } else if (size.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 55 310 306 %s\r\n", model.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                }
            }
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 110 200 564 200 2\r\n");
            sb.append("LINE 8 412 564 412 2\r\n");
            sb.append("LINE 8 538 564 538 2\r\n");
            sb.append("LINE 8 646 564 646 2\r\n");
            sb.append("LINE 458 42 458 200 2\r\n");
            sb.append("LINE 110 42 110 412 2\r\n");
            sb.append("LINE 150 200 150 412 2\r\n");
            sb.append("LINE 280 538 280 772 2\r\n");

            sb.append("LEFT\r\n");
            // The banner prints only when at least one sub order exists.
            if (zidanhao > 1) {
                sb.append("SETBOLD 1\r\n");
                sb.append("TEXT 24 0 280 8 【一票多件】\r\n");
                sb.append("SETBOLD 0\r\n");
            }
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 460 0 派件联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 460 0 派件联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // vExpType 2 prints VIP in an inverted box with the full waybill type under it. Any
            // other value splits the type after its first two characters, so "ABCDE" prints "AB"
            // at y 60 and "CDE" at y 94. SETSP 5 widens letter spacing for that text and must be
            // reset to 0 afterwards.
            if (model.getvWaybillType() != null) {
                if (model.getvExpType() == 2) {
                    if (size.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETSP 5\r\n");
                    String text = model.getvWaybillType();
                    if (text.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", text.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }
            // x keeps the "1/N" counter inside its cell as N gains digits: 491 for "1/9", 485 for
            // "1/12" and 479 from "1/100" on.
            int x = 479;
            if (zidanhao < 10) {
                x = 491;
            } else if (zidanhao < 100) {
                x = 485;
            }
            sb.append(String.format("TEXT 24 0 %s 164 1/%s\r\n", x, zidanhao));
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("VBARCODE 128 1 1 60 15 348 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("VBARCODE 128 2 1 60 15 378 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("T90 24 0 80 325 主单 %s\r\n", model.getvOrderID()));
            // With datoubiStr the top band gets a full-width divider at y 142 and the waybill code
            // below it. Without it only the short segment right of x 458 is drawn.
            if (!TextUtils.isEmpty(datoubiStr)) {
                sb.append("LINE 110 142 564 142 2\r\n");
                // Font and start x depend on the length of datoubiStr. Over 5 characters it prints
                // double size at 140. Exactly 5 uses font 55 at four times size at 118. 4
                // characters start at 138, 3 at 168 and up to 2 at 200, all three at triple size.
                // For sizes other than "0" this SETMAG is left on and cleared before the 收/方
                // labels.
                int x2 = 200;
                if (datoubiStr.length() > 5) {
                    x2 = 140;
                } else if (datoubiStr.length() > 4) {
                    x2 = 118;
                } else if (datoubiStr.length() > 3) {
                    x2 = 138;
                } else if (datoubiStr.length() > 2) {
                    x2 = 168;
                }
                if (datoubiStr.length() > 5) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", x2, datoubiStr));
                    }
                } else if (datoubiStr.length() > 4) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", x2, datoubiStr));
                    }
                } else {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", x2, datoubiStr));
                    }
                }
                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    String str = model.getvWaybillCode();
                    // When CodeToArry yields two or more parts, the first two print separately.
                    // The first is enlarged if shorter than 5 characters, and the second goes at x
                    // 240. A null or single-part result prints the whole code enlarged.
                    String[] strArr = CodeToArry(str);
                    if (strArr != null && strArr.length > 1) {
                        if (strArr[0].length() < 5) {
                            if (size.equals("0")) {
                                sb.append("SETMAG 1 1\r\n");
                                sb.append(String.format("TEXT 55 11 118 156 %s\r\n", strArr[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 118 156 %s\r\n", strArr[0]));
                            }
                        } else {
                            sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 118 168 %s\r\n", strArr[0]));
                        }

                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 24 11 240 150 %s\r\n", strArr[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 240 150 %s\r\n", strArr[1]));
                        }
                    } else {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 118 150 %s\r\n", str));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 118 150 %s\r\n", str));
                        }
                    }
                }
            } else {
                sb.append("LINE 458 142 564 142 2\r\n");
            }
            sb.append("LEFT\r\n");
            // Clears any SETMAG left on by the banner and waybill code. With size "0" nothing was
            // magnified.
            if (!size.equals("0"))
                sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 118 264 收\r\n");
            sb.append("TEXT 24 0 118 330 方\r\n");

            // CR and LF are stripped so a multi-line name stays on one line. Up to 4 characters
            // print enlarged and longer names at normal size. getREVMAN must not be null.
            String revName = info.getREVMAN().replaceAll("\r|\n", "");
            revName = revName.trim();

            if (revName.length() > 4) {
                sb.append(String.format("TEXT 24 0 160 215 %s\r\n", revName));//收件人
            } else {
                if (size.equals("0")) {
                    sb.append(String.format("TEXT 55 11 160 215 %s\r\n", revName));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 160 215 %s\r\n", revName));
                    sb.append("SETMAG 1 1\r\n");
                }
            }
            // With vPrivacy 1 the vReceTelX and vReceTelY numbers print instead, one per line when
            // both exist, with each comma shown as "转", so "A,B" prints "A转B". Only when both are
            // empty does the stored phone print, passed through StringUtils.formatTel.
            if (model.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 340 210 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 340 235 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 340 215 %s\r\n", model.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 340 215 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else {
                    String tel = model.getvRPhone();
                    // Phones under 12 characters print enlarged and longer ones at normal size.
                    // getvRPhone must not be null.
                    if (tel.length() < 12) {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 350 215 %s\r\n", StringUtils.formatTel(tel)));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 350 215 %s\r\n", StringUtils.formatTel(tel)));
                            sb.append("SETMAG 1 1\r\n");
                        }
                    } else
                        sb.append(String.format("TEXT 24 0 350 215 %s\r\n", StringUtils.formatTel(tel)));
                }
            } else {
                String tel = model.getvRPhone();
                if (tel.length() < 12) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 55 11 350 215 %s\r\n", tel));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 350 215 %s\r\n", tel));
                        sb.append("SETMAG 1 1\r\n");
                    }
                } else
                    sb.append(String.format("TEXT 24 0 350 215 %s\r\n", tel));
            }

            // A printed company line moves the address start down 30, from 260 to 290.
            int sh = 260;
            String com = info.getRECECOMPANY().replaceAll("\r|\n", "");
            com = com.trim();

            if (com != null && com.length() > 0 && !com.equals("无")) {
                sb.append(String.format("TEXT 24 0 160 %s %s\r\n", sh, com));
                sh += 30;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 160, sh, 12, 30, 180);//收件地址

            sb.append("CENTER 576\r\n");//主单
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 80 0 420 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("B 128 3 1 80 0 420 %s\r\n", model.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 508 主单 %s\r\n", model.getvOrderID()));//订单号
            sb.append("LEFT\r\n");
            // The count is vOrderPrintCount of the first vOrderPrint entry plus one. This is a
            // separate counter from the goodsprint used on 货款联.
            sb.append(String.format("TEXT 55 0 20 510 第%s次打印\r\n", ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getvOrderPrintCount() + 1));
            sb.append("TEXT 24 0 20 550 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 610 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 580 付款方式：\r\n");
            // The freight label and amount print only for 到付.
            if (getPayString(model.getvPaytype()).equals("到付"))
                sb.append("TEXT 24 0 296 610 运费：\r\n");
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", model.getvGoodsMoney()));
            String pe = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", pe));
            if (pe.equals("到付"))
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", model.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            // The bottom-left cell lists the 代收, 到付 and 回单 lines when any of them applies.
            // Otherwise it is hatched with diagonal lines. Here a vGoodsID of the text "null" also
            // counts as absent.
            if (model.getGoodsMoney() > 0 || getPayString(model.getvPaytype()).equals("到付") || (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0)) {
                if (size.equals("0")) {
                    sh = 654;
                    // Each printed line adds 38 to both sh and sum, and sum becomes the height of
                    // the inverted band starting at y 652. With 代收 and 回单 the lines sit at 654 and
                    // 692 and sum is 76. The outer condition is the OR of the three inner ones, so
                    // sum is at least 38.
                    int sum = 0;
                    if (model.getGoodsMoney() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", sh, model.getvGoodsMoney()));
                        sh += 38;
                    }
                    if (pe.equals("到付")) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", sh, model.getvFreight()));
                        sh += 38;
                    }

                    if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", sh, model.getvGoodsID()));
                    }
                    sb.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n",sum));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sh = 654;
                    int sum = 0;
                    if (model.getGoodsMoney() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", sh, model.getvGoodsMoney()));
                        sh += 38;

                    }
                    if (pe.equals("到付")) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", sh, model.getvFreight()));
                        sh += 38;
                    }
                    if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", sh, model.getvGoodsID()));
                    }
                    sb.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n",sum));
                }
            } else {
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
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 296 660 签收人：\r\n");
            sb.append("TEXT 24 0 480 740 已验视\r\n");
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
            // Set after the print attempt whether or not Print threw, since the catch only shows a
            // toast.
            hasPrintMain = true;

        } else if (TextUtils.equals(name, "收件客户联")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//客户联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 245 428 245 2\r\n");
            sb.append("LINE 8 440 564 440 2\r\n");
            sb.append("LINE 8 578 564 578 2\r\n");
            sb.append("LINE 52 42 52 440 2\r\n");
            sb.append("LINE 428 42 428 440 2\r\n");
            sb.append("LINE 206 578 206 772 2\r\n");

            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 收件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 收件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("LEFT\r\n");

            sb.append("SETMAG 1 1\r\n");
            if (model.getvOrderID().startsWith("XF")){
                // XF order numbers pick bar width and start y by length. Longer than 13 characters
                // gives width 1 from y 380, exactly 13 gives width 1 from 390, and up to 12 gives
                // width 2 from 426. Other numbers always use width 2 from 390.
                if (model.getvOrderID().length() > 13)
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", model.getvOrderID()));
                else if (model.getvOrderID().length() > 12)
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", model.getvOrderID()));
                else
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", model.getvOrderID()));
            }

            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", model.getvOrderID()));

            sb.append("TEXT 24 0 18 88 收\r\n");
            sb.append("TEXT 24 0 18 148 方\r\n");

            String tel;
            // vPrivacy 1 sends both phones through StringUtils.formatTel, otherwise they print as
            // stored.
            if (model.getvPrivacy() == 1) {
                tel = StringUtils.formatTel(model.getvRPhone());
            } else tel = model.getvRPhone();
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", info.getREVMAN().replaceAll("\r|\n", "").trim(), tel));//收件人


            // The receiver company always prints at y 83, which pushes the address start from 83
            // to 113.
            int sh = 83;
            String com = info.getRECECOMPANY().replaceAll("\r|\n", "");
            com = com.trim();
            if (com != null && com.length() > 0 && !com.equals("无")) {
                sh = 113;
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", 83, com));
            }
            AutoFormatText(sb, info.getREVADDRESS(), 62, sh, 12, 30, 170);

            sb.append("TEXT 24 0 18 295 寄\r\n");
            sb.append("TEXT 24 0 18 355 方\r\n");
            if (model.getvPrivacy() == 1) {
                tel = StringUtils.formatTel(model.getvSPhone());
            } else tel = model.getvSPhone();
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", info.getSENDMAN().replaceAll("\r|\n", "").trim(), tel));//寄件人

            com = info.getSENDCOMPANY().replaceAll("\r|\n", "");
            com = com.trim();
            // The sender company always prints at y 285, which pushes the address start from 285
            // to 315.
            if (com != null && com.length() > 0 && !com.equals("无")) {
                sh = 315;
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", 285, com));
            } else
                sh = 285;
            AutoFormatText(sb, info.getSENDADDRESS(), 62, sh, 12, 30, 170);

            sb.append("TEXT 24 0 20 455 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", model.getvInsuranceFee()));
            sb.append("TEXT 24 0 20 545 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 485 付款方式：\r\n");
            // 签回单 sits at y 515, unless the payment is 到付, in which case 运费 takes 515 and 签回单
            // moves to 545.
            int th = 515;
            if (getPayString(model.getvPaytype()).equals("到付")) {
                th = 545;
                sb.append("TEXT 24 0 296 515 运费：\r\n");
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", th));
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID() + "\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(model.getvPaytype())));
            if (getPayString(model.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", model.getvFreight()));
            }
            sb.append("SETBOLD 0\r\n");

            sh = 588;
            AutoFormatText(sb, model.getvMemoText(), 220, sh, 12, 30, 150);

            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间

            sb.append("B QR 24 594 M 2 U 5\r\n" +
                    "MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT\r\n" +
                    "ENDQR\r\n");
            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(name, "子单")) {
            // pos indexes subOrder, whose elements must be Strings. A bad pos throws before
            // anything is built.
            String sub = (String) subOrder.get(pos);
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            boolean isnonull = !TextUtils.isEmpty(datoubiStr) && !TextUtils.isEmpty(model.getvWatermark());
            if (isnonull) {
                if (size.equals("1") || size.equals("5") || size.equals("6")) {
                    sb.append("SETMAG 5 5\r\n");
                    if (size.equals("1") || size.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 200 300 %s\r\n", model.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    }
                    if (size.equals("5")) {
                        sb.append(String.format("TEXT 24 0 200 300 %s\r\n", model.getvWatermark()));
                        sb.append("GL 110 300 448 300 110 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                } else if (size.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 44 200 300 %s\r\n", model.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                }
            }
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 200 448 200 2\r\n");
            sb.append("LINE 8 412 448 412 2\r\n");
            sb.append("LINE 8 640 448 640 2\r\n");
            sb.append("LINE 448 42 448 772 2\r\n");
            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 480 0 子单\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 480 0 子单\r\n");
                sb.append("SETMAG 1 1\r\n");
            }

            if (model.getvWaybillType() != null) {
                if (model.getvExpType() == 2) {
                    if (size.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }

                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String text = model.getvWaybillType();
                    if (text.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", text.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }

            // The counter number is the sub order's position in getSubOrderlist plus 2, because
            // the main order counts as 1. The first sub on a 4-piece order reads "2/4". Matching
            // uses equals, so a sub missing from the list gives indexOf -1 and prints as 1.
            int index = info.getSubOrderlist().indexOf(sub) + 2;
            int zidanhao = info.getSubOrderlist().size() + 1;//总件数
            if (!TextUtils.isEmpty(datoubiStr)) {
                sb.append("LINE 8 142 564 142 2\r\n");
                int x2;
                // Same length rule as on the main order, but with start x values of 80, 65, 95,
                // 135 and 150.
                if (datoubiStr.length() > 5) {
                    x2 = 80;
                } else if (datoubiStr.length() > 4) {
                    x2 = 65;
                } else if (datoubiStr.length() > 3) {
                    x2 = 95;
                } else if (datoubiStr.length() > 2) {
                    x2 = 135;
                } else {
                    x2 = 150;
                }
                if (datoubiStr.length() > 5) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", x2, datoubiStr));
                    }
                } else if (datoubiStr.length() > 4) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", x2, datoubiStr));
                    }
                }else {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", x2, datoubiStr));
                    }
                }
                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    String str = model.getvWaybillCode();
                    String[] strArr = CodeToArry(str);
                    if (strArr != null && strArr.length > 1) {
                        if (strArr[0].length() < 5) {
                            if (size.equals("0")) {
                                sb.append(String.format("TEXT 55 11 20 156 %s\r\n", strArr[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 20 156 %s\r\n", strArr[0]));
                            }
                        } else {
                            // Size "0" skips the reset because nothing was magnified.
                            if (!size.equals("0"))
                                sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 20 168 %s\r\n", strArr[0]));
                        }
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 24 11 180 150 %s\r\n", strArr[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 180 150 %s\r\n", strArr[1]));
                        }
                    } else {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 20 150 %s\r\n", str));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 20 150 %s\r\n", str));
                        }
                    }
                }
            } else {
                sb.append("LINE 448 142 564 142 2\r\n");
            }


            // Clears magnification left on by the banner or waybill code before the detail lines.
            if (!size.equals("0")){
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append(String.format("TEXT 24 0 20 220 件数：%s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 20 250 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 280 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("VBARCODE 128 2 1 78 480 570 %s\r\n", sub));
            sb.append(String.format("T270 24 0 476 185 子单 %s (%s)\r\n", sub, model.getvOrderID()));

            sb.append("LEFT\r\n");
            String revName = info.getREVMAN().replaceAll("\r|\n", "");
            revName = revName.trim();

            if (size.equals("0")) {
                if (revName.length() > 4) {
                    sb.append(String.format("TEXT 24 0 20 430 %s\r\n", revName));
                } else {
                    sb.append(String.format("TEXT 55 11 20 430 %s\r\n", revName));
                }
            } else {
                if (revName.length() > 4) {
                    sb.append(String.format("TEXT 24 0 20 430 %s\r\n", revName));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 20 430 %s\r\n", revName));
                    sb.append("SETMAG 1 1\r\n");
                }
            }

            // Sizes 5 and 6 right-align the phone and counter within 428 dots instead of placing
            // them at fixed x positions. All other sizes use the fixed layout below.
            if (!size.equals("5") && !size.equals("6")) {
                if (model.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 220 460 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else {
                        String tel = model.getvRPhone();
                        if (tel.length() < 12) {
                            if (size.equals("0")) {
                                sb.append(String.format("TEXT 55 11 245 430 %s\r\n", StringUtils.formatTel(tel)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 245 430 %s\r\n", StringUtils.formatTel(tel)));
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 230 430 %s\r\n", StringUtils.formatTel(tel)));
                        }
                    }
                } else {
                    String tel = model.getvRPhone();
                    if (tel.length() < 12) {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 245 430 %s\r\n", tel));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 245 430 %s\r\n", tel));
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 230 430 %s\r\n", tel));//收件电话
                    }
                }

                // x keeps the "index/total" counter in place as both numbers gain digits. "2/4"
                // goes at 360, "3/12" at 340 and "12/15" at 315. "3/120" also goes at 315,
                // "12/120" at 290 and "101/120" at 270.
                int x;
                if (zidanhao < 10) {
                    x = 360;
                } else if (zidanhao < 100) {
                    if (index < 10) {
                        x = 340;
                    } else {
                        x = 315;
                    }
                } else {
                    if (index >= 10) {
                        if (index < 100) {
                            x = 290;
                        } else {
                            x = 270;
                        }
                    } else {
                        x = 315;
                    }
                }

                if (size.equals("0")) {
                    sb.append(String.format("TEXT 24 11 %s 590 %s/%s\r\n", x, index, zidanhao));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 24 0 %s 590 %s/%s\r\n", x, index, zidanhao));
                    sb.append("SETMAG 1 1\r\n");
                }
            } else {
                // RIGHT 428 aligns the following text to the right edge of a 428-dot span, which
                // is why x is 0. LEFT restores normal alignment after the counter.
                sb.append("RIGHT 428\r\n");
                // isHZ turns false only when the phone was printed under SETMAG 2 2. That
                // magnification is still active, so the counter reuses it.
                boolean isHZ = true;

                if (model.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 0 460 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else {
                        String tel = model.getvRPhone();
                        if (tel.length() < 12) {
                            isHZ = false;
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 0 430 %s\r\n", StringUtils.formatTel(tel)));
                        } else {
                            sb.append(String.format("TEXT 24 0 0 430 %s\r\n", StringUtils.formatTel(tel)));
                        }
                    }
                } else {
                    String tel = model.getvRPhone();
                    if (tel.length() < 12) {
                        isHZ = false;
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 0 430 %s\r\n", tel));
                    } else {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", tel));//收件电话
                    }
                }

                // 电话未放大时，件数序号单独放大
                if (isHZ)
                    sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 590 %s/%s\r\n", index, zidanhao));
                sb.append("SETMAG 1 1\r\n");
                sb.append("LEFT\r\n");
            }

            // A receiver company prints at 490 and pushes the address start to 520.
            int sh = 490;
            String com = info.getRECECOMPANY().replaceAll("\r|\n", "");
            com = com.trim();
            if (com != null && com.length() > 0 && !com.equals("无")) {
                sh = 520;
                sb.append(String.format("TEXT 24 0 20 %s %s\r\n", 490, com));//收件单位
            }
            AutoFormatText(sb, info.getREVADDRESS(), 20, sh, 12, 30, 200);
            sb.append(String.format("B 128 2 1 80 28 650 %s\r\n", sub));//子单号
            sb.append(String.format("TEXT 24 0 50 740 子单 %s (%s)\r\n", sub, model.getvOrderID()));//子单号
            sb.append("TEXT 24 0 468 640 已验视\r\n");
            // Time and date go on separate lines to fit the narrow right column.
            sb.append(String.format("TEXT 55 0 474 670 %s\r\n", TimeUtil.getCurrentTime("HH:mm:ss")));//时间）
            sb.append(String.format("TEXT 55 0 468 690 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd")));//日期
            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
            // Appended even when printing failed, since the catch does not rethrow. Each id gets a
            // leading comma, so printing "A" then "B" leaves ",A,B".
            printSublist += "," + sub;
        }
    }

}
