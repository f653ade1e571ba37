package com.neo.duan.ui.widget.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.InputStream;
import java.net.URL;

/**
 * ImageView that loads its picture from a URL (http(s) or file://) off the UI thread.
 */
public class XImageView2 extends AppCompatImageView {
    private String mUrl;

    public XImageView2(Context context) {
        super(context);
    }

    public XImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url) {
        mUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // A null url throws inside the try, so it is only logged and nothing is shown.
                    if (url.startsWith("file://")) {
                        bitmap = BitmapFactory.decodeFile(url.substring("file://".length()));
                    } else {
                        InputStream in = new URL(url).openStream();
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed or undecodable load leaves the current picture unchanged.
                        if (result != null && url.equals(mUrl)) {
                            setImageBitmap(result);
                        }
                    }
                });
            }
        }).start();
    }
}
