/*
 * Adapts the generic label-printing calls onto a BluetoothPrinter kept in a field. setPrintObject
 * must supply that printer first; until then the field is null and most methods fail. Drawing
 * calls reorder their arguments and map line-style and font codes onto the printer's calls. The
 * two status methods send or poll bytes and turn the reply's bits into small integer codes.
 */
package dalrenix.sinforstaff.print;

import android.graphics.Bitmap;
import android.util.Log;

import com.jalvabex.android_print_sdk.bluetooth.BluetoothPrinter;

public class AiyinPrint extends BasePrint {

	BluetoothPrinter printer;
	
	@Override
	public void setPrintObject(Object obj) {
		// Objects of any other type are ignored, leaving any earlier printer in place.
		if(obj instanceof BluetoothPrinter){
			printer = (BluetoothPrinter)obj;
		}	
	}

	@Override
	public void setColumn(int mnL, int mnN) {
		// Both margin arguments are ignored; only init is called.
		printer.init();
	}

	@Override
	public void setLabelSize(int mnWidth, int mnHeight) {
		printer.setPage(mnWidth, mnHeight);
	}

	@Override
	public void printRectangle(int mnLeft, int mnTop, int mnWidth,
			int mnHeight, int mnLineStyle)  {
		// Top and bottom edges always use style 2 and the sides style 1, whatever mnLineStyle is.
		// For example, (10,20,100,50) draws the top edge from (10,20) to (110,20).
		printLine(mnLeft, mnTop, mnLeft + mnWidth, mnTop, 2);
		printLine(mnLeft, mnTop, mnLeft, mnTop + mnHeight, 1);
		printLine(mnLeft, mnTop + mnHeight, mnLeft + mnWidth, mnTop + mnHeight, 2);
		printLine(mnLeft + mnWidth, mnTop, mnLeft + mnWidth, mnTop + mnHeight, 1);
	}

	@Override
	public void printLine(int mnX1, int mnY1, int mnX2, int mnY2, int mnLineStyle) {
		// Style 2 becomes -1 and style 1 becomes 0; any other value passes through unchanged.
		if (mnLineStyle == 2)
			mnLineStyle = -1;
		if (mnLineStyle == 1)
			mnLineStyle = 0;
		printer.drawLine(mnLineStyle, mnX1, mnY1, mnX2, mnY2);
	}

	@Override
	public void printImage(int mnLeft, int mnTop, Bitmap mBitmap){
		printer.drawGraphic( mnLeft, mnTop, 0, 0, mBitmap);	
	}

	@Override
	public void printBarcode1D(int mnLeft, int mnTop, String szBarcode,
			int mnHeight, int mnNarrowWidth, int mnBarCodeType)  {
    	printer.drawBarcode(mnNarrowWidth,mnBarCodeType,mnHeight,mnLeft,mnTop,szBarcode);
	}

	@Override
	public void printBarcode2D(int mnLeft, int mnTop, String szBarcode,
			int mnModuleSize, int mnEccLevel, int mnModeCode){
		
	    printer.drawQrCode( mnLeft, mnTop, mnModeCode, mnEccLevel, szBarcode, mnModuleSize);
	}

	@Override
	public void printText(int mnLeft, int mnTop, String font, String szText,//NORMAL
			int mnHorizontalScale, int mnVerticalScale, int mnFontType)  {
    	// Font "0" maps to 24 and "1" to 55; any other string is parsed as an integer, so
    	// non-numeric text throws NumberFormatException. Both scale arguments are ignored.
    	if(font.equals("0")){
    		printer.drawText( 0, 24, mnFontType,mnLeft, mnTop, szText);
    	}else if(font.equals("1")){
    		printer.drawText( 0, 55, mnFontType,mnLeft, mnTop, szText);
    	}else {
    		printer.drawText( 0, Integer.parseInt(font), mnFontType,mnLeft, mnTop, szText);
    	}
	}

	@Override
	public void printBoldText(int mnLeft, int mnTop, String font, String szText,
			int mnHorizontalScale, int mnVerticalScale, int mnFontType)  {
    	// Uses the same font mapping as printText, but passes 1 instead of 0 as the first drawText
    	// argument.
    	if(font.equals("0")){
    		printer.drawText( 1, 24, mnFontType,mnLeft, mnTop, szText);
    	}else if(font.equals("1")){
    		printer.drawText( 1, 55, mnFontType,mnLeft, mnTop, szText);
    	}else {
    		printer.drawText( 1, Integer.parseInt(font), mnFontType,mnLeft, mnTop, szText);
    	}
	}

	@Override
	public void printTextCenter() {
		printer.printText("CENTER\n");
	}

	@Override
	public void noPrintTextCenter() {
		printer.printText("LEFT\n");
	}

	@Override
	public void startPrint(int reserve1,int reserve2) {
		// Both parameters are ignored.
		printer.labelPrint(0,1);
	}

	@Override
	public void inverse(int startx, int starty, int width, int height,int type) {
		printer.inverse(startx, starty, width, height, type);
	}

	@Override
	public void printContent(String message) {
		printer.printText(message);
		
	}

	@Override
	public void printWaterMaskText(String message, int leftMargin, int topMargin, int size,
					int color) {
		// The size argument is not passed on.
		printer.drawWatermarkText(message, leftMargin, topMargin, color);
	}

	@Override
	public void drawText(int type, int h, int w, int x, String data, int h1, int h2, int h3, boolean bitmap, boolean isCenter) {
		printer.drawText(type, h, w, x, data, h1, h2, h3, bitmap, isCenter);
	}

	@Override
	public int printerZKStatus(int status) {
		// status is the sleep time in milliseconds between sending the query and reading the
		// reply. A null printer or a reply shorter than four bytes gives 0, and a wrong header or
		// check byte gives -1. Bit 0x02 of reply[2] is tested before bit 0x01, so
		// {0x1d,0x99,0x03,0xff} returns 2.
		if(printer != null) {
			//自定义获取状态机字符串
			// 要发送的字符串
			byte[] command = {
					(byte) (0x1d),
					(byte) (0x99),// 读取打印机状态
					(byte) (0x00),
					(byte) (0x00)
			};
			printer.printByteData(command);
			try {
				Thread.sleep(status);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			byte[] reply = printer.receive();
			int size = reply.length;
			if(size < 4){
				Log.i("BluetoothPrinter","111111");
				return 0;
			}
			if(reply[0] != 0x1d){ //字头不对
				Log.i("BluetoothPrinter","222222");
				return -1;
			}
			if(reply[1] != (byte)0x99){ //状态字节不对
				Log.i("BluetoothPrinter","333");
				return -1;
			}
			if(reply[3] != (byte)0xff){ //检验不对
				Log.i("BluetoothPrinter","444444");
				return -1;
			}
			Log.i("BluetoothPrinter","5555");
			if((reply[2] & 0x02) != 0) {
				// 缺纸
				return 2;
			}
			if((reply[2] & 0x01) == 0) {
				// 无缺纸
				return 0;
			}else
				return 1;
		}else
			return 0;
	}
	/**
	 * Static, so shared by all instances; 0xff means no byte has been received yet.
	 */
	static byte temp = (byte)0xff ;

	@Override
	public int printerAYStatus(int timer, int status) {
		int i=0;
		int status2=0;
		// Polls at most four times and stops once a byte other than 0xff arrives; when timer is 0,
		// getData gets 200, otherwise status.
		while(i<4){
			if ( temp != (byte)0xff ){				
				break;
			}
			if (timer==0)
				temp = printer.getData(200);
			else
				temp = printer.getData(status);
			i++;
		}
		Log.v("status1","Utils2:"+temp);
		// Later checks overwrite earlier ones, so 0x24 yields 2, and 0xff, which has both bits
		// set, yields 3.
		if ((temp&0x20) != 0) {
			status2=1;
		}
//		缺纸 QUE_PAPER
		if ((temp&0x04) != 0) {
			status2=2;
		}
//		超时 TIME_OUT
		if (temp==(byte)0xff) {
			status2=3;
		}
		Log.v("status1", "返回值:"+status2);

		// Resetting makes the next call poll again instead of reusing this byte.
		if ( temp != (byte)0xff ){			
			temp = (byte)0xff ;
		}		
		return status2;
	}

	@Override
	public boolean isPrintOk() {
		return printer.isPrintOK();
	}

}
