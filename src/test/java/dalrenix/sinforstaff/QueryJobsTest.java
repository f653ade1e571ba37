package dalrenix.sinforstaff;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Query tab. */
@org.robolectric.annotation.Config(qualifiers = "w480dp-h1600dp")
public class QueryJobsTest extends AppTestBase {
    /** Taps the shown text as a finger does: the click goes to the nearest view that takes clicks. */
    static void tap(Activity a, String text) {
        View v = find(root(a), text);
        if (v == null) throw new AssertionError("no view shows " + text + ": " + texts(a));
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Picks the shown list row (a picker dialog's item) with this text. */
    static void pick(Activity a, String text) {
        View v = find(root(a), text);
        if (v == null) throw new AssertionError("no row shows " + text + ": " + texts(a));
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int i = list.getPositionForView(v);
        list.performItemClick(v, i, list.getItemIdAtPosition(i));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static Activity queryTab(String user) throws Exception {
        Activity main = login(toLogin(), user, "123456");
        tap(main, "查询");
        return main;
    }

    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void shows(Activity a, String... t) throws Exception {
        ToolsJobsTest.shows(a, t);
    }

    @Test
    public void countsOpenTheListsAndDetail() throws Exception {
        Activity main = queryTab("1001");
        tap(main, "寄派业务查询");
        Activity check = next(main);
        shows(check, "应派件", "4单", "已签收", "未送达");
        java.util.List<String> t = texts(check);
        assertEquals("应派件 4单 57.0元 140.0元", String.join(" ", t.subList(t.indexOf("应派件"), t.indexOf("应派件") + 4))); // freight, goods money
        tap(check, "应派件");
        Activity list = next(check);
        shows(list, "T10000000001", "T10000000002", "T10000000054", "4单", "57.0元", "140.0元"); // the list's sums
        tap(list, "按单号查询");
        tap(list, "查询");
        assertEquals("运单号不能为空", toast());
        type(list, R.id.cet_number, "T10000000002");
        tap(list, "查询");
        waitFor(() -> !texts(list).contains("T10000000001"));
        shows(list, "T10000000002", "1单");
        tap(list, "T10000000002");
        Activity detail = next(list);
        shows(detail, "运单状态: 派件中", "黄先生", "广东省深圳市南山区海岸城3号");
        shows(detail, "寄件时间: " + server.store().waybill("T10000000002").get("senddate").getAsString());
        com.google.gson.JsonObject more = server.store().waybill("T10000000002").deepCopy(); // one more parcel to deliver comes in
        more.addProperty("orderid", "T10000000058");
        server.store().list("waybills").add(more);
        tapPicture(check.findViewById(R.id.iv_check)); // the counts are asked for again
        shows(check, "5单");
        server.store().list("waybills").remove(more); // the class's other jobs see the seeded parcels
    }

    @Test
    public void codRemittance() throws Exception {
        long now = System.currentTimeMillis();
        for (String[] w : new String[][]{{"T10000000056", "4", "" + (now - 30 * 86400_000L)}, {"T10000000057", "5", "" + now}}) { // another courier's COD parcels
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            String[][] f = {{"orderid", w[0]}, {"orderstatus", w[1]}, {"sendsite", "S002"}, {"recesite", "S001"}, {"sendemp", "1002"}, {"sendman", "马先生"},
                    {"paymentdesc", "寄付"}, {"money", "10"}, {"goodsmoney", "50"}, {"senddate", stubserver.Store.time(Long.parseLong(w[2]))}};
            for (String[] x : f) o.addProperty(x[0], x[1]);
            o.addProperty("orderstatus", Integer.parseInt(w[1]));
            server.store().list("waybills").add(o);
        }
        Activity main = queryTab("1001");
        tap(main, "代收货款返款查询");
        Activity a = next(main);
        shows(a, "T10000000054", "80.0元", "已返款", "T10000000055", "60.0元", "未返款", "T10000000056", "T10000000057", "4单");
        tap(a, "查询"); // today's days, any status
        waitFor(() -> texts(a).contains("T10000000057") && !texts(a).contains("T10000000056"));
        click(a, "全部");
        pick(a, "已签收");
        a.findViewById(R.id.btn_check).performClick();
        waitFor(() -> !texts(a).contains("T10000000057") && !texts(a).contains("查询中"));
        a.findViewById(R.id.rb1).performClick(); // the number tab
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        type(a, R.id.cet_number, "T10000000055");
        tap(a, "查询");
        waitFor(() -> texts(a).contains("T10000000055") && !texts(a).contains("T10000000054"));
        shows(a, "1单");
        a.findViewById(R.id.rb0).performClick(); // back to the date tab, which shows alone
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(a.findViewById(R.id.cet_number));
    }

    @Test
    public void signRate() throws Exception {
        com.google.gson.JsonObject moved = server.store().waybill("T10000000002");
        String sent = moved.get("sendtime").getAsString();
        moved.addProperty("sendtime", stubserver.Store.time(System.currentTimeMillis() - 86400_000L)); // handed out yesterday
        Activity main = queryTab("1001");
        tap(main, "实时签收率统计");
        Activity a = next(main);
        shows(a, "业务员实时签收率统计", "张三", "T10000000001", "T10000000054", "T10000000055");
        assertTrue(!texts(a).contains("T10000000002"));
        assertEquals("1 1 33%", header(a)); // of today's three, T10000000054 was signed at 10:00, in 时间段一 (to 12:00)
        tap(a, "时间段二");
        waitFor(() -> header(a).equals("1 0 0%"));
        assertTrue(texts(a).contains("今天") && find(root(a), "后一天") == null); // no day after today
        click(a, "前一天");
        waitFor(() -> texts(a).contains("T10000000002") && !texts(a).contains("T10000000054") && find(root(a), "后一天") != null);
        click(a, "后一天");
        shows(a, "今天", "T10000000054");
        moved.addProperty("sendtime", sent);
    }

    /** The sign-rate header: signed, signed in the period, rate. */
    static String header(Activity a) {
        return ((android.widget.TextView) a.findViewById(R.id.tv_normal)).getText() + " " + ((android.widget.TextView) a.findViewById(R.id.tv_count)).getText()
                + " " + ((android.widget.TextView) a.findViewById(R.id.tv_percent)).getText();
    }

    /** A user whose level is not 1 sees the site's list, per period and shift, and opens one courier's. */
    @Test
    public void siteSignRateOpensCourier() throws Exception {
        Activity main = queryTab("1002");
        tap(main, "实时签收率统计");
        Activity site = next(main);
        shows(site, "网点实时签收率统计", "张三", "1", "25%");
        click(site, "前一天"); // no parcels that day
        waitFor(() -> !texts(site).contains("张三") && find(root(site), "后一天") != null);
        click(site, "后一天");
        shows(site, "张三", "25%");
        tap(site, "时间段二");
        shows(site, "张三");
        assertTrue(((android.widget.TextView) site.findViewById(R.id.tv_time)).getText().toString().endsWith(" 23:59"));
        android.widget.Spinner shift = site.findViewById(R.id.time_spinner);
        assertEquals(2, shift.getCount());
        shift.setSelection(1); // 晚班: no periods of the night shift at this site
        waitFor(() -> !texts(site).contains("张三"));
        settle(); // the night shift's reply is in before the day shift is asked again
        shift.setSelection(0);
        shows(site, "张三");
        tap(site, "张三");
        Activity user = next(site);
        shows(user, "业务员实时签收率统计", "T10000000054", "10:00", "签收", "T10000000055", "未送达");
        assertEquals(R.id.rb2, ((android.widget.RadioGroup) user.findViewById(R.id.rg)).getCheckedRadioButtonId()); // the row's 时间段二
        waitFor(() -> header(user).equals("1 0 0%")); // 时间段二's counts: T10000000054 was signed before it
    }

    /** An e-waybill the user made (as AutoAddAppOrder keeps it) with this receiver and freight. */
    static void eorder(String id, String receiver, int freight) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        String[][] f = {{"vOrderID", id}, {"vCourierID", "1001"}, {"vSSiteID", "S001"}, {"vSSiteName", "南山分部"}, {"vSDate", now}, {"vDate", now},
                {"vSName", "陈先生"}, {"vSMobile", "13900000001"}, {"vSAddress", "科技园1号"}, {"vRName", receiver}, {"vRMobile", "13900000012"},
                {"vRProv", "广东省"}, {"vRCity", "广州市"}, {"vRTown", "天河区"}, {"vRAddress", "体育西路2号"}, {"vMattDesc", "文件"}, {"vWeight", "1"},
                {"vPacknum", "1"}, {"vFreight", "" + freight}, {"vGoodsMoney", "0"}, {"vOrderPrintCount", "0"}, {"vOrderFlag", "0"}, {"vCanPrint", "1"},
                {"vErrCode", "0"}, {"vRAreaName", "天河一区"}};
        for (String[] x : f) o.addProperty(x[0], x[1]);
        server.store().list("eorders").add(o);
    }

    @Test
    public void ewaybillBatchPrint() throws Exception {
        eorder("T19000000571", "林女士", 12);
        eorder("T19000000572", "何先生", 15);
        Activity main = queryTab("1001");
        tap(main, "电子面单查询");
        Activity a = next(main);
        shows(a, "未打印(2)", "T19000000571", "T19000000572", "1件"); // each row's pieces stand beside its freight
        // a row's check picture shows its state, and the sum follows it
        int off = colour(row(a, "T19000000571").findViewById(R.id.btn_check));
        check(a, "T19000000571");
        shows(a, "批量打印(1)", "运费合计: ￥12.0");
        check(a, "T19000000571");
        shows(a, "批量打印(0)");
        assertEquals(off, colour(row(a, "T19000000571").findViewById(R.id.btn_check)));
        // the day: today has no later day to go to; the day before lists none of today's
        assertEquals(null, find(root(a), "后一天"));
        click(a, "前一天");
        waitFor(() -> !texts(a).contains("T19000000571") && !texts(a).contains("加载中"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_YEAR, -1);
        shows(a, "未打印(0)", day.get(java.util.Calendar.YEAR) + "年" + (day.get(java.util.Calendar.MONTH) + 1) + "月" + day.get(java.util.Calendar.DAY_OF_MONTH) + "日");
        click(a, "后一天");
        shows(a, "今天", "未打印(2)", "T19000000571", "T19000000572");
        assertEquals(null, find(root(a), "后一天"));
        // 统计 opens the day's counts; its close picture shuts them
        click(a, "统计");
        waitFor(() -> "2".equals(((android.widget.TextView) root(a).findViewById(R.id.sum)).getText().toString())); // today's two e-waybills
        assertEquals("27.0", ((android.widget.TextView) root(a).findViewById(R.id.jifu)).getText().toString()); // their freight, paid by sender
        View close = root(a).findViewById(R.id.guanbi);
        tapPicture(close);
        assertTrue(!close.isShown() && find(root(a), "未打印(2)") != null);
        tap(a, "全选");
        shows(a, "批量打印(2)", "运费合计: ￥27.0");
        tap(a, "批量打印(2)");
        Activity p = next(a);
        // each chosen e-waybill is fetched for printing; then the print button is free
        shows(p, "没有发现异常信息");
        assertTrue(p.findViewById(R.id.btn_print).isEnabled());
        // 筛选: paid by sender (寄付) with 林 as receiver
        server.store().find("eorders", "vOrderID", "T19000000571").addProperty("vPaytype", 1);
        server.store().find("eorders", "vOrderID", "T19000000572").addProperty("vPaytype", 2);
        tap(a, "筛选");
        Activity f = next(a);
        ((android.widget.Spinner) ((android.view.ViewGroup) ((android.view.ViewGroup) f.findViewById(R.id.ll_filter)).getChildAt(0)).getChildAt(1)).setSelection(1);
        ((android.widget.Spinner) ((android.view.ViewGroup) ((android.view.ViewGroup) f.findViewById(R.id.ll_filter)).getChildAt(7)).getChildAt(1)).setSelection(3);
        type(f, R.id.et_keyword, "林");
        tap(f, "确定");
        org.robolectric.Shadows.shadowOf(a).receiveResult(f.getIntent(), org.robolectric.Shadows.shadowOf(f).getResultCode(), org.robolectric.Shadows.shadowOf(f).getResultIntent());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a); // back on the list
        shows(a, "未打印(1)", "T19000000571");
        assertTrue(!texts(a).contains("T19000000572"));
        // each row opens its e-waybill: one is marked printed, the other voided
        for (int id : new int[]{R.id.btn_set, R.id.btn_cancel}) {
            String order = id == R.id.btn_set ? "T19000000571" : "T19000000572";
            if (id == R.id.btn_cancel) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
            shows(a, order);
            tap(a, order);
            Activity d = next(a);
            waitFor(() -> d.findViewById(id) != null);
            settle();
            tap(d, id == R.id.btn_set ? "设置已打印" : "作废");
            tap(d, id == R.id.btn_set ? "确认" : "确认作废");
            waitFor(d::isFinishing);
        }
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shows(a, "未打印(1)", "已打印(1)", "T19000000572");
        assertTrue(!row(a, "T19000000572").findViewById(R.id.btn_check).isEnabled()); // 作废
        tap(a, "已打印(1)");
        shows(a, "T19000000571");
        assertTrue(row(a, "T19000000571").findViewById(R.id.btn_check).isEnabled());
    }

    /** The list row showing the text. */
    static View row(Activity a, String text) {
        View v = find(root(a), text);
        while (v.findViewById(R.id.btn_check) == null) v = (View) v.getParent();
        return v;
    }

    /** The seeded waybills went out half an hour before the server started: the day's lists hold them after midnight too. */
    static void today(String... ids) {
        for (String id : ids) server.store().waybill(id).addProperty("sendtime", stubserver.Store.now());
    }

    /** Presses a view as a finger does, once butterknife's shared click guard is open again (a closed screen's re-open may not run). */
    static void press(Activity a, int id) throws Exception {
        java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.set(null, true);
        a.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Confirms this day in the date picker the view opened. */
    static void date(Activity a, int id, String tag, long day) throws Exception {
        press(a, id);
        com.jzxiang.pickerview.TimePickerDialog picker = (com.jzxiang.pickerview.TimePickerDialog) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        picker.pick(day);
        picker.dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void paymentRecords() throws Exception {
        today("T10000000002", "T10000000054", "T10000000055");
        Activity main = queryTab("1001");
        tap(main, "在线收款记录");
        Activity menu = next(main);
        shows(menu, "收款记录", "待支付", "在线收寄件运费", "￥158.0", "3", "2");
        click(menu, "总金额");
        Activity a = next(menu);
        shows(a, "T10000000002", "￥18.0", "待支付", "T10000000054", "已支付", "T10000000055", "订单总数:3", "费用合计:￥158.0");
        // the pay way and the dates narrow the list
        press(a, R.id.tv_send_company); // the pay-way text
        pick(a, "现金");
        shows(a, "订单总数:0");
        assertTrue(!texts(a).contains("T10000000054"));
        press(a, R.id.tv_send_company); // the pay-way text
        pick(a, "全部");
        shows(a, "T10000000054");
        date(a, R.id.tv_goods_weight, "end_time", System.currentTimeMillis() - 86400_000L);
        shows(a, "订单总数:0");
        date(a, R.id.tv_goods_weight, "end_time", System.currentTimeMillis());
        shows(a, "订单总数:3");
        tap(a, "T10000000054");
        Activity info = next(a);
        shows(info, "T10000000054", "已支付", "￥80.0", "微信支付", "申请在线退款");
        tap(info, "申请在线退款");
        Activity refund = next(info);
        type(refund, R.id.fab_commit, "商品退回");
        refund.findViewById(R.id.buttonPanel).performClick();
        waitFor(() -> "提交成功!".equals(toast()));
        tap(menu, "退款记录");
        shows(next(menu), "T10000000054", "已退款");
        // 订单总数 opens all the records too; a scanned number narrows them
        click(menu, "订单总数");
        Activity all = next(menu);
        shows(all, "收款记录", "全部", "T10000000002", "T10000000054", "T10000000055", "订单总数:3");
        click(all, "扫描");
        assertEquals(dalrenix.sinforstaff.ui.activity.ScanActivity.class.getName(), org.robolectric.Shadows.shadowOf(all).peekNextStartedActivity().getComponent().getClassName());
        PickupPrintJobsTest.scanInto(all, "T10000000055");
        waitFor(() -> !texts(all).contains("T10000000002"));
        shows(all, "T10000000055", "订单总数:1");
        type(all, R.id.chronometer, ""); // the number cleared, the query picture asks for all again
        tapPicture(all.findViewById(R.id.iv_tab));
        shows(all, "T10000000002", "T10000000054", "订单总数:3");
    }

    @Test
    public void unpaidOrders() throws Exception {
        Activity main = queryTab("1001");
        tap(main, "在线收款记录");
        Activity menu = next(main);
        shows(menu, "未支付", "2");
        click(menu, "未支付");
        Activity a = next(menu);
        shows(a, "T10000000002", "T10000000055");
        assertTrue(!texts(a).contains("T10000000054"));
        // the scan picture: a scanned number narrows the list to its order; 查询 with no number lists all again
        tapPicture(a.findViewById(R.id.btn_send));
        assertEquals(dalrenix.sinforstaff.ui.activity.ScanActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity().getComponent().getClassName());
        PickupPrintJobsTest.scanInto(a, "T10000000055");
        waitFor(() -> !texts(a).contains("T10000000002"));
        shows(a, "T10000000055");
        type(a, R.id.fee, "");
        click(a, "查询");
        shows(a, "T10000000002", "T10000000055");
        // a checked row looks other than an unchecked one, and like it again once unchecked
        int off = colour(row(a, "T10000000002").findViewById(R.id.btn_check));
        check(a, "T10000000002");
        check(a, "T10000000002");
        assertEquals(off, colour(row(a, "T10000000002").findViewById(R.id.btn_check)));
        // both are cancelled at once, for a listed reason
        check(a, "T10000000002");
        check(a, "T10000000055");
        tap(a, "取消订单");
        View reasons = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(reasons, "客户要求取消").performClick();
        find(reasons, "确定").performClick();
        waitFor(() -> "取消成功!".equals(toast()));
        for (String id : new String[]{"T10000000002", "T10000000055"})
            assertEquals("客户要求取消", server.store().find("payitems", "orderid", id).get("reason").getAsString());
        waitFor(() -> !texts(a).contains("T10000000055"));
    }

    @Test
    public void pendingCollectedInCashAndByWeChat() throws Exception {
        for (String id : new String[]{"T19000000591", "T19000000592"}) // taken by the user; the sender pays the freight now
            server.store().list("waybills").add(com.google.gson.JsonParser.parseString("{orderid:'" + id + "',orderstatus:1,collectemp:'1001',sendemp:'',"
                    + "sendman:'林女士',sendphone:'13900000011',paymentdesc:'寄付',money:10.0,goodsmoney:0,ispayed:0,senddate:'" + stubserver.Store.now() + "'}"));
        today("T10000000002", "T10000000055");
        Activity main = queryTab("1001");
        tap(main, "在线收款记录");
        Activity menu = next(main);
        shows(menu, "收件待收款");
        tap(menu, "收件待收款");
        Activity take = next(menu);
        shows(take, "T19000000591", "T19000000592", "寄付运费");
        assertTrue(!texts(take).contains("T10000000002"));
        // the day before lists none of today's; 后一天 comes back (today has no later day to go to)
        assertEquals(null, find(root(take), "后一天"));
        click(take, "前一天");
        waitFor(() -> !texts(take).contains("T19000000591") && !texts(take).contains("加载中"));
        click(take, "后一天");
        shows(take, "今天", "T19000000591", "T19000000592");
        // 筛选 shows or hides the filter cells
        View cells = take.findViewById(R.id.ll_view_sign);
        int shown = cells.getVisibility();
        click(take, "筛选");
        assertTrue(cells.getVisibility() != shown);
        click(take, "筛选");
        assertEquals(shown, cells.getVisibility());
        // a typed number with the search picture, or a scanned one, narrows the list
        type(take, R.id.expand_activities_button, "T19000000592");
        tapPicture(take.findViewById(R.id.iv_tab));
        waitFor(() -> !texts(take).contains("T19000000591") && !texts(take).contains("加载中"));
        shows(take, "T19000000592", "全部(1)");
        click(take, "扫描");
        assertEquals(dalrenix.sinforstaff.ui.activity.ScanActivity.class.getName(), org.robolectric.Shadows.shadowOf(take).peekNextStartedActivity().getComponent().getClassName());
        PickupPrintJobsTest.scanInto(take, "T19000000591");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(take); // back from the scan screen
        waitFor(() -> !texts(take).contains("T19000000592") && !texts(take).contains("加载中"));
        shows(take, "T19000000591", "全部(1)");
        type(take, R.id.expand_activities_button, "");
        tapPicture(take.findViewById(R.id.iv_tab));
        shows(take, "T19000000591", "T19000000592", "全部(2)");
        check(take, "T19000000591");
        check(take, "T19000000592");
        shows(take, "已选(2)", "合计: ￥20.0");
        tap(take, "现金支付");
        click(take, "继续");
        shows(take, "已收取现金20.0元");
        click(take, "我知道了");
        assertEquals("现金", stubserver.Store.str(server.store().waybill("T19000000592"), "paytype"));
        waitFor(() -> !texts(take).contains("加载中") && !texts(take).contains("T19000000591"));
        tap(menu, "派件待收款");
        Activity send = next(menu);
        shows(send, "T10000000002", "T10000000055", "到付运费", "代收货款");
        check(send, "T10000000002");
        check(send, "T10000000055");
        tap(send, "微信支付");
        click(send, "推送");
        shows(send, "支付订单已推送到客人微信, 共78.0元, 待客人支付");
        com.google.gson.JsonObject item = server.store().find("payitems", "orderid", "T10000000055");
        assertEquals(0, item.get("status").getAsInt());
        assertEquals(item.get("paySeqId"), server.store().find("payitems", "orderid", "T10000000002").get("paySeqId"));
    }

    /** Pay items made by one test (bulk pay, cancel) are dropped so the record lists of the others stay as seeded. */
    @org.junit.After
    public void dropPayItems() {
        com.google.gson.JsonArray a = server.store().list("payitems");
        while (a.size() > 0) a.remove(0);
        for (String id : new String[]{"T19000000591", "T19000000592"}) server.store().list("waybills").remove(server.store().waybill(id));
    }

    /** Checks (or unchecks) the row showing this text by tapping its check picture, which then looks otherwise. */
    static void check(Activity a, String text) {
        int before = colour(row(a, text).findViewById(R.id.btn_check));
        tapPicture(row(a, text).findViewById(R.id.btn_check));
        assertTrue(colour(row(a, text).findViewById(R.id.btn_check)) != before);
    }

    /** A further page of orders to bill that failed to load is asked for again by the next load-more. */
    @Test
    public void payOrderPageThatFailedLoadsAgain() throws Exception {
        com.google.gson.JsonArray waybills = server.store().list("waybills");
        java.util.List<com.google.gson.JsonObject> extra = new java.util.ArrayList<>();
        for (int i = 10; i <= 20; i++) {
            com.google.gson.JsonObject w = server.store().waybill("T10000000002").deepCopy();
            w.addProperty("orderid", "T100000009" + i);
            w.addProperty("sendtime", stubserver.Store.now());
            extra.add(w);
            waybills.add(w);
        }
        try {
            Activity main = queryTab("1001");
            tap(main, "在线收款记录");
            Activity menu = next(main);
            tap(menu, "在线收寄件运费");
            Activity list = next(menu);
            click(list, "选择订单");
            Activity sel = next(list);
            shows(sel, "T10000000910");
            network(false);
            loadMore(sel);
            assertEquals("网络异常!", toast());
            network(true);
            loadMore(sel);
            waitFor(() -> toEnd(sel) != null && texts(sel).contains("T10000000920"));
        } finally {
            for (com.google.gson.JsonObject w : extra) waybills.remove(w);
        }
    }

    /** Scrolls the order list to its end. */
    static android.support.v7.widget.RecyclerView toEnd(Activity a) {
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.rv_rcv_order);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return rv;
    }

    /** Scrolls the order list to its end and lets it settle there, as a finger's fling does. */
    static void loadMore(Activity a) {
        toEnd(a).onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void bulkPayShowsQrThenCancel() throws Exception {
        today("T10000000002", "T10000000055");
        Activity main = queryTab("1001");
        tap(main, "在线收款记录");
        Activity menu = next(main);
        shows(menu, "在线收寄件运费");
        tap(menu, "在线收寄件运费");
        Activity list = next(menu);
        // with nothing chosen, going on to pay bills no order
        tap(list, "下一步");
        Activity none = next(list);
        click(none, "下一步");
        Activity unbilled = next(none);
        waitFor(() -> "运单号不能为空!".equals(toast()));
        assertEquals(0, server.store().list("payitems").size());
        // the refused bill leaves the pay screen's spinner up: back shuts it, and back again that screen
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        unbilled.finish();
        // a scanned number joins the list; its row's close picture removes it (移除本条)
        click(list, "扫描");
        PickupPrintJobsTest.scanInto(list, "T10000000054");
        shows(list, "T10000000054", "已选：1");
        tapPicture(((View) find(root(list), "T10000000054").getParent()).findViewById(R.id.iv_search));
        assertTrue(!texts(list).contains("T10000000054"));
        click(list, "选择订单");
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity sel = next(list);
        shows(sel, "T10000000002", "T10000000055");
        assertTrue(!texts(sel).contains("T10000000054"));
        // the day before lists none of today's; 后一天 comes back (today has no later day to go to)
        assertEquals(null, find(root(sel), "后一天"));
        check(sel, "T10000000002"); // a pick is dropped when the day's list loads again
        click(sel, "前一天");
        waitFor(() -> !texts(sel).contains("T10000000002") && !texts(sel).contains("加载中"));
        click(sel, "后一天");
        shows(sel, "今天", "T10000000002", "T10000000055", "已选：0");
        // select-all, then each row taken out one by one, leaves nothing chosen
        sel.findViewById(R.id.center_horizontal).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        shows(sel, "已选：2");
        check(sel, "T10000000002");
        check(sel, "T10000000055");
        shows(sel, "已选：0");
        check(sel, "T10000000002");
        check(sel, "T10000000055");
        shows(sel, "已选：2");
        click(sel, "下一步");
        org.robolectric.Shadows.shadowOf(list).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sel).getResultIntent());
        shows(list, "已选：2");
        // the finished picker's button left butterknife's shared click guard shut (its re-open went to that window)
        java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.set(null, true);
        click(list, "下一步");
        Activity order = next(list);
        shows(order, "T10000000002", "T10000000055", "已选: 2");
        check(order, "T10000000055"); // both show chosen: a tap leaves one out, another takes it back
        shows(order, "已选: 1", "合计: 18.0元");
        check(order, "T10000000055");
        shows(order, "已选: 2");
        click(order, "下一步");
        Activity pay = next(order);
        waitFor(() -> ((android.widget.ImageView) pay.findViewById(R.id.qrcode)).getDrawable() != null);
        snapshot(pay, "pay-qr");
        com.google.gson.JsonObject item = server.store().find("payitems", "orderid", "T10000000055");
        assertEquals(0, item.get("status").getAsInt());
        assertEquals(item.get("paySeqId"), server.store().find("payitems", "orderid", "T10000000002").get("paySeqId"));
        pay.finish();
        click(menu, "未支付");
        Activity unpaid = next(menu);
        shows(unpaid, "T10000000055");
        tap(unpaid, "T10000000055");
        Activity info = next(unpaid);
        shows(info, "T10000000002", "未付款", "￥18.0", "取消收款");
        tap(info, "13900000002"); // the payer's WeChat number: 关闭 shuts its choices
        click(info, "关闭");
        assertEquals(null, find(root(info), "推送微信消息"));
        tap(info, "13900000002"); // the bill is pushed again
        click(info, "推送微信消息");
        waitFor(() -> "推送成功!".equals(toast()));
        info.findViewById(R.id.buttonPanel).performClick();
        Activity cancel = next(info);
        cancel.findViewById(R.id.buttonPanel).performClick();
        waitFor(() -> "请填写原因...".equals(toast()));
        type(cancel, R.id.fab_commit, "客户改用现金");
        guard.set(null, true);
        cancel.findViewById(R.id.buttonPanel).performClick();
        waitFor(() -> "取消成功!".equals(toast()));
        assertEquals(3, item.get("status").getAsInt());
        assertEquals(3, server.store().find("payitems", "orderid", "T10000000002").get("status").getAsInt());
        tap(menu, "已取消支付记录");
        shows(next(menu), "T10000000055", "已取消");
    }
}
