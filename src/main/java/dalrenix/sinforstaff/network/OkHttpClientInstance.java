/*
 * Lazily builds one OkHttpClient with 30-second connect, read and write timeouts and returns that
 * same client on every later call.
 */
package dalrenix.sinforstaff.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient shared by every KJHttpClient (one connection pool and dispatcher).
 */
public class OkHttpClientInstance {
    private static OkHttpClient instance;

    /**
     * synchronized so two threads calling first at once cannot both see null and build two
     * clients.
     */
    public static synchronized OkHttpClient getInstance() {
        if (instance == null) {
            instance = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return instance;
    }
}
