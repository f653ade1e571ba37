package dalrenix.sinforstaff;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.neo.duan.ui.widget.CommonTitleBarView;
import com.yanzhenjie.zbar.camera.CameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import dalrenix.sinforstaff.ui.activity.EleBindActivity;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.ui.activity.ShiMingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickup jobs of the Business tab. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class PickupJobsTest extends AppTestBase {

    private static JsonObject seed;

    /** Each job starts from the seeded data. */
    @Before
    public void seededData() {
        JsonObject d = server.store().data;
        if (seed == null) seed = d.deepCopy();
        for (String k : new java.util.ArrayList<>(d.keySet())) d.remove(k);
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : seed.deepCopy().entrySet()) d.add(e.getKey(), e.getValue());
    }

    /** Taps the scan icon of the shown title bar, scans the code with the camera and hands the result back. */
    private static void homeScan(Activity main, String code) throws Exception {
        icon(main.getWindow().getDecorView()).performClick();
        scanFor(main, code);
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

    /** The call picture of the listed task that shows this name. */
    private static View callPicture(Activity m, String name) {
        View v = find(m.findViewById(R.id.fragment_main), name);
        while (v.findViewById(R.id.iv_telephone) == null) v = (View) v.getParent();
        return v.findViewById(R.id.iv_telephone);
    }

    /** The screen dialled this number. */
    private static void calls(Activity a, String phone) {
        android.content.Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** A waybill opens its detail, a real-name QR the real-name screen filled from it, anything else says so. */
    @Test
    public void homeScanRoutesByCode() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        homeScan(main, "T10000000001");
        Activity detail = next(main);
        assertTrue(detail instanceof LogisticDetailActivity);
        assertTrue(texts(detail).toString(), texts(detail).contains("T10000000001"));
        click(detail, "物流跟踪");
        click(detail, "运单详情");
        click(detail, "呼叫收件人");
        calls(detail, "13900000001");
        homeScan(main, "ayd_qrcode_public_0001");
        Activity sm = next(main);
        assertTrue(sm instanceof ShiMingActivity);
        waitFor(() -> "陈先生".equals(((TextView) sm.findViewById(R.id.shenfengzheng_name)).getText().toString()));
        homeScan(main, "ABC123");
        assertEquals("非本公司单号", toast());
    }

    /** The sender's ID comes from the real-name QR, the parcel is typed in and stored with it. */
    @Test
    public void realNameFromQrIsStored() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity sm = menu(main, "实名认证");
        click(sm, "提交");
        assertEquals("身份证号码长度应该为15位或18位。", toast());
        tapPicture(sm.findViewById(R.id.qr_sao));
        scanFor(sm, "ayd_qrcode_public_9999");
        waitFor(() -> "二维码无效".equals(toast()));
        tapPicture(sm.findViewById(R.id.qr_sao));
        scanFor(sm, "ayd_qrcode_public_0001");
        waitFor(() -> "陈先生".equals(((TextView) sm.findViewById(R.id.shenfengzheng_name)).getText().toString()));
        tapPicture(sm.findViewById(R.id.baidumap)); // the place found fills the sender's area and lists the buildings near it
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.PopupWindow near = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(near.isShowing() && find(near.getContentView(), "广东省广州市越秀区") != null);
        assertEquals("越秀区", ((TextView) sm.findViewById(R.id.country)).getText().toString());
        tapPicture(near.getContentView().findViewById(R.id.close_btn));
        assertTrue(!near.isShowing());
        sm.findViewById(R.id.province).performClick();
        pick("广东省");
        pick("深圳市");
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
        Activity again = menu(main, "实名认证");
        type(again, R.id.user_number, "13900000001");
        click(again, "获取实名信息");
        waitFor(() -> "陈先生".equals(((TextView) again.findViewById(R.id.shenfengzheng_name)).getText().toString()));
    }

    /** A web order's QR opens the real-name dialog for its sender; the QR check stores the name. */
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
        Activity eb = next(main);
        assertTrue(eb instanceof EleBindActivity);
        waitFor(() -> find(root(eb), "福田区") != null // the form is filled, by both loads of the task
                && dalrenix.sinforstaff.network.OkHttpClientInstance.getInstance().dispatcher().runningCallsCount() == 0);
        tapPicture(eb.findViewById(R.id.scan_1)); // the paper waybill's number
        scanFor(eb, "T10000000601");
        assertEquals("T10000000601", ((TextView) eb.findViewById(R.id.text1)).getText().toString());
        click(eb, "确定"); // its sender is not real-named yet: the real-name screen opens with the number
        Activity sm = next(eb);
        assertTrue(sm instanceof ShiMingActivity);
        assertEquals("T10000000601", ((dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo) sm.getIntent().getSerializableExtra("model")).getDelivery_no());
        tapPicture(eb.findViewById(R.id.scan_6)); // the order number's scan
        assertEquals(dalrenix.sinforstaff.ui.activity.ScanActivity.class.getName(), shadowOf(eb).getNextStartedActivity().getComponent().getClassName());
    }

    /** My new tasks are listed, a keyword narrows them, the page size is kept as a preference. */
    @Test
    public void tasksListSearchAndPreference() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity m = menu(main, "揽件任务");
        waitFor(() -> find(root(m), "陈先生") != null && find(root(m), "黄先生") != null);
        assertTrue(texts(m).contains("待接受")); // each new task's state
        type(m, R.id.search_ed, "黄先生");
        tapPicture(m.findViewById(R.id.search_iv));
        waitFor(() -> find(root(m), "陈先生") == null && find(root(m), "黄先生") != null);
        backTo(m); // the list loads again on return, still narrowed
        waitFor(() -> find(root(m), "黄先生") != null && !texts(m).contains("加载中"));
        assertEquals(null, find(root(m), "陈先生"));
        tapPicture(callPicture(m, "黄先生"));
        calls(m, "13900000002");
        server.store().find("tasks", "CALLID", "C0002").addProperty("ENTERTIME", stubserver.Store.now()); // entered today, also just after midnight
        tap(m, "今日任务");
        waitFor(() -> find(m.findViewById(R.id.fragment_main), "黄先生") != null);
        tapPicture(callPicture(m, "黄先生"));
        calls(m, "13900000002");
        Activity pref = menu(m, "偏好设置");
        ((android.widget.Spinner) pref.findViewById(R.id.sp_page_size)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("1", dalrenix.sinforstaff.utils.SPUtils.get(pref, "SHOWPERINFO", "0"));
    }

    /** The screen shows again after the one it opened has closed, as Android pauses and resumes it. */
    private static void backTo(Activity a) {
        android.app.Instrumentation i = new android.app.Instrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this text in the latest popup window. */
    private static void popup(String text) {
        View v = find(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        if (v == null) throw new AssertionError("no popup view shows " + text);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Accept one new task from its detail, refuse another with a reason, cancel the accepted one. */
    @Test
    public void acceptRefuseCancelTasks() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity m = menu(main, "揽件任务");
        waitFor(() -> find(root(m), "陈先生") != null && find(root(m), "黄先生") != null);
        Activity detail = menu(m, "陈先生");
        waitFor(() -> find(root(detail), "科技园1号") != null || texts(detail).toString().contains("科技园1号"));
        assertTrue(!detail.findViewById(R.id.cancel_re).isShown()); // a task not cancelled shows no cancel reason
        tapPicture(detail.findViewById(R.id.iv_telephone));
        calls(detail, "13900000001");
        click(detail, "接受");
        assertTrue(detail.isFinishing());
        backTo(m);
        waitFor(() -> "接受成功".equals(toast()));
        assertEquals(2, server.store().find("tasks", "CALLID", "C0001").get("ORDERSTATUS").getAsInt());
        waitFor(() -> find(root(m), "陈先生") == null);
        tap(m, "拒绝");
        popup("确定");
        assertEquals("请选择或输入理由", toast());
        popup("超时");
        popup("确定");
        waitFor(() -> "已拒绝".equals(toast()));
        JsonObject t = server.store().find("tasks", "CALLID", "C0002");
        assertEquals(5, t.get("ORDERSTATUS").getAsInt());
        assertEquals("超时", t.get("REASON").getAsString());
        tap(m, "已揽收");
        waitFor(() -> find(root(m), "陈先生") != null);
        tapPicture(callPicture(m, "陈先生"));
        calls(m, "13900000001");
        tap(m, "取消");
        popup("客户拒接电话");
        popup("确定");
        waitFor(() -> server.store().find("tasks", "CALLID", "C0001").get("ORDERSTATUS").getAsInt() == 3);
        waitFor(() -> find(root(m), "陈先生") == null);
    }

    /** A task is handed to a courier of the same site, chosen from the salesmen list. */
    @Test
    public void handTaskToAnotherCourier() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity m = menu(main, "揽件任务");
        waitFor(() -> find(root(m), "陈先生") != null && find(root(m), "黄先生") != null);
        Activity z = menu(m, "转单");
        waitFor(() -> find(root(z), "李四") != null && find(root(z), "陈先生") != null);
        click(z, "转单");
        waitFor(() -> "业务员不存在!".equals(toast()));
        type(z, R.id.edtext, "李");
        tap(z, "李四");
        click(z, "转单");
        waitFor(() -> "转单成功".equals(toast()));
        assertTrue(z.isFinishing());
        assertEquals("1002", server.store().find("tasks", "CALLID", "C0001").get("COLLECTMAN").getAsString());
        waitFor(() -> find(root(m), "陈先生") == null && find(root(m), "黄先生") != null);
        backTo(m);
        tap(m, "接单");
        waitFor(() -> "接受成功".equals(toast()));
        tap(m, "已揽收");
        waitFor(() -> find(root(m), "黄先生") != null);
        assertTrue(menu(m, "黄先生") instanceof dalrenix.sinforstaff.ui.activity.DetailDialogActivity);
        assertTrue(menu(m, "转单") instanceof dalrenix.sinforstaff.ui.activity.ZhuandanActivity);
    }

    /** An accepted task gets its waybill by a bind scan; the bound task then opens its waybill's entry. */
    @Test
    public void bindWaybillToTask() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity m = menu(main, "揽件任务");
        waitFor(() -> find(root(m), "陈先生") != null);
        tap(m, "接单");
        waitFor(() -> "接受成功".equals(toast()));
        tap(m, "已揽收");
        waitFor(() -> find(root(m), "绑单") != null);
        tap(m, "绑单");
        Activity scan = menu(m, "扫描绑单");
        CameraPreview.scan("ABC123");
        waitFor(() -> "不是主单号，重新扫描".equals(toast()));
        CameraPreview.scan("T10000000201");
        waitFor(() -> "绑单成功!".equals(toast()));
        assertTrue(scan.isFinishing());
        JsonObject t = server.store().find("tasks", "CALLID", "C0001");
        assertEquals("T10000000201", t.get("ORDERID").getAsString());
        assertEquals("陈先生", server.store().waybill("T10000000201").get("sendman").getAsString());
        t.addProperty("PAYMENTID", "P03");
        tap(m, "未揽收");
        tap(m, "已揽收");
        Activity entry = menu(m, "录单");
        assertTrue(texts(entry).toString(), texts(entry).contains("T10000000201") && texts(entry).contains("陈先生"));
        assertEquals("月结", ((TextView) entry.findViewById(R.id.pay_type)).getText().toString());
        // Once recorded, the task has no waybill left to enter: 录单 stays on the list, ready again.
        server.store().waybill("T10000000201").addProperty("entered", true);
        View record = m.findViewById(R.id.tv_mark_unread);
        record.performClick();
        waitFor(record::isClickable);
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    /** A waybill is recorded by quick entry from the no-order pickup screen. */
    @Test
    public void recordWaybill() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity no = menu(main, "无订单揽件");
        Activity e = menu(no, "运单录入");
        click(e, "普通录入");
        click(e, "快速录入");
        waitFor(() -> find(root(e), "保存") != null);
        click(e, "保存");
        assertEquals("快递单号不能为空", toast());
        type(e, R.id.yundan, "T10000000301");
        e.findViewById(R.id.fuzhuang).performClick();
        pick("衣物");
        type(e, R.id.wupin, "外套");
        type(e, R.id.weight, "2.5");
        e.findViewById(R.id.pay_type).performClick();
        pick("寄付");
        type(e, R.id.money, "15");
        type(e, R.id.send_by, "周女士");
        click(e, "保存");
        waitFor(() -> "上传成功!".equals(toast()));
        JsonObject w = server.store().waybill("T10000000301");
        assertEquals("外套", w.get("mattdesc").getAsString());
        assertEquals("2.5", w.get("weight").getAsString());
        assertEquals("周女士", w.get("sendman").getAsString());
        destinationFollowsTheArea(e, ((android.support.v4.app.FragmentActivity) e).getSupportFragmentManager().findFragmentByTag("0").getView());
        e.findViewById(R.id.rb1).performClick(); // the normal entry tab
        ShadowLooper.idleMainLooper();
        click(e, "保存");
        assertEquals("快递单号不能为空", toast());
        // a normal entry stores each side's county with its own side
        View n = ((android.support.v4.app.FragmentActivity) e).getSupportFragmentManager().findFragmentByTag("1").getView();
        ((TextView) n.findViewById(R.id.text1)).setText("T10000000302");
        n.findViewById(R.id.fuzhuang).performClick();
        pick("衣物");
        ((TextView) n.findViewById(R.id.wupin)).setText("外套");
        int[] pickers = {R.id.clp_send, R.id.clp_rec};
        String[][] places = {{"深圳市", "南山区", "粤海街道"}, {"广州市", "天河区", "天河南街道"}};
        for (int i = 0; i < pickers.length; i++) {
            View clp = n.findViewById(pickers[i]);
            clp.findViewById(R.id.province).performClick();
            pick("广东省");
            pick(places[i][0]);
            clp.findViewById(R.id.country).performClick();
            pick(places[i][1]);
            pick(places[i][2]);
        }
        destinationFollowsTheArea(e, n);
        ((TextView) n.findViewById(R.id.weight)).setText("1");
        ((TextView) n.findViewById(R.id.number)).setText("1");
        n.findViewById(R.id.cash_pay).performClick();
        pick("寄付");
        ((TextView) n.findViewById(R.id.yunfei)).setText("12");
        // an insured value that is not yet a number leaves the fee empty and is refused at save
        n.findViewById(R.id.isBaojia).performClick();
        pick("是");
        ((TextView) n.findViewById(R.id.money_value)).setText(".");
        assertEquals("", ((TextView) n.findViewById(R.id.money)).getText().toString());
        click(e, "保存");
        assertEquals("请输入正确的声明价值", toast());
        n.findViewById(R.id.isBaojia).performClick();
        pick("否");
        click(e, "保存");
        waitFor(() -> server.store().waybill("T10000000302") != null);
        assertEquals("南山区", server.store().waybill("T10000000302").get("sendcounty").getAsString());
        assertEquals("天河区", server.store().waybill("T10000000302").get("rececounty").getAsString());
        // with no system setting kept and none fetched, a declared value leaves the fee empty too
        Activity e2 = menu(no, "运单录入");
        CacheManager.newInstance(context()).cacheSystemSetting(null);
        network(false);
        e2.findViewById(R.id.rb1).performClick();
        ShadowLooper.idleMainLooper();
        network(true);
        View n2 = ((android.support.v4.app.FragmentActivity) e2).getSupportFragmentManager().findFragmentByTag("1").getView();
        ((TextView) n2.findViewById(R.id.money_value)).setText("500");
        assertEquals("", ((TextView) n2.findViewById(R.id.money)).getText().toString());
    }

    /** A destination picked for the entry form's receiver area is dropped once that area changes. */
    private static void destinationFollowsTheArea(Activity e, View form) throws Exception {
        View rec = form.findViewById(R.id.clp_rec);
        rec.findViewById(R.id.province).performClick();
        pick("广东省");
        pick("广州市");
        waitFor(() -> find(root(e), "加载中...") == null);
        form.findViewById(R.id.mudidi).performClick();
        pick("天河一区");
        TextView destination = form.findViewById(R.id.edit_mudidi);
        assertEquals("天河一区", destination.getText().toString());
        rec.findViewById(R.id.country).performClick();
        pick("天河区");
        pick("天河南街道");
        waitFor(() -> find(root(e), "加载中...") == null);
        assertEquals("", destination.getText().toString());
    }

    /** Parcels without an order are scanned in a row, listed, and saved to the server and the phone. */
    @Test
    public void pickupWithoutOrder() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Activity no = menu(main, "无订单揽件");
        Activity scan = menu(no, "扫描揽件");
        CameraPreview.scan("ABC123");
        waitFor(() -> "不是主单号，重新扫描".equals(toast()));
        CameraPreview.scan("T10000000401");
        waitFor(() -> find(root(scan), "已成功扫描到1件运单") != null);
        CameraPreview.scan("T10000000402");
        waitFor(() -> find(root(scan), "已成功扫描到2件运单") != null);
        click(scan, "完成");
        assertTrue(scan.isFinishing());
        shadowOf(no).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Activity result = next(no);
        waitFor(() -> find(root(result), "T10000000401") != null && find(root(result), "T10000000402") != null);
        click(result, "保存");
        waitFor(() -> result.isFinishing());
        assertEquals("01", server.store().find("scans", "OrderID", "T10000000402").get("ScanType").getAsString());
        assertEquals("1001", server.store().waybill("T10000000401").get("collectemp").getAsString());
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        waitFor(() -> realm.where(dalrenix.sinforstaff.domain.model.ScanDataInfo.class).equalTo("scanType", 11).findAll().size() == 2);
    }

    /** Rule of the new-task list: pickup tasks are only for couriers of a limited site; a hub employee is refused. */
    @Test
    public void tasksRefusedToHubEmployee() throws Exception {
        Activity main = login(toLogin(), "1006", "123456");
        tap(main, "揽件任务");
        assertEquals("无权限使用此功能", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
