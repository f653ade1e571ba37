// Stand-in for the jalvabex print SDK's bluetoothUtils: turns a bitmap into ESC/POS image bytes (dark pixels
// printed) and saves a bitmap as PNG.
package com.jalvabex.android_print_sdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class bluetoothUtils {

    private static boolean dark(Bitmap b, int x, int y, int left) {
        x -= left;
        if (x < 0 || x >= b.getWidth() || y >= b.getHeight()) return false;
        int p = b.getPixel(x, y);
        return Color.alpha(p) > 127 && (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000 < 128;
    }

    /** Raster image: GS v 0, one bit per dot, rows of (left + width) dots. */
    public static byte[] bitmap2PrinterBytes(Bitmap bitmap, int left) {
        int w = bitmap.getWidth() + left, h = bitmap.getHeight(), bw = (w + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1d);
        out.write('v');
        out.write('0');
        out.write(0);
        out.write(bw & 0xff);
        out.write(bw >> 8);
        out.write(h & 0xff);
        out.write(h >> 8);
        for (int y = 0; y < h; y++)
            for (int bx = 0; bx < bw; bx++) {
                int v = 0;
                for (int i = 0; i < 8; i++) if (dark(bitmap, bx * 8 + i, y, left)) v |= 0x80 >> i;
                out.write(v);
            }
        return out.toByteArray();
    }

    /** Column image: ESC * in bands of 8 dots (mode 0 single, 1 double density), each band ending in a line feed. */
    public static byte[] bitmap2PrinterBytesDot(Bitmap bitmap, int mode, int left) {
        int w = bitmap.getWidth() + left, h = bitmap.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1b);
        out.write('3');
        out.write(0);
        for (int band = 0; band < h; band += 8) {
            out.write(0x1b);
            out.write('*');
            out.write(mode);
            out.write(w & 0xff);
            out.write(w >> 8);
            for (int x = 0; x < w; x++) {
                int v = 0;
                for (int i = 0; i < 8; i++) if (dark(bitmap, x, band + i, left)) v |= 0x80 >> i;
                out.write(v);
            }
            out.write('\n');
        }
        out.write(0x1b);
        out.write('2');
        return out.toByteArray();
    }

    /** Saves the bitmap as PNG; 0 on success, -1 on failure. */
    public static int printBitmap2File(Bitmap bitmap, String fileName) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }
}
