package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its user does: the server stand-in as the JVM's proxy, then the launcher activity that the
 * manifest names, following each screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0).useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The sandbox keeps static state between tests: butterknife's click guard is re-enabled by a runnable that the
     * looper reset can drop, the Realm stand-in keeps its store, and the event bus and the screen stack keep the
     * screens of earlier tests; calls of earlier tests to their stopped server are dropped.
     */
    @Before
    public void resetStaticState() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        io.realm.Realm.reset();
        dalrenix.sinforstaff.network.OkHttpClientInstance.getInstance().dispatcher().cancelAll();
        dalrenix.sinforstaff.network.OkHttpClientInstance.getInstance().connectionPool().evictAll();
        java.lang.reflect.Field previews = com.yanzhenjie.zbar.camera.CameraPreview.class.getDeclaredField("STARTED");
        previews.setAccessible(true);
        ((java.util.List<?>) previews.get(null)).clear();
        for (Class<?> c : new Class<?>[]{org.greenrobot.eventbus.EventBus.class, com.neo.duan.manager.ScreenManager.class}) {
            java.lang.reflect.Field instance = c.getDeclaredField(c == org.greenrobot.eventbus.EventBus.class ? "defaultInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Turns the phone's network off, or back on, as the app's network check reads it. */
    protected static void network(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** Launches the activity that the manifest marks as the launcher. */
    protected static Activity launch() throws Exception {
        // The user allows what the app asks for at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseApplication.PERMISSIONS);
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Waits (running the main looper and delayed tasks) until the activity opens another screen, and starts that. */
    protected static Activity next(final Activity from) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = shadowOf(from).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return start(found[0]);
    }

    /** Runs the main looper, with time, until the condition holds; fails after 30 seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The texts the screen shows, in view order. */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(root(a), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the first shown view whose text is the given one, waiting for it to show (a dialog's when one is showing). */
    protected static void click(final Activity a, final String text) throws Exception {
        long end = System.currentTimeMillis() + 30000; // as a user, waits while the screen is still loading
        View v;
        while ((v = find(root(a), text)) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (v == null) throw new AssertionError("no view shows " + text + ": " + texts(a));
        View target = v; // a finger on a text reaches the nearest view that takes the tap
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.hasOnClickListeners() ? target : v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest showing dialog's window, else the activity's. */
    protected static View root(Activity a) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps a control that shows only a picture: it must show one, drawn at a size a finger can hit. */
    protected static void tapPicture(View v) {
        ShadowLooper.idleMainLooper();
        if (!(v instanceof ImageView) || ((ImageView) v).getDrawable() == null || colour(v) == 0)
            throw new AssertionError("no picture shows on " + v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The colour that the view shows at its middle, as drawn; 0 when it shows nothing. */
    protected static int colour(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return 0;
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        return bm.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** The text of the latest toast, plain or drawn in its own view; null when none was shown. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        List<String> out = new ArrayList<>();
        collect(t.getView(), out);
        return out.isEmpty() ? "" : out.get(0);
    }

    /** Types into the view with the given id. */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Goes from the launcher to the login screen and accepts the privacy policy as its user does. */
    protected static Activity toLogin() throws Exception {
        Activity login = next(launch());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return d != null && d.isShowing();
            }
        });
        click(login, "我已阅读并同意隐私政策");
        click(login, "同意");
        return login;
    }

    /** Logs in from the login screen and returns the screen the app opens next. */
    protected static Activity login(Activity login, String user, String password) throws Exception {
        type(login, R.id.user_name, user);
        type(login, R.id.password, password);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** Draws the screen into target/screens/name.png. */
    protected static File snapshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }
}
