/*
 * Drives the logged-in app through work that runs without the user tapping anything: timed
 * position reports, push notifications, Bluetooth broadcasts and background photo uploads. Each
 * test logs in through the inherited helpers and then sets off the outside cause, which may be
 * server settings, system properties, broadcasts or posted events. It then polls the test server's
 * store or the event bus for the effect. The store is read under its own lock. Settings and
 * properties changed for one test are put back in a finally block, so later tests see the seeded
 * values.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;
import dalrenix.sinforstaff.domain.model.objectmodel.UploadBreakImageInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UploadUfoImageInfo;
import dalrenix.sinforstaff.event.BluetoothEvent;
import dalrenix.sinforstaff.event.BluetoothPeiduiEvent;
import dalrenix.sinforstaff.event.BluetoothfinalEvent;
import dalrenix.sinforstaff.event.ConnectedBluetoothEvent;
import dalrenix.sinforstaff.event.UploadBreakageEvent;
import dalrenix.sinforstaff.event.UploadUfoEvent;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.network.KJAsyncHttpClient;
import dalrenix.sinforstaff.service.NoticeService;
import dalrenix.sinforstaff.ui.activity.OaNoticeActivity;
import dalrenix.sinforstaff.ui.activity.QuestionDetailActivity;
import com.neo.duan.utils.EventBusUtil;
import dalrenix.sinforstaff.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work in the background and callers other than the user. */
public class BackgroundJobsTest extends AppTestBase {
    /**
     * Collects the objects of a store list whose field, read as a string, equals value. value is
     * the receiver of equals, so a null field reading compares false instead of throwing.
     */
    private List<JsonObject> records(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        // Iterates under the store's own monitor so the walk can't interleave with other code
        // locking the same object. Matches are copied into out, so callers can read them after the
        // lock is released.
        synchronized (server.store()) {
            for (JsonElement e : server.store().list(list))
                if (value.equals(Store.str(e.getAsJsonObject(), field))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** With the position report switched on, the stand-in's position is sent every LocationRate seconds. */
    @Test
    public void reportsPositionPeriodically() throws Exception {
        // The seeded settings object is edited in place. It must be changed before login so the
        // app receives the switch and the 10-second rate when it logs in.
        JsonObject settings = server.store().data.getAsJsonObject("settings");
        settings.addProperty("LocationSwitch", 1);
        settings.addProperty("LocationRate", 10);
        // The app's coordinates come from these properties, which is why the LAT/LNG assertions
        // below can expect exact strings.
        System.setProperty("baidu.lat", "22.540503");
        System.setProperty("baidu.lng", "113.934528");
        try {
            login(toLogin(), "1002", "123456");
            // Two records, not one, show the report repeats. waitFor keeps polling long enough for
            // a second 10-second interval to pass.
            waitFor(() -> records("signs", "EMPID", "1002").size() >= 2);
            JsonObject sign = records("signs", "EMPID", "1002").get(0);
            assertEquals("定时签到", Store.str(sign, "REMARK"));
            assertEquals("22.540503", Store.str(sign, "LAT"));
            assertEquals("113.934528", Store.str(sign, "LNG"));
        } finally {
            // Runs even when an assertion fails, because the store and the JVM properties outlive
            // this test.
            settings.addProperty("LocationSwitch", 0);
            System.clearProperty("baidu.lat");
            System.clearProperty("baidu.lng");
        }
    }

    /** With the switch off (the seeded settings) no position is sent. */
    @Test
    public void noPositionReportWhenSwitchedOff() throws Exception {
        login(toLogin(), "1003", "123456");
        // Advances the main looper by 30 s of scheduled work, which covers several 10-second
        // intervals. It then gives other threads half a second and drains what they posted, so any
        // report would have reached the store before the count is checked.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, records("signs", "EMPID", "1003").size());
    }

    /**
     * Simulates a JPush broadcast. The category and package limit it to this app's receivers, and
     * the extras carry the JSON payload they parse. The looper is idled so the receivers have run
     * before the caller asserts.
     */
    private static void push(String action, String extras) {
        Intent i = new Intent(action).addCategory(context().getPackageName()).setPackage(context().getPackageName());
        i.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        context().sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    /** A received push rings by its audio or type; an opened one opens the screen its type names. */
    @Test
    public void receivesPushNotifications() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // Every player gets a 1000 ms duration so playback can prepare. The create listener
        // records each player, so the last entry is the ring just triggered.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((MediaPlayer p, ShadowMediaPlayer s) -> played.add(s));
        // Without an audio field a getproblem push plays ring_send. The same type with an audio
        // field plays ring_notice, so the audio field takes precedence over the type.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"getproblem\",\"id\":\"Q001\"}");
        assertEquals(R.raw.ring_send, played.get(played.size() - 1).getSourceResId());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"getproblem\",\"audio\":\"6\"}");
        assertEquals(R.raw.ring_notice, played.get(played.size() - 1).getSourceResId());
        // Opening a notification starts the screen its type names and passes the payload id as the
        // ConstKey.ID extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"getproblem\",\"id\":\"Q001\"}");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Q001", opened.getExtras().get(ConstKey.ID));
        // Both receivers hear the opened broadcast, so a second start is still queued after the
        // one read above. The set check shows it is the same screen.
        assertEquals(Collections.singleton(QuestionDetailActivity.class.getName()), opened(main));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"notice\",\"id\":\"N001\"}");
        assertEquals(Collections.singleton(OaNoticeActivity.class.getName()), opened(main));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"id\":\"N001\"}"); // no type: nothing opens
        assertEquals(Collections.emptySet(), opened(main));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"news\",\"id\":\"W001\"}");
        // The news screen loads its article from the server, so the test waits for the headline
        // instead of checking straight away.
        Activity news = next(main);
        waitFor(() -> texts(news).contains("新线路开通"));
    }

    /** The screens started since the last look (the manifest's and the main screen's receiver both hear a broadcast here). */
    private static Set<String> opened(Activity a) {
        Set<String> out = new HashSet<>();
        // Pops started intents until none are left. The set merges the duplicate starts from the
        // two receivers, and an empty set means no screen was opened.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) out.add(i.getComponent().getClassName());
        return out;
    }

    /**
     * Broadcasts from the given activity and runs the main looper, so receivers and their event
     * posts finish before the next line.
     */
    private static void send(Activity a, Intent i) {
        a.sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    /** Keeps the events the Bluetooth receivers post for the Bluetooth screen. */
    public static class BtEvents {
        /**
         * Events are stored in the order they are delivered. The test reads them back by index, so
         * that order is part of what it checks.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void found(BluetoothEvent e) { got.add(e); }

        @Subscribe
        public void bonded(BluetoothPeiduiEvent e) { got.add(e); }

        @Subscribe
        public void finished(BluetoothfinalEvent e) { got.add(e); }

        @Subscribe
        public void connected(ConnectedBluetoothEvent e) { got.add(e); }
    }

    /**
     * The Bluetooth stack's broadcasts: a printer found, the PIN answered, pairing, connection, switched off.
     * (The Bluetooth screen itself can't open here: its printer client's SPP UUID is hidden in the first commit.)
     */
    @Test
    public void tracksBluetoothState() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        BtEvents events = new BtEvents();
        EventBusUtil.register(events);
        // A shadow device with a fixed address and name is the printer every broadcast below
        // refers to.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("XF518-A1");
        send(main, new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        send(main, new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Sent as an ordered broadcast, as the system sends it, so a receiver can answer the
        // request. The PIN it sets is checked further down.
        main.sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, printer), null);
        ShadowLooper.idleMainLooper();
        // The bond state is set on the shadow before the broadcast, because receivers read it from
        // the device rather than from the intent.
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        send(main, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        send(main, new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // Unregistered before the assertions so that later broadcasts can't add to got while it is
        // being checked.
        EventBusUtil.unregister(events);
        assertEquals("0000", new String(shadowOf(printer).getPin()));
        // The expected order is: found at index 0, discovery finished at 2, bonded at 3 and
        // connected at 4. Index 1 is not asserted.
        assertEquals(printer, ((BluetoothEvent) events.got.get(0)).getData());
        assertTrue(events.got.get(2) instanceof BluetoothfinalEvent);
        assertEquals(printer, ((BluetoothPeiduiEvent) events.got.get(3)).getData());
        assertEquals("XF518-A1", ((ConnectedBluetoothEvent) events.got.get(4)).getBtname());
        assertTrue(toast().contains("XF518-A1"));
        // The connection stores the connected flag. The off check reads it with a default of true,
        // so it passes only if STATE_OFF explicitly wrote false, not if the key was removed.
        assertTrue(PreferencesUtils.getBoolean(main, "connected", false));
        send(main, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertFalse(PreferencesUtils.getBoolean(main, "connected", true));
    }

    /**
     * Writes a real 40x30 PNG into the cache directory and returns its path, so the uploader reads
     * an existing image file.
     */
    private static String png(String name) throws Exception {
        File f = new File(context().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    /** The main screen starts the upload service; the photos of a posted event are uploaded one by one. */
    @Test
    public void uploadsPhotosInBackground() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        // Login must have asked to start NoticeService. Robolectric only records that request, so
        // the recorded intent is reused to build a running instance.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(NoticeService.class.getName(), started.getComponent().getClassName());
        // Running create and startCommand puts the service through its start lifecycle before the
        // upload events are posted.
        NoticeService service = Robolectric.buildService(NoticeService.class, started).create().startCommand(0, 1).get();
        // The upload client (loopj) does not read the JVM's proxy settings: point it at the stand-in as they do.
        Field client = NoticeService.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        ((KJAsyncHttpClient) client.get(service)).setProxy("127.0.0.1", server.port());
        String a = png("ufo1.png"), b = png("ufo2.png");
        Gson gson = new Gson();
        // Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings parse
        // into UploadUfoImageInfo.
        EventBusUtil.postEvent(new UploadUfoEvent(0, gson.fromJson("{images:['" + a + "','" + b
                + "'],orderId:'T10000000001',seqid:'U1',uploadType:'UFO'}", UploadUfoImageInfo.class)));
        // Two records for the order mean each of the two images became its own upload. The count
        // is polled because the service uploads asynchronously.
        waitFor(() -> records("uploads", "ORDERID", "T10000000001").size() == 2);
        // The breakage event is posted only after the UFO uploads are stored, so the two batches
        // don't overlap.
        EventBusUtil.postEvent(new UploadBreakageEvent(0, gson.fromJson("{images:['" + a + "','" + b
                + "'],orderId:'T10000000002',seqid:'B1',uploadType:'BREAK'}", UploadBreakImageInfo.class)));
        waitFor(() -> records("uploads", "ORDERID", "T10000000002").size() == 2);
        // The second UFO record still carries the event's upload type.
        assertEquals("UFO", Store.str(records("uploads", "ORDERID", "T10000000001").get(1), "UPLOADTYPE"));
        List<JsonObject> broken = records("uploads", "ORDERID", "T10000000002");
        // Breakage photos are numbered by position in PICTYPE: the first image is 01 and the
        // second is 02.
        assertEquals("01", Store.str(broken.get(0), "PICTYPE"));
        assertEquals("02", Store.str(broken.get(1), "PICTYPE"));
    }
}
