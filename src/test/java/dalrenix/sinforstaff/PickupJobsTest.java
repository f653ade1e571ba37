package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.neo.duan.ui.widget.CommonTitleBarView;
import com.yanzhenjie.zbar.camera.CameraPreview;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.ui.activity.ShiMingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, J11–J18: the pickup jobs of the Business tab. */
public class PickupJobsTest extends AppTestBase {

    /** Taps the scan icon of the shown title bar, scans the code with the camera and hands the result back. */
    private static Activity homeScan(Activity main, String code) throws Exception {
        icon(main.getWindow().getDecorView()).performClick();
        scanFor(main, code);
        return main;
    }

    private static View icon(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof CommonTitleBarView) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                if (g.getChildAt(i) instanceof ImageView && g.getChildAt(i).getVisibility() == View.VISIBLE) return g.getChildAt(i);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = icon(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the shown text, or the nearest clickable view holding it (a list row), once it shows. */
    private static void tap(Activity a, String text) throws Exception {
        waitFor(() -> find(root(a), text) != null);
        View v = find(root(a), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Activity menu(Activity main, String text) throws Exception {
        tap(main, text);
        return next(main);
    }

    /** Picks the item with this text in the showing choice dialog, as a tap on it does. */
    private static void pick(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView l = ((android.app.AlertDialog) d).getListView();
        for (int i = 0; i < l.getCount(); i++)
            if (text.equals(String.valueOf(l.getItemAtPosition(i)))) {
                l.performItemClick(l.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        throw new AssertionError("no item " + text);
    }

    /** Starts the scan screen that the activity opened, scans the code and hands the result back. */
    private static void scanFor(Activity a, String code) throws Exception {
        Activity scan = next(a);
        CameraPreview.scan(code);
        waitFor(() -> scan.isFinishing());
        shadowOf(a).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** J11: a waybill opens its detail, a real-name QR the real-name screen, anything else says so. */
    @Test
    public void homeScanRoutesByCode() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        homeScan(main, "T10000000001");
        Activity detail = next(main);
        assertTrue(detail instanceof LogisticDetailActivity);
        assertTrue(texts(detail).toString(), texts(detail).contains("T10000000001"));
        homeScan(main, "ayd_qrcode_public_0001");
        assertTrue(next(main) instanceof ShiMingActivity);
        homeScan(main, "ABC123");
        assertEquals("非本公司单号", toast());
    }

    /** J12: the sender's ID comes from the real-name QR, the parcel is typed in and stored with it. */
    @Test
    public void realNameFromQrIsStored() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity sm = menu(main, "实名认证");
        click(sm, "提交");
        assertEquals("身份证号码长度应该为15位或18位。", toast());
        sm.findViewById(R.id.qr_sao).performClick();
        scanFor(sm, "ayd_qrcode_public_0001");
        waitFor(() -> "陈先生".equals(((TextView) sm.findViewById(R.id.shenfengzheng_name)).getText().toString()));
        System.out.println("TEXTS " + texts(sm));
        sm.findViewById(R.id.province).performClick();
        pick("广东省");
        pick("深圳市");
        System.out.println("TEXTS " + texts(sm));
        sm.findViewById(R.id.country).performClick();
        pick("南山区");
        type(sm, R.id.address_detail, "科技园1号");
        type(sm, R.id.danzi_number, "T10000000101");
        type(sm, R.id.name_get, "林女士");
        type(sm, R.id.number_phone, "13900000011");
        type(sm, R.id.address_get, "体育西路2号");
        type(sm, R.id.thing_name, "文件");
        click(sm, "提交");
        waitFor(() -> sm.isFinishing());
        JsonObject w = server.store().waybill("T10000000101");
        assertEquals("陈先生", w.get("sendman").getAsString());
        assertEquals("林女士", w.get("receman").getAsString());
    }

    /** J11/J12: a web order's QR opens the real-name dialog for its sender; the QR check stores the name. */
    @Test
    public void webOrderAsksForRealName() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        homeScan(main, "xfqr=C0002");
        waitFor(() -> find(root(main), "扫描实名二维码") != null);
        click(main, "扫描实名二维码");
        scanFor(main, "ayd_qrcode_public_0001");
        waitFor(() -> "认证成功".equals(toast()));
        JsonObject r = server.store().find("realnames", "PHONE", "13900000002");
        assertEquals("陈先生", r.get("REALNAME").getAsString());
        assertEquals(1, server.store().find("tasks", "CALLID", "C0002").get("ISREALNAME").getAsInt());
        System.out.println("NEXT " + shadowOf(main).peekNextStartedActivity());
    }
}
