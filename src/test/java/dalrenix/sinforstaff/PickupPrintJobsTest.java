package dalrenix.sinforstaff;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** The scan screen opened from the given one reads the code; its result goes back to the screen that asked. */
    static void scanInto(Activity from, String code) throws Exception {
        Activity cam = next(from);
        com.yanzhenjie.zbar.camera.CameraPreview.scan(code);
        waitFor(cam::isFinishing);
        shadowOf(from).receiveResult(cam.getIntent(), shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static Activity open(Activity a, String text) throws Exception {
        tap(a, text);
        return next(a);
    }

    @Test
    public void j20DestinationCodeOfScannedWaybill() throws Exception {
        Activity d = open(noOrder(), "大头笔解析");
        click(d, "扫描");
        scanInto(d, "T10000000003");
        waitFor(() -> find(root(d), "天河一区") != null);
        assertTrue(texts(d).contains("广东省广州市天河区体育西路8号"));
        assertTrue(texts(d).contains("派送时效: 标准"));
        click(d, "扫描");
        scanInto(d, "T10000000999");
        waitFor(() -> "未找到运单信息!".equals(toast()));
        assertEquals(null, find(root(d), "天河一区"));
    }

    /** Picks the shown item of a list (a picker's dialog). */
    static void pick(Activity a, String text) throws Exception {
        waitFor(() -> find(root(a), text) != null);
        android.view.View v = find(root(a), text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (android.view.View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j22SignForReturnedParcel() throws Exception {
        Activity r = open(noOrder(), "退件签收");
        click(r, "扫描");
        scanInto(r, "T10000000001");
        click(r, "保存");
        assertEquals("请填写签收人", toast());
        r.findViewById(R.id.select_name).performClick();
        pick(r, "门卫");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) r.findViewById(R.id.reason)).setContentText("寄件人不在");
        click(r, "保存");
        waitFor(r::isFinishing);
        com.google.gson.JsonObject ret = server.store().list("returns").get(0).getAsJsonObject();
        assertEquals("T10000000001", ret.get("ORDERID").getAsString());
        assertEquals("门卫", ret.get("CUSTNAME").getAsString());
        assertEquals("寄件人不在", ret.get("MEMOTEXT").getAsString());
    }

    @Test
    public void j21ReceiptSlipsSignedRegisteredAndListed() throws Exception {
        Activity opts = open(noOrder(), "代签货单");
        Activity sign = open(opts, "代签签收");
        click(sign, "扫描");
        scanInto(sign, "880000000001");
        click(sign, "保存");
        assertEquals("请填写签收人", toast());
        type(sign, R.id.name, "李经理");
        click(sign, "保存");
        waitFor(sign::isFinishing);
        Activity qst = open(opts, "问题登记");
        type(qst, R.id.number, "12345");
        qst.findViewById(R.id.question).performClick();
        pick(qst, "电话无人接听");
        click(qst, "保存");
        assertEquals("代签回单号错误", toast());
        click(qst, "扫描");
        scanInto(qst, "880000000002");
        click(qst, "保存");
        waitFor(qst::isFinishing);
        Activity list = open(opts, "代签查询");
        waitFor(() -> find(root(list), "2单") != null);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("签收人：李经理", "代签货单号：880000000001",
                "未签收", "问题件原因：电话无人接听", "代签货单号：880000000002")));
    }

    //@Test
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
