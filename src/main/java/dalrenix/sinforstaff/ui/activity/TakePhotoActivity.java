/*
 * Runs a camera preview on a SurfaceView and saves one photo. The camera is opened when the
 * surface is created and released when it is destroyed, and mCamera is the only link between those
 * callbacks and the shutter handler, which does nothing while it is null. The picture callback
 * writes the bytes to the path read in initViews and finishes the activity either way, with
 * RESULT_OK only after a successful write.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * In-app camera. Saves the picture as JPEG to the path given as a String under
 * MediaStore.EXTRA_OUTPUT and returns RESULT_OK with that path under the same key.
 */
public class TakePhotoActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    /**
     * Null before the surface exists and again after surfaceDestroyed releases the camera.
     */
    Camera mCamera;
    String output;

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_take_photo);
    }

    @Override
    public void initViews() {
        output = getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT);
        // Registering the callback is what opens the camera; without it no preview starts and the
        // shutter stays inert.
        mSurfaceView.getHolder().addCallback(this);
    }

    @OnClick(R.id.take_photo)
    public void takeClick(View v) {
        if (mCamera == null) {
            return;
        }
        // Disabling the button keeps a second tap from starting another capture while this one is
        // pending; the callback always finishes the activity, so it is never re-enabled.
        v.setEnabled(false);
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                File file = new File(output);
                if (file.getParentFile() != null) {
                    // mkdirs creates missing folders of the target path; its result is not
                    // checked, so a failure shows up as the write failing below.
                    file.getParentFile().mkdirs();
                }
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(data);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show("图片保存失败");
                    // Finishing without setResult hands the caller the default RESULT_CANCELED.
                    finish();
                    return;
                }
                Intent result = new Intent();
                result.putExtra(MediaStore.EXTRA_OUTPUT, output);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // Turns the displayed preview 90 degrees clockwise; this changes only how the preview
            // is shown, not the JPEG bytes delivered to the callback.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("相机打开失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the surface goes away; nulling mCamera makes
        // later shutter taps no-ops until surfaceCreated opens it again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
