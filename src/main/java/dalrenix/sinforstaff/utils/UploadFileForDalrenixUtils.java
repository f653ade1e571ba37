/*
 * Sends one file for an order through FileUploadLogic.uploadForDalrenix, shows toasts for the
 * outcome, and calls the listener with null after a reported success. Paths ending in .png, .jpg
 * or .jpeg are first swapped for the path ImageUtils.getSmallBitmap returns. loadFinish removes
 * that new file only when it differs from the caller's path. saveBitmap writes a Bitmap to a
 * random file under external storage, and uploadFileByBitmap only returns that path. getBitmap
 * downloads and decodes an image from a URL and returns null when anything throws.
 */
package dalrenix.sinforstaff.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.neo.duan.utils.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.FileUploadLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.network.KJHttpClient;

public class UploadFileForDalrenixUtils {

    Activity activity;
    FinishUploadListener listener = null;

    String path;

    public UploadFileForDalrenixUtils(Activity activity, FinishUploadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Image files are shrunk before sending. After the request, loadFinish deletes only the
     * shrunk copy; a path that was not replaced is left in place.
     */
    public void uploadFile(String path, final String orderid, int uploadtype) {
        if (com.neo.duan.utils.StringUtils.isEmpty(path)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        // Kept because the path argument is reassigned below; loadFinish compares against it to
        // tell whether finalPath is a file made by the shrink step.
        final String originalPath = path;
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path);
        }
        final String finalPath = path;
        FileUploadLogic.Instance().uploadForDalrenix(activity, new KJHttpClient(activity), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                // A null model and a model whose isSuccess is false both end without calling the
                // listener; only a success reaches it.
                BaseModel model = BaseModel.getData(obj.toString(), BaseModel.class);
                if (model == null){
                    ToastUtil.show("保存失败");
                }else {
                    if (model.isSuccess()){
                        ToastUtil.show("保存成功");
                        if (listener != null) {
                            listener.finish(null);
                        }
                    }else {
                        ToastUtil.show(model.getErrorMessage());
                    }
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                File file = new File(finalPath);
                // This compares strings, not files. If the shrink step hands back the same path,
                // the caller's own file is left alone.
                if (!finalPath.equals(originalPath)) {
                    file.delete();
                }
            }
        }, finalPath, orderid, uploadtype);

    }

    public String saveBitmap(Bitmap b) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/dalrenix/";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The random UUID name keeps repeated calls from overwriting earlier files. The data is
        // JPEG at quality 100 even though the name ends in .png.
        path = Environment.getExternalStorageDirectory().getPath() + "/dalrenix/" + UUID.randomUUID() + ".png";
        Bitmap bitmap = b;
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned whether or not the write succeeded, so the value alone does not show that the
        // file exists.
        return path;
    }

    public String uploadFileByBitmap(Bitmap bitmap) {
        final String path = saveBitmap(bitmap);
        return path;
    }

    /**
     * 获取bitMap
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            // Read before connect(). A non-HTTP URL fails this cast, and the catch turns that into
            // a null result.
            int fileSize = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // content length is -1 when the server does not send it
            BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
