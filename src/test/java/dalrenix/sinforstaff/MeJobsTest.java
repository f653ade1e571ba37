/*
 * Drives the screens behind the 我 tab end to end on top of AppTestBase: each test logs in as 1001
 * through the login screen, reaches a screen by tapping texts that show, fills it in and submits
 * it, then checks the records the server's store holds, the toast shown or the activity opened
 * next. The helpers find views by their visible text, climb to the nearest parent with a click
 * listener, and idle the main looper so that posted work runs before the next assertion. Several
 * tests first add rows to lists in server.store(), so the screens load them. Camera, crop and
 * album screens are answered with results that point at PNG files written to the cache directory.
 * MKOfflineMap.CITIES and BTScaleSDK's weight are static; the test that sets them resets them on
 * its last lines.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import stubserver.Store;
import androidx.test.platform.app.InstrumentationRegistry;
import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOfflineMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import dalrenix.sinforstaff.ui.activity.GuijiQiandaoCheckActivity;
import dalrenix.sinforstaff.ui.activity.MessageActivity;
import dalrenix.sinforstaff.ui.activity.MissionActivity;
import dalrenix.sinforstaff.ui.activity.WebActivity;
import dalrenix.sinforstaff.scale.BTScaleSDK;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.ui.activity.PicQiandaoActivity;
import dalrenix.sinforstaff.ui.activity.QiandaoCheckActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me tab (我) jobs. */
public class MeJobsTest extends AppTestBase {

    /** Logs in as 1001, opens the 我 tab and taps the entry with the given text; returns the screen it opens. */
    private static Activity me(String entry) throws Exception {
        // toLogin returns the login screen with the privacy policy already accepted, which login
        // needs before it can type and submit.
        Activity main = login(toLogin(), "1001", "123456");
        // The 我 tab's entries show inside the main activity's own view tree, so both taps and the
        // wait for the next screen all use main.
        tap(main, "我");
        tap(main, entry);
        return next(main);
    }

    /** Taps the row showing the text (its nearest clickable parent). */
    private static void tap(Activity a, String text) {
        // Unlike AppTestBase.click, this neither waits for the text to show nor looks into a
        // showing dialog's window unless it is the latest. The loop below climbs until a view has
        // a click listener, so the text must already show and some ancestor must take clicks.
        View v = find(root(a), text);
        if (v == null) throw new AssertionError("no view shows " + text + ": " + texts(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // performClick runs the listener at once; idling the looper then runs whatever the
        // listener posted to the main thread.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void shows(final Activity a, final String text) throws Exception {
        // List.contains compares whole strings, so a text that only contains the wanted one does
        // not count; waitFor fails after 30 seconds.
        waitFor(() -> texts(a).contains(text));
    }

    /** Taps the text in the latest popup window. */
    private static void tapPopup(Activity a, String text) throws Exception {
        // Popup windows are not part of the activity's decor view, so WindowManagerGlobal's window
        // list is read by reflection and its last entry is taken as the latest popup.
        Object wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.util.List<View> views = ReflectionHelpers.callInstanceMethod(wmg, "getWindowViews");
        View v = find(views.get(views.size() - 1), text);
        if (v == null) throw new AssertionError("no popup shows " + text);
        // The found text view itself is clicked, not a parent, so the popup's item must hold its
        // listener on that view.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject last(String list) {
        // The newest entry of a store list is the one the most recent request added, such as the
        // sign just submitted; an empty list makes get throw.
        com.google.gson.JsonArray a = server.store().list(list);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    @Test
    public void checkInOnMapAndByTrack() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "我");
        tap(main, "签到");
        // 签到 opens a popup with two modes; the map mode starts its screen from main.
        tapPopup(main, "地图签到");
        Activity map = next(main);
        tap(map, "签到");
        Activity pic = next(map);
        assertTrue(pic instanceof PicQiandaoActivity);
        // The address located on the map screen is carried to the picture screen, which shows it.
        assertTrue(texts(pic).contains("广东省广州市越秀区"));
        type(pic, R.id.remark, "客户处签到");
        GridView grid = pic.findViewById(R.id.gv_pictures);
        // Counting the uploads first marks where this test's pictures start, so they are read at
        // indexes uploads and uploads + 1 whatever earlier tests stored.
        int uploads = server.store().list("uploads").size();
        // In an empty grid the only cell, at position 0, adds a picture and opens the source
        // popup.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tapPopup(pic, "拍照");
        // The app answers the camera result by starting a crop screen, so a second shoot answers
        // that one.
        shoot(pic); // the camera
        shoot(pic); // the crop
        waitFor(() -> grid.getAdapter().getCount() == 2); // the uploaded picture and the add cell
        ShadowLooper.idleMainLooper();
        // With one picture in, the add cell has moved to position 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        tapPopup(pic, "从相册选择");
        shadowOf(pic).receiveResult(shadowOf(pic).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture("c.png")))));
        waitFor(() -> grid.getAdapter().getCount() == 3);
        tap(pic, "提交");
        waitFor(() -> "保存成功".equals(toast()));
        assertTrue(pic.isFinishing());
        JsonObject s = last("signs");
        com.google.gson.JsonArray up = server.store().list("uploads"); // the camera's, then the album's
        // The sign keeps both picture URLs joined by a comma, camera first: two uploads u1 and u2
        // give "u1,u2".
        assertEquals(up.get(uploads).getAsJsonObject().get("ImgUrl").getAsString() + ","
                + up.get(uploads + 1).getAsJsonObject().get("ImgUrl").getAsString(), s.get("PICURLS").getAsString());
        assertEquals("1", s.get("TYPEID").getAsString());
        // The latitude matches the located point, showing the location travelled with the submit.
        assertEquals("23.129163", s.get("LAT").getAsString());
        assertEquals("客户处签到", s.get("REMARK").getAsString());

        tap(main, "签到");
        tapPopup(main, "轨迹签到");
        Activity track = next(main);
        ShadowLooper.idleMainLooper();
        // 签到 starts the track and 结束签到 ends it; ending opens the picture screen for this sign.
        tap(track, "签到");
        tap(track, "结束签到");
        final Activity pic2 = next(track);
        // Taken before submitting, so success means exactly one new sign together with the screen
        // finishing.
        final int before = server.store().list("signs").size();
        tap(pic2, "提交");
        waitFor(() -> server.store().list("signs").size() == before + 1 && pic2.isFinishing());
        s = last("signs");
        assertEquals("2", s.get("TYPEID").getAsString());
        // A track sign's address joins its start and end addresses with " 到 "; here both ends were
        // located at the same place.
        assertEquals("广东省广州市越秀区 到 广东省广州市越秀区", s.get("ADDRESS").getAsString());
    }

    private static JsonObject sign(int type, String address, String time) {
        // Seeds a sign for employee 1001 straight into the store so the records screen lists it;
        // TYPEID 1 is the map kind and 2 the track kind, as the first test's submits show. The
        // object is returned so a caller can add fields.
        JsonObject o = new JsonObject();
        o.addProperty("EMPID", "1001");
        o.addProperty("TYPEID", type);
        o.addProperty("LAT", 22.54);
        o.addProperty("LNG", 113.93);
        o.addProperty("ADDRESS", address);
        o.addProperty("SIGNTIME", time);
        server.store().list("signs").add(o);
        return o;
    }

    @Test
    public void checkInRecordsAndMakeUp() throws Exception {
        // The three seeds are one day, half a day and twenty days old; only the last falls outside
        // the default recent list and shows under 历史记录.
        long day = 86400_000L, now = System.currentTimeMillis();
        sign(1, "南山区科技园", Store.time(now - day));
        sign(2, "南山区 到 福田区", Store.time(now - day / 2));
        sign(1, "福田区旧签到", Store.time(now - 20 * day));
        Activity menu = me("签到查询");
        tap(menu, "签到记录");
        Activity list = next(menu);
        shows(list, "南山区科技园");
        assertTrue(texts(list).contains("南山区 到 福田区"));
        assertTrue(!texts(list).contains("福田区旧签到"));
        tap(list, "历史记录");
        shows(list, "福田区旧签到");
        assertTrue(!texts(list).contains("南山区科技园"));
        // Switching back to 最近 brings the recent row into view so it can be tapped.
        tap(list, "最近");
        tap(list, "南山区科技园");
        // A map-type record opens QiandaoCheckActivity; the next test shows a track record opening
        // GuijiQiandaoCheckActivity.
        assertTrue(next(list) instanceof QiandaoCheckActivity);
        list.recreate(); // rebuilt as after the system let the app go, the records screen comes back
        // Idling lets the recreated screen's lifecycle work finish before the menu is tapped
        // again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // menu is the 签到查询 screen, still running under the screens opened from it.
        tap(menu, "补签");
        Activity supply = next(menu);
        type(supply, R.id.remark, "早上忘记签到");
        tap(supply, "提交");
        waitFor(() -> "保存成功".equals(toast()));
        // A new make-up is stored with status "0"; the records list shows it as 待处理 and its detail
        // as 待审核.
        assertEquals("0", last("clockins").get("status").getAsString());

        tap(menu, "补签查询");
        Activity records = next(menu);
        shows(records, "早上忘记签到");
        assertTrue(texts(records).contains("待处理"));
        tap(records, "早上忘记签到");
        Activity detail = next(records);
        shows(detail, "待审核");
        assertTrue(texts(detail).contains("早上忘记签到"));
    }

    @Test
    public void trackRecordOpensTraceAndReviewedMakeUpsHaveTheirTab() throws Exception {
        JsonObject t = sign(2, "宝安区 到 龙华区", Store.time(System.currentTimeMillis() - 86400_000L));
        t.addProperty("BEGINTIME", "1765612800000");
        t.addProperty("ENDTIME", "1765616400000");
        // Each row is status, remark and check message: one make-up already reviewed with 同意, one
        // still pending; the default tab lists only the pending one and 已审核 only the reviewed one.
        for (String[] k : new String[][]{{"1", "出差补签", "同意"}, {"0", "漏签", ""}}) {
            JsonObject r = new JsonObject();
            r.addProperty("seqid", "K" + k[1]);
            r.addProperty("EMPID", "1001");
            r.addProperty("status", Integer.parseInt(k[0]));
            r.addProperty("remark", k[1]);
            r.addProperty("checkmsg", k[2]);
            server.store().list("clockins").add(r);
        }
        Activity menu = me("签到查询");
        tap(menu, "签到记录");
        Activity list = next(menu);
        shows(list, "宝安区 到 龙华区");
        tap(list, "宝安区 到 龙华区");
        assertTrue(next(list) instanceof GuijiQiandaoCheckActivity);

        tap(menu, "补签查询");
        final Activity records = next(menu);
        shows(records, "漏签");
        assertTrue(!texts(records).contains("出差补签"));
        // AppTestBase.click is used here, as it waits for the tab to show before tapping.
        click(records, "已审核");
        waitFor(() -> texts(records).contains("出差补签"));
        assertTrue(texts(records).contains("同意"));
        assertTrue(!texts(records).contains("漏签"));
    }

    @Test
    public void messageWithLinkOrTaskTypeOpensItsScreen() throws Exception {
        // Each row is id, typeid, title and url: a message carrying a URL opens the web screen,
        // typeid 2003 with an empty URL opens the task screen.
        String[][] msgs = {{"M010", "0", "操作指南", "http://api.courier.example/guide"}, {"M011", "2003", "新任务", ""}};
        for (String[] m : msgs) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m[0]);
            o.addProperty("typeid", Integer.parseInt(m[1]));
            o.addProperty("title", m[2]);
            o.addProperty("body", m[2]);
            o.addProperty("url", m[3]);
            server.store().list("messages").add(o);
        }
        Activity list = me("我的消息");
        shows(list, "操作指南");
        tap(list, "操作指南");
        // The intent is only read, not started, so the list stays the current screen; reading it
        // also removes it, so the next read returns the second tap's intent.
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.courier.example/guide", web.getStringExtra("URL"));
        tap(list, "新任务");
        Intent task = shadowOf(list).getNextStartedActivity();
        assertEquals(MissionActivity.class.getName(), task.getComponent().getClassName());
        // The default 0 is returned when the extra is absent, so 1 proves the task screen was
        // asked for its second tab.
        assertEquals(1, task.getIntExtra("tab_index", 0));
    }

    @Test
    public void messagesListAndDetail() throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("id", "M002");
        m.addProperty("typeid", 1001);
        m.addProperty("title", "放假通知");
        m.addProperty("body", "元旦放假三天");
        m.addProperty("time", "2026-01-06 09:00:00");
        server.store().list("messages").add(m);
        Activity list = me("我的消息");
        shows(list, "放假通知");
        // A message of typeid 1001 is labelled 系统消息 in the list.
        assertTrue(texts(list).contains("系统消息"));
        tap(list, "放假通知");
        Activity msg = next(list);
        assertTrue(msg instanceof MessageActivity);
        shows(msg, "元旦放假三天");
        assertTrue(texts(msg).contains("2026-01-06 09:00:00"));
    }

    /** Picks the item with the text in the showing list dialog. */
    private static void pick(Activity a, String text) {
        // Idling first lets a just-opened dialog build its list rows. The loop below climbs from
        // the text to the row that is a direct child of the ListView, as getPositionForView needs
        // that row.
        ShadowLooper.idleMainLooper();
        View v = find(root(a), text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        ListView lv = (ListView) v.getParent();
        int pos = lv.getPositionForView(v);
        // The item id comes from the adapter, so the click reaches the listener as a real tap
        // would.
        lv.performItemClick(v, pos, lv.getItemIdAtPosition(pos));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void balancePrinterSettingsAndScale() throws Exception {
        JsonObject used = new JsonObject(); // an e-waybill this courier has already taken
        used.addProperty("vOrderID", "T19000000001");
        used.addProperty("vCourierID", "1001");
        used.addProperty("vSSiteID", "S001");
        server.store().list("eorders").add(used);
        Activity ele = me("电子面单功能");
        tap(ele, "余额查询");
        Activity balance = next(ele);
        shows(balance, "999");
        java.util.List<String> b = texts(balance);
        // A label's value is the next text in view order: 99 personal main waybills, 999 for the
        // site.
        assertEquals("99", b.get(b.indexOf("个人主单") + 1));
        assertEquals("999", b.get(b.indexOf("网点主单") + 1));

        tap(ele, "绑定打印机");
        Activity bind = next(ele);
        assertTrue(texts(bind).contains("模板规格："));
        tap(bind, "打印机品牌：");
        pick(bind, "芝柯");
        assertTrue(texts(bind).contains("芝柯"));
        // Choosing the 芝柯 brand stores PRINTTYPE as "1" in the preferences.
        assertEquals("1", SPUtils.get(bind, "PRINTTYPE", ""));
        android.bluetooth.BluetoothAdapter bt = android.bluetooth.BluetoothAdapter.getDefaultAdapter(); // two printers paired
        java.util.Set<android.bluetooth.BluetoothDevice> paired = new java.util.HashSet<>();
        for (String[] d : new String[][]{{"XF518A", "00:11:22:33:44:01"}, {"XF518B", "00:11:22:33:44:02"}}) {
            android.bluetooth.BluetoothDevice device = bt.getRemoteDevice(d[1]);
            shadowOf(device).setName(d[0]);
            paired.add(device);
        }
        // The shadow adapter reports both devices as paired, so the printer list shows each name
        // and address.
        shadowOf(bt).setBondedDevices(paired);
        tap(bind, "选择默认打印机");
        Activity printers = next(bind);
        waitFor(() -> texts(printers).containsAll(Arrays.asList("XF518A", "00:11:22:33:44:01", "XF518B", "00:11:22:33:44:02")));

        tap(ele, "电子秤");
        final Activity scale = next(ele);
        tap(scale, "读取"); // no scale paired yet
        assertEquals("请打开蓝牙秤配对, 再次读取!", toast());
        // The scale SDK will report 12.34; pairing then shows the device named BTScale.
        BTScaleSDK.setWeight(12.34f);
        tap(scale, "配对");
        waitFor(() -> texts(scale).contains("BTScale"));
        tap(scale, "读取");
        // With the default one decimal, 12.34 shows as "12.3 kg"; choosing 0 gives "12 kg" and
        // stores ble_digits as 0, read here with default 1.
        shows(scale, "12.3 kg");
        tap(scale, "1"); // decimals
        pick(scale, "0");
        shows(scale, "12 kg");
        assertEquals(0, SPUtils.get(scale, "ble_digits", 1));
        // Clears the reading so no later test starts with a weight set.
        BTScaleSDK.setWeight(null);
    }

    /** Answers the camera or crop screen asked for last: a picture where it asked for one. */
    private static void shoot(Activity a) throws Exception {
        // Takes the latest started intent, camera or crop, copies shot.png over the file at its
        // EXTRA_OUTPUT and returns OK with no data, as the app reads the output file.
        Intent asked = shadowOf(a).getNextStartedActivity();
        android.net.Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(new File(picture("shot.png")).toPath(), new File(out.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
    }

    /** A picture file on the device, as the gallery holds one. */
    private static String picture(String name) throws Exception {
        File f = new File(context().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        // Each picture is a blank 40 by 30 PNG; the same name overwrites the earlier file.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    @Test
    public void sendFeedbackWithPhotos() throws Exception {
        final Activity fb = me("问题反馈");
        // An empty content is refused before any picture is added.
        tap(fb, "提交");
        assertEquals("反馈内容不能为空", toast());
        GridView grid = fb.findViewById(R.id.gv_pictures);
        ShadowLooper.idleMainLooper();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tapPopup(fb, "从相册选择");
        Intent ask = shadowOf(fb).getNextStartedActivity();
        // The album is asked for at most 3 pictures.
        assertEquals(3, ask.getIntExtra("max_select_count", 0));
        Intent chosen = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(picture("a.png"), picture("b.png"))));
        shadowOf(fb).receiveResult(ask, Activity.RESULT_OK, chosen);
        // This toast counts files from 1, so it marks the second of the two uploads as done.
        waitFor(() -> "第2个文件上传成功".equals(toast()));
        ShadowLooper.idleMainLooper();
        grid.performItemClick(grid.getChildAt(0), 0, 0); // the first uploaded picture in the viewer
        Activity photo = next(fb);
        ImageView image = photo.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // A width of 40 shows the viewer loaded the picture file written by picture().
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        ((TextView) ((ViewGroup) fb.findViewById(R.id.content)).getChildAt(0)).setText("扫描枪偶尔卡顿");
        tap(fb, "提交");
        waitFor(() -> fb.isFinishing());
        JsonObject f = last("feedback");
        assertEquals("扫描枪偶尔卡顿", f.get("REMARK").getAsString());
        // Feedback joins its picture URLs with '$', unlike a sign's comma; split takes a regex,
        // hence the escape, and two uploads give two parts.
        assertEquals(2, f.get("PICURLS").getAsString().split("\\$").length);
    }

    /** Adds a signee on the add screen opened from the list's title-bar icon. */
    private static void addContact(Activity list, String name, String phone) throws Exception {
        ((View) ReflectionHelpers.getField(list, "mNavRightIcon")).performClick();
        // The title bar's right icon, read from the list's field, opens the add screen.
        final Activity add = next(list);
        type(add, R.id.name, name);
        type(add, R.id.telephone, phone);
        tap(add, "保存");
        waitFor(() -> add.isFinishing());
        // Resuming the list makes it load again, so the newly saved signee shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list); // back on the list
    }

    @Test
    public void signeesGoodsAndOfflineMaps() throws Exception {
        final Activity settings = me("系统设置");
        tap(settings, "常用签收人");
        final Activity contacts = next(settings);
        ((View) ReflectionHelpers.getField(contacts, "mNavRightIcon")).performClick();
        Activity add = next(contacts);
        // An empty name is refused first; then 12345 is refused as a phone number.
        tap(add, "保存");
        assertEquals("姓名不能为空", toast());
        type(add, R.id.name, "王五");
        type(add, R.id.telephone, "12345");
        tap(add, "保存");
        assertEquals("电话号码格式不正确", toast());
        addContact(contacts, "李雷", "13912345678");
        addContact(contacts, "韩梅梅", "13987654321");
        shows(contacts, "韩梅梅");
        assertTrue(texts(contacts).contains("李雷"));
        // Only the two valid signees reached the store; the refused one was never saved.
        assertEquals(2, server.store().list("contacts").size());
        // The row is the name text's grandparent, and 删除 is searched only inside it, so the delete
        // hits 李雷 and not the other row.
        View row = (View) find(root(contacts), "李雷").getParent().getParent();
        find((View) row, "删除").performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals("韩梅梅", last("contacts").get("REALNAME").getAsString());
        assertEquals(1, server.store().list("contacts").size());

        tap(settings, "常用物品");
        Activity goods = next(settings);
        ((View) ReflectionHelpers.getField(goods, "mNavRightIcon")).performClick();
        final Activity newGoods = next(goods);
        type(newGoods, R.id.name, "文件");
        tap(newGoods, "保存");
        waitFor(() -> newGoods.isFinishing());
        assertEquals("文件", last("goods").get("GOODSNAME").getAsString());

        tap(settings, "问题原因");
        final Activity reasons = next(settings);
        ((View) ReflectionHelpers.getField(reasons, "mNavRightIcon")).performClick();
        final Activity reason = next(reasons);
        ((TextView) ((ViewGroup) reason.findViewById(R.id.reason)).getChildAt(0)).setText("客户电话停机");
        // Saving before a question type is chosen is refused.
        reason.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择问题类型", toast());
        // The field is clicked again on each pass until its dialog offers 电话无人接听.
        waitFor(() -> { reason.findViewById(R.id.question).performClick(); ShadowLooper.idleMainLooper(); return find(root(reason), "电话无人接听") != null; });
        pick(reason, "电话无人接听");
        reason.findViewById(R.id.btn_save).performClick();
        waitFor(() -> reason.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reasons);
        shows(reasons, "客户电话停机");
        assertEquals("电话无人接听", last("reasons").get("TYPENAME").getAsString());

        MKOLSearchRecord sz = new MKOLSearchRecord();
        // Shenzhen is added to the static offline city list under id 340 and removed on the last
        // line.
        sz.cityID = 340;
        sz.cityName = "深圳市";
        sz.cityType = 2;
        MKOfflineMap.CITIES.add(sz);
        tap(settings, "离线地图");
        final Activity offline = next(settings);
        shows(offline, "深圳市");
        // 广州市 shows without being added, so the list already holds it.
        assertTrue(texts(offline).contains("广州市"));
        type(offline, R.id.edit_search, "火星");
        tap(offline, "搜索");
        assertEquals("没找到相关城市", toast());
        type(offline, R.id.edit_search, "深圳");
        tap(offline, "搜索");
        assertTrue(!texts(offline).contains("广州市"));
        tap(offline, "深圳市");
        // Tapping a city starts its download; update info for 340 existing marks it as downloaded.
        waitFor(() -> new MKOfflineMap().getUpdateInfo(340) != null);
        tap(offline, "深圳市");
        assertEquals("该地图已下载", toast());
        tap(offline, "下载管理");
        // The download manager lists only downloaded cities.
        assertTrue(texts(offline).contains("深圳市"));
        assertTrue(!texts(offline).contains("广州市"));
        tap(offline, "深圳市");
        tapPopup(offline, "删除");
        // Deleting from the row's popup removes the city's update info.
        assertEquals(null, new MKOfflineMap().getUpdateInfo(340));
        MKOfflineMap.CITIES.remove(sz);
    }

    @Test
    public void myQrCard() throws Exception {
        final Activity qr = me("我的二维码");
        final ImageView img = qr.findViewById(R.id.qrcode);
        waitFor(() -> img.getDrawable() != null);
        assertTrue(texts(qr).contains("南山分部"));
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with the bitmap's width as stride,
        // which is the layout RGBLuminanceSource reads.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        // The code drawn on the card holds the employee id the test logged in with.
        assertEquals("1001", new QRCodeReader().decode(bb).getText());
    }
}
