package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neo.duan.ui.widget.CommonTitleBarView;
import com.yanzhenjie.zbar.camera.CameraPreview;

import org.junit.Test;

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
        Activity scan = next(main);
        CameraPreview.scan(code);
        waitFor(() -> scan.isFinishing());
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        return scan;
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
}
