/*
 * Adapts the BasePrint drawing calls onto a BluetoothPrinter, turning coordinates, line-width
 * codes and font codes into that printer's own draw methods. The printer field stays null until
 * setPrintObject receives a BluetoothPrinter, so that call must come first. A label is then sized
 * with setLabelSize, filled with draw calls and sent with startPrint. The status queries return
 * fixed values rather than reading anything back from the printer.
 */
package dalrenix.sinforstaff.print;

import android.graphics.Bitmap;

import com.jalvabex.android_print_sdk.bluetooth.BluetoothPrinter;

public class ZicoxPrint extends BasePrint {
    /**
     * Set only by setPrintObject. Every method except printerZKStatus uses it without a null
     * check.
     */
    BluetoothPrinter printer;

    @Override
    public void setPrintObject(Object object) {
        // Objects of any other type are ignored, which leaves the previous printer, or null, in
        // place.
        if (object instanceof BluetoothPrinter) {
            printer = (BluetoothPrinter) object;
        }
    }

    @Override
    public void setColumn(int startX, int endX) {
        // Only reinitialises the printer. The column bounds are not passed on.
        printer.init();
    }

    @Override
    public void setLabelSize(int height, int widht) {
        // Forwards height first and width second to setPage.
        printer.setPage(height, widht);
    }

    @Override
    public void printContent(String data) {
    }

    @Override
    public void printRectangle(int startX, int startY, int endX, int endY, int mode) {
        // Here endX and endY act as width and height. For startX=10, startY=20, endX=100, endY=50,
        // the edges join (10,20), (110,20), (110,70) and (10,70). The horizontal edges pass -1 and
        // the vertical edges pass 0 as the width code, and printLine forwards both unchanged.
        printLine(startX,startY,startX + endX,startY,-1);//上
        printLine(startX,startY,startX, startY + endY,0);//左
        printLine(startX,startY + endY,startX + endX, startY + endY,-1);//下
        printLine(startX + endX,startY,startX + endX, startY + endY,0);//右
    }

    @Override
    public void printLine(int startX, int startY, int endX, int endY, int lineWidth) {
        // Maps the caller's width codes onto the printer's: 2 becomes -1 and 1 becomes 0. Any
        // other value goes through as is, including the -1 and 0 sent by printRectangle.
        if(lineWidth == 2){
            lineWidth = -1;
        }
        if (lineWidth == 1) {
            lineWidth = 0;
        }
        printer.drawLine(lineWidth, startX, startY, endX, endY);
    }

    @Override
    public void printImage(int startX, int startY, Bitmap bitmap) {
        printer.drawGraphic(startX ,startY, 0,0, bitmap);
    }

    @Override
    public void printBarcode1D(int startX, int startY, String timeYCMD, int width, int type, int baseHeight) {
        // The argument order differs from this method's own: type, height, width, then position
        // and data.
        printer.drawBarcode(type, baseHeight, width, startX, startY, timeYCMD);
    }

    @Override
    public void printBarcode2D(int x, int y, String data, int type, int baseHeight, int size) {
        printer.drawQrCode(x, y, size, baseHeight, data, type);
    }

    @Override
    public void printText(int startX, int startY, String font, String text, int bold1, int bold2, int mode) {
        // Font code "0" maps to size 24 and "1" maps to 55. Any other code is parsed as the size
        // itself, so a non-numeric code throws NumberFormatException. bold1 and bold2 are not
        // forwarded.
        if (font.equals("0")) {
            printer.drawText(0, 24, mode, startX, startY, text);
        } else if (font.equals("1")) {
            printer.drawText(0, 55, mode, startX, startY, text);
        } else {
            printer.drawText(0, Integer.parseInt(font), mode, startX, startY, text);
        }
    }

    @Override
    public void printBoldText(int startX, int startY, String font, String text, int bold1, int bold2, int mode) {
        // Uses the same font mapping as printText. The only difference is the leading 1 instead of
        // 0 passed to drawText.
        if (font.equals("0")) {
            printer.drawText(1, 24, mode, startX, startY, text);
        } else if (font.equals("1")) {
            printer.drawText(1, 55, mode, startX, startY, text);
        } else {
            printer.drawText( 1, Integer.parseInt(font), mode, startX, startY, text);
        }
    }

    @Override
    public void printTextCenter() {
        // Writes the literal word CENTER and a newline through printText. noPrintTextCenter does
        // the same with LEFT.
        printer.printText("CENTER\n");
    }

    @Override
    public void noPrintTextCenter() {
        printer.printText("LEFT\n");
    }

    @Override
    public void startPrint(int label, int length) {
        // Always calls labelPrint(0, 1), whatever label and length are.
        printer.labelPrint(0, 1);
    }

    @Override
    public boolean isPrintOk() {
        // Always reports false, whatever the printer's state.
        return false;
    }

    @Override
    public void inverse(int startX, int startY, int endX, int endY, int mode) {
        printer.inverse(startX, startY,endX, endY, mode);
    }

    @Override
    public void printWaterMaskText(String text, int size, int angle, int startY, int mode) {
        // startY is not forwarded. Placement is left to drawWatermarkText's size, angle and mode
        // arguments.
        printer.drawWatermarkText(text, size, angle, mode);
    }

    @Override
    public void drawText(int stringlibPara, int stringSingle, int bord, int wayText, String content, int x, int y, int hight, boolean lineup, boolean linemid) {
        printer.drawText(stringlibPara, stringSingle, bord, wayText, content, x, y, hight, lineup, linemid);
    }

    @Override
    public int printerZKStatus(int status) {
        // Sends a fixed four-byte command through getData, with 1000 as its first argument, and
        // discards the reply. The method always returns 0, and the status parameter is not read.
        if (printer != null) {
            byte[] code = new byte[]{0x1D, (byte) 0x99, 0x00, 0x00};
            printer.getData(1000,code);
        }
        return 0;
    }

    @Override
    public int printerAYStatus(int mode, int flag) {
        return 0;
    }
}
