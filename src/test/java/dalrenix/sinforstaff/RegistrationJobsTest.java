/*
 * Drives the staff app's registration screens end to end under Robolectric, with a local test
 * server whose stored records the tests check. It covers the branch forms (damaged, unknown and
 * mis-sorted parcels), transfer and return entries with their query, cancel and print flow,
 * security-code checks, and the hub forms (mistaken, multi-waybill, problem, damage with
 * liability, unknown goods stored and labelled). Small helpers stand in for the user: tapping
 * popup items, taking photos, tapping grid cells, picking from searches and list dialogs, and
 * finding views whose ids repeat across tabs. The static fields menu4 and hubMenu are set by
 * scanToExchange and registerMistaken, so exchange and hubForm work only after those have run.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.yanzhenjie.zbar.camera.CameraPreview;

import dalrenix.sinforstaff.utils.IPhotoUtils;

import static dalrenix.sinforstaff.BranchScanJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Branch and hub registrations, security codes. */
public class RegistrationJobsTest extends AppTestBase {
    /** Each test starts with the device's scan store empty, as after a fresh install. */
    @org.junit.Before
    public void emptyDeviceStore() {
        // Runs before every test, so records a previous test saved on the device cannot satisfy a
        // later test's waits or counts.
        io.realm.Realm.reset();
    }

    /** Clicks the text in the newest popup window that shows it (popups are windows of their own). */
    @SuppressWarnings("unchecked")
    static void popupTap(Activity a, String text) throws Exception {
        // WindowManagerGlobal is a hidden platform singleton, reached by reflection; its mViews
        // list holds the root view of every window added. Popup windows are not under the
        // activity's decor view, so searching the activity alone would miss them.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(g);
        // Walks from the end of the list so the most recently added window that shows the text
        // wins over older ones.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = find(views.get(i), text);
            android.content.Context c = v == null ? null : v.getContext();
            // Views built from a wrapped context, such as a theme wrapper, are unwrapped down to
            // the Activity, so they compare equal to the screen passed in; the loop stops at the
            // first Activity or at a context that is not a wrapper.
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity))
                c = ((android.content.ContextWrapper) c).getBaseContext();
            if (v != null && c == a) { // popups of screens of earlier tests stay in the list
                v.performClick();
                // Runs the click handlers the tap posted before returning, so the caller sees
                // their effect at once.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test when no popup of this screen shows the text.
        throw new AssertionError("no popup shows " + text);
    }

    /** The user takes a photo with the camera app that the screen started: a small JPEG at the path it asked for. */
    static void takePhoto(Activity a) throws Exception {
        // Chooses the camera item of the photo popup, which makes the screen start the camera
        // activity.
        popupTap(a, "拍照");
        // Keeps the started camera intent, so the result below answers that exact request.
        Intent cam = shadowOf(a).getNextStartedActivity();
        // Default target path; screens that keep a non-null imagePath field override it below.
        String path = IPhotoUtils.getInstance().getImgUri();
        try { // screens that name the photo file themselves keep it in imagePath
            java.lang.reflect.Field f = a.getClass().getDeclaredField("imagePath");
            f.setAccessible(true);
            // A field that exists but is still null leaves the IPhotoUtils path in use.
            if (f.get(a) != null) path = (String) f.get(a);
        } catch (NoSuchFieldException e) {
            // the path IPhotoUtils chose
        }
        File file = new File(path);
        // Creates missing parent folders so the stream below can open the file.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Writes a real 40 by 30 JPEG at quality 80, so screens that load or recompress the photo
        // get a valid image file.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        // Answers with RESULT_OK and no data, so the screen must read the photo from the path it
        // chose, not from the result intent.
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
    }

    /** Taps the grid cell at this index (the add-photo cell after the photos). */
    static void tapGridCell(Activity a, int gridId, int index) {
        android.widget.GridView g = a.findViewById(gridId);
        // Builds a fresh cell view from the adapter and clicks it with that index as both position
        // and id. After one photo, for example, the add-photo cell is at index 1.
        g.performItemClick(g.getAdapter().getView(index, null, g), index, index);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** In the area search the screen opened, types a keyword and taps the found area. */
    static void searchPick(Activity from, String keyword, String text) throws Exception {
        Activity search = next(from);
        type(search, R.id.edit_search, keyword);
        tap(search, text);
        // The search screen's result code and intent are handed back to the calling screen by
        // hand, as its activity result.
        shadowOf(from).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void damagedParcelRegistered() throws Exception {
        // The 1005 user opens the branch registration menu.
        Activity menu = menu("1005", "分公司登记");
        tap(menu, "破损件登记");
        Activity reg = next(menu);
        // Saving before any input checks that the waybill number is asked for first.
        click(reg, "保存");
        assertEquals("请输入运单号", toast());
        type(reg, R.id.cet_number, "T10000000001");
        press(reg, R.id.breaktype);
        choose("内件破损");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) reg.findViewById(R.id.content)).setContentText("外箱压扁");
        // Cell 0 is the add cell while the form has no photos; after each photo the add cell moves
        // one place right, hence index 1 next.
        tapGridCell(reg, R.id.gv_pictures, 0);
        takePhoto(reg);
        tapGridCell(reg, R.id.gv_pictures, 1);
        takePhoto(reg);
        click(reg, "保存");
        waitFor(() -> "登记成功!".equals(toast()));
        // The saved branch record is expected to be marked as breakage.
        com.google.gson.JsonObject r = last("branchregs");
        assertEquals("breakage", r.get("kind").getAsString());
    }

    @Test
    public void unknownItemRegistered() throws Exception {
        Activity menu = menu("1005", "分公司登记");
        tap(menu, "不明物登记");
        Activity reg = next(menu);
        // With no photo, saving fails on the photo rule before any other field is checked.
        click(reg, "保存");
        assertEquals("请至少上传1图片, 第一张必须是全局图", toast());
        tapGridCell(reg, R.id.gv_pictures, 0);
        takePhoto(reg);
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) reg.findViewById(R.id.content)).setContentText("无面单纸箱");
        press(reg, R.id.schedule);
        choose("次日");
        type(reg, R.id.weight, "3.5");
        click(reg, "保存");
        waitFor(() -> "保存成功".equals(toast()));
        // A successful save closes the form.
        assertTrue(reg.isFinishing());
        com.google.gson.JsonObject r = last("branchregs");
        assertEquals("ufo", r.get("kind").getAsString());
        // The weight is stored as the text typed, so "3.5" is compared as a string.
        assertEquals("3.5", r.get("WEIGHT").getAsString());
    }

    @Test
    public void misSortedItemRegistered() throws Exception {
        Activity menu = menu("1005", "分公司登记");
        tap(menu, "错分件登记");
        Activity reg = next(menu);
        type(reg, R.id.cet_number, "T10000000001");
        press(reg, R.id.schedule);
        choose("当日");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) reg.findViewById(R.id.content)).setContentText("分错格口");
        // Number, schedule and description are filled but the wrong destination is not, so that is
        // the message shown.
        click(reg, "保存");
        assertEquals("请输入错误目的地", toast());
        press(reg, R.id.wrong_site);
        searchPick(reg, "南山", "南山一区");
        press(reg, R.id.right_site);
        searchPick(reg, "天河", "天河一区");
        click(reg, "保存");
        waitFor(() -> reg.isFinishing());
        com.google.gson.JsonObject r = last("mistakes");
        // The correct area is expected to be stored as A04, the code tied to the area picked in
        // the second search.
        assertEquals("A04", r.get("RIGHTRECEAREA").getAsString());
    }

    /**
     * The 转退件登记 menu screen, set by scanToExchange and reused by exchange and by the tests that
     * open further entries from it.
     */
    static Activity menu4;

    /** 分公司登记 → 转退件登记 → the entry; the camera reads the waybill and hands it back to the menu. */
    static Activity scanToExchange(String entry, String code) throws Exception {
        Activity menu = menu("1005", "分公司登记");
        tap(menu, "转退件登记");
        menu4 = next(menu);
        // The scanner is opened from the menu held in menu4, so that field must be set first.
        return exchange(entry, code);
    }

    static Activity exchange(String entry, String code) throws Exception {
        tap(menu4, entry);
        Activity scan = next(menu4);
        // Hands the code to the camera preview as if a barcode had been read, which makes the scan
        // screen finish with that number.
        CameraPreview.scan(code);
        waitFor(() -> scan.isFinishing());
        // The scan result is given to the menu by hand, which then opens the info screen for the
        // scanned waybill.
        shadowOf(menu4).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        return next(menu4);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // the list sits below many form rows
    public void transferRegistered() throws Exception {
        // The tall screen qualifier keeps the waybill list, below many form rows, laid out so its
        // text can be found.
        Activity info = scanToExchange("转件登记", "T10000000001");
        waitFor(() -> texts(info).contains("T10000000001"));
        click(info, "登记");
        Activity reg = next(info);
        click(reg, "保存");
        assertEquals("请选择正确目的地", toast());
        press(reg, R.id.type);
        // Without a picked destination the first save was refused; picking 福田一区 gives the transfer
        // its next station.
        pick(reg, "福田一区");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) reg.findViewById(R.id.content)).setContentText("地址在福田");
        click(reg, "保存");
        waitFor(() -> "保存成功!".equals(toast()));
        com.google.gson.JsonObject t = last("backtrans");
        assertEquals("转件", t.get("scantypedesc").getAsString());
        // The picked destination is expected to be stored as next station A03.
        assertEquals("A03", t.get("nextid").getAsString());
        // The same menu4 screen is reused for the return entry, without reopening the menu.
        Activity back = exchange("退件登记", "T10000000002");
        waitFor(() -> texts(back).contains("T10000000002"));
        click(back, "登记");
        Activity ret = next(back);
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) ret.findViewById(R.id.content)).setContentText("客户拒收");
        click(ret, "保存");
        waitFor(ret::isFinishing);
        tap(menu4, "登记查询");
        Activity query = next(menu4);
        type(query, R.id.cet_number, "T10000000002");
        tapPicture(query.findViewById(R.id.iv_query));
        waitFor(() -> find(root(query), "客户拒收") != null);
        assertTrue(texts(query).contains("退件"));
        // A return registration is stored with scan type "0".
        assertEquals("0", last("backtrans").get("scantype").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // the list sits below many form rows
    public void registrationQueriedAndOpenedForPrint() throws Exception {
        // Uses its own waybill, so the query and the confirmed list below are not confused with
        // other tests' numbers.
        Activity info = scanToExchange("转件登记", "T10000000054");
        waitFor(() -> texts(info).contains("T10000000054"));
        click(info, "登记");
        Activity reg = next(info);
        press(reg, R.id.type);
        pick(reg, "福田一区");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) reg.findViewById(R.id.content)).setContentText("地址在福田");
        click(reg, "保存");
        waitFor(() -> reg.isFinishing());
        tap(menu4, "登记查询");
        Activity query = next(menu4);
        type(query, R.id.cet_number, "T10000000054");
        press(query, R.id.iv_query);
        waitFor(() -> find(root(query), "地址在福田") != null);
        tap(query, "地址在福田");
        Activity pending = next(query);
        // A new registration opens in the pending state, which offers cancelling.
        waitFor(() -> texts(pending).contains("--待确认--"));
        press(pending, R.id.btn_cancel);
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) pending.findViewById(R.id.et_reason)).setContentText("登记有误");
        press(pending, R.id.btn_save);
        waitFor(pending::isFinishing);
        press(query, R.id.iv_query);
        // Querying again shows the registration as cancelled, and its detail keeps the reason.
        waitFor(() -> texts(query).contains("已取消"));
        tap(query, "地址在福田");
        Activity cancelled = next(query);
        waitFor(() -> texts(cancelled).contains("--已取消--"));
        assertTrue(texts(cancelled).contains("登记有误"));
        // the next station confirms registrations outside the app: the seeded one of an earlier day is listed for print
        click(menu4, "已确认列表");
        Activity confirmed = next(menu4);
        click(confirmed, "T10000000055");
        Activity record = next(confirmed);
        waitFor(() -> texts(record).contains("--已确认--"));
        // A confirmed record offers no cancel action.
        assertEquals(null, find(root(record), "取消登记"));
        click(record, "打印");
        Activity print = next(record);
        waitFor(() -> texts(print).contains("T10000000055"));
        // The print screen shows the route from the sending station to the destination; the
        // message on failure lists the texts found.
        assertTrue(texts(print).toString(), texts(print).contains("福田分部 → 南山一区"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // the history list sits below many form rows
    public void securityCodesCheckedAndLogged() throws Exception {
        Activity menu = menu("1007", "防伪码查询");
        tap(menu, "我要查询");
        Activity q = next(menu);
        // Querying with empty fields is refused with the waybill message.
        click(q, "查询");
        assertEquals("请输入运单号", toast());
        type(q, R.id.et_order_no, "T10000000001");
        type(q, R.id.et_security, "S00000001");
        click(q, "查询");
        // The counter rises once per query; the second code for the same waybill counts again,
        // giving two.
        waitFor(() -> texts(q).contains("已查1单"));
        type(q, R.id.et_order_no, "T10000000001");
        type(q, R.id.et_security, "S00000002");
        click(q, "查询");
        waitFor(() -> texts(q).contains("已查2单"));
        tap(q, "S00000002");
        Activity log = next(q);
        // The log of the second code shows it as invalid.
        waitFor(() -> texts(log).contains("--无效--"));
        tap(menu, "历史查询");
        Activity h = next(menu);
        // The history list includes the first code.
        waitFor(() -> find(root(h), "S00000001") != null);
    }

    /** Picks the first row of the showing list dialog. */
    static String chooseFirst() throws Exception {
        // Waits until the newest dialog is an AlertDialog and is showing, since lists such as the
        // link picker load before the dialog opens.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView l = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // Reads the first row's text before clicking; String.valueOf turns a null item into the
        // text "null".
        String t = String.valueOf(l.getAdapter().getItem(0));
        // Clicks row 0 with no row view, which calls the list's item-click listener as a real tap
        // would.
        l.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return t;
    }

    /** 分拨仓登记 → 错分登记: the 登记 tab, with its empty-number message, then a waybill registered. */
    static Activity registerMistaken(String orderId) throws Exception {
        // Counts the hub records first, so the wait below detects exactly one new record.
        int before = server.store().list("hub").size();
        // Also stores the menu in hubMenu, which hubForm taps into later.
        Activity menu = hubMenu = menu("1006", "分拨仓登记");
        tap(menu, "错分登记");
        Activity hub = next(menu);
        // The form's buttons appear only once the tab has laid out, so the empty-number check
        // waits for 保存.
        waitFor(() -> find(root(hub), "保存") != null);
        click(hub, "保存");
        assertEquals("请扫描单号!", toast());
        type(hub, R.id.cet_number, orderId);
        press(hub, R.id.tv_link);
        chooseFirst();
        type(hub, R.id.et_disc, "错分到广州");
        click(hub, "保存");
        // Done once the server holds one more hub record than before.
        waitFor(() -> server.store().list("hub").size() == before + 1);
        return hub;
    }

    /**
     * The 分拨仓登记 menu screen, set by registerMistaken and used by hubForm.
     */
    static Activity hubMenu;

    /** Back in 分拨仓登记 after registerMistaken, an entry that saves with 确认保存 (问题件, 一货多单): its number, a description. */
    static Activity hubForm(String entry, String orderId) throws Exception {
        // Needs hubMenu, so registerMistaken must have run in this test.
        tap(hubMenu, entry);
        Activity hub = next(hubMenu);
        // These entries save with 确认保存, so its presence marks the form as ready.
        waitFor(() -> find(root(hub), "确认保存") != null);
        type(hub, R.id.cet_number, orderId);
        type(hub, R.id.et_disc, "同一件货两张运单");
        return hub;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // the list sits below many form rows
    public void hubMistakenRegistered() throws Exception {
        registerMistaken("T10000000001");
        // The first hub record is expected to be of kind mistaken.
        com.google.gson.JsonObject r = last("hub");
        assertEquals("mistaken", r.get("kind").getAsString());
        // 一货多单: the second number is scanned in its own row, then three photos
        int before = server.store().list("hub").size();
        // An empty number here leaves both waybills to be filled by the scans below.
        Activity hub = hubForm("一货多单", "");
        click(hub, "扫描");
        PickupPrintJobsTest.scanInto(hub, "T10000000001");
        // Searches only inside the second number's row, so its own 扫描 is clicked rather than the
        // first row's.
        find(hub.findViewById(R.id.ic_order_no2), "扫描").performClick(); // the second number's own row
        PickupPrintJobsTest.scanInto(hub, "T10000000002");
        click(hub, "获取描述"); // the server describes the goods of both waybills
        // Both waybills' goods are described in one text, separated by a semicolon.
        waitFor(() -> texts(hub).contains("T10000000001：文件，1件，收件人陈先生；T10000000002：衣物，1件，收件人黄先生"));
        // Takes photos into cells 0, 1 and 2, the add cell moving right after each.
        for (int i = 0; i < 3; i++) {
            tapGridCell(hub, R.id.rv_picture, i);
            takePhoto(hub);
        }
        click(hub, "确认保存");
        waitFor(() -> server.store().list("hub").size() == before + 1);
        assertEquals("T10000000001", last("hub").get("orderid").getAsString());
        // The second scanned waybill is stored apart from the first.
        assertEquals("T10000000002", last("hub").get("secondid").getAsString());
        tap(hub, "查询");
        tap(hub, "T10000000001");
        Activity detail = next(hub);
        waitFor(() -> texts(detail).contains("T10000000002"));
        assertTrue(texts(detail).contains("T10000000001"));
        // The detail view shows all three saved photos.
        assertEquals(3, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.rv_picture2)).getAdapter().getItemCount());
        // The detail is read-only: none of the action labels may appear, and a failure prints the
        // texts found.
        for (String dead : new String[]{"保存", "定责", "扫描", "登记", "打印"}) assertTrue(texts(detail).toString(), find(root(detail), dead) == null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // the list sits below many form rows
    public void hubRegistrationsQueried() throws Exception {
        Activity hub = registerMistaken("T10000000001");
        tap(hub, "查询");
        waitFor(() -> find(root(hub), "T10000000001") != null);
        assertTrue(texts(hub).contains("待处理"));
        int before = server.store().list("hub").size();
        // A stored common reason for user 1006 with type 31, named 其他, which the reason list then
        // offers.
        com.google.gson.JsonObject reason = new com.google.gson.JsonObject(); // a common reason of this user, type 其他
        reason.addProperty("SEQID", "R2");
        reason.addProperty("EMPID", "1006");
        reason.addProperty("TYPEID", "31");
        reason.addProperty("TYPENAME", "其他");
        reason.addProperty("REASON", "面单重复粘贴");
        // Added straight into the server's reason list, so the form's reason screen can offer it.
        server.store().list("reasons").add(reason);
        Activity p = hubForm("问题件", "T10000000003"); // the problem type as the form gives it: 其他
        click(p, "选择问题原因");
        tap(next(p), "面单重复粘贴");
        // The description field is found with shown because the tabs share one layout and the same
        // id appears more than once.
        assertEquals("面单重复粘贴", ((android.widget.TextView) shown(p.getWindow().getDecorView(), R.id.et_disc)).getText().toString());
        click(p, "确认保存");
        waitFor(() -> server.store().list("hub").size() == before + 1);
        tap(p, "查询");
        waitFor(() -> find(root(p), "T10000000003") != null);
        // The queried row lists the problem type as 其他.
        assertTrue(texts(p).contains("其他"));
        tap(p, "T10000000003");
        Activity detail = next(p);
        waitFor(() -> texts(detail).contains("T10000000003"));
        assertTrue(texts(detail).toString(), texts(detail).contains("其他"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    public void hubRegistrationProcessed() throws Exception {
        Activity hub = registerMistaken("T10000000002");
        // The deal tab, empty, opens the scanner straight away.
        tap(hub, "处理"); // the empty deal tab opens the scanner at once
        PickupPrintJobsTest.scanInto(hub, "T10000000003");
        // An unregistered number shows the tip instead of a form.
        waitFor(() -> shown(hub.getWindow().getDecorView(), R.id.rl_tip) != null); // not registered: the tip shows
        click(hub, "扫描"); // then its own scan finds the registration
        PickupPrintJobsTest.scanInto(hub, "T10000000002");
        waitFor(() -> find(root(hub), "保存") != null && hub.findViewById(R.id.et_explain).isShown());
        click(hub, "保存");
        // Saving without an explanation is refused.
        assertEquals("请填写处理说明!", toast());
        type(hub, R.id.et_explain, "已转回广州");
        click(hub, "保存");
        // Processing marks the stored record with status "1".
        waitFor(() -> "1".equals(last("hub").get("status").getAsString()));
    }

    /** The shown view with this id (the tabs' forms share one layout, so ids repeat). */
    static View shown(View v, int id) {
        // Depth-first search that returns the first match in child order; isShown also requires
        // every ancestor to be visible. Null when none matches.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** The hub screen's fragment of this tab. */
    static android.support.v4.app.Fragment tab(Activity a, String field) throws Exception {
        // Reads the fragment from a field declared on the activity's own class, by name; a field
        // on a superclass is not found and NoSuchFieldException is thrown.
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (android.support.v4.app.Fragment) f.get(a);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    public void hubDamageLiabilityAssigned() throws Exception {
        Activity menu = menu("1006", "分拨仓登记");
        tap(menu, "破损/损毁");
        Activity hub = next(menu);
        waitFor(() -> find(root(hub), "保存") != null);
        type(hub, R.id.cet_number, "T10000000003");
        // Each chooseFirst fills the field just pressed with the first row of its list.
        press(hub, R.id.tv_link);
        chooseFirst();
        press(hub, R.id.tv_situation);
        chooseFirst();
        press(hub, R.id.tv_repair_pre);
        chooseFirst();
        type(hub, R.id.et_disc, "外箱破损");
        tapGridCell(hub, R.id.rv_picture, 0);
        takePhoto(hub);
        tapGridCell(hub, R.id.rv_picture, 1);
        takePhoto(hub);
        click(hub, "保存");
        // Done once the newest hub record is of kind damaged.
        waitFor(() -> "damaged".equals(last("hub").get("kind").getAsString()));
        tap(hub, "查询");
        tap(hub, "T10000000003");
        android.support.v4.app.Fragment deal = tab(hub, "dealFragment");
        // The deal tab loads after the row is tapped, so the wait needs the fragment visible and
        // its button shown.
        waitFor(() -> deal.isVisible() && shown(deal.getView(), R.id.btn_to_record) != null);
        shown(deal.getView(), R.id.btn_to_record).performClick(); // 定责
        android.support.v4.app.Fragment duty = tab(hub, "dutyFragment");
        waitFor(() -> duty.isVisible() && shown(duty.getView(), R.id.tv_duty_person) != null);
        waitFor(() -> find(duty.getView(), "T10000000003") != null); // the record is loaded
        shown(duty.getView(), R.id.btn_record).performClick(); // 保存
        // Saving with neither a responsible person nor a photo is refused.
        assertEquals("责任人和照片不能同时为空!", toast());
        ((android.widget.EditText) shown(duty.getView(), R.id.tv_duty_person)).setText("张三");
        ((android.widget.EditText) shown(duty.getView(), R.id.et_duty_desc)).setText("装卸摔落");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // butterknife takes one click per frame
        shown(duty.getView(), R.id.btn_record).performClick(); // 保存
        waitFor(() -> last("hub").has("chargeman"));
        // The responsible person and the description are stored on the same record.
        assertEquals("张三", last("hub").get("chargeman").getAsString());
        assertEquals("装卸摔落", last("hub").get("chargemsg").getAsString());
        // rebuilt as after the system let the app go, the screen comes back and its query tab lists the record
        hub.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Finds the rebuilt screen among resumed activities: same class, but not the old instance;
        // get throws when none is found.
        Activity again = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a.getClass() == hub.getClass() && a != hub).findFirst().get();
        tap(again, "查询");
        tap(again, "T10000000003");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    public void unknownGoodsRegisteredAndStored() throws Exception {
        Activity menu = menu("1006", "分拨仓登记");
        tap(menu, "无单货物");
        Activity hub = next(menu);
        waitFor(() -> find(root(hub), "保存") != null);
        press(hub, R.id.tv_link);
        chooseFirst();
        type(hub, R.id.et_disc, "无面单纸箱");
        click(hub, "保存");
        // Saving without a photo is refused with the overview-photo message.
        assertEquals("请至少上传一张全景图!", toast());
        tapGridCell(hub, R.id.rv_picture, 0);
        takePhoto(hub);
        click(hub, "保存");
        // The form then turns to 入库 and opens the goods-number scanner; the user scans the label.
        Activity scan = next(hub);
        // After the first save the server gives the goods a number, read from the newest hub
        // record.
        String goodsId = last("hub").get("goodsid").getAsString(); // the label number the server gave
        assertEquals("货物编号扫描", scan.getIntent().getStringExtra("title"));
        // The given number starts with T1, so it reads like the other test waybills.
        assertTrue(goodsId.startsWith("T1"));
        assertEquals(1, last("hub").getAsJsonArray("pics").size());
        // Scanning the label with the given number continues the storing step.
        CameraPreview.scan(goodsId);
        waitFor(() -> scan.isFinishing());
        shadowOf(hub).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(() -> texts(hub).contains("无面单纸箱"));
        click(hub, "保存");
        // Storing needs a storage area.
        assertEquals("请填写存放区编号!", toast());
        typeRow(hub, "存放区域：", "A01");
        click(hub, "保存");
        // A stored item has status "2" and keeps its area code.
        waitFor(() -> "2".equals(last("hub").get("status").getAsString()));
        assertEquals("A01", last("hub").get("storagearea").getAsString());
        tap(hub, "查询"); // → the row → 处理 → 打印: the label of the goods, its stage by name
        tap(hub, goodsId);
        click(hub, "打印");
        Activity label = next(hub);
        waitFor(() -> texts(label).contains(goodsId));
        // The label shows the goods' stage by name; a failure prints the texts found.
        assertTrue(texts(label).toString(), texts(label).contains("破损"));
        tap(hub, "登记"); // a new item's storage area is scanned in with the form's own scan picture
        tapPicture(shown(hub.getWindow().getDecorView(), R.id.iv_scan_no));
        PickupPrintJobsTest.scanInto(hub, "A05");
        // The scanned area code fills the visible area field of the new form.
        assertEquals("A05", ((android.widget.TextView) shown(hub.getWindow().getDecorView(), R.id.et_area_no)).getText().toString());
    }

    /** Types into the number field of the shown row with this label (the tabs' rows share ids). */
    static void typeRow(Activity a, String label, String text) {
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // Collects every view whose text contains the label, shown or not, because the tabs repeat
        // the same rows.
        a.getWindow().getDecorView().findViewsWithText(rows, label, View.FIND_VIEWS_WITH_TEXT);
        // Only shown rows are filled, each through the cet_number field under the label's parent;
        // if more than one is shown, each gets the text.
        for (View v : rows)
            if (v.isShown()) ((android.widget.EditText) ((View) v.getParent()).findViewById(R.id.cet_number)).setText(text);
    }
}
