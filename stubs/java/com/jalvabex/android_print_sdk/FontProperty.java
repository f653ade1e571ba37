// Stand-in for the jalvabex print SDK's FontProperty: the font that PrintGraphics/CanvasPrint draw with.
package com.jalvabex.android_print_sdk;

import android.graphics.Typeface;

public class FontProperty {
    public boolean bBold;
    public boolean bItalic;
    public boolean bUnderLine;
    public boolean bStrikeout;
    public int iSize;
    public Typeface sFace;

    public void setFont(boolean bold, boolean italic, boolean underLine, boolean strikeout, int size, Typeface face) {
        bBold = bold;
        bItalic = italic;
        bUnderLine = underLine;
        bStrikeout = strikeout;
        iSize = size;
        sFace = face;
    }
}
