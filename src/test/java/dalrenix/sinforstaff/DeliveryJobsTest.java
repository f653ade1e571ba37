/*
 * Runs the courier's delivery work end to end: delivery scans, signing for with a signature or
 * payment, failed deliveries and saved reasons, waybill and proof photos, texting the receiver,
 * and refused sign-fors. Tests run in name order, so any state carried between them in the shared
 * server store is the same on every run. The helpers here drive popups (pop, input), pickers
 * (choose), result screens (back, photo), touch strokes (draw) and leaving and returning (away).
 * Each one idles the main looper so posted UI work finishes before the next assertion.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery jobs. */
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class DeliveryJobsTest extends AppTestBase {
    /**
     * Logs in as user and taps a main screen entry, returning the activity that entry starts.
     */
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
        // Null when no popup has been shown or the latest one is dismissed, so waitFor(() -> pop()
        // != null) waits for a fresh one.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** Presses a view (ButterKnife ignores a second press before the looper runs again). */
    static void press(View v) {
        // Idling first lets an earlier press leave ButterKnife's debounce window, so this press
        // isn't dropped.
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a number into the showing InputOrderPop and confirms it. */
    static void input(String number) {
        ((TextView) pop().findViewById(R.id.refuse_reason)).setText(number);
        // Both lookups need a popup that is showing. Otherwise pop() returns null and this throws.
        press(find(pop(), "确定"));
    }

    @Test
    public void deliveryScanUploads() throws Exception {
        Activity scan = open("1001", "派件扫描");
        assertTrue(scan instanceof ReceiveScanActivity);
        tapPicture(scan.findViewById(R.id.iv_input));
        input("T10000000001");
        // The first number fails the company check and is refused. The second is saved, so one
        // record comes from typing and one from the camera below.
        assertEquals("不是本公司的单号", toast());
        input("880000000001");
        assertEquals("已保存!", toast());
        press(scan.findViewById(R.id.tv_next_route));
        Activity route = next(scan);
        // Picks 李四 on the route screen. back then hands that choice to the scan screen, which
        // shows it.
        tap(route, "李四");
        back(scan, route);
        assertTrue(texts(scan).contains("李四"));
        press(find(root(scan), "连续扫描"));
        Activity cam = next(scan);
        CameraPreview.scan("880000000002");
        ShadowLooper.idleMainLooper();
        assertTrue(texts(cam).contains("已成功扫描到1件"));
        cam.finish();
        ShadowLooper.idleMainLooper();
        click(scan, "上传");
        waitFor(() -> "上传成功!".equals(toast()));
        // The typed number and the camera scan make two scan records.
        assertEquals(2, server.store().list("scans").size());
        // The upload also changes the waybill on the server: its status becomes 3 and sendemp
        // becomes 1002.
        assertEquals("3", server.store().waybill("880000000002").get("orderstatus").getAsString());
        assertEquals("1002", Store.str(server.store().waybill("880000000002"), "sendemp"));
        // Polled because both local records are marked uploaded (isUpdata 1) only after the upload
        // responses arrive.
        waitFor(() -> Realm.getDefaultInstance().where(ScanDataInfo.class).equalTo("isUpdata", 1).findAll().size() == 2);
    }

    /** Draws a stroke on the view, as a finger does. */
    static void draw(View v) {
        // One down, move and up sequence from (10,10) through (60,40) to (90,80) over 100 ms, all
        // sharing down time t. That is enough for the signature view to take a stroke.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
    }

    /** Hands the result of a screen started for one back to the screen that started it. */
    static void back(Activity from, Activity started) {
        // Delivers the started screen's result code and data to from, keyed by the intent that
        // started it, then runs the looper.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Picks the item with this text in the showing list dialog (a picker). */
    static void choose(String text) {
        // Does not wait for the dialog. The caller must make sure an AlertDialog is showing, or
        // the cast fails.
        android.widget.ListView l = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < l.getCount(); i++)
            if (text.equals(String.valueOf(l.getItemAtPosition(i)))) l.performItemClick(l, i, i);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the icon action at the right of the title bar. */
    static void navRight(Activity a) {
        // The right-hand action is taken to be the last child of the visible title bar.
        View bar = find(a.getWindow().getDecorView(), com.neo.duan.ui.widget.CommonTitleBarView.class);
        android.view.ViewGroup g = (android.view.ViewGroup) bar;
        g.getChildAt(g.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, Class<?> c) {
        // Depth-first search for the first visible view of class c. A hidden match is skipped but
        // its children are still searched.
        if (c.isInstance(v) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), c);
                if (f != null) return f;
            }
        return null;
    }

    /** The user leaves the screen (for the dialer, the SMS app) and comes back to it. */
    static void away(Activity a) {
        // Runs pause, stop, restart, start and resume in order, as when the user comes back from
        // another app.
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a); i.callActivityOnStop(a); i.callActivityOnRestart(a); i.callActivityOnStart(a); i.callActivityOnResume(a);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signForWithSignature() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "签收扫描");
        Activity cam = next(main);
        CameraPreview.scan("T10000000001");
        ShadowLooper.idleMainLooper();
        Activity detail = next(cam);
        waitFor(() -> texts(detail).contains("签收确认"));
        assertTrue(texts(detail).contains("陈先生"));
        press(detail.findViewById(R.id.select_qianshou));
        // Two lists can answer the sign-for field. If 同事 doesn't appear within 3 s, the first
        // press showed the other list.
        long t = System.currentTimeMillis() + 3000;
        waitFor(() -> find(root(detail), "同事") != null || System.currentTimeMillis() > t);
        if (find(root(detail), "同事") == null) press(detail.findViewById(R.id.select_qianshou)); // the lists came in the other order
        waitFor(() -> find(root(detail), "同事") != null);
        choose("同事");
        assertEquals("同事", ((TextView) detail.findViewById(R.id.edit_qianshou)).getText().toString());
        press(detail.findViewById(R.id.btn_rev_tel));
        // The phone button calls straight away with ACTION_CALL rather than opening the dialer.
        assertEquals(Intent.ACTION_CALL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        away(detail);
        click(detail, "发送短信");
        // The SMS screen is closed at once; only its opening matters here.
        next(detail).finish();
        away(detail);
        click(detail, "签名");
        Activity hand = next(detail);
        click(hand, "保存");
        // Saving with no stroke is refused. After a stroke, saving finishes the signature screen,
        // and its result is handed back to the detail screen.
        assertEquals("您没有签名", toast());
        draw(hand.findViewById(R.id.view));
        click(hand, "保存");
        assertTrue(hand.isFinishing());
        back(detail, hand);
        click(detail, "确认签收");
        waitFor(() -> "签收成功!".equals(toast()));
        JsonObject w = server.store().waybill("T10000000001");
        assertEquals("4", Store.str(w, "orderstatus"));
        assertEquals("同事", Store.str(w, "signman"));
        assertEquals("1", Store.str(w, "signpics"));
    }

    @Test
    public void failedDeliveryWithCommonReason() throws Exception {
        // A saved reason for 1001 with TYPEID 3 is added before login so the common-reason list
        // shows it.
        JsonObject r = new JsonObject();
        r.addProperty("SEQID", "R1");
        r.addProperty("EMPID", "1001");
        r.addProperty("TYPEID", "3");
        r.addProperty("TYPENAME", "客户拒收");
        r.addProperty("REASON", "客户拒收，已告知寄件人");
        server.store().list("reasons").add(r);
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "未送达扫描");
        Activity cam = next(main);
        CameraPreview.scan("T10000000003");
        ShadowLooper.idleMainLooper();
        Activity unsend = next(cam);
        assertTrue(texts(unsend).contains("T10000000003"));
        click(unsend, "保存");
        assertEquals("问题类型未选取，请选取问题类型", toast());
        click(unsend, "常用原因");
        Activity pick = next(unsend);
        tap(pick, "客户拒收，已告知寄件人");
        assertTrue(pick.isFinishing());
        click(unsend, "保存");
        waitFor(() -> "登记成功!".equals(toast()));
        com.google.gson.JsonArray all = server.store().list("problems");
        JsonObject p = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("T10000000003", Store.str(p, "ORDERID"));
        // The stored problem has TYPEID 1 and QSTTYPE 3, the chosen reason's TYPEID.
        assertEquals("1", Store.str(p, "TYPEID"));
        assertEquals("3", Store.str(p, "QSTTYPE"));
        assertEquals("派件异常", Store.str(server.store().waybill("T10000000003"), "orderstatusdesc"));
    }

    @Test
    public void manageCommonProblemReasons() throws Exception {
        // User 1003 starts with no saved reasons, so after the one added here is deleted, none
        // remain for that user.
        Activity main = login(toLogin(), "1003", "123456");
        tap(main, "我");
        tap(main, "系统设置");
        Activity settings = next(main);
        click(settings, "问题原因");
        Activity list = next(settings);
        navRight(list);
        Activity edit = next(list);
        click(edit, "保存");
        assertEquals("原因不能为空", toast());
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) edit.findViewById(R.id.reason)).setContentText("电话关机");
        click(edit, "保存");
        assertEquals("请选择问题类型", toast());
        press(edit.findViewById(R.id.question));
        choose("电话无人接听");
        click(edit, "保存");
        waitFor(edit::isFinishing);
        click(settings, "问题原因");
        Activity list2 = next(settings);
        waitFor(() -> find(root(list2), "电话关机") != null);
        assertTrue(texts(list2).contains("电话无人接听"));
        click(list2, "删除");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(null, server.store().find("reasons", "EMPID", "1003"));
    }

    @Test
    public void cashFreightThenSignFor() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "签收扫描");
        Activity cam = next(main);
        CameraPreview.scan("T10000000002");
        ShadowLooper.idleMainLooper();
        Activity detail = next(cam);
        // The cash button shows the 18.0 freight. 确认签收 stays hidden until payment.
        waitFor(() -> texts(detail).contains("现金支付(18.0元)"));
        assertFalse(texts(detail).contains("确认签收"));
        server.store().waybill("T10000000002").addProperty("goodsmoney", 30.0); // the receiver owes goods money too
        click(detail, "在线支付");
        Activity pay = next(detail);
        // The 30.0 goods money plus the 18.0 freight make the 48.0 total.
        waitFor(() -> texts(pay).contains("48.0元"));
        // both items show, each with its own message, and the code is drawn for this order
        assertTrue(texts(pay).containsAll(java.util.Arrays.asList("T10000000002", "代收货款", "30.0元", "请收取代收货款", "到付运费", "18.0元")));
        assertEquals("请收取到付运费", ((TextView) pay.findViewById(R.id.tv_tip2)).getText().toString());
        click(pay, "生成收款码");
        waitFor(() -> ((android.widget.ImageView) pay.findViewById(R.id.qrcode)).getDrawable() != null);
        JsonObject trade = server.store().find("trades", "orderid", "T10000000002");
        waitFor(() -> "未支付".equals(toast())); // the state query every 3 s
        trade.addProperty("paid", 1); // the customer pays: the next query stops the polling
        // Sixty steps of 100 ms looper time, each with a 20 ms real sleep, cover about 6 s. That
        // is two 3-second query cycles, so the paid state is seen.
        for (int i = 0; i < 60; i++, Thread.sleep(20)) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Goods money is reset to 0 so that only the 18.0 freight remains for the cash payment.
        server.store().waybill("T10000000002").addProperty("goodsmoney", 0);
        pay.finish();
        // Paying cash records 现金 as paytype and reveals 确认签收.
        click(detail, "现金支付(18.0元)");
        waitFor(() -> texts(detail).contains("确认签收"));
        assertEquals("现金", Store.str(server.store().waybill("T10000000002"), "paytype"));
        type(detail, R.id.edit_qianshou, "黄先生");
        click(detail, "确认签收");
        waitFor(() -> "签收成功!".equals(toast()));
        assertEquals("黄先生", Store.str(server.store().waybill("T10000000002"), "signman"));
    }

    /** The camera screen the tile opened takes a photo into the path it was given and returns it. */
    static void photo(Activity main) throws Exception {
        Activity camera = next(main);
        // The tile starts the camera with an EXTRA_OUTPUT path. The test writes a 64x48 JPEG there
        // and returns RESULT_OK with the same path, as a camera app would.
        String path = camera.getIntent().getStringExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File f = new java.io.File(path);
        // Creates the parent directory first, because writing the file fails when the directory
        // doesn't exist.
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(main).receiveResult(camera.getIntent(), Activity.RESULT_OK,
                new android.content.Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, path));
    }

    @Test
    public void waybillPhotoNumberTypedWhenUnread() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "寄件图片");
        photo(main);
        waitFor(() -> pop() != null);
        // 12345 is refused as a waybill number. T10000000003 is accepted and its photo is
        // uploaded.
        input("12345");
        assertEquals("请填写正确运单号", toast());
        input("T10000000003");
        waitFor(() -> "上传成功!".equals(toast()));
        assertTrue(Store.str(server.store().waybill("T10000000003"), "waybillpic").length() > 0);
    }

    @Test
    public void proofPhotoOfUnsignedWaybillOpensSignFor() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "签收图片");
        photo(main);
        waitFor(() -> pop() != null);
        // This waybill is not signed yet, so entering its number opens YundanDetailActivity from
        // the main screen.
        input("T10000000003");
        Activity detail = next(main);
        assertTrue(detail instanceof dalrenix.sinforstaff.ui.activity.YundanDetailActivity);
        waitFor(() -> texts(detail).contains("T10000000003"));
    }

    @Test
    public void textReceiverFromTemplate() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "签收扫描");
        Activity cam = next(main);
        CameraPreview.scan("T10000000001");
        ShadowLooper.idleMainLooper();
        Activity detail = next(cam);
        waitFor(() -> texts(detail).contains("发送短信"));
        press(detail.findViewById(R.id.btn_rev_tel));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        click(detail, "发送短信");
        Activity temples = next(detail);
        tap(temples, "派件通知");
        Activity sms = next(temples);
        assertTrue(texts(sms).contains("T10000000001"));
        click(sms, "发送");
        assertEquals("请填写张三!", toast());
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) sms.findViewById(R.id.ll_item)).getChildAt(0);
        ((TextView) row.getChildAt(1)).setText("张三 13800000001");
        click(sms, "发送");
        waitFor(() -> "发送成功!".equals(toast()));
        JsonObject m = server.store().find("sms", "orderid", "T10000000001");
        assertEquals("13900000001", Store.str(m, "phone"));
        assertEquals("1", Store.str(m, "code"));
    }

    @Test
    public void electronicSignFromPhoto() throws Exception {
        // deepCopy keeps the seeded waybill unchanged. The copy gets a new id and status 3, so it
        // can be signed here.
        JsonObject w = server.store().waybill("T10000000001").deepCopy();
        w.addProperty("orderid", "T10000000009");
        w.addProperty("orderstatus", 3);
        server.store().list("waybills").add(w);
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "电子签收");
        photo(main);
        waitFor(() -> pop() != null);
        // The photo holds no readable number, so the popup asks for one to be typed.
        assertTrue(find(pop(), "识别失败,请输入运单号:") != null);
        input("T10000000009");
        Activity hand = next(main);
        waitFor(() -> texts(hand).contains("T10000000009"));
        tapPicture(hand.findViewById(R.id.iv_telephone)); // the receiver's one number is called at once
        assertEquals("tel:13900000001", shadowOf(hand).getNextStartedActivity().getDataString());
        tapPicture(hand.findViewById(R.id.iv_sms)); // texted through the server's template screen
        assertEquals("13900000001", shadowOf(hand).getNextStartedActivity().getStringExtra("send_phone"));
        draw(hand.findViewById(R.id.view));
        click(hand, "保存");
        waitFor(() -> "签收成功!".equals(toast()));
        assertEquals("4", Store.str(server.store().waybill("T10000000009"), "orderstatus"));
    }

    static Activity signScreen(Activity main, String order) throws Exception {
        tap(main, "签收扫描");
        Activity cam = next(main);
        CameraPreview.scan(order);
        ShadowLooper.idleMainLooper();
        Activity detail = next(cam);
        waitFor(() -> texts(detail).contains("确认签收"));
        return detail;
    }

    /** Sign-for rules: a proxy signing needs the goods-slip photo; a signed waybill is refused by the server. */
    @Test
    public void signForRefusals() throws Exception {
        // T10000000007 (status 3, upGoodsId 1) needs a goods-slip photo. T10000000008 (status 4)
        // is already signed.
        JsonObject w = server.store().waybill("T10000000001").deepCopy();
        w.addProperty("orderid", "T10000000007");
        w.addProperty("orderstatus", 3);
        w.addProperty("upGoodsId", 1);
        server.store().list("waybills").add(w);
        JsonObject s = w.deepCopy();
        s.addProperty("orderid", "T10000000008");
        s.addProperty("orderstatus", 4);
        s.addProperty("upGoodsId", 0);
        server.store().list("waybills").add(s);
        Activity main = login(toLogin(), "1001", "123456");
        Activity proxy = signScreen(main, "T10000000007");
        click(proxy, "确认签收");
        assertEquals("请上传代签货单图片!", toast());
        // The refusal leaves the server's status at 3.
        assertEquals("3", Store.str(server.store().waybill("T10000000007"), "orderstatus"));
        proxy.finish();
        Activity signed = signScreen(main, "T10000000008");
        type(signed, R.id.edit_qianshou, "陈先生");
        click(signed, "确认签收");
        waitFor(() -> "该运单已签收!".equals(toast()));
        // After the server's refusal the screen stays open instead of finishing.
        assertFalse(signed.isFinishing());
    }
}
