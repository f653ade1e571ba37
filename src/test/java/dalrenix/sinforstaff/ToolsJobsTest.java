/*
 * Robolectric tests that open each tile on the Tools tab through the real screens and check what
 * they show, what they save in preferences and what reaches the test server's store. Most tests
 * start from tool, which logs in as user 1001, opens the 工具 tab, taps one tile and returns the
 * screen that tile started. shows then waits until the given texts appear. Screens started for a
 * result are caught from the shadow activity and started by the test, and their result is fed back
 * with receiveResult. fenceMap sets the system properties that com.baidu.mapapi.Place reads and
 * clears them before the search result is handed back.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dalrenix.sinforstaff.utils.PreferencesUtils;

import org.junit.Test;

import static dalrenix.sinforstaff.QueryJobsTest.pick;
import static dalrenix.sinforstaff.QueryJobsTest.settle;
import static dalrenix.sinforstaff.QueryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Tools tab. */
@org.robolectric.annotation.Config(qualifiers = "w480dp-h1600dp")
public class ToolsJobsTest extends AppTestBase {
    /**
     * Waits until the tile's text can be found under the main activity's root before tapping it,
     * because the tap needs the view to exist. Returns whatever next(main) yields after the tap.
     */
    static Activity tool(String tile) throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "工具");
        waitFor(() -> find(root(main), tile) != null);
        tap(main, tile);
        return next(main);
    }

    /**
     * Searches depth first for the first EditText under v, v itself included, trying children in
     * index order. Returns null when nothing matches or when v is not a ViewGroup. writeToCeo uses
     * it because the letter_content view wraps its edit box.
     */
    static TextView editIn(android.view.View v) {
        if (v instanceof android.widget.EditText) return (TextView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView t = editIn(((android.view.ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Passes once every given string is among the screen's texts, in any order and with other
     * texts allowed. When waitFor gives up with an AssertionError, that error is replaced by one
     * listing the texts on screen and the last toast, so a failure shows what appeared instead.
     */
    static void shows(Activity a, String... t) throws Exception {
        try {
            waitFor(() -> texts(a).containsAll(java.util.Arrays.asList(t)));
        } catch (AssertionError e) {
            throw new AssertionError("TEXTS shown: " + texts(a) + " toast=" + toast());
        }
    }

    @Test
    public void bannerShowsOnTheTab() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "工具");
        com.jude.rollviewpager.RollPagerView banner = (com.jude.rollviewpager.RollPagerView) main.findViewById(R.id.roll_pager_view);
        // Needs an adapter holding exactly one page, not just any adapter, before the cached
        // banner is read back through CacheManager.
        waitFor(() -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() == 1);
        assertEquals("欢迎使用", CacheManager.newInstance(main).getBanner().getData().get(0).getADSNAME());
    }

    @Test
    public void trackParcel() throws Exception {
        Activity a = tool("物流查询");
        // With no number typed, the query must stop at a toast.
        tap(a, "查询");
        assertEquals("请输入单号", toast());
        type(a, R.id.order_id, "T10000000002");
        tap(a, "查询");
        shows(a, "【南山分部】派件员张三正在派件", "物流信息");
        // A successful lookup saves the number in the order_list preference.
        assertTrue(PreferencesUtils.getString(a, "order_list").contains("T10000000002"));
        // A fresh screen started from the same intent must list the saved number as history, and
        // tapping that entry must repeat the lookup.
        Activity again = start(a.getIntent());
        tap(again, "T10000000002");
        shows(again, "【南山分部】派件员张三正在派件");
    }

    @Test
    public void trackScannedParcel() throws Exception {
        Activity a = tool("物流查询");
        tap(a, "扫描");
        // The one-slot array lets the lambda pass the intent out. Each poll takes the next intent
        // started for a result, so the wait ends at the first such intent, which is the scanner's.
        android.content.Intent[] asked = new android.content.Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            return (asked[0] = r == null ? null : r.intent) != null;
        });
        Activity scan = start(asked[0]);
        com.yanzhenjie.zbar.camera.CameraPreview.scan("T10000000001");
        waitFor(() -> scan.isFinishing());
        // The tracking screen did not start the scan screen itself, so the scan screen's result
        // code and intent are handed back by hand.
        shadowOf(a).receiveResult(asked[0], shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        shows(a, "T10000000001", "物流信息");
    }

    @Test
    public void serviceAreas() throws Exception {
        Activity a = tool("服务区域查询");
        a.findViewById(R.id.area).performClick();
        settle();
        // Province is picked before city, and the area field must then show the two joined.
        pick(a, "广东省");
        pick(a, "深圳市");
        shows(a, "广东省深圳市");
        type(a, R.id.keyword, "南山");
        tap(a, "查询");
        // The keyword 南山 must list two areas. The second one opens a detail screen, which is
        // checked field by field.
        shows(a, "大字：南山一区", "大字：南山二区");
        tap(a, "大字：南山二区");
        Activity d = next(a);
        settle();
        shows(d, "服务区域详情", "大字：南山二区", "派送区域：南山区南山二区", "经理：张三  13800000001", "联系地址：广东省深圳市南山区", "目的地编号：A02");
    }

    @Test
    public void prohibitedGoods() throws Exception {
        Activity a = tool("违禁品查询");
        type(a, R.id.search, "酒精");
        ((TextView) a.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CharSequence t = ((TextView) a.findViewById(R.id.text_1)).getText();
        assertTrue(t instanceof android.text.Spanned && ((android.text.Spanned) t).getSpans(0, t.length(), android.text.style.ForegroundColorSpan.class).length > 0);
    }

    @Test
    public void fenceMap() throws Exception {
        Activity a = tool("围栏查询");
        settle();
        // the user chooses the city, then searches a place in it (the location stand-in puts it in 南山区)
        a.findViewById(R.id.address).performClick();
        Activity prov = next(a);
        shows(prov, "广东省");
        tap(prov, "广东省");
        Activity city = next(prov);
        shows(city, "深圳市");
        tap(city, "深圳市");
        shows(a, "广东省深圳市");
        // com.baidu.mapapi.Place reads these properties, so the location and the search now report
        // this point in 南山区 of 深圳市 instead of the default place.
        System.setProperty("baidu.lat", "22.541");
        System.setProperty("baidu.lng", "113.931");
        System.setProperty("baidu.city", "深圳市");
        System.setProperty("baidu.district", "南山区");
        a.findViewById(R.id.search).performClick();
        android.content.Intent[] asked = new android.content.Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            return (asked[0] = r == null ? null : r.intent) != null;
        });
        Activity s = start(asked[0]);
        type(s, R.id.edit_search, "北京路");
        settle();
        tap(s, "搜索");
        // Cleared before the result is delivered so that later tests get the default place again.
        // The result goes back as RESULT_OK with the search screen's intent.
        for (String k : new String[]{"baidu.lat", "baidu.lng", "baidu.city", "baidu.district"}) System.clearProperty(k);
        shadowOf(a).receiveResult(asked[0], Activity.RESULT_OK, shadowOf(s).getResultIntent());
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.TextureMapView) a.findViewById(R.id.map_view)).getMap();
        // The fence lookup must end with an info window whose view is a TextView naming the area,
        // and the address line must join the city, the district and the searched street.
        waitFor(() -> map.getInfoWindow() != null);
        assertEquals("南山一区", ((TextView) map.getInfoWindow().view).getText().toString());
        shows(a, "深圳市南山区北京路");
    }

    @Test
    public void studyAndNews() throws Exception {
        Activity a = tool("学习园地");
        shows(a, "派件规范", "收件规范");
        assertTrue(!a.findViewById(R.id.text).isShown()); // the search bar is the notice screen's alone
        // The study list must not mix in company news titles.
        assertTrue(!texts(a).contains("新线路开通"));
        tap(a, "收件规范");
        Activity d = next(a);
        shows(d, "收件规范");
    }

    @Test
    public void companyNews() throws Exception {
        Activity a = tool("公司新闻");
        shows(a, "新线路开通", "年会通知");
        // The reverse of studyAndNews: news titles only, with no study items.
        assertTrue(!texts(a).contains("派件规范"));
        tap(a, "年会通知");
        shows(next(a), "年会通知");
    }

    @Test
    public void oaNotice() throws Exception {
        Activity a = tool("内部公告");
        shows(a, "安全生产通知", "考勤制度调整");
        tap(a, "安全生产通知");
        Activity d = next(a);
        shows(d, "安全生产通知");
        // Opening a notice must record its reader. N001's READBY must contain 1001, while N003,
        // which was never opened, must have no READBY field at all.
        assertTrue(server.store().find("notices", "NOTICE_ID", "N001").get("READBY").toString().contains("1001"));
        assertTrue(!server.store().find("notices", "NOTICE_ID", "N003").has("READBY"));
        // The keyword search filters the list: once the first notice drops out, the attendance
        // notice must remain.
        type(a, R.id.text, "考勤");
        a.findViewById(R.id.search).performClick();
        waitFor(() -> !texts(a).contains("安全生产通知"));
        assertTrue(texts(a).contains("考勤制度调整"));
    }

    @Test
    public void siteNotice() throws Exception {
        Activity a = tool("直营公告");
        shows(a, "网点放假安排", "网点搬迁通知");
        tap(a, "网点搬迁通知");
        Activity d = next(a);
        shows(d, "网点搬迁通知", "2026-01-07");
        // As in oaNotice, opening the detail marks N004 as read by 1001.
        assertTrue(server.store().find("notices", "NOTICE_ID", "N004").get("READBY").toString().contains("1001"));
    }

    @Test
    public void webPages() throws Exception {
        Activity a = tool("问卷调查");
        settle();
        android.webkit.WebView w = (android.webkit.WebView) a.findViewById(R.id.web);
        // The shadow WebView records the last URL loaded, so this checks which survey page the
        // tile opened.
        assertEquals("http://portal.courier.example:8085/Survey/test", shadowOf(w).getLastLoadedUrl());
        shows(a, "问卷调查");
    }

    @Test
    public void addressFeedback() throws Exception {
        Activity a = tool("地区/区域反馈登记");
        // Submitting before a province and city are chosen must be refused with a toast.
        tap(a, "提交");
        assertEquals("请选择省市", toast());
        a.findViewById(R.id.address).performClick();
        settle();
        pick(a, "广东省");
        pick(a, "深圳市");
        shows(a, "广东省深圳市");
        type(a, R.id.address_detail, "科技园1号");
        tap(a, "提交");
        // The stored feedback must carry the chosen city and the typed detail. After that the
        // screen toasts success and finishes.
        waitFor(() -> server.store().list("addrfeeds").size() > 0);
        com.google.gson.JsonObject f = server.store().list("addrfeeds").get(0).getAsJsonObject();
        assertEquals("深圳市", f.get("RECECITY").getAsString());
        assertEquals("科技园1号", f.get("RECEADDRESS").getAsString());
        waitFor(() -> "登记成功".equals(toast()) && a.isFinishing());
    }

    @Test
    public void writeToCeo() throws Exception {
        Activity boss = tool("总裁办信箱");
        tap(boss, "我要写信");
        Activity w = next(boss);
        // The telephone field must be prefilled before the test goes on. Each form field is a
        // compound view, so its text box is found by the inner id input.
        waitFor(() -> "13800000001".equals(((TextView) w.findViewById(R.id.telephone).findViewById(R.id.input)).getText().toString()));
        tap(w, "提交");
        assertEquals("信件标题必填", toast());
        tap(w, "信件类型");
        // Picking 投诉 must be stored as TYPEID 2.
        pick(w, "投诉");
        ((TextView) w.findViewById(R.id.letter_title).findViewById(R.id.input)).setText("网点早班安排");
        editIn(w.findViewById(R.id.letter_content)).setText("建议早班提前半小时。");
        tap(w, "提交");
        waitFor(() -> server.store().list("letters").size() == 1);
        assertEquals("2", server.store().list("letters").get(0).getAsJsonObject().get("TYPEID").getAsString());
        // The mailbox screen stays open underneath, so its other entries are tapped on it
        // directly. The related list must show the letter with its 待受理 status and open its detail,
        // and the notice screen loads its HTML into a WebView, which is checked through
        // getLastLoadData.
        tap(boss, "与我相关");
        Activity l = next(boss);
        shows(l, "网点早班安排", "待受理");
        tap(l, "网点早班安排");
        Activity d = next(l);
        shows(d, "建议早班提前半小时。", "投诉");
        tap(boss, "写信须知");
        Activity n = next(boss);
        shows(n, "总裁办信箱写信须知");
        assertTrue(shadowOf((android.webkit.WebView) n.findViewById(R.id.content)).getLastLoadData().data.contains("三个工作日内受理"));
    }
}
