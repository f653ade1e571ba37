// Stand-in for Glide's DrawableTypeRequest: decodes the image (file path, file/content/android.resource uri, or
// http(s) address) with BitmapFactory off the main thread and sets it on the ImageView on the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawableTypeRequest<ModelType> {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Context context;
    private final ModelType model;

    DrawableTypeRequest(Context context, ModelType model) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.model = model;
    }

    /**
     * Unlike Glide, there is no cache, resizing, placeholder or error image, and an earlier load
     * into the same view is not cancelled.
     */
    public void into(final ImageView view) {
        if (model == null) return;
        final String s = model.toString();
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(s)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap b = bitmap;
            if (b != null) main.post(() -> view.setImageBitmap(b));
        });
    }

    private InputStream open(String s) throws Exception {
        if (s.startsWith("http://") || s.startsWith("https://")) return new URL(s).openStream();
        if (s.startsWith("/")) return new FileInputStream(s);
        return context.getContentResolver().openInputStream(Uri.parse(s));
    }
}
