package dalrenix.sinforstaff;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.yanzhenjie.zbar.camera.CameraPreview;

import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.ui.activity.ReceiveScanActivity;
import io.realm.Realm;
import com.google.gson.JsonObject;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: delivery (J28–J35). */
public class DeliveryJobsTest extends AppTestBase {
    static Activity open(String user, String entry) throws Exception {
        Activity main = login(toLogin(), user, "123456");
        tap(main, entry);
        return next(main);
    }

    /** Taps the shown text, or the nearest clickable view holding it (a list item). */
    static void tap(Activity a, String text) throws Exception {
        waitFor(() -> find(root(a), text) != null);
        View v = find(root(a), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The content of the popup window showing last. */
    static View pop() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** Presses a view (ButterKnife ignores a second press before the looper runs again). */
    static void press(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a number into the showing InputOrderPop and confirms it. */
    static void input(String number) {
        ((TextView) pop().findViewById(R.id.refuse_reason)).setText(number);
        press(pop().findViewById(R.id.btn_ok));
    }

    @Test
    public void j28DeliveryScanUploads() throws Exception {
        Activity scan = open("1001", "派件扫描");
        assertTrue(scan instanceof ReceiveScanActivity);
        press(scan.findViewById(R.id.iv_input));
        input("T10000000001");
        assertEquals("不是本公司的单号", toast());
        input("880000000001");
        assertEquals("已保存!", toast());
        press(scan.findViewById(R.id.iv_more_scan));
        Activity cam = next(scan);
        CameraPreview.scan("880000000002");
        ShadowLooper.idleMainLooper();
        assertTrue(texts(cam).contains("已成功扫描到1件"));
        cam.finish();
        ShadowLooper.idleMainLooper();
        click(scan, "上传");
        waitFor(() -> "上传成功!".equals(toast()));
        assertEquals(2, server.store().list("scans").size());
        assertEquals("3", server.store().waybill("880000000002").get("orderstatus").getAsString());
        waitFor(() -> Realm.getDefaultInstance().where(ScanDataInfo.class).equalTo("isUpdata", 1).findAll().size() == 2);
    }

    /** Draws a stroke on the view, as a finger does. */
    static void draw(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
    }

    /** Hands the result of a screen started for one back to the screen that started it. */
    static void back(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j29SignForWithSignature() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "签收扫描");
        Activity cam = next(main);
        CameraPreview.scan("T10000000001");
        ShadowLooper.idleMainLooper();
        Activity detail = next(cam);
        waitFor(() -> texts(detail).contains("签收确认"));
        assertTrue(texts(detail).contains("陈先生"));
        click(detail, "签名");
        Activity hand = next(detail);
        click(hand, "保存");
        assertEquals("您没有签名", toast());
        draw(hand.findViewById(R.id.view));
        click(hand, "保存");
        assertTrue(hand.isFinishing());
        back(detail, hand);
        type(detail, R.id.edit_qianshou, "陈先生");
        click(detail, "确认签收");
        waitFor(() -> "签收成功!".equals(toast()));
        JsonObject w = server.store().waybill("T10000000001");
        assertEquals("4", Store.str(w, "orderstatus"));
        assertEquals("陈先生", Store.str(w, "signman"));
        assertEquals("1", Store.str(w, "signpics"));
    }
}
