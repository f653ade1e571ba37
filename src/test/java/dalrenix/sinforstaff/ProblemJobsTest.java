/*
 * Robolectric tests that drive the problem-parcel screens against a stub server. They seed rows
 * into the server's "problems" list, log in, open the pickup or delivery problem list, and check
 * what the rows show and what replying or viewing writes back to the store. The static helper
 * problem has to run before the list screen opens, since the list reads the store when it loads.
 * The helper reply walks from the list to the detail screen and then to the reply screen, and
 * waits for both of those screens to finish. The OA-message test goes from the question list to
 * the message list and its send screen, and then checks the saved message.
 */
package dalrenix.sinforstaff;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;

import dalrenix.sinforstaff.ui.activity.MessageListActivity;
import dalrenix.sinforstaff.ui.activity.SendQuestionDetailActivity;
import stubserver.Store;

import static dalrenix.sinforstaff.DeliveryJobsTest.back;
import static dalrenix.sinforstaff.DeliveryJobsTest.choose;
import static dalrenix.sinforstaff.DeliveryJobsTest.navRight;
import static dalrenix.sinforstaff.DeliveryJobsTest.press;
import static dalrenix.sinforstaff.DeliveryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Problem parcels and OA messages (common problem reasons are managed in DeliveryJobsTest, where one is picked). */
public class ProblemJobsTest extends AppTestBase {
    /**
     * The type argument picks the list: the pickup test passes "0" and the delivery test passes
     * "1". Every row is for site S001.
     */
    static void problem(String seq, String type, String order, String reason) {
        JsonObject p = new JsonObject();
        p.addProperty("SEQID", seq);
        p.addProperty("TYPEID", type);
        p.addProperty("SITEID", "S001");
        p.addProperty("ORDERID", order);
        p.addProperty("QSTTYPE", "地址不详");
        p.addProperty("REASON", reason);
        // STATUS "0" with NEEDREPLY 1 is the unanswered state; the pickup test checks that a reply
        // turns STATUS into "1".
        p.addProperty("STATUS", "0");
        p.addProperty("NEEDREPLY", 1);
        // ISVIEW 0 shows as 未读 in the delivery list, and opening the detail screen sets it to 1.
        p.addProperty("ISVIEW", 0);
        // A current entry time keeps the row inside the list's day window; tests move it 30 days
        // back to drop the row out.
        p.addProperty("ENTERTIME", Store.now());
        server.store().list("problems").add(p);
    }

    /** Opens a problem from the list, replies to it and returns the reply screen's parent. */
    static void reply(Activity list, String order, String reason, String text) throws Exception {
        tap(list, order);
        // The detail screen loads asynchronously, so 回复 is pressed only once the reason text has
        // arrived.
        Activity detail = next(list);
        waitFor(() -> texts(detail).contains(reason));
        click(detail, "回复");
        Activity reply = next(detail);
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) reply.findViewById(R.id.content)).setContentText(text);
        click(reply, "提交");
        // Waiting for both screens to finish leaves the list on top and the reply stored before
        // the caller checks the store.
        waitFor(reply::isFinishing);
        waitFor(detail::isFinishing);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // every row of the list shows
    public void pickupProblemsByNumberAndReply() throws Exception {
        problem("Q002", "0", "T10000000001", "收件地址不全");
        problem("Q003", "0", "T10000000002", "旧问题"); // older than the list's days (ProblemDateView 7)
        // 30 × 86,400,000 ms is thirty days, well outside the list's window, so Q003 must not be
        // listed.
        server.store().find("problems", "SEQID", "Q003").addProperty("ENTERTIME", Store.time(System.currentTimeMillis() - 30 * 86400_000L));
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "寄件问题件");
        Activity list = next(main);
        waitFor(() -> texts(list).contains("T10000000001"));
        // T10000000003 belongs to Q001, which this test does not add: the store already holds it,
        // as the lookup of Q001 below shows.
        assertTrue(texts(list).contains("T10000000003"));
        assertFalse(texts(list).contains("T10000000002"));
        assertFalse(texts(list).contains("状态:"));
        click(list, "查询");
        waitFor(() -> texts(list).contains("T10000000001"));
        // In number mode an empty number is refused with a toast before any request is made.
        click(list, "按单号");
        click(list, "查询");
        assertEquals("运单号不能为空", toast());
        type(list, R.id.cet_number, "T10000000003");
        click(list, "查询");
        waitFor(() -> !texts(list).contains("T10000000001"));
        reply(list, "T10000000003", "寄件人电话有误", "已联系寄件人更正");
        // The reply is written to Q001 itself: its status becomes "1" and its REPLY field holds
        // the typed text.
        JsonObject p = server.store().find("problems", "SEQID", "Q001");
        assertEquals("1", Store.str(p, "STATUS"));
        assertEquals("已联系寄件人更正", Store.str(p, "REPLY"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // every row of the list shows
    public void deliveryProblemsListAndDetail() throws Exception {
        problem("Q101", "1", "T10000000001", "客户电话无人接听");
        problem("Q102", "1", "T10000000002", "地址找不到");
        problem("Q103", "1", "T10000000054", "旧问题");
        server.store().find("problems", "SEQID", "Q103").addProperty("ENTERTIME", Store.time(System.currentTimeMillis() - 30 * 86400_000L));
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "派件问题件");
        Activity list = next(main);
        waitFor(() -> texts(list).contains("T10000000002"));
        assertFalse(texts(list).contains("T10000000054"));
        // The customer text is not among the fields that problem() sets.
        assertTrue(texts(list).contains("客户：黄先生"));
        assertTrue(texts(list).contains("未读"));
        assertFalse(texts(list).contains("状态:"));
        click(list, "查询");
        waitFor(() -> texts(list).contains("T10000000002"));
        tap(list, "T10000000002");
        Activity detail = next(list);
        assertTrue(detail instanceof SendQuestionDetailActivity);
        waitFor(() -> texts(detail).contains("地址找不到"));
        // This screen keeps its reply button hidden (first-commit code); viewing marks the problem read.
        assertFalse(texts(detail).contains("回复"));
        assertEquals("1", Store.str(server.store().find("problems", "SEQID", "Q102"), "ISVIEW"));
        // Only the opened row is marked read; its neighbour keeps ISVIEW 0.
        assertEquals("0", Store.str(server.store().find("problems", "SEQID", "Q101"), "ISVIEW"));
    }

    @Test
    public void oaMessageAboutWaybill() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        tap(main, "寄件问题件");
        Activity questions = next(main);
        click(questions, "OA消息");
        Activity list = next(questions);
        // OA messages are reached from the pickup question screen and open in MessageListActivity.
        assertTrue(list instanceof MessageListActivity);
        navRight(list);
        Activity send = next(list);
        // The send screen checks the question type before the waybill number, so each empty field
        // gives its own toast in that order.
        click(send, "提交");
        assertEquals("请填写问题类型", toast());
        press(send.findViewById(R.id.question));
        choose("改地址");
        click(send, "提交");
        assertEquals("请填写运单号", toast());
        type(send, R.id.number, "T10000000001");
        ((com.louisgeek.multiedittextviewlib.MultiEditInputView) send.findViewById(R.id.reason)).setContentText("客户要求改派到公司");
        click(send, "提交");
        waitFor(send::isFinishing);
        // After the send screen closes, the list reloads and shows the new message with its
        // waybill number.
        back(list, send);
        waitFor(() -> texts(list).contains("运单号: T10000000001"));
        assertTrue(texts(list).contains("客户要求改派到公司"));
        tap(list, "客户要求改派到公司");
        // A message row opens the logistics detail of its waybill.
        assertTrue(next(list) instanceof dalrenix.sinforstaff.ui.activity.LogisticDetailActivity);
        JsonObject m = server.store().find("oamessages", "ORDERID", "T10000000001");
        // The message is stored under the logged-in employee, 1001.
        assertEquals("1001", Store.str(m, "EMPID"));
    }
}
