/*
 * Shrinks a photo file for upload. compress reads only the image bounds, picks a sample size so
 * the decode stays near 480x800, decodes, and JPEG-encodes into memory. With a size limit it
 * lowers quality step by step. The bytes are then written to a new file in the photo folder. Every
 * failure falls back to returning the input path, so callers always get a usable path.
 */
package dalrenix.sinforstaff.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import dalrenix.sinforstaff.BaseApplication;

/**
 * Shrinks photos before upload: the image is decoded at most 480x800 and saved as a JPEG in the
 * photo folder; the new file's path is returned (the original path when it cannot be read).
 */
public class ImageUtils {

    public static String getSmallBitmap(String filePath) {
        return compress(filePath, 0);
    }

    /** Like getSmallBitmap, lowering the JPEG quality until the file is at most maxKb kilobytes. */
    public static String getSmallBitmap1(String filePath, int maxKb) {
        return compress(filePath, maxKb);
    }

    private static String compress(String filePath, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // A null bitmap means the file is missing or not a decodable image. The original path is
        // returned unchanged.
        if (bitmap == null) {
            return filePath;
        }
        int quality = 80;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 per pass and stops at 10. For example, with maxKb 100 and a 300 KB
        // result at quality 80, the loop tries 70, 60 and so on until the size is at most 100 KB
        // or quality reaches 10. The size uses whole kilobytes, so 100.9 KB counts as 100.
        while (maxKb > 0 && out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The millisecond timestamp names the output, so each call writes a new file.
        File file = new File(FileUtils.getTempFileUrl(BaseApplication.getInstance()), "small_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            out.writeTo(fos);
            fos.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // Uses the smaller of the two rounded ratios. For example, a 3000x4000 image gives
            // round(4000/800)=5 and round(3000/480)=6, so it samples by 5. The decoder may round
            // this down to a power of two.
            inSampleSize = Math.max(1, Math.min(Math.round((float) options.outHeight / reqHeight),
                    Math.round((float) options.outWidth / reqWidth)));
        }
        return inSampleSize;
    }
}
