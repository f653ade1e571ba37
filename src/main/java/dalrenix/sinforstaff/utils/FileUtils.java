/*
 * Builds file paths for photos under one external-storage folder and deletes folder trees.
 * getTempFileUrl creates the folder on demand. The photo-path helpers append timestamped names to
 * it, and deleteDirWihtFile clears it recursively.
 */
package dalrenix.sinforstaff.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Local folders for photos: everything lives under /sdcard/dalrenix, which MainActivity empties.
 */
public class FileUtils {

    /** The photo folder, created if needed, with a trailing "/". */
    public static String getTempFileUrl(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/dalrenix/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing "/" lets callers append a file name directly.
        return dir.getPath() + "/";
    }

    /** A new file path for a delivery (派件) photo. */
    public static String paijianPath(Activity activity) {
        // The name is unique only to the millisecond: two calls in the same millisecond return the
        // same path.
        return getTempFileUrl(activity) + "paijian_" + System.currentTimeMillis() + ".jpg";
    }

    /** A new file path for a sign-for (签收) photo. */
    public static String qianshouPath(Activity activity) {
        return getTempFileUrl(activity) + "qianshou_" + System.currentTimeMillis() + ".jpg";
    }

    /** Deletes the folder's files and sub-folders, then the folder. */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Children are deleted first because File.delete fails on a directory that
                    // still has entries.
                    deleteDirWihtFile(file);
                }
            }
        }
        dir.delete();
    }
}
