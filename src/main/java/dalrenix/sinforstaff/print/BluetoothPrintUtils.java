/*
 * Builds sample print jobs for a Bluetooth receipt and label printer through the vendor SDK's
 * BluetoothPrinter, and reads status bytes back from it. Each static method takes a printer the
 * caller has already set up, and most also take Android Resources to look up localized strings.
 * Receipt-style methods stream text, tables, images and barcodes in order, and pick separator and
 * column widths from the printer type. The two page-layout methods instead place lines, text and
 * barcodes on a page sized by setPage and send it with labelPrint. The two status methods turn
 * printer replies into small integer codes for the caller.
 */
package dalrenix.sinforstaff.print;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.jalvabex.android_print_sdk.Barcode;
import com.jalvabex.android_print_sdk.CanvasPrint;
import com.jalvabex.android_print_sdk.FontProperty;
import com.jalvabex.android_print_sdk.PrinterType;
import com.jalvabex.android_print_sdk.Table;
import com.jalvabex.android_print_sdk.bluetooth.BluetoothPrinter;

import dalrenix.sinforstaff.R;

/**
 * 蓝牙打印工具类
 */

public class BluetoothPrintUtils {

    /**
     * 打印文本小票
     */
    public static void printNote(Resources resources,BluetoothPrinter mPrinter){
        // init() is called before any formatting, so every alignment and size setting below is
        // applied after it.
        mPrinter.init();
        // 居中
        mPrinter.setPrinter(13, 1);
        StringBuffer stringBuffer = new StringBuffer();
        // The centering call repeats the one above; the (1, 1) character multiple covers only the
        // welcome line and first separator, because setCharacterMultiple(0, 0) follows them.
        mPrinter.setPrinter(13, 1);
        mPrinter.setCharacterMultiple(1, 1);
        mPrinter.printText(resources.getString(R.string.welcome) + "\n");
        // Separator length depends on printer type: M21 gets the shorter dash line, M31 and ML31
        // the longer one, and any other type prints no separator here.
        if (mPrinter.getCurrentPrintType() == PrinterType.M21) {
            mPrinter.printText("------------------------------\n");
        } else if ((mPrinter.getCurrentPrintType() == PrinterType.M31)
                || (mPrinter.getCurrentPrintType() == PrinterType.ML31)) {
            mPrinter.printText("----------------------------------------------\n");
        }
        mPrinter.setCharacterMultiple(0, 0);
        mPrinter.printText(resources.getString(R.string.shopping_name) + "\n");
        // 居左
        mPrinter.setPrinter(13, 0);
        // The fifteen body strings are joined into one buffer, each ending in a newline, and sent
        // in a single printText call while left alignment is in effect.
        mPrinter.printText(stringBuffer.append(resources.getString(R.string.text_one) + "\n").
                append(resources.getString(R.string.text_two) + "\n").
                append(resources.getString(R.string.text_three) + "\n").
                append(resources.getString(R.string.text_four) + "\n").
                append(resources.getString(R.string.text_five) + "\n").
                append(resources.getString(R.string.text_six)  +"\n" ).
                append(resources.getString(R.string.text_seven)  +"\n" ).
                append(resources.getString(R.string.text_eight)  +"\n" ).
                append(resources.getString(R.string.text_nine)  +"\n" ).
                append(resources.getString(R.string.text_ten)  +"\n" ).
                append(resources.getString(R.string.text_eleven)  +"\n" ).
                append(resources.getString(R.string.text_twelve)  +"\n" ).
                append(resources.getString(R.string.text_thirteen)  +"\n" ).
                append(resources.getString(R.string.text_fourteen)  +"\n" ).
                append(resources.getString(R.string.text_fiveteen)  +"\n" ).toString());
        mPrinter.setCharacterMultiple(0, 0);
        // On M21 the closing separator is centered again first; on M31 or ML31 it prints with the
        // left alignment kept from the body, and other types again get no line.
        if (mPrinter.getCurrentPrintType() == PrinterType.M21) {
            mPrinter.setPrinter(13, 1);
            mPrinter.printText("------------------------------\n");
        } else if ((mPrinter.getCurrentPrintType() == PrinterType.M31)
                || (mPrinter.getCurrentPrintType() == PrinterType.ML31)) {
            mPrinter.printText("----------------------------------------------\n");
        }

        // This setPrinter call runs after the last separator and before cutPaper.
        mPrinter.setPrinter(1, 2);
        // 切纸
        mPrinter.cutPaper();
    }

    /**
     * 打印图片
     */
    public static void printImage(Resources resources,BluetoothPrinter mPrinter,boolean imagePrint){
        // Only the left margin is reset here; this method never calls init(), so other settings
        // from an earlier job stay in force.
        mPrinter.setLeftMargin(0, 0);
        Bitmap bitmap = BitmapFactory.decodeResource(
                resources, R.drawable.alert);
        BitmapFactory.decodeResource(
                resources, R.drawable.logoa);

        // imagePrint picks the transfer path: true sends the decoded alert bitmap through
        // printImage, false through printImageDot with arguments 1 and 0.
        if (imagePrint) {
            mPrinter.printImage(bitmap);
        } else {
            mPrinter.printImageDot(bitmap, 1, 0);
        }
        mPrinter.setPrinter(1, 1);
    }

    /**
     * 打印自定义画布图片
     */
    public static void printCustomImage(Resources resources,BluetoothPrinter mPrinter,boolean imagePrint){
        // A left-aligned heading line is printed as plain text first, and the canvas bitmap
        // follows it.
        mPrinter.init();
        // 居左
        mPrinter.setPrinter(13, 0);
        mPrinter.printText(resources.getString(R.string.printCanvas));
        mPrinter.setPrinter(1, 2);

       /* 自定义画布类*/
        CanvasPrint canvasPrint = new CanvasPrint();
        // The canvas is always set up for M31, whatever printer type is connected, so its layout
        // follows that type rather than mPrinter.
        canvasPrint.init(PrinterType.M31);

        // Content is drawn in call order: a right-aligned English line at size 25, a left-aligned
        // Chinese line at size 30, the image, then trailing blank lines.
        canvasPrint.setUseSplit(true);
        // 文字居右
        canvasPrint.setTextAlignRight(true);
        // One FontProperty object is reused; its size changes to 30 further down and it is passed
        // to setFontProperty again before the second line is drawn.
        FontProperty fp = new FontProperty();
        fp.setFont(false, false, false, false, 25, null);
        canvasPrint.setFontProperty(fp);
        canvasPrint.drawText("Show example of context contains English language is showed in " +
                "right of parent:");

        fp.setFont(false, false, false, false, 30, null);
        canvasPrint.setFontProperty(fp);
        // 文字居左
        canvasPrint.setTextAlignRight(false);
        canvasPrint.drawText("打印汉字测试，测试打满一行内容后，是否自动换行，且向左对齐展示。");
        // 在画布上绘制图片
        canvasPrint.drawImage(20, 150.0F, BitmapFactory.decodeResource(resources, R.drawable.bar1_unchecked));
        // Empty lines are drawn after the other content so they are part of the bitmap that
        // getCanvasImage returns.
        canvasPrint.drawText("\r\n\n\n");
        // 将canvas得到bitmap图。
        if (imagePrint)
            mPrinter.printImage(canvasPrint.getCanvasImage());
        else {
            // Both branches fetch the finished canvas bitmap; this dot path passes 0, 0, while
            // printImage above passed 1, 0 for the stock image.
            mPrinter.printImageDot(canvasPrint.getCanvasImage(), 0, 0);
        }
    }

    /**
     * 打印报表
     */
    public static void printTable(Resources resources,BluetoothPrinter mPrinter){
        mPrinter.init();
        mPrinter.setCharacterMultiple(0, 0);
        Table table;
        String tableTitle = resources.getString(R.string.note_title);

        // Column widths add up to 18+8+8+8 = 42 for M31 and ML31 and to 12+6+6+6 = 30 for every
        // other type, matching the longer and shorter separators used in printNote.
        if ((mPrinter.getCurrentPrintType() == PrinterType.M31)
                || (mPrinter.getCurrentPrintType() == PrinterType.ML31)) {
            table = new Table(tableTitle, ";", new int[] { 18, 8, 8, 8 });
        } else {
            table = new Table(tableTitle, ";", new int[] { 12, 6, 6, 6 });
        }

        // Each row is split on ";" into four cells: index and item name, then three numbers where
        // the third is the first times the second, e.g. row 1 gives 2.00 × 5.00 = 10.00 and row 3
        // gives 1.00 × 68.00 = 68.00. The spaces and tabs are part of the cell text.
        table.add("1," + resources.getString(R.string.coffee) + ";\t    2.00;    5.00;   10.00");
        table.add("2," + resources.getString(R.string.tableware) + ";   2.00;   5.00;    10.00");
        table.add("3," + resources.getString(R.string.peanuts) + ";   1.00;   68.00;   68.00");
        table.add("4," + resources.getString(R.string.cucumber) + ";   1.00;   4.00;    4.00");
        table.add("5," + resources.getString(R.string.frog) + "; 1.00;   5.00;    5.00");
        table.add("6," + resources.getString(R.string.rice) + ";\t    1.00;   2.00;    2.00");
        // Two newlines follow the table so blank lines are fed after it.
        mPrinter.printTable(table);
        mPrinter.printText("\n\n");
    }

    /**
     * Prints the caller's text as given after init(); no newline is added here, and setPrinter(3)
     * runs after the text.
     */
    public static void printText(BluetoothPrinter mPrinter,String text){
        mPrinter.init();
        mPrinter.printText(text);
        mPrinter.setPrinter(3);
    }

    /**
     * 打印条形码
     */
    public static void printBarCode(Resources resources,BluetoothPrinter printer,String data,String barType){

        // A null barType throws NullPointerException here. If barType equals the localized
        // account_password_hint string, a fixed demo of eleven symbologies is printed and data is
        // ignored; otherwise one code of the named type is built from data.
        if (barType.equals(resources.getString(R.string.account_password_hint))) {

            // 初始化
            printer.init();
            printer.setCharacterMultiple(0, 0);
            // 初始设置左边距
            printer.setLeftMargin(0, 0);
            // The eight 1D samples share the parameters (2, 162, 2); the three 2D samples each use
            // their own set, and the single-code branch below reuses the same values for each
            // type.
            Barcode barCode = new Barcode((byte) 73, 2, 162, 2, "No.123456"); // CODE128
            Barcode barCode1 = new Barcode((byte) 4, 2, 162, 2, "123456"); // CODE39
            Barcode barCode2 = new Barcode((byte) 6, 2, 162, 2, "123456"); // CODEBAR
            Barcode barCode3 = new Barcode((byte) 5, 2, 162, 2, "123456"); // ITF
            Barcode barCode4 = new Barcode((byte) 72, 2, 162, 2, "123456"); // CODE93
            Barcode barCode5 = new Barcode((byte) 0, 2, 162, 2, "123456789012"); // UPC_A
            Barcode barCode6 = new Barcode((byte) 2, 2, 162, 2, "123456789012"); // JAN13
            Barcode barCode7 = new Barcode((byte) 3, 2, 162, 2, "1234567"); // JAN8
            Barcode barCode8 = new Barcode((byte) 102, 0, 76, 6, "12345678901"); // 二维码
            Barcode barCode9 = new Barcode((byte) 100, 10, 8, 1, "123456789012"); // PDF417
            Barcode barCode10 = new Barcode((byte) 101, 8, 0, 6, "123456789012"); // DATAMATRIX

            // 打印code128条形码
            printer.printText(""+resources.getString(R.string.print_128code));
            // Every sample follows one sequence: label text, setPrinter(1, 2), the code,
            // setPrinter(1, 2) again, in the order the codes are declared above.
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode);
            printer.setPrinter(1, 2);

            // 打印code39 条形码
            printer.printText(""+resources.getString(R.string.print_code39));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode1);
            printer.setPrinter(1, 2);

            // 打印codebar条形码
            printer.printText(""+resources.getString(R.string.print_codebar));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode2);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_itf));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode3);
            printer.setPrinter(1, 2);

            // 打印CODE93条形码
            printer.printText(""+resources.getString(R.string.print_code93));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode4);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_upc_a));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode5);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_jan13));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode6);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_jan8));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode7);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_qrcode));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode8);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_pdf417));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode9);
            printer.setPrinter(1, 2);
            printer.printText(""+resources.getString(R.string.print_datamatrix));
            printer.setPrinter(1, 2);
            printer.printBarCode(barCode10);
            printer.setPrinter(1, 2);
        } else {

            // In this branch the left margin is 15 instead of the 0 used by the demo.
            BluetoothPrinter mPrinter = printer;
            // 初始化
            mPrinter.init();
            mPrinter.setCharacterMultiple(0, 0);

            // 初始设置左边距
            mPrinter.setLeftMargin(15, 0);

            // 根据条码类型生成条码，未知类型时为null
            Barcode barCode = null;
            // Matching is exact and case-sensitive on fixed names, so "JAN13" without its
            // "(EAN13)" suffix or "qrcode" in lower case matches no branch; each branch prints its
            // label, then builds the Barcode from data with the same type byte and parameters as
            // the demo.
            if (barType.equals("UPC_A")) {
                mPrinter.printText(resources.getString(R.string.print_upc_a));
                barCode = new Barcode((byte) 0, 2, 162, 2, data);
                mPrinter.setPrinter(1, 2);
            }
            // JAN13(EAN13)
            else if (barType.equals("JAN13(EAN13)")) {
                mPrinter.printText(resources.getString(R.string.print_jan13));
                barCode = new Barcode((byte) 2, 2, 162, 2, data);
                mPrinter.setPrinter(1, 2);
            }
            // JAN8(EAN8)
            else if (barType.equals("JAN8(EAN8)")) {
                mPrinter.printText(resources.getString(R.string.print_jan8));
                barCode = new Barcode((byte) 3, 2, 162, 2, data);
                mPrinter.setPrinter(1, 2);
            }
            // CODE39
            else if (barType.equals("CODE39")) {
                mPrinter.printText(resources.getString(R.string.print_code39));
                barCode = new Barcode((byte) 4, 2, 162, 2,
                        data);
                mPrinter.setPrinter(1, 2);
            }
            // ITF
            else if (barType.equals("ITF")) {
                mPrinter.printText(resources.getString(R.string.print_itf));
                barCode = new Barcode((byte) 5, 2, 162, 2, data);
                mPrinter.setPrinter(1, 2);
            }
            // CODEBAR
            else if (barType.equals("CODEBAR")) {
                mPrinter.printText(resources.getString(R.string.print_codebar));
                barCode = new Barcode((byte) 6, 2, 162, 2,
                        data);
                mPrinter.setPrinter(1, 2);
            }
            // CODE93
            else if (barType.equals("CODE93")) {
                mPrinter.printText(resources.getString(R.string.print_code93));
                barCode = new Barcode((byte) 72, 2, 162, 2, data);
                mPrinter.setPrinter(1, 2);
            }
            // CODE128
            else if (barType.equals("CODE128")) {
                mPrinter.printText(resources.getString(R.string.print_128code));
                barCode = new Barcode((byte) 73, 2, 162, 2,
                        data);
                mPrinter.setPrinter(1, 2);
            }
            // PDF417
            else if (barType.equals("PDF417")) {
                mPrinter.printText(resources.getString(R.string.print_pdf417));
                barCode = new Barcode((byte) 100, 10, 8, 1, data);
                mPrinter.setPrinter(1, 2);
            }
            // DATAMATRIX
            else if (barType.equals("DATAMATRIX")) {
                mPrinter.printText(resources.getString(R.string.print_datamatrix));
                barCode = new Barcode((byte) 101, 8, 0, 6, data);
                mPrinter.setPrinter(1, 2);
            }
            // QRCODE
            else if (barType.equals("QRCODE")) {
                mPrinter.printText(resources.getString(R.string.print_qrcode));
                barCode = new Barcode((byte) 102, 0, 76, 6, data);
                mPrinter.setPrinter(1, 2);
            }

            // The print and the setPrinter call after it run for every barType, after whichever
            // branch matched.
            mPrinter.printBarCode(barCode);
            mPrinter.setPrinter(1,
                    2);
        }
    }

    /**
     * 获取打印机状态
     */
    public static int getPrinterStatus(BluetoothPrinter mPrinter) {
        // -1 means no usable reply yet and keeps the loop going.
        byte state = -1;
        int i = 0;
        // 最多查询3次，直到得到有效状态
        while (i < 3 && state == -1) {
            state = mPrinter.getData(50, null);
            i++;
        }

        Log.v("status1", "Utils2:" + (int) state);
        int resultData = 0;
        // The checks are independent, but state holds one value, so at most one applies: 2 becomes
        // 1, 3 stays 3, 4 stays 4, and anything else, including -1 after three failed reads,
        // returns 0.
        if (2 == state) {
            resultData = 1;
        }

        if (3 == state) {
            resultData = 3;
        }

        if (4 == state) {
            resultData = 4;
        }

        Log.v("status1", "返回值:" + resultData);
        return resultData;
    }

    /**
     * 接收打印机返回的数据
     */
    public static int receive(BluetoothPrinter mPrinter) {
        // Automatic receiving is switched on before the reply buffer is read.
        mPrinter.setAutoReceiveData(true);
        byte[] data = mPrinter.receive();

        // 1 is returned when no recognized byte is found, including for an empty reply.
        int resultData = 1;
        int count = 0;
        Log.v("接受数据长度", data.length + "");
        // The length check keeps the log line from indexing an empty array.
        if (data.length > 0)
            Log.v("接受数据", data[0] + "");
        // The first recognized byte decides the result: {0, 24, 2} returns 3 at index 1 and the
        // later 2 is never checked. Byte 2 gives 2 here, while getPrinterStatus turns state 2 into
        // 1.
        while (count < data.length) {
            if (data[count] == 2) {
                resultData = 2;
                break;
            }

            if (data[count] == 24) {
                resultData = 3;
                break;
            }

            if (data[count] == 4) {
                resultData = 4;
                break;
            }

            count++;
        }
        Log.v("返回值Ret：", resultData + "");
        return resultData;
    }

    /**
     * 测试打印标签
     */
    public static void lablePrint(Resources resources,BluetoothPrinter mPrinter){

        BluetoothPrinter mPrinter1 = mPrinter;
        // The page is 576 by 400; all drawing below happens between setPage and labelPrint.
        mPrinter1.setPage(576, 400);

        // Horizontal rules at y 32, 150, 270 and 370 span x 12 to 576. The verticals at x 12, 576
        // and 64 run from 32 to 370, and the one at x 290 runs only from 150 to 270, splitting the
        // middle band.
        mPrinter1.drawLine(0, 12, 32, 576, 32);
        mPrinter1.drawLine(0, 12, 150, 576, 150);
        mPrinter1.drawLine(0, 12, 270, 576, 270);
        mPrinter1.drawLine(0, 12, 370, 576, 370);
        mPrinter1.drawLine(0, 12, 32, 12, 370);
        mPrinter1.drawLine(0, 576, 32, 576, 370);
        mPrinter1.drawLine(0, 64, 32, 64, 370);
        mPrinter1.drawLine(0, 290, 150, 290, 270);
        // Captions sit at x 20 in the strip left of the rule at x 64, and values start at 64 or 68
        // to its right.
        mPrinter1.drawText(0, 24, 0, 20, 28, resources.getString(R.string.lable_six));
        mPrinter1.drawText(0, 24, 0, 20, 53, resources.getString(R.string.lable_seven));
        mPrinter1.drawText(0, 24, 0, 20, 78, resources.getString(R.string.lable_eight));
        mPrinter1.drawText(0, 24, 0, 20, 98, resources.getString(R.string.lable_nine));
        mPrinter1.drawText(0, 24, 0, 64, 38, resources.getString(R.string.lable_one));
        mPrinter1.drawText(0, 24, 0, 64, 75, resources.getString(R.string.lable_two));
        mPrinter1.drawText(0, 24, 0, 236, 85, resources.getString(R.string.lable_three));
        mPrinter1.drawText(0, 24, 0, 20, 143, resources.getString(R.string.lable_ten));
        mPrinter1.drawText(0, 24, 0, 20, 168, resources.getString(R.string.lable_eleven));
        mPrinter1.drawText(0, 24, 0, 20, 193, resources.getString(R.string.lable_twelve));
        mPrinter1.drawText(0, 24, 0, 20, 215, resources.getString(R.string.lable_thirteen));
        mPrinter1.drawText(0, 24, 0, 68, 160, "5/5");
        mPrinter1.drawText(0, 24, 0, 68, 195, "200kg/1m");
        // The barcode starts at x 298, y 153, just right of the x 290 rule inside the 150–270
        // band.
        mPrinter1.drawBarcode(1, 1, 100, 298, 153, "360024139575");
        mPrinter1.drawText(0, 24, 0, 20, 268, resources.getString(R.string.lable_fourteen));
        mPrinter1.drawText(0, 24, 0, 20, 300, resources.getString(R.string.lable_fifteen));
        mPrinter1.drawText(0, 24, 0, 64, 276, resources.getString(R.string.lable_four));
        mPrinter1.drawText(0, 24, 0, 308, 276, resources.getString(R.string.lable_five));
        mPrinter1.drawText(0, 24, 0, 64, 308, "2016/08/05 13:37:54");
        // labelPrint sends the whole composed page after all drawing is done.
        mPrinter1.labelPrint(0, 1);


    }

    /**
     * Prints five fixed lines with no init(), then sends the single byte 0x0C, the ASCII form-feed
     * control code.
     */
    public static void M21Test(BluetoothPrinter mPrinter) {
        mPrinter.printText("第一行测试内容\n");
        mPrinter.printText("第二行测试内容\n");
        mPrinter.printText("第三行测试内容\n");
        mPrinter.printText("第四行测试内容\n");
        mPrinter.printText("第五行测试内容\n");
        // 进纸到下一个标签
        mPrinter.printByteData(new byte[]{0x0c});
    }

    /**
     * 测试打印快递面单标签
     */
    public static void printLable(Resources resources,BluetoothPrinter mPrinter){
        // The page is 568 by 1650: the first copy fills y 45 to 936, and the second and third
        // copies are drawn below it down to 1600.
        mPrinter.setPage(568, 1650);
        // 第一联边框
        mPrinter.drawLine(-1, 12, 45, 568, 45);
        // Side borders of the first copy run from y 45 to 648; the lower section from 650 to 825
        // gets its own verticals further down.
        mPrinter.drawLine(0, 12, 45, 12, 648);
        mPrinter.drawLine(0, 568, 45, 568, 648);
        mPrinter.drawLine(-1, 12, 120, 568, 120);
        mPrinter.drawLine(-1, 12, 280, 568, 280);
        mPrinter.drawLine(-1, 12, 360, 568, 360);
        mPrinter.drawLine(-1, 12, 424, 568, 424);
        mPrinter.drawLine(-1, 12, 544, 568, 544);
        mPrinter.drawLine(-1, 12, 648, 568, 648);
        mPrinter.drawLine(-1, 12, 824, 568, 824);
        // Short verticals split single bands: x 284 halves the 360–424 row, and x 56 sets off the
        // narrow caption column from 424 to 648.
        mPrinter.drawLine(0, 284, 360, 284, 424);
        mPrinter.drawLine(0, 56, 424, 56, 648);
        mPrinter.drawLine(0, 284, 648, 284, 824);
        mPrinter.drawLine(-1, 12, 936, 568, 936);
        mPrinter.drawLine(0, 56, 650, 56, 825);
        mPrinter.drawLine(0, 568, 650, 568, 825);
        mPrinter.drawLine(0, 12, 650, 12, 825);
        mPrinter.drawText(1, 24, 0, 304, 35, "代收货款");
        // The inverse area starts at x 290, just left of the caption drawn at x 304, and the
        // amount follows at x 432 and 475.
        mPrinter.inverse(290, 20, 450, 20, 50);
        mPrinter.drawText(1, 24, 0, 432, 30, ":￥");
        mPrinter.drawText(1, 24, 0, 475, 30, "29995");
        mPrinter.drawBarcode(3, 1, 96, 80, 100, "360024139575");
        mPrinter.drawText(0, 24, 0, 72, 210, "360 024 139 575");
        mPrinter.drawText(1, 24, 0, 72, 255, "哈尔滨转齐齐哈尔");
        mPrinter.drawText(0, 24, 0, 13, 350, "哈尔滨转齐齐哈尔");
        mPrinter.drawText(0, 24, 0, 332, 350, "2015-12-24");
        // Single characters stacked 24 units apart at x 16 form a vertical caption inside the
        // strip left of the x 56 rule; the sender caption below uses steps of 20 and 24.
        mPrinter.drawText(1, 55, 0, 16, 416, "收");
        mPrinter.drawText(1, 55, 0, 16, 440, "件");
        mPrinter.drawText(1, 55, 0, 16, 464, "信");
        mPrinter.drawText(1, 55, 0, 16, 488, "息");
        mPrinter.drawText(0, 24, 0, 64, 400,
                "收件人：张三　　手机／电话：13800000000");
        mPrinter.drawText(0, 24, 0, 64, 430,
                "地址:某省 某市 某区 某镇某路1号");
        mPrinter.drawText(0, 24, 0, 64, 460, "XXX住宅区XX幢XX单元XXX室");
        mPrinter.drawText(1, 55, 0, 16, 530, "寄");
        mPrinter.drawText(1, 55, 0, 16, 550, "件");
        mPrinter.drawText(1, 55, 0, 16, 574, "信");
        mPrinter.drawText(1, 55, 0, 16, 598, "息");
        mPrinter.drawText(0, 24, 0, 64, 520,
                "寄件人：王五 手机／电话：010-00000000");
        mPrinter.drawText(0, 24, 0, 64, 548,
                "地址:某省 某市 某区 某镇某路2");
        mPrinter.drawText(0, 24, 0, 64, 572, "号某快递");
        mPrinter.drawText(1, 55, 0, 16, 686, "服");
        mPrinter.drawText(1, 55, 0, 16, 710, "务");
        mPrinter.drawText(0, 24, 0, 64, 634, "内容品名: 衣服");
        mPrinter.drawText(0, 24, 0, 64, 666, "计费重量: 210(kg)");
        mPrinter.drawText(0, 24, 0, 64, 698, "声明价值: ￥29995");
        mPrinter.drawText(0, 24, 0, 64, 730, "代收金额: ￥29995");
        mPrinter.drawText(0, 24, 0, 64, 762, "到付金额: ￥29995");
        mPrinter.drawText(0, 24, 0, 284, 620, "签收人/签收时间");
        mPrinter.drawText(0, 24, 0, 442, 768, "月   日");
        // 第二、三联边框
        mPrinter.drawLine(-1, 12, 936, 568, 936);
        mPrinter.drawLine(-1, 12, 984, 568, 984);
        mPrinter.drawLine(-1, 12, 1104, 568, 1104);
        mPrinter.drawLine(-1, 12, 1152, 568, 1152);
        mPrinter.drawLine(-1, 12, 1200, 568, 1200);
        mPrinter.drawLine(0, 284, 936, 284, 1104);
        // Five column bounds at x 112, 224, 344, 456 and 568 split the 1104–1200 band; the headers
        // at x 16, 120, 240, 352 and 464 each start just right of the bound before them.
        mPrinter.drawLine(0, 112, 1104, 112, 1200);
        mPrinter.drawLine(0, 224, 1104, 224, 1200);
        mPrinter.drawLine(0, 344, 1104, 344, 1200);
        mPrinter.drawLine(0, 456, 1104, 456, 1200);
        mPrinter.drawLine(0, 568, 1104, 568, 1200);
        // The third copy's rules use the same column bounds in the 1424–1520 band, with x 284
        // splitting the bands above and below it.
        mPrinter.drawLine(-1, 12, 1304, 568, 1304);
        mPrinter.drawLine(-1, 12, 1424, 568, 1424);
        mPrinter.drawLine(-1, 12, 1472, 568, 1472);
        mPrinter.drawLine(-1, 12, 1520, 568, 1520);
        mPrinter.drawLine(-1, 12, 1600, 568, 1600);
        mPrinter.drawLine(0, 284, 1200, 284, 1424);
        mPrinter.drawLine(0, 112, 1424, 112, 1520);
        mPrinter.drawLine(0, 224, 1424, 224, 1520);
        mPrinter.drawLine(0, 344, 1424, 344, 1520);
        mPrinter.drawLine(0, 456, 1424, 456, 1520);
        mPrinter.drawLine(0, 568, 1424, 568, 1520);
        mPrinter.drawLine(0, 284, 1520, 284, 1600);
        mPrinter.drawLine(0, 12, 940, 12, 1600);
        mPrinter.drawLine(0, 568, 940, 568, 1600);
        mPrinter.drawText(0, 24, 0, 16, 922, "运单号：360024139575");
        mPrinter.drawText(0, 24, 0, 308, 922, "订单号：Lp0000185685");
        mPrinter.drawText(0, 24, 0, 16, 970, "收件方信息：");
        mPrinter.drawText(0, 24, 0, 16, 994, "张三 13800000000");
        mPrinter.drawText(0, 24, 0, 16, 1018, "某省某市某区某园区");
        mPrinter.drawText(0, 24, 0, 16, 1042, "某大厦1栋1座1楼");
        mPrinter.drawText(0, 24, 0, 308, 970, "寄件方信息");
        mPrinter.drawText(0, 24, 0, 308, 994, "王五 010-00000000");
        mPrinter.drawText(0, 24, 0, 308, 1018, "某省某市某区某园区");
        mPrinter.drawText(0, 24, 0, 308, 1042, "某大厦1栋1座1楼");
        mPrinter.drawText(0, 24, 0, 16, 1090, "内容品名");
        mPrinter.drawText(0, 24, 0, 120, 1090, "计费重量");
        mPrinter.drawText(0, 24, 0, 240, 1090, "声明价值");
        mPrinter.drawText(0, 24, 0, 352, 1090, "代付金额");
        mPrinter.drawText(0, 24, 0, 464, 1090, "到付金额");
        mPrinter.drawText(0, 24, 0, 16, 1128, "衣服");
        mPrinter.drawText(0, 24, 0, 152, 1128, "210");
        mPrinter.drawText(0, 24, 0, 248, 1128, "29995");
        mPrinter.drawText(0, 24, 0, 368, 1128, "29995");
        mPrinter.drawText(0, 24, 0, 480, 1128, "29995");
        // The waybill number is drawn as a barcode, then repeated below it as spaced digit groups
        // at y 1246.
        mPrinter.drawBarcode(1, 1, 64, 20, 1180, "360024139575");
        mPrinter.drawText(0, 24, 0, 16, 1246, "360  024  139  575");
        mPrinter.drawText(0, 24, 0, 16, 1290, "收件方信息");
        mPrinter.drawText(0, 24, 0, 16, 1314, "张三 13800000000");
        mPrinter.drawText(0, 24, 0, 16, 1338, "某省某市某区某园区");
        mPrinter.drawText(0, 24, 0, 16, 1362, "某大厦1栋1座1楼");
        mPrinter.drawText(0, 24, 0, 308, 1290, "寄件方信息：");
        mPrinter.drawText(0, 24, 0, 308, 1314, "王五 010-00000000");
        mPrinter.drawText(0, 24, 0, 308, 1338, "某省某市某区某园区");
        mPrinter.drawText(0, 24, 0, 308, 1362, "某大厦1栋1座1楼");
        mPrinter.drawText(0, 24, 0, 16, 1410, "内容品名");
        mPrinter.drawText(0, 24, 0, 120, 1410, "计费重量");
        mPrinter.drawText(0, 24, 0, 240, 1410, "声明价值");
        mPrinter.drawText(0, 24, 0, 352, 1410, "代付金额");
        mPrinter.drawText(0, 24, 0, 464, 1410, "到付金额");
        mPrinter.drawText(0, 24, 0, 16, 1458, "衣服");
        mPrinter.drawText(0, 24, 0, 152, 1458, "210");
        mPrinter.drawText(0, 24, 0, 248, 1458, "29995");
        mPrinter.drawText(0, 24, 0, 368, 1458, "29995");
        mPrinter.drawText(0, 24, 0, 480, 1458, "29995");
        mPrinter.drawText(0, 24, 0, 16, 1506, "打印时间");
        mPrinter.drawText(0, 24, 0, 316, 1506, "签收人/签收时间");
        mPrinter.drawText(0, 24, 0, 16, 1538, "2015/12/28 16:52");
        mPrinter.drawText(0, 24, 0, 484, 1538, "月  日");
        // The whole page, with all three copies, is sent by this single labelPrint call.
        mPrinter.labelPrint(0, 1);
    }



}
