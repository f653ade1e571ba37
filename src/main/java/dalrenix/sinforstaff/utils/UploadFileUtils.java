/*
 * Upload helpers bound to a BaseActivity. uploadFileShibie, uploadFile and uploadDamagedGoodsImg
 * each walk a path list one item at a time: the callbacks bump currentPos and call the same method
 * again. Once currentPos reaches the list size, the collected URLs go to the listener.
 * uploadSignFile and uploadScanFile send a single file, and the Bitmap overloads write the bitmap
 * with saveBitmap before starting a one-item batch. All of these share currentPos, mIamgeUrl and
 * picType, so one instance should run only one upload at a time.
 */
package dalrenix.sinforstaff.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.neo.duan.utils.ListUtils;
import com.neo.duan.utils.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.FileUploadLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ImageInfo;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;

public class UploadFileUtils {
    BaseActivity activity;
    /**
     * Index of the item being sent. It is reset to 0 when a batch starts with initial true and
     * when a batch ends.
     */
    int currentPos = 0;
    FinishUploadListener listener = null;
    /**
     * Batch starts assign a new list instead of clearing this one. A list already given to the
     * listener is therefore not emptied when the next batch starts.
     */
    private List<String> mIamgeUrl = new ArrayList<String>();
    /**
     * Starts as "01". uploadDamagedGoodsImg switches it to "02" and sets it back to "01" when a
     * new batch starts.
     */
    String picType = "01";
    Context context;

    public UploadFileUtils(BaseActivity activity, FinishUploadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void uploadFileShibie(final List<String> pathList, boolean initial) {
        if (initial) {
            currentPos = 0;
            mIamgeUrl = new ArrayList<String>();
        }
        if (ListUtils.isEmpty(pathList)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        // Reached after the last item's callback. Failed items add nothing, so three paths with
        // one failure give the listener two URLs.
        if (currentPos >= pathList.size()) {
            currentPos = 0;
            activity.hideLoading();
            if (listener != null) {
                listener.finish(mIamgeUrl);
            }
            return;
        }
        // Items are read by index on each call, so the caller's list must not change while the
        // batch runs.
        String path = pathList.get(currentPos);
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path);
        }
        ToastUtil.show("第" + (currentPos + 1) + "个文件正在上传");
        final String finalPath = path;
        FileUploadLogic.Instance().uploadShibie(activity, new KJHttpClient(activity), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                ToastUtil.show(obj.toString());
                ImageInfo info = ImageInfo.getData(obj.toString(), ImageInfo.class);
                ToastUtil.show("第" + (currentPos + 1) + "个文件上传成功");
                mIamgeUrl.add(info.getImgUrl());
                currentPos++;
                uploadFileShibie(pathList, false);
            }

            @Override
            public void failed() {
                ToastUtil.show("第" + (currentPos + 1) + "个文件上传失败");

                currentPos++;
                uploadFileShibie(pathList, false);
            }

            @Override
            public void loadFinish() {
                activity.hideLoading();
                File file = new File(finalPath);
                file.delete();
            }
        }, finalPath);

    }

    /**
     * Same one-at-a-time chain as uploadFileShibie, sent through FileUploadLogic.upload.
     */
    public void uploadFile(final List<String> pathList, boolean initial) {
        if (initial) {
            currentPos = 0;
            mIamgeUrl = new ArrayList<String>();
        }
        if (ListUtils.isEmpty(pathList)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        if (currentPos >= pathList.size()) {
            currentPos = 0;
            activity.hideLoading();
            if (listener != null) {
                listener.finish(mIamgeUrl);
            }
            return;
        }
        String path = pathList.get(currentPos);
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path);
        }
        ToastUtil.show("第" + (currentPos + 1) + "个文件正在上传");
        final String finalPath = path;
        FileUploadLogic.Instance().upload(activity, new KJHttpClient(activity), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                ImageInfo info = ImageInfo.getData(obj.toString(), ImageInfo.class);
                ToastUtil.show("第" + (currentPos + 1) + "个文件上传成功");
                mIamgeUrl.add(info.getImgUrl());
                currentPos++;
                uploadFile(pathList, false);
            }

            @Override
            public void failed() {
                ToastUtil.show("第" + (currentPos + 1) + "个文件上传失败");

                currentPos++;
                uploadFile(pathList, false);
            }

            @Override
            public void loadFinish() {
                activity.hideLoading();
                File file = new File(finalPath);
            }
        }, finalPath);

    }

    /**
     * The list and ids are passed unchanged into every recursive call. Only currentPos and picType
     * move between items.
     */
    public void uploadDamagedGoodsImg(final List<String> pathList, boolean initial, final String orderid, final String seqid, final String uploadtype) {
        if (initial) {
            currentPos = 0;
            picType = "01";
            mIamgeUrl = new ArrayList<String>();
        }
        if (ListUtils.isEmpty(pathList)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        if (currentPos >= pathList.size()) {
            currentPos = 0;
            activity.hideLoading();
            if (listener != null) {
                listener.finish(mIamgeUrl);
            }
            return;
        }
        String path = pathList.get(currentPos);
        // With uploadtype "01", the first item goes out with picType "01" and every later item
        // with "02", so three paths send 01, 02, 02. Other upload types keep the current picType,
        // which is "01" when the batch began with initial true.
        if (uploadtype.equals("01")) {
            if (currentPos>0){
                picType = "02";
            }
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path.replace("file:///", "/"));
        }
        ToastUtil.show("第" + (currentPos + 1) + "个文件正在上传");
        final String finalPath = path;
        FileUploadLogic.Instance().uploadMoreImage(activity, new KJHttpClient(activity), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                ImageInfo info = ImageInfo.getData(obj.toString(), ImageInfo.class);
                // When the response has no URL, the local path that was sent is recorded instead.
                // Every successful item therefore adds exactly one entry.
                if (info == null||info.getImgUrl() == null){
                    mIamgeUrl.add(finalPath);
                }else {
                    mIamgeUrl.add(info.getImgUrl());
                }
                currentPos++;
                uploadDamagedGoodsImg(pathList, false, orderid, seqid, uploadtype);
            }

            @Override
            public void failed() {
                ToastUtil.show("第" + (currentPos + 1) + "个文件上传失败");

                currentPos++;
                uploadDamagedGoodsImg(pathList, false, orderid, seqid, uploadtype);
            }

            @Override
            public void loadFinish() {
                activity.hideLoading();
            }
        }, finalPath, orderid, seqid, uploadtype,picType);

    }

    /**
     * Single upload; rightUrl is passed through unchanged. mIamgeUrl is never reset here, so URLs
     * pile up across calls on one instance. The listener is called only on success.
     */
    public void uploadSignFile(String path, String orderid, final String rightUrl) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path);
        }
        ToastUtil.show("文件正在上传");
        final String finalPath = path;
        FileUploadLogic.Instance().shouxie(activity, new KJHttpClient(activity), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                ToastUtil.show(obj.toString());
                ImageInfo info = ImageInfo.getData(obj.toString(), ImageInfo.class);
                mIamgeUrl.add(info.getImgUrl());
                // The sent file is deleted here and again in loadFinish. File.delete on a file
                // that is already gone just returns false.
                File file = new File(finalPath);
                file.delete();
                if (listener != null) {
                    listener.finish(mIamgeUrl);
                }
            }

            @Override
            public void failed() {
                ToastUtil.show("文件上传失败");

            }

            @Override
            public void loadFinish() {
                activity.hideLoading();
                File file = new File(finalPath);
                file.delete();
            }
        }, finalPath, orderid, rightUrl);

    }

    /**
     * Same as UploadFileForDalrenixUtils.saveBitmap, under the external storage's "dalrenix/". The
     * path is returned even when writing failed.
     */
    public String saveBitmap(Bitmap b) {

        String path = Environment.getExternalStorageDirectory().getPath() + "/dalrenix/";
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdir creates only the last directory level, and its result is ignored. If it fails,
            // the FileOutputStream below throws and the catch reports it.
            folder.mkdir();
        }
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
        return path;
    }

    /**
     * Writes the bitmap to a file, then starts a fresh one-item batch, so the listener gets a list
     * with at most one URL.
     */
    public void uploadFileByBitmap(Bitmap bitmap) {
        final String path = saveBitmap(bitmap);
        List<String> list = new ArrayList<String>();
        list.add(path);
        uploadFile(list, true);
    }

    public void uploadFileShibie(Bitmap bitmap) {
        final String path = saveBitmap(bitmap);
        List<String> list = new ArrayList<String>();
        list.add(path);
        uploadFileShibie(list, true);
    }

    /**
     * Arguments map by position: nodecode becomes orderid and placecode becomes rightUrl in
     * uploadSignFile.
     */
    public void uploadFileByBitmap1(String path, String nodecode, String placecode) {
        uploadSignFile(path, nodecode, placecode);
    }

    public void uploadScanFile(String path, String fileType) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path);
        }
        ToastUtil.show("文件正在上传");
        final String finalPath = path;
        // Both success and loadFinish call the listener, so a consumer may receive the same list
        // more than once. After a failure, the listener is reached only through loadFinish, with
        // whatever URLs the list already holds.
        FileUploadLogic.Instance().signScan(activity, new KJHttpClient(activity.getContext()), finalPath, fileType, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                ToastUtil.show(obj.toString());
                ImageInfo info = ImageInfo.getData(obj.toString(), ImageInfo.class);
                mIamgeUrl.add(info.getImgUrl());
                File file = new File(finalPath);
                file.delete();
                if (listener != null) {
                    listener.finish(mIamgeUrl);
                }
            }

            @Override
            public void failed() {
                ToastUtil.show("文件上传失败");
            }

            @Override
            public void loadFinish() {
                activity.hideLoading();
                File file = new File(finalPath);
                file.delete();
                if (listener != null) {
                    listener.finish(mIamgeUrl);
                }
            }
        });
    }

    /**
     * 获取bitMap
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            // Taken before connect(). A non-HTTP URL fails this cast, and the catch then returns
            // null.
            int fileSize = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // content length is -1 when the server does not send it
            BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
            // decodeStream returns null for data it cannot decode, so a null result means either a
            // failed download or an unreadable image.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
