/*
 * Fetches a file over the shared OkHttp client on OkHttp's background thread and streams it into
 * saveDir. Every listener call is posted to the main looper, so listeners may touch views. The
 * singleton keeps only the latest Call, which cancleDownLoad cancels. A cancel surfaces as
 * onFailure, or as an IOException inside the read loop, so both paths end in onDownloadFailed.
 */
package dalrenix.sinforstaff.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo2;
import dalrenix.sinforstaff.network.OkHttpClientInstance;

/**
 * Downloads the update APK named in VersionInfo2.getDownload() into a folder, reporting progress
 * on the main thread. One download at a time; cancleDownLoad stops it (reported as a failure).
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Overwritten by each download call, so cancleDownLoad only reaches the most recent request.
     */
    private Call call;

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(VersionInfo2 version, final String saveDir, final OnDownloadListener listener) {
        final String url = version.getDownload();
        Request request = new Request.Builder().url(url).build();
        call = OkHttpClientInstance.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and a cancel before the response arrives both land here.
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status is reported as a failure without creating the folder or the
                // file.
                if (!response.isSuccessful() || response.body() == null) {
                    failed(listener);
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The last path segment names the file, for example ".../files/app.apk" gives
                // "app.apk". A URL ending in "/" or carrying a query such as "...app.apk?t=1"
                // falls back to "update.apk".
                String name = url.substring(url.lastIndexOf('/') + 1);
                if (name.length() == 0 || name.contains("?")) {
                    name = "update.apk";
                }
                final File file = new File(dir, name);
                // contentLength is -1 when the server sends no length. Progress then stays 0 until
                // success is posted.
                long total = response.body().contentLength();
                long sum = 0;
                int last = -1;
                byte[] buf = new byte[4096];
                try {
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Integer percentage of bytes so far. For example, 2048 of 8192 bytes
                        // gives 25. The multiplication is done in long, so large files do not
                        // overflow.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // A post happens only when the percentage changes, so the main thread gets
                        // at most about 101 progress calls however small the reads are.
                        if (progress != last) {
                            last = progress;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    fos.close();
                    is.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getPath());
                        }
                    });
                } catch (Exception e) {
                    // Read or write errors, including a cancel while streaming, end here and
                    // report failure instead of success.
                    e.printStackTrace();
                    failed(listener);
                }
            }
        });
    }

    public void cancleDownLoad() {
        if (call != null) {
            call.cancel();
        }
    }

    private void failed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }
}
