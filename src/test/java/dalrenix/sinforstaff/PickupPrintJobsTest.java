package dalrenix.sinforstaff;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19–J27: weighing, slips, returns, e-waybills and printing. */
public class PickupPrintJobsTest extends AppTestBase {
    private Activity noOrder() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        click(main, "业务");
        try { waitFor(() -> find(root(main), "无订单揽件") != null); } catch (Throwable t) { snapshot(main, "main"); System.out.println("MAIN " + texts(main) + " " + root(main) + " " + main.getWindow().getDecorView()); throw t; }
        tap(main, "无订单揽件");
        return next(main);
    }

    /** Taps the shown text, or the row/tile that holds it when the text itself takes no clicks. */
    static void tap(Activity a, String text) throws Exception {
        waitFor(() -> find(root(a), text) != null);
        android.view.View v = find(root(a), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void explore() throws Exception {
        Activity no = noOrder();
        System.out.println("NOORDER " + texts(no));
        for (String b : new String[]{"代签货单", "退件签收", "称重扫描", "大头笔解析"}) {
            try {
                click(no, b);
                Activity a = next(no);
                System.out.println("SCREEN " + b + " " + a.getClass().getSimpleName() + " " + texts(a));
                snapshot(a, b);
            } catch (Throwable t) {
                System.out.println("FAIL " + b + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
