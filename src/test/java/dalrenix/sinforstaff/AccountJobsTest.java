/*
 * End-to-end tests that drive the real screens through the helpers of AppTestBase. Each test
 * launches the app, logs in with a user code the server's store is expected to know, and taps
 * texts. It then checks toasts, shown texts, preferences, the local Realm store or the server's
 * store. Several tests change the server's shared data in place and restore it in a finally block,
 * because the server and its store live for the whole class and the other tests expect the
 * defaults. Text lookups are exact matches on what the screen shows, so any change to the app's
 * wording breaks them.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import android.content.Intent;
import android.os.Environment;

import com.yanzhenjie.zbar.camera.CameraPreview;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.config.Urls;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSiteInfo;
import dalrenix.sinforstaff.ui.activity.NoticeActivity;
import io.realm.Realm;
import dalrenix.sinforstaff.ui.activity.ForgetPwdActivity;
import dalrenix.sinforstaff.ui.activity.LoginActivity;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.ui.activity.MainActivity;
import dalrenix.sinforstaff.ui.activity.RealNameInfoActivity;
import dalrenix.sinforstaff.ui.activity.RealNameRegistrationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, app settings and badges. */
public class AccountJobsTest extends AppTestBase {
    /** A device not yet approved asks for approval, then logs in. */
    @Test
    public void askForDeviceApproval() throws Exception {
        // User 1009 is expected to be a device the server has not yet approved.
        Activity login = toLogin();
        type(login, R.id.user_name, "1009");
        type(login, R.id.password, "123456");
        // Focus goes into the user-name field and then leaves it for the password field, as when a
        // user moves between fields, before the login tap.
        login.findViewById(R.id.user_name).requestFocus();
        login.findViewById(R.id.password).requestFocus();
        click(login, "登录");
        // The refusal comes back as a toast, and then the request button replaces the login
        // button.
        waitFor(() -> "设备未注册，请先申请!".equals(toast()));
        waitFor(() -> login.findViewById(R.id.btn_request).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
        click(login, "申请");
        waitFor(() -> "申请成功，等待审核中".equals(toast()));
        // Once the request is accepted, the same credentials must open the main screen.
        assertTrue(login(login, "1009", "123456") instanceof MainActivity);
    }

    /** The forgotten password is reset with the registration code; a wrong code shows the server's message. */
    @Test
    public void resetForgottenPassword() throws Exception {
        Activity login = toLogin();
        click(login, "忘记密码");
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.emp_code, "1002");
        type(forget, R.id.password, "654321");
        type(forget, R.id.registerCode, "111111");
        // The first attempt uses a wrong code, so the server's error text shows and the screen
        // stays open.
        click(forget, "重置密码");
        waitFor(() -> "验证码错误!".equals(toast()));
        type(forget, R.id.registerCode, "888888");
        click(forget, "重置密码");
        // On success the screen finishes itself, and the toast is read only after that.
        waitFor(forget::isFinishing);
        assertEquals("重置成功", toast());
        // The new password is checked in the server's store, not only on screen.
        assertEquals("654321", server.store().user("1002").get("PASSWORD").getAsString());
    }

    /** The password is changed from the Me tab; a mismatched confirmation is refused first. */
    @Test
    public void changePassword() throws Exception {
        Activity main = login(toLogin(), "1003", "123456");
        clickRow(main, "我");
        click(main, "修改密码");
        Activity change = next(main);
        type(change, R.id.password, "123456");
        type(change, R.id.new_password, "abc123");
        type(change, R.id.new_password_sure, "abc124");
        // The mismatch toast is asserted at once, without waitFor, so it must be raised by the
        // click itself before any network call.
        click(change, "确认修改");
        assertEquals("新密码和确认密码不一致", toast());
        type(change, R.id.new_password_sure, "abc123");
        click(change, "确认修改");
        // A successful change sends the user back to the login screen.
        assertTrue(next(change) instanceof LoginActivity);
        assertEquals("修改成功", toast());
        assertEquals("abc123", server.store().user("1003").get("PASSWORD").getAsString());
    }

    /** The server's line list is shown; choosing a line probes and keeps it; a second switch at once is refused. */
    @Test
    public void chooseServerLine() throws Exception {
        Activity login = toLogin();
        click(login, "网络设置");
        Activity net = next(login);
        // The line list is loaded from the server, so the test waits until the wanted row shows.
        waitFor(() -> find(root(net), "深圳线路二") != null);
        clickRow(net, "深圳线路二");
        waitFor(() -> "切换成功!".equals(toast()));
        // The chosen line's address is kept in the preferences under Const.SELECT_IP.
        assertEquals("http://line2.courier.example:9081/api/services/getdata",
                PreferencesUtils.getString(net, Const.SELECT_IP, ""));
        // The screen's texts are passed as the failure message to ease diagnosis.
        assertTrue(texts(net).toString(), texts(net).contains("已选择 "));
        // A second switch straight after the first is refused on the spot, again without waiting.
        clickRow(net, "深圳线路一");
        assertEquals("切换太频繁, 请稍后在操作!", toast());
    }

    /** Logging out clears the account and returns to the login screen. */
    @Test
    public void logOut() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        clickRow(main, "我");
        click(main, "退出登录");
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        // Logging out must clear the stored token, the login screen's password field and the
        // cached password.
        assertEquals("", AccountManager.newInstance(main).getToken());
        assertEquals("", ((TextView) login.findViewById(R.id.password)).getText().toString());
        assertEquals("", CacheManager.newInstance(main).getPassword());
    }

    /** The privacy notice stays until its box is ticked; the Me tab's version check finds nothing newer. */
    @Test
    public void privacyConsentAndVersionCheck() throws Exception {
        // Unlike toLogin, this test walks through the privacy dialog itself so that it can check
        // the refusal path.
        Activity login = next(launch());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Tapping agree before the box is ticked only shows a toast and keeps the dialog.
        click(login, "同意");
        assertEquals("请阅读并同意隐私政策!", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(login, "我已阅读并同意隐私政策");
        click(login, "同意");
        // Consent is recorded under Const.AGREE_PRIVACY.
        assertTrue(PreferencesUtils.getBoolean(login, Const.AGREE_PRIVACY, false));
        Activity main = login(login, "1001", "123456");
        clickRow(main, "我");
        clickRow(main, "版本更新");
        // With the server's default build, the check reports the current version as the latest.
        waitFor(() -> find(root(main), "当前版本1.0.0为最新版本!") != null);
        click(main, "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A newer build on the server opens the update dialog; the package is downloaded to the app's folder. */
    @Test
    public void updateTheApp() throws Exception {
        // Edits the server's shared version record in place. The finally block sets build back to
        // 0 so that later tests, such as the version check, see no newer build.
        JsonObject version = server.store().data.getAsJsonObject("version");
        version.addProperty("build", 2);
        version.addProperty("description", "修复若干问题");
        try {
            Activity login = next(launch());
            waitFor(() -> find(root(login), "发现新版本") != null);
            assertTrue(texts(login).contains("修复若干问题"));
            click(login, "立即更新");
            // The flow is followed until this toast shows, and the downloaded file under external
            // storage must then be non-empty.
            waitFor(() -> "安装包校验失败!".equals(toast()));
            assertTrue(new File(Environment.getExternalStorageDirectory(), "dalrenix/latest.apk").length() > 0);
        } finally {
            version.addProperty("build", 0);
        }
    }

    /** A courier who must register scans the real-name QR code; a wrong code is refused first. */
    @Test
    public void identityRegistration() throws Exception {
        Activity reg = login(toLogin(), "1008", "123456");
        assertTrue(reg instanceof RealNameRegistrationActivity);
        click(reg, "扫码登记");
        // The start intent is peeked, not taken, so next() can still start the scan screen and the
        // result can later be matched to this intent.
        Intent scanIntent = shadowOf(reg).peekNextStartedActivityForResult().intent;
        Activity scan = next(reg);
        // A code that is not a real-name code is refused with a toast first.
        CameraPreview.scan("T10000000001");
        waitFor(() -> "不是正确的条形码，重新扫描".equals(toast()));
        // Lets over two seconds of wall-clock time pass before the valid scan, since waitFor only
        // idles the looper in 100 ms steps with short sleeps.
        Thread.sleep(2100);
        // The valid code is fed again on each poll until the scan screen finishes.
        waitFor(() -> { CameraPreview.scan("ayd_qrcode_public_0001"); return scan.isFinishing(); });
        // Robolectric does not pass results between activities built separately, so the scan
        // screen's result is handed back to the registration screen by hand.
        shadowOf(reg).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Activity main = next(reg);
        assertTrue(main instanceof MainActivity);
        assertEquals("登记成功!", toast());
        // Registration is checked in the server's store, where the user's IDENTITYAUTH becomes 0.
        assertEquals(0, server.store().user("1008").get("IDENTITYAUTH").getAsInt());
        Activity info = start(new Intent(main, RealNameInfoActivity.class));
        waitFor(() -> texts(info).contains("陈先生"));
        assertFalse(texts(info).contains("扫码登记"));
        // The info screen must show the sid of the first person in the server's qrPeople list and
        // no longer offer the scan button.
        assertTrue(texts(info).contains(server.store().list("qrPeople").get(0).getAsJsonObject().get("sid").getAsString()));
    }

    /** Basic data is downloaded again into the local store; About shows its page; the settings screen opens. */
    @Test
    public void basicDataAboutAndSettings() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        Realm realm = Realm.getDefaultInstance();
        // Local sites are deleted first, so the count afterwards proves they were downloaded
        // again.
        realm.executeTransaction(r -> r.delete(ScanSiteInfo.class));
        clickRow(main, "我");
        clickRow(main, "更新基础数据");
        Activity data = next(main);
        click(data, "开始更新");
        waitFor(() -> "基础数据更新完成".equals(toast()));
        // The expected count is one fewer than the size of the server's site list.
        assertEquals(server.store().list("sites").size() - 1L, (long) realm.where(ScanSiteInfo.class).findAll().size());
        clickRow(main, "关于");
        Activity about = next(main);
        assertTrue(texts(about).contains("关于"));
        // The About page must load Urls.ABOUT_URL in its WebView.
        assertEquals(Urls.ABOUT_URL, shadowOf((WebView) about.findViewById(R.id.web)).getLastLoadedUrl());
        click(main, "系统设置");
        assertTrue(texts(next(main)).contains("系统设置"));
    }

    /** The Business and Tools tabs show the to-do counts; an unread forced notice leads to the notices. */
    @Test
    public void badgesAndForcedNotice() throws Exception {
        // Adds a must-read oa notice to the server's shared list. It is removed again in finally,
        // so other tests see the default list.
        JsonArray notices = server.store().list("notices");
        JsonObject force = new JsonObject();
        force.addProperty("NOTICE_ID", "N009");
        force.addProperty("kind", "oa");
        force.addProperty("TITLE", "必读通知");
        force.addProperty("FORCE", "1");
        notices.add(force);
        try {
            Activity main = login(toLogin(), "1001", "123456");
            // The forced notice makes the main screen show its dialog right after login.
            waitFor(() -> find(root(main), "您还有1条公告未阅读!") != null);
            click(main, "立即查看");
            Activity notice = next(main);
            assertTrue(notice instanceof NoticeActivity);
            waitFor(() -> texts(notice).contains("必读通知"));
            assertTrue(!texts(notice).contains("安全生产通知")); // unread but not must-read: the list holds the count's notices
            notice.finish();
            assertEquals("2", badge(main, "揽件任务"));
            // Tiles near the end of the list may not be bound yet, so the list is scrolled to its
            // last item before their badges are read.
            scrollToEnd(main, "揽件任务");
            waitFor(() -> "1".equals(badge(main, "寄件问题件")));
            clickRow(main, "工具");
            // Each badge number must equal the count of notices of that kind on the server, the
            // added one included.
            waitFor(() -> kind(notices, "oa").equals(badge(main, "内部公告")));
            scrollToEnd(main, "内部公告");
            waitFor(() -> kind(notices, "site").equals(badge(main, "直营公告")));
        } finally {
            notices.remove(force);
        }
    }

    /** How many notices of the kind the server holds, as a badge shows it. */
    static String kind(JsonArray notices, String kind) {
        // Every notice needs a kind member; without one, get returns null and getAsString throws.
        int n = 0;
        for (int i = 0; i < notices.size(); i++) if (kind.equals(notices.get(i).getAsJsonObject().get("kind").getAsString())) n++;
        return String.valueOf(n);
    }

    /** Scrolls the list that shows the text to its last item. */
    static void scrollToEnd(Activity a, String text) {
        // Searches the activity's window, not a dialog's. If no view shows the text, find returns
        // null and the walk upward fails.
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
    }

    /** The badge shown on the tile with the given title, or null when none shows. */
    static String badge(Activity a, String title) {
        // Walks up from the title until an ancestor holds a badge view, so the badge must sit in
        // the same tile as the title.
        View v = find(a.getWindow().getDecorView(), title);
        while (v != null && v.findViewById(R.id.badge) == null) v = (View) v.getParent();
        View b = v == null ? null : v.findViewById(R.id.badge);
        // A badge that is not visible counts as none.
        return b != null && b.getVisibility() == View.VISIBLE ? ((TextView) b).getText().toString() : null;
    }

    /** Clicks the list row (or other clickable parent) that shows the text. */
    static void clickRow(Activity a, String text) {
        // Searches the showing dialog when there is one. It then climbs to the first parent with a
        // click listener and has no stop at the top, so a row with no clickable ancestor fails
        // with an exception.
        View v = find(root(a), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the work the click posted before returning.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
