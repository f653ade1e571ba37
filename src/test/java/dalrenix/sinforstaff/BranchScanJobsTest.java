package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import com.yanzhenjie.zbar.camera.CameraPreview;

import dalrenix.sinforstaff.ui.activity.MenuActivity;
import dalrenix.sinforstaff.ui.activity.SendScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 16: branch scanning (J40–J43). */
public class BranchScanJobsTest extends AppTestBase {
    /** Opens the picker a screen started for a result, taps the item and hands its answer back. */
    static void pick(Activity from, String text) throws Exception {
        Activity picker = next(from);
        waitFor(() -> find(root(picker), text) != null);
        click(picker, text);
        Intent started = picker.getIntent();
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until the screen shows the text, then clicks it (its nearest clickable parent, as a finger does). */
    static void tap(Activity a, String text) throws Exception {
        waitFor(() -> find(root(a), text) != null);
        android.view.View v = find(root(a), text);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v instanceof android.support.v7.widget.RecyclerView ? " items=" + ((android.support.v7.widget.RecyclerView) v).getAdapter() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    static Activity menu(String user, String entry) throws Exception {
        Activity main = login(toLogin(), user, "123456");
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.rv_menu);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the 其他 block is at the end of the menu
        snapshot(main, "BusinessMenu");
        tap(main, entry);
        return next(main);
    }

    @Test
    public void j40SendScanUploadsToScanServer() throws Exception {
        Activity menu = menu("1001", "分公司扫描");
        assertTrue(menu instanceof MenuActivity);
        tap(menu, "发件扫描");
        Activity send = next(menu);
        assertTrue(send instanceof SendScanActivity);
        click(send, "单次扫描");
        assertEquals("请选择下一站!", toast());
        send.findViewById(R.id.tv_next_station).performClick();
        pick(send, "天河分部");
        System.out.println(texts(send));
        click(send, "连续扫描");
        Activity scan = next(send);
        CameraPreview.scan("880000000001");
        waitFor(() -> true);
        CameraPreview.scan("880000000002");
        System.out.println(texts(scan));
        scan.finish();
        System.out.println(texts(send));
        click(send, "上传");
        waitFor(() -> "上传成功!".equals(toast()));
        assertEquals(2, server.store().list("scans").size());
    }
}
