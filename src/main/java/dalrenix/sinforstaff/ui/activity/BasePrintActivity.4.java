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

/**
 * Base for screens that print waybill copies on the bluetooth printer. info, model, model1, zpSDK
 * and dialog1 must be set before printZicox18cm runs, and subOrder as well for sub-order copies.
 * They are read without null checks. hasPrintMain, printSublist and savePrintHuokuan record which
 * copies were sent.
 */
public class BasePrintActivity extends BaseActivity implements CommonDialog.OnButtonClickListener {
    @BindView(R.id.datoubi)
    ClearEditText mDatoubi;
    EntryInfo info;
    List subOrder;
    AppOrderInfo model;
    UnprintInfo model1;
    /**
     * Becomes true once a cargo-payment copy is built, and is never reset here.
     */
    boolean savePrintHuokuan = false;
    //已打印的子单号
    String printSublist = "";
    boolean hasPrintMain = false;
    /**
     * Appended to the order ID in the cargo-payment barcode.
     */
    String checkOrderSumNo = "";
    zpBluetoothPrinter zpSDK;
    public AlertDialog dialog1;
    /**
     * Overwritten from info on every call. Only the return-receipt copy prints it, together with
     * SiteId.
     */
    String SiteName = "";
    String SiteId = "";

    /**
     * 构建各联的 18cm 标签并发送到打印机
     *
     * @param printMode       打印模式
     * @param suborderIndex   子单号位置
     * @param label           标签
     * @param withCourierLogo 显示快递公司logo信息
     * @param printType       打印类型
     * @throws InterruptedException
     * @throws IOException
     * @throws BarFunctionNoSupportException
     */
    private void printZicox18cm(String printMode, int suborderIndex, String label, boolean withCourierLogo, String printType) throws InterruptedException, IOException, BarFunctionNoSupportException {
        // Builds one command string for the copy named by printType and sends it in a single Print
        // call. Every command ends in \r\n. Coordinates are in dots, with y growing down the
        // label.
        StringBuilder sb = new StringBuilder();

        // Text from the 大头笔 field, trimmed. When empty, main and sub-order copies leave out the
        // 大头笔 area.
        String goodsmonth = mDatoubi.getText().toString().trim();

        SiteName = info.getvEmpSiteName();
        // A missing site name is only reported to the crash reporter. Printing carries on, and
        // String.format prints the word null. The null test comes first so trim() is never called
        // on null.
        if (SiteName == null || "null".equals(SiteName.trim().toLowerCase())) {
            CrashReport.postCatchedException(new Throwable(info.toString()));
        }

        // printType selects the copy. A value matching none of these branches builds and sends
        // nothing.
        if (TextUtils.equals(printType, "回单")) {

            // Every copy starts with the same header: page height 800, one copy, 576 dots wide,
            // with gap sensing. The frame and all y values below stay inside that height, with the
            // frame bottom at 772.
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  // 外框
            sb.append("LINE 8 136 564 136 2\r\n");  // 第1行
            sb.append("LINE 8 208 564 208 2\r\n");  // 第2行
            sb.append("LINE 8 354 564 354 2\r\n");  // 第3行
            sb.append("LINE 8 496 564 496 2\r\n");  // 第4行
            sb.append("LINE 8 572 564 572 2\r\n");  // 第5行
            sb.append("LINE 8 672 320 672 2\r\n");  // 第6行

            sb.append("LINE 52 42 52 208 2\r\n");  // 第1行竖线
            sb.append("LINE 52 354 52 572 2\r\n");  // 第2行竖线
            sb.append("LINE 320 572 320 772 2\r\n"); // 第3行竖线

            sb.append("LEFT\r\n");

            // Mode "0" scales text with the TEXT size field (11, 22, 33) and never uses SETMAG.
            // Every other mode prints size 0 and scales with SETMAG, which stays in effect until
            // the next SETMAG. Any new text in those modes must set the magnification back.
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }

            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 回单联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 回单联\r\n");
            }

            // Justification and magnification carry over between commands, so both are reset after
            // the right-aligned title. Without the reset, the 返/回 labels would inherit the title's
            // 2x size in non-zero modes.
            sb.append("LEFT\r\n");
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 18 66 返\r\n");
            sb.append("TEXT 24 0 18 96 回\r\n");

            sb.append("CENTER 576\r\n");
            if (printMode.equals("0")) {
                // x is 0 under CENTER 576, so the site name and ID are centered across the full
                // width.
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", SiteName));
                sb.append(String.format("TEXT 24 11 0 148 %s\r\n", SiteId));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", SiteName));
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 148 %s\r\n", SiteId));
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("CENTER 576\r\n");
            // This copy's barcode carries getvGoodsID(), the number shown after 回单 on the next
            // line, not the order ID.
            sb.append(String.format("B 128 3 1 102 0 218 %s\r\n", model.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", model.getvOrderID(), model.getvGoodsID()));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 388 寄\r\n");
            sb.append("TEXT 24 0 18 438 方\r\n");
            sb.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));
            // The sender address starts on the line after the name. It starts one 30-dot line
            // lower when a company line is printed.
            int send_h = 398; //寄一行高度
            // 无 and an empty string both mean no company. A null company throws here.
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 398 %s\r\n", info.getSENDCOMPANY()));
                send_h = 428;
            }

            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 508 收\r\n");
            sb.append("TEXT 24 0 18 538 方\r\n");
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getREVMAN()), StringUtils.formatTel(model.getvRPhone())));

            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getRECECOMPANY()));
            }

            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", model.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("TEXT 24 0 20 685 派件员：\r\n");
            sb.append("SETMAG 1 1\r\n");

            sb.append("TEXT 24 0 335 590 签收人：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");
            // FORM feeds to the next label found by gap sensing, and PRINT ends the command set.
            // Both must stay last in every copy.
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");

            // Only failures of the send are caught here. A null zpSDK also lands here and shows
            // the connect-printer toast. The toast and dismiss are posted to the UI thread so they
            // also work when this method runs on a worker thread. dialog1 must be set by then.
            // Exceptions while building the string above are not caught and propagate to the
            // caller.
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

        } else if (TextUtils.equals(printType, "货款联")) {
            // Set before the copy is built, so it stays true even if building or printing this
            // copy fails.
            savePrintHuokuan = true;

            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  // 外框
            sb.append("LINE 8 216 564 216 2\r\n");  // 第1行
            sb.append("LINE 8 360 564 360 2\r\n");  // 第2行
            sb.append("LINE 8 500 564 500 2\r\n");  // 第3行
            sb.append("LINE 8 654 564 654 2\r\n");  // 第5行
            sb.append("\r\n");

            sb.append("LINE 52 216 52 500 2\r\n");  // 第1行竖线
            sb.append("LINE 280 500 280 772 2\r\n"); // 第2行竖线

            sb.append("LEFT\r\n");

            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }

            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 货款联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 货款联\r\n");
            }

            sb.append("CENTER 576\r\n");
            // Order IDs starting with XF use narrow-bar width 2 instead of 3. All other values
            // match, so both branches place the barcode at the same spot.
            if (model.getvOrderID().startsWith("XF")) {
                // The barcode data is the order ID with checkOrderSumNo appended. Example: "A1"
                // and "7" encode "A17". The text line below shows the order ID alone.
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID() + checkOrderSumNo));
            } else {
                sb
                        .append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID() + checkOrderSumNo));
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            // The count shown is the stored cargo-payment print count plus one, which is this
            // print. model1's order-print list needs at least one element, because get(0) throws
            // on an empty list.
            sb
                    .append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n",
                            TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getGoodsprint() + 1));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 252 收\r\n");
            sb.append("TEXT 24 0 18 302 方\r\n");
            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));

            int rece_h = 258; //收一行高度
            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getRECECOMPANY()));
                rece_h = 288;
            }

            AutoFormatText(sb, info.getREVADDRESS(), 70, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 395 寄\r\n");
            sb.append("TEXT 24 0 18 445 方\r\n");
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));

            int send_h = 400; //寄一行高度
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getSENDCOMPANY()));
                send_h = 430;
            }
            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);

            sb.append("TEXT 24 0 20 518 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 586 保价费：\r\n");
            sb.append("TEXT 24 0 20 620 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 552 付款方式：\r\n");
            sb.append("TEXT 24 0 296 586 运费：\r\n");
            // No \r\n here: the return-receipt number or 否 appended next ends this same TEXT
            // command, so both branches below must finish with \r\n.
            sb.append("TEXT 24 0 296 620 签回单：");

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", model.getvGoodsMoney()));
            String payType = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", payType));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            if (printMode.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                // Inverts a 52-dot band from y 656 in the left column, up to x 279, behind the
                // cash-on-delivery amount.
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", model.getvCourierID()));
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
                        dialog1.dismiss();
                    }
                });

            }

        } else if (TextUtils.equals(printType, "寄件客户联")) {
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 186 564 186 2\r\n");  // 第1行
            sb.append("LINE 8 330 564 330 2\r\n");  // 第2行
            sb.append("LINE 8 470 564 470 2\r\n");  // 第3行
            sb.append("LINE 8 626 564 626 2\r\n");  // 第4行

            sb.append("LINE 52 186 52 470 2\r\n");  // 第1行竖线
            sb.append("LINE 280 470 280 626 2\r\n");   //第2行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 寄件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 寄件人存根联\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            // XF order IDs use narrow-bar width 2 and the others use 3, at the same height and
            // position.
            if (model.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));

            int rece_h = 228; //收一行高度
            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
                rece_h = 258;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));

            int send_h = 370; //寄一行高度
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
                send_h = 400;
            }

            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            // No \r\n here: the return-receipt number or 否 appended below ends this TEXT command,
            // so both branches must add the line break.
            sb.append("TEXT 24 0 296 590 签回单：");

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            String payType = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", payType));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            AutoFormatText(sb, model.getvMemoText(), 20, 640, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n");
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
                        dialog1.dismiss();
                    }
                });

            }

        } else if (TextUtils.equals(printType, "网点存根联")) {
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 186 564 186 2\r\n");  // 第1行
            sb.append("LINE 8 330 564 330 2\r\n");  // 第2行
            sb.append("LINE 8 470 564 470 2\r\n");  // 第3行
            sb.append("LINE 8 626 564 626 2\r\n");  // 第4行

            sb.append("LINE 52 186 52 470 2\r\n");  // 第1行竖线
            sb.append("LINE 280 470 280 626 2\r\n");   //第2行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 网点存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 网点存根联\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            // XF order IDs use narrow-bar width 2 and the others use 3, at the same height and
            // position.
            if (model.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));

            int rece_h = 228; //收一行高度
            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
                rece_h = 258;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));

            int send_h = 370; //寄一行高度
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
                send_h = 400;
            }

            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            // No \r\n here: the return-receipt number or 否 appended below ends this TEXT command,
            // so both branches must add the line break.
            sb.append("TEXT 24 0 296 590 签回单：");

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            String payType = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", payType));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            AutoFormatText(sb, model.getvMemoText(), 20, 640, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n");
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
                        dialog1.dismiss();
                    }
                });

            }
        } else if (TextUtils.equals(printType, "主单")) {

            // Piece count is the main order plus every sub-order. Example: 3 sub-orders give 4,
            // printed as "1/4".
            int num = info.getSubOrderlist().size() + 1;

            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            //水印
            if (!TextUtils.isEmpty(model.getvWatermark())) {
                // Only mode 1 (gray background text) and mode 5 (text plus a GL graphic) draw the
                // watermark. Other modes just set and reset the 6x magnification.
                sb.append("SETMAG 6 6\r\n");
                if (printMode.equals("1")) {
                    sb.append("BACKGROUND 80\r\n");
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", model.getvWatermark()));
                    sb.append("BACKGROUND 0\r\n");
                }
                if (printMode.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", model.getvWatermark()));
                    sb.append("GL 176 410 520 410 140 5 2 0\r\n");
                }

                sb.append("SETMAG 1 1\r\n");
            }

            // 绘制表格边框
            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 228 564 228 2\r\n");  //第1行
            sb.append("LINE 8 346 564 346 2\r\n");  //第2行
            sb.append("LINE 8 538 564 538 2\r\n");  //第3行
            sb.append("LINE 8 646 564 646 2\r\n");  //第4行
            sb.append("LINE 458 42 458 228 2\r\n");   //第1行竖线
            sb.append("LINE 56 346 56 538 2\r\n");  //第2行竖线
            sb.append("LINE 280 538 280 772 2\r\n");  //第3行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }


            if (num > 1) {
                sb.append("SETBOLD 1\r\n");
                sb.append("TEXT 24 0 280 8 【一票多件】\r\n");
                sb.append("SETBOLD 0\r\n");
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 派件联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 派件联\r\n");
            }

            sb.append("SETMAG 1 1\r\n");

            sb.append("LEFT\r\n");
            // 等级样式
            if (model.getvWaybillType() != null) {
                // vExpType 2 prints an inverted VIP badge in the top-right cell, with the waybill
                // type under it. Any other type prints the waybill type alone with extra character
                // spacing.
                if (model.getvExpType() == 2) {
                    if (printMode.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 85 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String waybilltype = model.getvWaybillType();
                    // Types longer than 2 characters wrap after the first two. Example: a
                    // 4-character type prints 2 characters at y 68 and 2 at y 108. SETSP goes back
                    // to 0 afterwards so later text keeps normal spacing.
                    if (waybilltype.length() > 2) {
                        String txt1 = waybilltype.substring(0, 2);
                        String txt2 = waybilltype.substring(2);
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", txt1));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", txt2));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", waybilltype));
                    }
                    sb.append("SETSP 0\r\n");
                }

            }

            // Start x of the "1/N" text moves 6 dots left for each extra digit of N, so it stays
            // inside the column right of x 458. Example: 4 pieces gives 491, 12 gives 485, 150
            // gives 479.
            int locationx = 479;
            if (num < 10) {
                locationx = 491;
            } else if (num < 100) {
                locationx = 485;
            } else {
                locationx = 479;
            }

            sb.append(String.format("TEXT 24 0 %s 184 1/%s\r\n", locationx, num));

            // 大头笔区域
            if (!TextUtils.isEmpty(goodsmonth)) {
                // When 大头笔 is present, the divider at y 150 spans the full width. The text is
                // centered in the 470 dots left of the type column. Without it, only the right
                // column from 458 to 564 gets the divider.
                sb.append("LINE 8 150 564 150 2\r\n");//第一行分格线
                sb.append("CENTER 470\r\n");

                // Values over 4 characters print one step smaller (size 22 or 3x) than short ones
                // (33 or 4x).
                if (goodsmonth.length() > 4) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", goodsmonth));
                    }
                } else {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", goodsmonth));
                        sb.append("SETMAG 1 1\r\n");
                    }
                }

                // The waybill code goes under the divider at y 168, and only when 大头笔 is present.
                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                        sb.append("SETMAG 1 1\r\n");
                    }
                }

            } else {
                // With no 大头笔, the divider is drawn in the type column only, leaving the left cell
                // open.
                sb.append("LINE 458 150 564 150 2\r\n");
            }

            sb.append("CENTER 576\r\n");

            // XF order IDs use narrow-bar width 2 and the others use 3. The barcode is centered
            // under CENTER 576 because x is 0.
            if (model.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", model.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 80 0 236 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 320 主单 %s\r\n", model.getvOrderID()));
            // The print-count line below shows the stored order print count plus one. It also
            // reads element 0 of model1's order-print list.
            sb.append("LEFT\r\n");
            // 打印次数
            sb.append(String.format("TEXT 55 0 20 324 第%s次打印\r\n", ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getvOrderPrintCount() + 1));

            sb.append("TEXT 24 0 20 400 收\r\n");
            sb.append("TEXT 24 0 20 464 方\r\n");

            // Line breaks are stripped because a CR or LF inside the name would end the TEXT
            // command early.
            String rmanName = info.getREVMAN().replaceAll("\r|\n", "").trim();
            // Names over 4 characters print at normal size. Shorter ones use font 55 at 2x.
            if (rmanName.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", rmanName));
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", rmanName));
                sb.append("SETMAG 1 1\r\n");
            }

            // vPrivacy 1 prints vReceTelX and/or vReceTelY with "," shown as 转, so A,B prints as
            // A转B. With neither present, it falls back to formatTel of the receiver phone.
            if (model.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(model.getvRPhone())));
                }
            } else {
                // Numbers under 12 characters, such as an 11-digit mobile, print at 2x. Longer
                // ones print at normal size, 8 dots lower.
                String vtel = model.getvRPhone();
                if (vtel.length() < 12) {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", vtel));
                    sb.append("SETMAG 1 1\r\n");
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", vtel));
                }

            }

            // The receiver address starts at y 420, or at 450 when a company line is printed. 30
            // dots is one text line.
            int rece_h = 420; //收一行高度
            String receCompany = info.getRECECOMPANY().replaceAll("\r|\n", "").trim();
            if (receCompany != null
                    && receCompany.length() > 0
                    && !receCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", rece_h, receCompany));
                rece_h += 30;
            }

            AutoFormatText(sb, info.getREVADDRESS(), 75, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 20 550 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 610 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 580 付款方式：\r\n");
            String payType = getPayString(model.getvPaytype());
            // The freight label and amount appear only for 到付. Other pay types leave the freight
            // row empty.
            if (payType.equals("到付")) {
                sb.append("TEXT 24 0 296 610 运费：\r\n");
            }

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", payType));
            if (payType.equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", model.getvFreight()));
            }

            sb.append("SETBOLD 0\r\n");
            // Payment summary inside the inverted band from y 648. Each present item takes the
            // next 40-dot line, so all three (652, 692, 732) fit in the 123-dot band.
            if (printMode.equals("0")) {
                int ti = 652;

                // getGoodsMoney() decides whether the line appears, and getvGoodsMoney() is the
                // value printed.
                if (model.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", ti, model.getvGoodsMoney()));
                    ti += 40;
                }

                if (getPayString(model.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", ti, model.getvFreight()));
                    ti += 40;
                }

                // The string "null" counts as no return-receipt number, the same as null or empty.
                if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", ti, model.getvGoodsID()));
                }

                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else if (printMode.equals("1") || printMode.equals("2")) {
                // 多行文本一次写入
                String payList = "";
                // Modes 1 and 2 send all summary lines as one ML block at 2x with 40-dot spacing.
                // The block is skipped when no item applies, but the inverted band is drawn either
                // way.
                if (model.getGoodsMoney() > 0) {
                    payList += String.format("代收: %s元\r\n", model.getvGoodsMoney());
                }

                if (getPayString(model.getvPaytype()).equals("到付")) {
                    payList += String.format("到付: %s元\r\n", model.getvFreight());
                }

                if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                    payList += String.format("回单: %s\r\n", model.getvGoodsID());
                }

                if (!TextUtils.isEmpty(payList)) {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("ML 40\r\n");
                    sb.append("TEXT 55 0 20 652\r\n");
                    sb.append(payList);
                    sb.append("ENDML\r\n");
                }

                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");

            } else {
                sb.append("SETMAG 2 2\r\n");
                // The first summary line is always at 652. Later lines follow from ti in 40-dot
                // steps.
                int ti = 652;

                if (model.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", 652, model.getvGoodsMoney()));
                    ti += 40;
                }

                if (getPayString(model.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", ti, model.getvFreight()));
                    ti += 40;
                }

                if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", ti, model.getvGoodsID()));
                }

                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 296 660 签收人：\r\n");

            sb.append("TEXT 24 0 480 740 已验视\r\n");
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", model.getvDepartureName()));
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
                        dialog1.dismiss();
                    }
                });

            }
            // Set even when Print failed, because that exception is caught and only shown to the
            // user.
            hasPrintMain = true;

        } else if (TextUtils.equals(printType, "收件客户联")) {
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            // 绘制表格边框
            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 245 428 245 2\r\n");  //第1行
            sb.append("LINE 8 440 564 440 2\r\n");  //第2行
            sb.append("LINE 8 578 564 578 2\r\n");  //第3行
            sb.append("LINE 52 42 52 440 2\r\n");  //第1行竖线
            sb.append("LINE 428 42 428 440 2\r\n");  //第2行竖线
            sb.append("LINE 206 578 206 772 2\r\n");  //第3行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 收件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 收件人存根联\r\n");
            }
            sb.append("LEFT\r\n");
            sb.append("SETMAG 1 1\r\n");
            // Vertical barcode in the right column at x 470. For XF IDs, more than 13 characters
            // use width 1 from y 380, exactly 13 use width 1 from 390, and 12 or fewer use width 2
            // from 426. All other IDs use width 2 from 390.
            if (model.getvOrderID().startsWith("XF")) {
                if (model.getvOrderID().length() > 13) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", model.getvOrderID()));
                } else if (model.getvOrderID().length() > 12) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", model.getvOrderID()));
                } else {
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", model.getvOrderID()));
                }

            } else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", model.getvOrderID()));
            }
            // Rotated text next to the vertical barcode, so the order number reads along it.
            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", model.getvOrderID()));

            sb.append("TEXT 24 0 18 88 收\r\n");
            sb.append("TEXT 24 0 18 148 方\r\n");

            // With vPrivacy 1, both phones on this copy go through formatTel.
            String phoneR;
            if (model.getvPrivacy() == 1) {
                phoneR = StringUtils.formatTel(model.getvRPhone());
            } else {
                phoneR = model.getvRPhone();
            }
            // CR and LF are stripped from the name so the TEXT command stays on one line.
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", info.getREVMAN().replaceAll("\r|\n", "").trim(), phoneR));

            int rece_h = 83; //收一行高度
            String receCompany = info.getRECECOMPANY().replaceAll("\r|\n", "").trim();
            if (receCompany != null
                    && receCompany.length() > 0
                    && !receCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", rece_h, receCompany));
                rece_h += 30;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 62, rece_h, 12, 30, 170);

            sb.append("TEXT 24 0 18 295 寄\r\n");
            sb.append("TEXT 24 0 18 355 方\r\n");

            String phone;
            if (model.getvPrivacy() == 1) {
                phone = StringUtils.formatTel(model.getvSPhone());
            } else {
                phone = model.getvSPhone();
            }
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", info.getSENDMAN().replaceAll("\r|\n", "").trim(), phone));

            int send_h = 285; //寄一行高度
            String sendCompany = info.getSENDCOMPANY().replaceAll("\r|\n", "").trim();
            if (sendCompany != null
                    && sendCompany.length() > 0
                    && !sendCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", send_h, sendCompany));
                send_h += 30;
            }
            AutoFormatText(sb, info.getSENDADDRESS(), 62, send_h, 12, 30, 170);

            sb.append("TEXT 24 0 20 455 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", model.getvInsuranceFee()));
            sb.append("TEXT 24 0 20 545 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 485 付款方式：\r\n");
            String payType = getPayString(model.getvPaytype());
            int ti = 515;
            if (payType.equals("到付")) {
                ti = 545;
                sb.append("TEXT 24 0 296 515 运费：\r\n");
            }
            // No \r\n here: the return-receipt number or 否 appended below ends this TEXT command.
            // Its y is 545 when the freight row takes 515 (到付), and 515 otherwise.
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", ti));

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID() + "\r\n");
            } else {
                sb.append("否\r\n");
            }

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(model.getvPaytype())));
            if (getPayString(model.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", model.getvFreight()));
            }

            sb.append("SETBOLD 0\r\n");
            // The memo text goes right of the QR code, starting at x 220.
            AutoFormatText(sb, model.getvMemoText(), 220, 588, 12, 30, 150);

            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));

            // The QR data holds the order ID as k1 and the area code as k2. Example: order A1 in
            // area B2 encodes "MA,k1=A1,k2=B2".
            sb.append("B QR 20 588 M 2 U 7\r\n");
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", model.getvOrderID(), model.getvAreaCode()));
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
                        dialog1.dismiss();
                    }
                });

            }
        } else if (TextUtils.equals(printType, "子单")) {

            int num = info.getSubOrderlist().size() + 1;
            // suborderIndex picks the entry from the subOrder field, but the piece number below
            // comes from where that number sits in info's sub-order list. Entries must be Strings
            // or the cast throws.
            String sor = (String) subOrder.get(suborderIndex);
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            //水印
            if (!TextUtils.isEmpty(model.getvWatermark())) {
                // Only mode 1 (gray background text) and mode 5 (text plus a GL graphic) draw the
                // watermark. Other modes just set and reset the 6x magnification.
                sb.append("SETMAG 6 6\r\n");
                if (printMode.equals("1")) {
                    sb.append("BACKGROUND 80\r\n");
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", model.getvWatermark()));
                    sb.append("BACKGROUND 0\r\n");
                }
                if (printMode.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", model.getvWatermark()));
                    sb.append("GL 176 410 520 410 140 5 2 0\r\n");
                }

                sb.append("SETMAG 1 1\r\n");
            }

            // 绘制表格边框
            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 228 564 228 2\r\n");  //第1行
            sb.append("LINE 8 346 564 346 2\r\n");  //第2行
            sb.append("LINE 8 548 564 548 2\r\n");  //第3行
            // The lower divider starts at x 236 because the left part of this block holds the QR
            // code.
            sb.append("LINE 236 652 564 652 2\r\n");  //第5行
            sb.append("LINE 458 42 458 228 2\r\n");   //第1行竖线
            sb.append("LINE 56 346 56 548 2\r\n");  //第2行竖线
            sb.append("LINE 236 548 236 772 2\r\n");  //第3行竖线

            sb.append("LEFT\r\n");

            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }

            sb.append("RIGHT 560\r\n");

            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 子单\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 子单\r\n");
            }

            sb.append("SETMAG 1 1\r\n");

            sb.append("LEFT\r\n");
            // 等级样式
            if (model.getvWaybillType() != null) {

                if (model.getvExpType() == 2) {
                    if (printMode.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 112 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");

                    String waybilltype = model.getvWaybillType();
                    if (waybilltype.length() > 2) {
                        String txt1 = waybilltype.substring(0, 2);
                        String txt2 = waybilltype.substring(2);
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", txt1));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", txt2));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", waybilltype));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }

            // Same x rule as on the main copy: 491 below 10 pieces, 485 below 100, otherwise 479.
            int locationx = 479;
            if (num < 10) {
                locationx = 491;
            } else if (num < 100) {
                locationx = 485;
            } else {
                locationx = 479;
            }

            // Piece number of this sub-order. The main order is piece 1, so index 0 in info's list
            // gives 2. Example: index 1 with 3 sub-orders prints "3/4". A number missing from the
            // list gives -1 + 2 = 1, the same as the main order.
            int nomorderid = info.getSubOrderlist().indexOf(sor) + 2;
            sb.append(String.format("TEXT 24 0 %s 184 %s/%s\r\n", locationx, nomorderid, num));

            // 大头笔区域
            if (!TextUtils.isEmpty(goodsmonth)) {
                sb.append("LINE 8 150 564 150 2\r\n");//第一行分格线
                sb.append("CENTER 470\r\n");

                if (goodsmonth.length() > 4) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", goodsmonth));
                    }
                } else {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", goodsmonth));
                    }
                }

                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                    }
                }
            } else {
                sb.append("LINE 458 150 564 150 2\r\n");
            }

            // Brings magnification back to 1x after the 大头笔 and waybill-code branches, which can
            // leave it at 2x, 3x or 4x in non-zero modes.
            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            // The sub-order barcode always uses width 2 and encodes the sub-order number, not the
            // order ID.
            sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", sor));
            sb.append(String.format("TEXT 24 0 0 320 主单 %s  子单 %s\r\n", model.getvOrderID(), sor));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 20 400 收\r\n");
            sb.append("TEXT 24 0 20 464 方\r\n");

            String rmanName = info.getREVMAN().replaceAll("\r|\n", "").trim();
            if (rmanName.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", rmanName));
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", rmanName));
                sb.append("SETMAG 1 1\r\n");
            }

            if (model.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(model.getvRPhone())));
                }
            } else {
                String vtel = model.getvRPhone();
                if (vtel.length() < 12) {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", vtel));
                    sb.append("SETMAG 1 1\r\n");
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", vtel));
                }

            }

            int rece_h = 420; //收一行高度
            String receCompany = info.getRECECOMPANY().replaceAll("\r|\n", "").trim();
            if (receCompany != null
                    && receCompany.length() > 0
                    && !receCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", rece_h, receCompany));
                rece_h += 30;
            }

            AutoFormatText(sb, info.getREVADDRESS(), 75, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 246 558 件数：\r\n");
            sb.append(String.format("TEXT 24 0 246 588 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 246 618 始发站：%s\r\n", model.getvDepartureName()));

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 326 558 %s\r\n", info.getNUMBER()));
            sb.append("SETBOLD 0\r\n");
            // The piece number is repeated in large type at the right of the lower block, for
            // example "2/4".
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 660 %s/%s\r\n", nomorderid, num));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 660 %s/%s\r\n", nomorderid, num));
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("LEFT\r\n");
            sb.append(String.format("TEXT 24 0 246 742 已验视，%s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));

            // Same QR layout as the receiver copy, but k1 is the sub-order number.
            sb.append("B QR 20 560 M 2 U 8\r\n");
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", sor, model.getvAreaCode()));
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
                        dialog1.dismiss();
                    }
                });

            }
            // Appends with a leading comma, so after sub-orders S1 and S2 the record reads
            // ",S1,S2". This runs even when Print failed, because that exception is caught above.
            printSublist += "," + sor;

        }

    }
}
