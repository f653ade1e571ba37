// Stand-in for the ZBar camera module's CameraPreview: the camera is a device, so nothing is shown; it keeps the
// started/torch state, and deliver() (or CameraPreview.scan() for the started previews) hands a decoded code to the
// callback on the main looper while the preview is started.
package com.yanzhenjie.zbar.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraPreview extends FrameLayout {
    private static final List<CameraPreview> STARTED = new CopyOnWriteArrayList<>();
    private ScanCallback callback;
    private boolean started, light;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens no camera and always returns true, unlike the ZBar module, whose start returns false
     * when the camera cannot be opened.
     */
    public boolean start() {
        started = true;
        if (!STARTED.contains(this)) STARTED.add(this);
        return true;
    }

    public void stop() {
        started = false;
        light = false;
        STARTED.remove(this);
    }

    public void switchLight() {
        light = !light;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isLightOn() {
        return light;
    }

    /** Stand-in hook: the camera decoded this code. */
    public void deliver(final String code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && callback != null) callback.onScanResult(code);
        });
    }

    /** Stand-in hook: every started preview decodes this code. */
    public static void scan(String code) {
        for (CameraPreview p : STARTED) p.deliver(code);
    }
}
