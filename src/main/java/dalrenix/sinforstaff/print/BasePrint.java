package dalrenix.sinforstaff.print;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Each printer model has its own subclass, obtained from PrintFactory. Callers pass the device
 * handle to setPrintObject before drawing.
 */
public abstract class BasePrint<T> {
	
	/**
	 * Must be called first, because implementations dereference the stored printer in their other
	 * methods.
	 */
	public abstract void setPrintObject(T o);
	/**
	 * 
	 * @param mnL	距离左边距离
	 * @param mnN	距离右边
	 */
	public abstract void setColumn(int mnL,int mnN)  throws IOException;
	/**
	 * 设置标签大小
	 * @param width 
	 * @param height
	 */
	public abstract void setLabelSize(int  width ,int  height)  throws IOException, InterruptedException;
	/**
	 * 画方框
	 * @param x 
	 * @param y
	 * @param width  
	 * @param height 
	 * @param style  画笔（虚线，实现）
	 */
	public abstract void printRectangle(int x ,int y, int width, int height,int style) throws IOException, InterruptedException;
	/**
	 * 画直线
	 * @param x1 starting point
	 * @param y1
	 * @param x2 terminating point
	 * @param y2
	 * @param style
	 */
	public abstract void printLine(int x1, int y1, int x2, int y2,int style)  throws IOException, InterruptedException;
	
	public abstract void printImage(int left, int top, Bitmap bitmap)  throws IOException, InterruptedException;
	/**
	 * 设置一维条码
	 * @param left
	 * @param top
	 * @param content
	 * @param h1
	 * @param w1
	 * @param index 标示符
	 */
	public abstract void printBarcode1D(int left, int top, String content, int h1,int w1,
			int index);
	/**
	 * 设置二维条码
	 * @param  left
	 * @param top
	 * @param content
	 * @param h1
	 * @param w1
	 * @param index 标示符
	 */
	public abstract void printBarcode2D(int left, int top, String content, int h1,int w1,
			int index);
	/**
	 * 打印文字
	 * @param left
	 * @param top
	 * @param size 字体大小
	 * @param str
	 * @param x x坐标
	 * @param y y坐标
	 * @param fontType 标示符
	 */
	public abstract void printText(int left, int top, String size, String str,int x,int y,
			int fontType)  throws IOException, InterruptedException;
	/**
	 * 打印文字
	 * @param left
	 * @param top
	 * @param size 字体大小
	 * @param str
	 * @param x x坐标
	 * @param y y坐标
	 * @param fontType 标示符
	 */
	public abstract void printBoldText(int left, int top, String size, String str,int x,int y,
			int fontType)  throws IOException, InterruptedException;

	public abstract void printTextCenter();

	public abstract void noPrintTextCenter();
	/**
	 * 打印（传入参数）
	 * @param printCount
	 * @param printMode
	 * @throws IOException	异常捕获
	 */
	public abstract void startPrint(int printCount,int printMode)  throws IOException, InterruptedException;

	public abstract void inverse(int startx,int starty,int width,int height, int type);

	public abstract void printContent(String message);

	public abstract void printWaterMaskText(String text,int position_x,int position_y,int font_size,
			int font_color);

	public abstract void drawText(int type,int h,int w,int x,String data,int h1,int h2,int h3,
			boolean bitmap,boolean isCenter);

	/**
	 * In AiyinPrint the argument is the wait in milliseconds before the reply is read. The result
	 * is 0, 1 or 2 for a status, or -1 for an invalid reply.
	 */
	public abstract int printerZKStatus(int reserve);

	/**
	 * In AiyinPrint the result is 0, 1 or 2 for a status, or 3 when no byte other than 0xff was
	 * read.
	 */
	public abstract int printerAYStatus(int timer,int reserve);

	public abstract  boolean isPrintOk();
}
