/*
 * Robolectric UI tests that drive the staff app from login through the business tab into pickup,
 * weighing, return, receipt-slip and e-waybill screens, and check toasts, shown texts and the
 * records the test server stores. Small helpers act like a user: tap and press click views, pick
 * chooses list rows, and scanInto and back hand each finished screen's result to the screen that
 * opened it, because Robolectric does not deliver activity results on its own. Larger helpers
 * build on each other: saveEntry and vipEdited save waybill T10000000003 and return the intent
 * that opens next, and other tests start from that intent. The server store lives across tests, so
 * counts are taken relative to a starting size.
 */
package dalrenix.sinforstaff;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weighing, slips, returns, e-waybills and printing. */
public class PickupPrintJobsTest extends AppTestBase {
    /**
     * entrySavedAsEwaybill and bigCustomerWaybillEditedAndSaved both save e-waybill T10000000003: each starts with none
     * saved, and without the screens of earlier tests (never destroyed) still subscribed to the app's event bus.
     */
    @Before
    public void freshStart() throws Exception {
        server.store().data.remove("eorders");
        // EventBus.getDefault() builds its singleton lazily while this static field is null, so
        // clearing it gives the next screen a bus with no old subscribers; setAccessible is needed
        // because the field is not public.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private Activity noOrder() throws Exception {
        // Every flow starts from a fresh login as user 1001; the main screen's business tab holds
        // the entry tiles.
        Activity main = login(toLogin(), "1001", "123456");
        click(main, "业务");
        tap(main, "无订单揽件");
        // next returns the activity the tile started, so callers get the no-order pickup screen
        // rather than the main one.
        return next(main);
    }

    /** Taps the shown text, or the row/tile that holds it when the text itself takes no clicks. */
    static void tap(Activity a, String text) throws Exception {
        // The text may appear only after an asynchronous load, so this waits for it; waitFor only
        // reports the condition, so the view is looked up again below.
        waitFor(() -> find(root(a), text) != null);
        android.view.View v = find(root(a), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        // Runs the work the click posted, so started activities and toasts are visible to the next
        // step.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Presses the view with the given id (clicks are debounced until the looper runs). */
    static void press(Activity a, int id) {
        // Idling before the click lets an earlier click's debounce expire; otherwise a press right
        // after another click could be dropped.
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The scan screen opened from the given one reads the code; its result goes back to the screen that asked. */
    static void scanInto(Activity from, String code) throws Exception {
        Activity cam = next(from);
        com.yanzhenjie.zbar.camera.CameraPreview.scan(code);
        // The scanner finishes itself after a read; waiting for that makes sure its result code
        // and intent are set before they are copied.
        waitFor(cam::isFinishing);
        // receiveResult matches the scanner's starting intent, so the caller's onActivityResult
        // runs as if Android had delivered the result.
        shadowOf(from).receiveResult(cam.getIntent(), shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Nested calls such as open(open(x, a), b) walk two screens deep, and each call returns the
     * screen opened last.
     */
    static Activity open(Activity a, String text) throws Exception {
        tap(a, text);
        return next(a);
    }

    @Test
    public void scaleSettingsReadTheScale() throws Exception {
        Activity b = open(open(noOrder(), "称重扫描"), "电子秤设置");
        click(b, "读取");
        // Reading before the scale is paired only gives a toast.
        assertEquals("请打开蓝牙秤配对, 再次读取!", toast());
        // The scale weight is static state, so it is reset to null in finally and later tests see
        // no scale even if this one fails.
        dalrenix.sinforstaff.scale.BTScaleSDK.setWeight(2.5f);
        try {
            click(b, "配对");
            click(b, "读取");
            // The label is trimmed before it is compared, so padding spaces around "2.5 kg" do not
            // matter.
            waitFor(() -> ((android.widget.TextView) b.findViewById(R.id.tv_weight)).getText().toString().trim().equals("2.5 kg"));
        } finally {
            dalrenix.sinforstaff.scale.BTScaleSDK.setWeight(null);
        }
    }

    @Test
    public void destinationCodeOfScannedWaybill() throws Exception {
        Activity d = open(noOrder(), "大头笔解析");
        click(d, "扫描");
        scanInto(d, "T10000000003");
        // A known waybill shows its destination code, address and delivery time once the lookup
        // answers.
        waitFor(() -> find(root(d), "天河一区") != null);
        assertTrue(texts(d).contains("广东省广州市天河区体育西路8号"));
        assertTrue(texts(d).contains("派送时效: 标准"));
        click(d, "扫描");
        scanInto(d, "T10000000999");
        waitFor(() -> "未找到运单信息!".equals(toast()));
        // An unknown code must also clear the previous result, not just show a toast.
        assertEquals(null, find(root(d), "天河一区"));
    }

    /** Picks the shown item of a list (a picker's dialog). */
    static void pick(Activity a, String text) throws Exception {
        pick(root(a), text);
    }

    /** Picks the shown item of the latest popup window (a drop-down). */
    static void pickPopup(String text) throws Exception {
        // A drop-down lives in its own PopupWindow rather than in the activity's views, so the
        // search starts from that window's content view.
        pick(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    static void pick(android.view.View root, String text) throws Exception {
        waitFor(() -> find(root, text) != null);
        android.view.View v = find(root, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (android.view.View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        // performItemClick gets the row, its position and its id, so the list's item listener
        // receives the same arguments a real tap would give.
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signForReturnedParcel() throws Exception {
        Activity r = open(noOrder(), "退件签收");
        click(r, "扫描");
        scanInto(r, "T10000000001");
        click(r, "保存");
        // Saving without a signer is refused with a toast, and the screen stays open.
        assertEquals("请填写签收人", toast());
        press(r, R.id.select_name);
        pick(r, "门卫");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) r.findViewById(R.id.reason)).setContentText("寄件人不在");
        click(r, "保存");
        waitFor(r::isFinishing);
        // Only the first stored return is read, so this test expects the store to hold no earlier
        // return.
        com.google.gson.JsonObject ret = server.store().list("returns").get(0).getAsJsonObject();
        assertEquals("T10000000001", ret.get("ORDERID").getAsString());
        assertEquals("门卫", ret.get("CUSTNAME").getAsString());
        assertEquals("寄件人不在", ret.get("MEMOTEXT").getAsString());
    }

    @Test
    public void receiptSlipsSignedRegisteredAndListed() throws Exception {
        Activity opts = open(noOrder(), "代签货单");
        Activity sign = open(opts, "代签签收");
        click(sign, "扫描");
        scanInto(sign, "880000000001");
        click(sign, "保存");
        // Both the signing and the problem screens refuse to save until their required field is
        // set.
        assertEquals("请填写签收人", toast());
        type(sign, R.id.name, "李经理");
        click(sign, "保存");
        waitFor(sign::isFinishing);
        Activity qst = open(opts, "问题登记");
        type(qst, R.id.number, "12345");
        press(qst, R.id.question);
        pick(qst, "电话无人接听");
        click(qst, "保存");
        // A typed number that the screen rejects gives an error toast; the scanned slip number
        // below is accepted.
        assertEquals("代签回单号错误", toast());
        click(qst, "扫描");
        scanInto(qst, "880000000002");
        click(qst, "保存");
        waitFor(qst::isFinishing);
        Activity list = open(opts, "代签查询");
        // "2单" is the count shown once both slips are listed: one signed, one registered as a
        // problem and unsigned.
        waitFor(() -> find(root(list), "2单") != null);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("签收人：李经理", "代签货单号：880000000001",
                "未签收", "问题件原因：电话无人接听", "代签货单号：880000000002")));
        // Switching to the by-number query and back to the by-time query, then querying again,
        // must still list the same two slips.
        click(list, "按单号查询");
        click(list, "按时间查询");
        click(list, "查询");
        waitFor(() -> find(root(list), "2单") != null);
    }

    @Test
    public void weighTwoParcelsAndUpload() throws Exception {
        // Scans are counted before the test, so the assertions hold whatever earlier tests
        // uploaded.
        int before = server.store().list("scans").size();
        Activity w = open(noOrder(), "称重扫描");
        click(w, "手动输入");
        // Manual input hides the car-number field.
        assertTrue(!w.findViewById(R.id.et_car_no).isShown());
        click(w, "连续扫描");
        assertEquals("重量为空, 或格式不对!", toast());
        // Weight checks run in order: empty gives one toast, three decimals ("2.555") another, and
        // "2.5" passes and opens the scanner.
        type(w, R.id.et_weight, "2.555");
        click(w, "连续扫描");
        assertEquals("输入有误, 最多只能输入两位小数!", toast());
        type(w, R.id.et_weight, "2.5");
        click(w, "连续扫描");
        Activity cam = next(w);
        for (String code : new String[]{"880000000011", "880000000012"}) {
            com.yanzhenjie.zbar.camera.CameraPreview.scan(code);
            // Both codes go through one scanner session; idling three seconds lets the delayed
            // preview restart run before the next code.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the preview restarts after each scan
        }
        // Continuous scanning does not close the scanner by itself, so it is finished here to
        // return to the weigh screen.
        cam.finish();
        ShadowLooper.idleMainLooper();
        press(w, R.id.btn_upload);
        waitFor(() -> "上传成功!".equals(toast()));
        assertEquals(before + 2, server.store().list("scans").size());
        for (int i = before; i < before + 2; i++) {
            // The new records are expected at the end of the list, each carrying the typed weight
            // as its "eweight".
            assertEquals("2.5", server.store().list("scans").get(i).getAsJsonObject().get("eweight").getAsString());
        }
    }

    private Activity elePackage() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        click(main, "业务");
        return open(main, "电子面单");
    }

    /** A history waybill scanned on the e-waybill screen opens the entry form filled from the server. */
    private Activity historyEntry(String orderId) throws Exception {
        return historyEntry(elePackage(), orderId);
    }

    private Activity historyEntry(Activity ep, String orderId) throws Exception {
        click(ep, "历史运单");
        scanInto(ep, orderId);
        // After the scan result, the e-waybill screen starts the entry form itself, and next
        // returns that form.
        return next(ep);
    }

    @Test
    public void historyWaybillOpensFilledEntry() throws Exception {
        Activity ep = elePackage();
        click(ep, "历史运单");
        // A waybill not collected by user 1001 is treated as not found.
        scanInto(ep, "T10000000002"); // not collected by this user
        waitFor(() -> "未找到运单信息!".equals(toast()));
        Activity eb = historyEntry(ep, "T10000000003");
        assertTrue(eb instanceof dalrenix.sinforstaff.ui.activity.EleBindActivity);
        waitFor(() -> find(root(eb), "刘女士") != null);
        assertTrue(texts(eb).containsAll(java.util.Arrays.asList("13900000003", "何先生", "13900000012", "广东省广州市天河区体育西路8号")));
        click(eb, "交换");
        // The exchange asks for confirmation; once confirmed, sender and receiver change places
        // (刘女士 and 何先生 swap fields).
        click(eb, "确定");
        assertEquals("何先生", ((android.widget.TextView) eb.findViewById(R.id.send_by)).getText().toString());
        assertEquals("刘女士", ((android.widget.TextView) eb.findViewById(R.id.rec)).getText().toString());
        // rebuilt as on a rotation, the next entry's history dialog comes back with the waybill
        Activity again = historyEntry(ep, "T10000000003");
        waitFor(() -> find(root(again), "刘女士") != null);
        // recreate rebuilds the form the way a rotation does.
        again.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // getShownDialogs also keeps dialogs that were shown before and closed, so only a showing
        // dialog that holds the waybill's name counts.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), "刘女士") != null));
    }

    /** Fills in goods, weight, freight and service, saves the e-waybill and opens the print preview. */
    private android.content.Intent saveEntry(Activity ep) throws Exception {
        Activity eb = historyEntry(ep, "T10000000003");
        waitFor(() -> find(root(eb), "刘女士") != null);
        click(eb, "确定");
        click(eb, "保存");
        // The goods name is checked before the other fields, so saving the bare form gives this
        // toast.
        assertEquals("物品名不能为空", toast());
        type(eb, R.id.wupin, "食品");
        type(eb, R.id.weight, "3");
        type(eb, R.id.yunfei, "20");
        press(eb, R.id.sp_service);
        // The service spinner opens a drop-down popup; the chosen "次日达" is stored as service type
        // 2 (see entrySavedAsEwaybill).
        pickPopup("次日达");
        tapPicture(eb.findViewById(R.id.scan_4)); // the paper receipt slip's number
        scanInto(eb, "880000000031");
        assertEquals("880000000031", ((android.widget.TextView) eb.findViewById(R.id.text4)).getText().toString());
        click(eb, "保存");
        // A lambda can only assign into an effectively final holder, so a one-element array
        // catches the intent while waitFor polls.
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> (started[0] = shadowOf(eb).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void entrySavedAsEwaybill() throws Exception {
        // The print preview it opens can't start here: see the report (zhike/zpBluetoothPrinter's hidden UUID).
        assertEquals(dalrenix.sinforstaff.ui.activity.PrintActivity.class.getName(), saveEntry(elePackage()).getComponent().getClassName());
        com.google.gson.JsonObject o = server.store().find("eorders", "vOrderID", "T10000000003");
        assertEquals("食品", o.get("vMattDesc").getAsString());
        assertEquals("3", o.get("vWeight").getAsString());
        assertEquals("20", o.get("vFreight").getAsString());
        // The chosen service is stored as its number, not its label.
        assertEquals(2, o.get("vServiceType").getAsInt());
        assertEquals("刘女士", o.get("vSName").getAsString());
        assertEquals("880000000031", o.get("vGoodsID").getAsString());
    }

    @Test
    public void senderRecognisedFromText() throws Exception {
        Activity eb = historyEntry("T10000000003");
        waitFor(() -> find(root(eb), "刘女士") != null);
        click(eb, "确定");
        tapPicture(eb.findViewById(R.id.scan_5)); // the sender's ID card
        // The ID-card icon starts ScanActivity; getNextStartedActivity removes that intent from
        // the queue, so later next() calls do not see it.
        assertEquals(dalrenix.sinforstaff.ui.activity.ScanActivity.class.getName(), shadowOf(eb).getNextStartedActivity().getComponent().getClassName());
        click(eb, "识别寄件人");
        ((com.classichu.lineseditview.LinesEditView) root(eb).findViewById(R.id.message)).setContentText("王小明 13912345678 广东省深圳市南山区科技园10号");
        click(eb, "识别");
        waitFor(() -> find(root(eb), "王小明") != null);
        // The parsed phone number fills the sender's phone field.
        assertEquals("13912345678", ((android.widget.TextView) eb.findViewById(R.id.send_telephone)).getText().toString());
    }

    /** The result of the screen that finished goes back to the one that opened it. */
    private static void back(Activity to, Activity from) throws Exception {
        waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The saved addresses of the entry's sender (R.id.add) or receiver (R.id.add1) icon. */
    private static Activity book(Activity eb, int icon) throws Exception {
        tapPicture(eb.findViewById(icon));
        // The picture icon offers choices; the saved-address option opens the address book for
        // that side.
        click(eb, "常用地址");
        return next(eb);
    }

    /** Adds an address from the book's title-bar icon; the book hands it on to the entry. */
    private static void addAddress(Activity eb, Activity book, String name, String phone) throws Exception {
        ((android.view.View) org.robolectric.util.ReflectionHelpers.getField(book, "mNavRightIcon")).performClick();
        Activity add = next(book);
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(add, "item") != null); // the area tree
        click(add, "选择联系人");
        // The contact-picker intent is only checked and never answered; name and phone are typed
        // instead.
        android.content.Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, pick.getData());
        type(add, R.id.name, name);
        type(add, R.id.phone, phone);
        press(add, R.id.province);
        // The province picker goes on to the city list, so both picks are made in one picker.
        pick(add, "广东省");
        pick(add, "深圳市");
        ((com.classichu.lineseditview.LinesEditView) add.findViewById(R.id.address)).setContentText("科技园1号");
        click(add, "保存");
        // Results pass back in order: the add screen to the book, then the book to the entry form.
        back(book, add);
        back(eb, book);
    }

    @Test
    public void addressBookChoosesIntoEntry() throws Exception {
        // "代客下单" opens an empty entry form, with no waybill loaded.
        Activity eb = open(elePackage(), "代客下单");
        android.widget.TextView sender = eb.findViewById(R.id.send_by), receiver = eb.findViewById(R.id.rec);
        addAddress(eb, book(eb, R.id.add), "周先生", "13911110001");
        waitFor(() -> "周先生".equals(sender.getText().toString()));
        // A second new address replaces the first in the sender field.
        addAddress(eb, book(eb, R.id.add), "吴女士", "13911110002");
        waitFor(() -> "吴女士".equals(sender.getText().toString()));
        Activity senders = book(eb, R.id.add);
        waitFor(() -> find(root(senders), "吴女士") != null);
        tap(senders, "周先生");
        back(eb, senders);
        assertEquals("周先生", sender.getText().toString());
        assertEquals("13911110001", ((android.widget.TextView) eb.findViewById(R.id.send_telephone)).getText().toString());
        addAddress(eb, book(eb, R.id.add1), "郑先生", "13911110003");
        waitFor(() -> "郑先生".equals(receiver.getText().toString()));
        Activity receivers = book(eb, R.id.add1);
        waitFor(() -> find(root(receivers), "郑先生") != null);
        // Sender and receiver books hold separate lists, so a saved sender must not show among
        // receivers.
        assertEquals(null, find(root(receivers), "周先生"));
        tap(receivers, "郑先生");
        back(eb, receivers);
        assertEquals("郑先生", receiver.getText().toString());
        // Choosing a receiver leaves the chosen sender in place.
        assertEquals("周先生", sender.getText().toString());
    }

    /** The preview shows the saved e-waybill; an edited destination code is sent when the user leaves it. */
    @Test
    public void previewEditsDestinationCode() throws Exception {
        Activity p = start(saveEntry(elePackage()));
        // Weight and freight are shown with "kg" and "元" after the saved values.
        assertTrue(texts(p).containsAll(java.util.Arrays.asList("刘女士", "何先生", "天河一区", "食品", "3kg", "20元")));
        click(p, "立即打印");
        // Printing is refused until the inspection is confirmed.
        assertEquals("请确认是否已验视", toast());
        type(p, R.id.datoubi, "天河二区");
        click(p, "取消");
        // Cancelling sends the edited destination code to the server before the toast shows.
        waitFor(() -> "可以在查询-打印电子面单查询中打印".equals(toast()));
        assertEquals("天河二区", server.store().find("eorders", "vOrderID", "T10000000003").get("vRAreaName").getAsString());
        assertEquals(dalrenix.sinforstaff.ui.activity.MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    /** Edits the weight of big-customer waybill T10000000003 (saved as an e-waybill first); returns what opens next. */
    private android.content.Intent vipEdited() throws Exception {
        // Both big-customer tests edit this waybill, so its weight is reset to 3.0 and the
        // confirmation always reads "3.0 → 5".
        server.store().waybill("T10000000003").addProperty("weight", 3.0); // each run edits the waybill as seeded
        Activity ep = elePackage();
        click(ep, "大客户运单");
        scanInto(ep, "T10000000003");
        Activity vip = next(ep);
        waitFor(() -> find(root(vip), "刘女士") != null);
        tapPicture(vip.findViewById(R.id.img_saoyisao)); // the receipt slip's number
        scanInto(vip, "880000000041");
        assertEquals("880000000041", ((android.widget.TextView) vip.findViewById(R.id.et_huodan)).getText().toString());
        type(vip, R.id.weight, "0");
        click(vip, "提交");
        // A weight of zero is refused; only a weight above zero passes.
        assertEquals("重量不能小于或等于0", toast());
        type(vip, R.id.weight, "5");
        // This radio button sets the payment that is saved as "到付".
        vip.findViewById(R.id.rb_daofu).performClick();
        click(vip, "提交");
        // Before saving, the confirmation shows the old weight and the new one.
        assertTrue(texts(vip).contains("3.0 → 5"));
        click(vip, "确定");
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> (started[0] = shadowOf(vip).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void bigCustomerWaybillEditedAndSaved() throws Exception {
        assertEquals(dalrenix.sinforstaff.ui.activity.PrintAgainActivity.class.getName(), vipEdited().getComponent().getClassName());
        assertEquals("5", server.store().waybill("T10000000003").get("weight").getAsString());
        assertEquals("到付", server.store().waybill("T10000000003").get("paymentdesc").getAsString());
    }

    @Test
    public void reprintChoosesOrders() throws Exception {
        // The reprint screen is started from the intent that the big-customer save returned.
        Activity again = start(vipEdited());
        click(again, "立即打印");
        assertEquals("请确认是否已验视", toast());
        click(again, "已验视");
        click(again, "立即打印");
        Activity choose = next(again);
        waitFor(() -> texts(choose).containsAll(java.util.Arrays.asList("选择要重打的单号", "T10000000003")));
        click(choose, "打印");
        // With no order selected, printing only shows a toast and the screen stays open.
        assertEquals("打印订单为空,请选择单号", toast());
        click(choose, "全选");
        click(choose, "打印");
        assertTrue(choose.isFinishing());
        // After select-all, printing finishes the screen and returns the chosen waybill under
        // "MAIN_OD".
        assertEquals("T10000000003", shadowOf(choose).getResultIntent().getStringExtra("MAIN_OD"));
    }
}
