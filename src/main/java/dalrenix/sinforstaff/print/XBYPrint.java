/*
 * Adapts the BasePrint label interface to a Bluetooth printer from the jalvabex SDK, forwarding
 * each drawing call (lines, rectangles, text, barcodes, QR codes, images, inversions, watermarks)
 * with its arguments reordered to the SDK's signatures. Every method shares the printer held by
 * the field, so setPrintObject must supply one before any other call, as none check for null.
 */
package dalrenix.sinforstaff.print;

import android.graphics.Bitmap;

import com.jalvabex.android_print_sdk.bluetooth.BluetoothPrinter;

public class XBYPrint extends BasePrint{
    /**
     * Stays null until setPrintObject receives a BluetoothPrinter.
     */
    BluetoothPrinter printer;
    public XBYPrint(){

    }
    @Override
    public void setPrintObject(Object obj) {
        // Objects of any other type are ignored, leaving the current printer unchanged.
        if (obj instanceof BluetoothPrinter){
            this.printer= (BluetoothPrinter) obj;
        }
    }

    @Override
    public void setColumn(int width, int height) {
        // Width and height are unused; this only initializes the printer.
        this.printer.init();
    }

    @Override
    public void setLabelSize(int width, int height) {
        this.printer.setPage(width,height);
    }

    @Override
    public void printRectangle(int x1, int y1, int w, int h, int type) {
        // For x1=10, w=100 the right edge is x2=110; the horizontal edges use line type -1 and the
        // vertical ones 0, and the type argument is ignored.
        int x2=x1+w;
        int y2=y1+h;
        printLine(x1,y1,x2,y1,-1);
        printLine(x1,y1,x1,y2,0);
        printLine(x1,y2,x2,y2,-1);
        printLine(x2,y1,x2,y2,0);
    }

    @Override
    public void printLine(int startX, int startY, int endX, int endY, int type) {
        // map the line types onto the values the SDK accepts
        if (type == 2) {
            type = -1;
        }
        // Other values pass through unchanged, so 2 and -1 both reach the SDK as -1, and 1 and 0
        // both as 0.
        if(type==1){
            type=0;
        }
        this.printer.drawLine(type,startX,startY,endX,endY);
    }

    @Override
    public void printImage(int x, int y, Bitmap img) {
        // The two middle arguments are fixed at 0.
        this.printer.drawGraphic(x,y,0,0,img);
    }

    @Override
    public void printBarcode1D(int left, int top, String content, int codeWidth, int codeHeight, int barcodeIndex) {
        // Height goes first, then the barcode index, width, position and content.
        this.printer.drawBarcode(codeHeight,barcodeIndex,codeWidth,left, top, content);
    }

    @Override
    public void printText(int x, int y, String styleCode, String fontType, int fontWidth, int fontHeight, int wordSpace) {
        // styleCode must not be null. It picks the text size: "0" gives 24, "1" gives 55, and
        // anything else must be a decimal integer size.
        if(styleCode.equals("0")){
            // fontWidth and fontHeight are unused; printBoldText repeats this size mapping but
            // passes 1 instead of 0 as the first argument.
            this.printer.drawText(0,24,wordSpace,x,y,fontType);
        }else if(styleCode.equals("1")){
            this.printer.drawText(0,55,wordSpace,x,y,fontType);
        }else{
            // A non-numeric styleCode throws NumberFormatException.
            this.printer.drawText(0,Integer.parseInt(styleCode),wordSpace,x,y,fontType);
        }
    }

    @Override
    public void printBoldText(int x, int y, String styleCode, String fontType, int fontWidth, int fontHeight, int wordSpace) {
        if(styleCode.equals("0")){
            this.printer.drawText(1,24,wordSpace,x,y,fontType);
        }else if(styleCode.equals("1")){
            this.printer.drawText(1,55,wordSpace,x,y,fontType);
        }else{
            this.printer.drawText(1,Integer.parseInt(styleCode),wordSpace,x,y,fontType);
        }
    }

    @Override
    public void startPrint(int copySum, int pageLen) {
        // copySum and pageLen are ignored; the same fixed values are always sent.
        this.printer.labelPrint(0,1);
    }

    @Override
    public void drawText(int fontID, int fonttype, int rotate, int offset, String fwidth, int bold, int columnOne, int columnTwo, boolean isCompress, boolean isUnderline) {
        this.printer.drawText(fontID,fonttype,rotate,offset,fwidth,bold,columnOne,columnTwo,isCompress,isUnderline);
    }

    @Override
    public void inverse(int column, int row, int width, int height, int mode) {
        this.printer.inverse(column,row,width,height,mode);
    }

    @Override
    public void printWaterMaskText(String content, int color, int rotate, int columnOne, int columnTwo) {
        // columnOne is not forwarded.
        this.printer.drawWatermarkText(content,color,rotate,columnTwo);
    }

    @Override
    public int printerAYStatus(int port, int time) {
        // Status queries return 0 without contacting the printer.
        return 0;
    }

    @Override
    public int printerZKStatus(int printTime) {
        return 0;
    }
    @Override
    public void printContent(String content) {

    }

    @Override
    public void printBarcode2D(int left, int top, String content, int cellWidth, int cellHeight, int level) {
        this.printer.drawQrCode(left,top,level,cellHeight,content,cellWidth);
    }

    @Override
    public void noPrintTextCenter() {
        // Alignment is sent to the printer as a text line, "LEFT" here and "CENTER" in
        // printTextCenter.
        this.printer.printText("LEFT\n");
    }

    @Override
    public void printTextCenter() {
        this.printer.printText("CENTER\n");
    }

    @Override
    public boolean isPrintOk() {
        return false;
    }
}
