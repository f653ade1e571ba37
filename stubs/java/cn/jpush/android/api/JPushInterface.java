// Stand-in for the JPush SDK's JPushInterface: no push connection; keeps the stopped flag and the tags set, and
// answers setTags on the main looper. The action/extra names are those the push receiver's intents carry.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static volatile boolean stopped;
    private static volatile Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
    }

    /**
     * init does nothing in this stub, whereas the JPush SDK starts its push service here.
     */
    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /**
     * In this stub the tags are only stored and always answered with code 0, whereas JPush sends
     * them to its server.
     */
    public static void setTags(Context context, Set<String> newTags, final TagAliasCallback callback) {
        final Set<String> kept = Collections.unmodifiableSet(new HashSet<>(newTags));
        tags = kept;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, null, kept));
    }

    /** Stand-in read-back: the tags last set. */
    public static Set<String> getTags() {
        return tags;
    }
}
