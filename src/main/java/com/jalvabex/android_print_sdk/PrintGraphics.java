package com.jalvabex.android_print_sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.jalvabex.android_print_sdk.util.bluetoothUtils;

import java.util.Locale;

/**
 * Draws onto one fixed-size bitmap and records in length the lowest y reached, so the output can
 * be cropped to the used part.
 */
public class PrintGraphics {

    private Canvas canvas = null;
    public Paint paint = null;
    private Bitmap bm = null;
    private float length = 0;
    private int width;
    int intPicWidth = 0;

    private boolean textExceedNewLine = true; // wrap text that exceeds the canvas width
    private boolean textAlignRight;
    private float currentY;
    private boolean useSplit;//换行时是否使用分隔符
    private String splitStr = " ";//使用的分隔符,默认空格

    /**
     * get the total length of canvas
     */
    public int getLength() {
        return (int) length;
    }

    public int getWidth() {
        return width;
    }

    /**
     * init Bitmap and Canvas
     */
    public void initCanvas(int width) {
        // The height is fixed at five times the width (1920 px for 384, 2880 px for 576); drawing
        // below that is clipped.
        bm = Bitmap.createBitmap(width, width * 5, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);

        this.width = width;
    }

    /**
     * init Paint
     */
    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // smooth the font
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE); // non-fill, but line
    }

    /**
     * init Bitmap; M31 and ML31 printers use a wider canvas
     */
    public void init(PrinterType printerType) {

        // M31 and ML31 get a 576 px canvas; every other type gets 384 px.
        if (printerType == PrinterType.M31 || printerType == PrinterType.ML31) {
            initCanvas(576);
        } else {
            initCanvas(384);
        }
        initPaint();
    }

    /**
     * set the FontProperty
     */
    public void setFontProperty(FontProperty prop) {

        // A null typeface, or one the paint rejects, falls back to Typeface.DEFAULT.
        if (prop.sFace != null) {
            try {
                paint.setTypeface(prop.sFace);
            } catch (Exception e) {
                paint.setTypeface(Typeface.DEFAULT);
            }
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }

        if (prop.bBold) {
            paint.setFakeBoldText(true); // fake bold, not a bold typeface
        } else {
            paint.setFakeBoldText(false);
        }

        if (prop.bItalic) {
            paint.setTextSkewX(-0.5f); // tilt
        } else {
            paint.setTextSkewX(0); // tilt
        }

        if (prop.bUnderLine) {
            paint.setUnderlineText(true);
        } else {
            paint.setUnderlineText(false);
        }

        if (prop.bStrikeout) {
            paint.setStrikeThruText(true);
        } else {
            paint.setStrikeThruText(false);
        }

        paint.setTextSize(prop.iSize);
    }

    /**
     * set line width in pixels
     */
    public void setLineWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * like above FontProperty
     */
    public void setTextSize(int size) {
        paint.setTextSize(size);
    }

    /**
     * some font type has italic, but others not, notice
     */
    public void setItalic(boolean italic) {
        if (italic) {
            paint.setTextSkewX(-0.5f); // tilt
        } else {
            paint.setTextSkewX(0); // tilt
        }
    }

    /**
     * set text strikethru
     */
    public void setStrikeThruText(boolean strikeThruText) {
        paint.setStrikeThruText(strikeThruText);
    }

    /**
     * set text underlined
     */
    public void setUnderlineText(boolean underlineText) {
        paint.setUnderlineText(underlineText);
    }

    /**
     * set text bold
     */
    public void setFakeBoldText(boolean fakeBoldText) {
        paint.setFakeBoldText(fakeBoldText);
    }

    /**
     * draw text you want, at position(x, y)
     */
    public void drawText(float x, float y, String text) {
        canvas.drawText(text, x, y, paint);
        // Length takes only the baseline y, so descenders below it are not counted.
        if (length < y)
            length = y;
    }

    /**
     * draw text,auto wrap strings. if each character is bigger. the more number per line is less.
     *
     * @param x    draw text at position (x, y)
     * @param y    draw text at position (x, y)
     * @param text draw text for printer
     */
    public void drawText(int x, int y, String text) {
        // currentY moves down one font height before drawing, which makes it the bottom of the
        // first line.
        currentY += getFontHeight();

        int length = width - x;
        float textWidth = getTextWidth(text);
        if (textExceedNewLine) {
            int pos;
            // Each pass draws the longest prefix that fits in width - x, then continues with the
            // rest one font height lower; it stops on a zero position or when the measured width
            // is used up.
            while ((pos = getValidStringPos(text, length)) > 0) {
                if (textWidth <= 0) {
                    break;
                }
                String subStr = text.substring(0, pos);
                if (textAlignRight) {
                    float tempWidth = getTextWidth(subStr);
                    canvas.drawText(subStr, x + (length - tempWidth), y, paint);
                } else {
                    canvas.drawText(subStr, x, y, paint);
                }
                text = text.substring(pos, text.length());
                // The width is measured again on the text that is still to be drawn.
                textWidth = getTextWidth(text);
                y += getFontHeight();
                currentY = y;
            }
            // Takes back one line height after the loop, so currentY ends on the last drawn line.
            currentY -= getFontHeight();
        } else {
            if (textAlignRight) {
                canvas.drawText(text, x + (length - textWidth), y, paint);
            } else {
                canvas.drawText(text, x, y, paint);
            }
        }

        if (this.length < currentY) {
            this.length = currentY;
        }
    }

    private float getFontHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height; for example ascent
        // -22.3 and descent 5.9 give 28.2, rounded up to 29.
        float baseline = (float) Math.ceil(fm.descent - fm.ascent);// 字体高度向上取整
        return baseline;
    }

    private float getTextWidth(String text) {
        return paint.measureText(text);
    }

    private int getValidStringPos(String text, int iEnd) {
        float textWidth = getTextWidth(text);
        while (textWidth > 0 && textWidth > iEnd) {
            // Estimates the cut by width ratio, for example 30 chars 600 px wide with iEnd 384
            // gives 19 chars, then measures again and repeats until the text fits.
            int stringPos = (int) (text.length() * iEnd / textWidth);
            text = text.substring(0, stringPos);
            textWidth = getTextWidth(text);
            if (textWidth <= iEnd) {
                if (useSplit && text.contains(splitStr)) {
                    // Breaking at the last separator leaves it at the start of the next line.
                    return text.lastIndexOf(splitStr);
                } else {
                    return stringPos;
                }
            }
        }
        // Text that already fits is returned whole.
        return text.length();
    }

    public void setTextAlignRight(boolean textAlignRight) {
        this.textAlignRight = textAlignRight;
    }

    /**
     * draw a line from (x1, y1) to (x2, y2)
     */
    public void drawLine(float x1, float y1, float x2, float y2) {
        canvas.drawLine(x1, y1, x2, y2, paint);

        float maxY = y1 > y2 ? y1 : y2;
        if (length < maxY)
            length = maxY;
    }

    /**
     * draw a rectangle which the corner is (x1, y1) and the opposite corner is (x2, y2).
     */
    public void drawRectangle(float x1, float y1, float x2, float y2) {
        // draw a straight rectangle
        canvas.drawRect(x1, y1, x2, y2, paint);

        float maxY = y1 > y2 ? y1 : y2;
        if (length < maxY)
            length = maxY;
    }

    /**
     * draw a ellipse
     */
    public void drawEllips(float left, float top, float right, float bottom) {
        RectF oval = new RectF(left, top, right, bottom);

        canvas.drawOval(oval, paint);

        float maxY = top > bottom ? top : bottom;
        if (length < maxY)
            length = maxY;
    }

    /**
     * draw a image
     */
    public void drawImage(float x, float y, String fileName) {
        try {
            Bitmap bmps = BitmapFactory.decodeFile(fileName);
            canvas.drawBitmap(bmps, x, y, null);

            if (length < y + bmps.getHeight()) {
                length = y + bmps.getHeight();
            }
            intPicWidth = bmps.getWidth();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * draw a image
     */
    public void drawImage(float x, float y, Context context, int id) {
        try {
            Bitmap bmps = BitmapFactory.decodeResource(context.getResources(), id);
            canvas.drawBitmap(bmps, x, y, null);

            if (length < y + bmps.getHeight()) {
                length = y + bmps.getHeight();
            }
            intPicWidth = bmps.getWidth();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * draw a image
     */
    public void drawImage(float x, float y, Bitmap bmps) {
        try {
            canvas.drawBitmap(bmps, x, y, null);

            if (length < y + bmps.getHeight()) {
                length = y + bmps.getHeight();
            }
            intPicWidth = bmps.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save a canvas to picture
     */
    public int saveCanvasImage(String filename) {
        return bluetoothUtils.printBitmap2File(getCanvasImage(), filename);
    }

    /**
     * get print bitmap
     */
    public Bitmap getCanvasImage() {
        // Crops to the used height, kept between 1 and the bitmap height: drawing below the bitmap
        // is clipped, and a blank canvas gives a one-pixel strip.
        return Bitmap.createBitmap(bm, 0, 0, width, Math.max(1, Math.min(getLength(), bm.getHeight())));
    }

    /**
     * save the canvas image to /sdcard/0.png
     */
    @Deprecated
    public void printPng() {
        saveCanvasImage("/sdcard/0.png");
    }

    /**
     * create the draw print code
     */
    @Deprecated
    public byte[] printDraw() {
        byte[] bimage = bluetoothUtils.bitmap2PrinterBytes(getCanvasImage(), 0);
        return bimage;
    }

    /**
     * create the draw print code
     */
    @Deprecated
    public byte[] printDrawDot() {
        byte[] bimage = bluetoothUtils.bitmap2PrinterBytesDot(getCanvasImage(), 1, 0);
        return bimage;
    }

    /**
     * 获取单个字符宽度
     *
     * @param textSize 想要获取的字体大小
     * @return the character width
     */
    public float getCharacterWidth(int textSize) {
        float sourceTextSize = paint.getTextSize();
        // Changes the size only to measure and then restores it, so the current paint settings are
        // unaffected.
        paint.setTextSize(textSize);
        float width = paint.getFontSpacing();
        paint.setTextSize(sourceTextSize);
        String currentLanguage = Locale.getDefault().getLanguage();
        // Japanese, Korean and Chinese locales use the full font spacing as the character width;
        // all others use half of it, for example 12 instead of 24.
        if (currentLanguage.equals("ja") || currentLanguage.equals("ko") || currentLanguage.equals("zh")) {
            return width;
        }
        return width / 2;
    }
}
