/*
 * Exercises the branch scanning screens, from the login menu through pickers, the camera and the
 * input popup, to upload. It checks what reaches the server store's scans list and the device's
 * Realm data. Static helpers drive the UI: menu logs in and opens an entry, tap, press, choose and
 * pick click views, dialogs and result screens, scanCodes feeds codes to the camera, and popInput
 * answers the popup. Realm is reset before every test while the server store persists, so counts
 * are taken against a before value or read from the newest record.
 */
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

/** Branch scanning. */
public class BranchScanJobsTest extends AppTestBase {
    /** Each test starts with the device's scan store empty, as after a fresh install. */
    @org.junit.Before
    public void emptyDeviceStore() {
        // Without this, scans saved on the device by an earlier test would show up in the counts
        // and histories here.
        io.realm.Realm.reset();
    }

    /** Opens the picker a screen started for a result, taps the item and hands its answer back. */
    static void pick(Activity from, String text) throws Exception {
        // The picker must be the next activity started by from. Its result is delivered using the
        // picker's own starting intent, so the request code matches what from asked for.
        Activity picker = next(from);
        tap(picker, text);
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


    /** Taps the view with this id (ButterKnife's click debouncing lets one tap through per looper turn). */
    static void press(Activity a, int id) {
        a.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The newest record of a list in the server stand-in's store (the store lives for the whole class). */
    static com.google.gson.JsonObject last(String list) {
        // Fails with an index error when the list is empty.
        com.google.gson.JsonArray a = server.store().list(list);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /**
     * Refilled by each scanCodes call: entry i is the toast read just after code i.
     */
    static final java.util.List<String> toasts = new java.util.ArrayList<>();

    /** The camera reads each code in turn; the screen pauses 2 s after each read. Keeps each code's toast. */
    static void scanCodes(Activity scan, String... codes) {
        toasts.clear();
        for (String c : codes) {
            CameraPreview.scan(c);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // Read before the pause so that the toast belongs to this code and not the next one.
            toasts.add(toast());
            // 2100 ms is just past the screen's 2 s pause, so the camera accepts the next code.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Picks the row with this text in the showing list dialog (a picker). */
    static void choose(String text) throws Exception {
        // The dialog opens after work on the looper, so the test waits until an AlertDialog is
        // both latest and showing.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView l = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (text.equals(String.valueOf(l.getAdapter().getItem(i)))) l.performItemClick(null, i, i);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Set by menu, so later steps and tests can tap the logged-in main screen again, as the
     * history test does.
     */
    static Activity main;

    static Activity menu(String user, String entry) throws Exception {
        main = login(toLogin(), user, "123456");
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.rv_menu);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the 其他 block is at the end of the menu
        snapshot(main, "BusinessMenu");
        tap(main, entry);
        return next(main);
    }

    @Test
    public void sendScanUploadsToScanServer() throws Exception {
        // The scans list persists across tests, so the assertion below compares against this
        // starting count.
        int before = server.store().list("scans").size();
        Activity menu = menu("1001", "分公司扫描");
        assertTrue(menu instanceof MenuActivity);
        tap(menu, "发件扫描");
        Activity send = next(menu);
        assertTrue(send instanceof SendScanActivity);
        press(send, R.id.iv_more_scan);
        // Scanning before a next station is chosen is refused with this toast.
        assertEquals("请选择下一站!", toast());
        press(send, R.id.tv_next_route);
        pick(send, "天河分部");
        press(send, R.id.iv_more_scan);
        Activity scan = next(send);
        // The middle code fails the company check. Its refusal is toasts.get(1), and only the
        // other two codes count.
        scanCodes(scan, "880000000001", "12345", "880000000002");
        assertEquals("不是本公司的单号，重新扫描", toasts.get(1));
        assertTrue(texts(scan).contains("已成功扫描到2件"));
        // Finishing the camera screen returns to the send screen, and its upload sends the two
        // accepted codes.
        scan.finish();
        click(send, "上传");
        waitFor(() -> "上传成功!".equals(toast()));
        assertEquals(before + 2, server.store().list("scans").size());
        // The record's next field carries the id of the station picked above.
        assertEquals("S003", last("scans").get("next").getAsString());
        tap(menu, "锁车扫描"); // lock codes are checked against the rules of type 7
        Activity lock = next(menu);
        press(lock, R.id.btn_select_no);
        Activity car = next(lock);
        type(car, R.id.et_no_1, "粤");
        type(car, R.id.et_no_2, "B");
        type(car, R.id.et_no_3, "12345");
        car.findViewById(R.id.btn_ok).performClick();
        // The car number screen's result goes to the lock screen as if the user had finished it.
        shadowOf(lock).receiveResult(car.getIntent(), shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
        // Each lock code is typed through the popup and saved with a toast. The last uploaded
        // record carries the second code and the plate joined from the three fields: 粤 + B + 12345
        // gives 粤B12345.
        for (String code : new String[]{"SC00000001", "SC00000002"}) {
            tapPicture(lock.findViewById(R.id.iv_input));
            popInput(lock, code);
            assertEquals("已保存!", toast());
        }
        click(lock, "上传");
        waitFor(() -> "上传成功!".equals(toast()));
        assertEquals("23", last("scans").get("scantype").getAsString());
        assertEquals("SC00000002", last("scans").get("carcode").getAsString());
        assertEquals("粤B12345", last("scans").get("carnumber").getAsString());
    }

    @Test
    public void heldScanWithTwoLevelReason() throws Exception {
        Activity menu = menu("1001", "分公司扫描");
        tap(menu, "留仓件扫描");
        Activity held = next(menu);
        press(held, R.id.iv_more_scan);
        // Scanning needs a category first.
        assertEquals("请先选择类别", toast());
        // The category is picked from et_car_no first and the second-level reason from et_route
        // after it, because the reason is the second level beneath the category.
        press(held, R.id.et_car_no);
        choose("客户原因");
        press(held, R.id.et_route);
        choose("客户拒收");
        press(held, R.id.iv_more_scan);
        Activity scan = next(held);
        scanCodes(scan, "990000000001", "990000000002");
        scan.finish();
        click(held, "上传");
        waitFor(() -> "上传成功!".equals(toast()));
        com.google.gson.JsonObject s = last("scans");
        assertEquals("08", s.get("scantype").getAsString());
    }

    /** Types into the showing input popup of the screen (field orderPop) and presses its 确定. */
    static void popInput(Activity a, String text) throws Exception {
        // The popup is not part of the activity's view tree, so it is reached through the private
        // orderPop field. A screen without that field throws NoSuchFieldException.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("orderPop");
        f.setAccessible(true);
        android.view.View v = ((android.widget.PopupWindow) f.get(a)).getContentView();
        ((android.widget.TextView) v.findViewById(R.id.refuse_reason)).setText(text);
        v.findViewById(R.id.btn_ok).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void scanRecordsCountedAndReuploadedWithPassword() throws Exception {
        int before = server.store().list("scans").size();
        Activity menu = menu("1001", "分公司扫描");
        tap(menu, "发件扫描");
        Activity send = next(menu);
        press(send, R.id.tv_next_route);
        pick(send, "福田分部");
        press(send, R.id.iv_more_scan);
        Activity scan = next(send);
        scanCodes(scan, "880000000011", "880000000012");
        // These scans were never uploaded, so they appear in the device history, and the detail
        // screen uploads them from there.
        tap(main, "查询");
        tap(main, "扫描纪录查询");
        Activity history = next(main);
        assertTrue(texts(history).contains("2"));
        tap(history, "发件扫描");
        Activity detail = next(history);
        assertTrue(texts(detail).toString(), texts(detail).contains("880000000012"));
        click(detail, "上传");
        // A wrong password is refused. The accepted one is the current month, day and hour, two
        // digits each, formatted as MMddHH.
        popInput(detail, "000000");
        assertEquals("密码不正确", toast());
        popInput(detail, new java.text.SimpleDateFormat("MMddHH").format(new java.util.Date()));
        waitFor(() -> "上传成功!".equals(toast()));
        assertEquals(before + 2, server.store().list("scans").size());
    }

    @Test
    public void masterDataSyncedAtLoginAndOnDemand() throws Exception {
        Activity menu = menu("1001", "分公司扫描");
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // Login fills Realm with rules and salesmen. Requiring the rule count to equal the
        // server's barExp list keeps the test waiting through a partial sync.
        waitFor(() -> realm.where(dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo.class).findAll().size() == server.store().list("barExp").size()
                && realm.where(dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo.class).findAll().size() > 0);
        tap(menu, "到件扫描");
        Activity arrive = next(menu);
        press(arrive, R.id.tv_next_route);
        Activity route = next(arrive);
        waitFor(() -> find(root(route), "天河分部") != null);
        com.google.gson.JsonObject site = new com.google.gson.JsonObject();
        site.addProperty("siteid", "S004");
        site.addProperty("sitename", "宝安分部");
        // A site added after the list loaded stays hidden until 同步数据 is tapped. This shows the
        // route list is read from local data.
        server.store().list("sites").add(site);
        assertEquals(null, find(root(route), "宝安分部"));
        tap(route, "同步数据");
        waitFor(() -> find(root(route), "宝安分部") != null);
    }
}
