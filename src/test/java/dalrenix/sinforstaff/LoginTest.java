/*
 * Drives the login screen end to end. A correct employee number and password must land on
 * MainActivity with the account stored and the profile name shown on the 我 tab. A bad password
 * must leave the login activity open, show an error toast and start nothing.
 */
package dalrenix.sinforstaff;

import android.app.Activity;

import org.junit.Test;

import dalrenix.sinforstaff.ui.activity.LoginActivity;
import dalrenix.sinforstaff.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in from the launcher and reach the main screen. */
public class LoginTest extends AppTestBase {
    @Test
    public void goodLoginReachesMainScreen() throws Exception {
        Activity main = login(toLogin(), "1001", "123456");
        assertTrue(main instanceof MainActivity);
        assertEquals("1001", AccountManager.newInstance(main).getUserName());
        click(main, "我");
        waitFor(() -> texts(main).contains("张三"));
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        Activity login = toLogin();
        type(login, R.id.user_name, "1001");
        type(login, R.id.password, "bad");
        login.findViewById(R.id.btn_login).performClick();
        // The toast only appears once the login request has answered, so the test waits for it
        // before comparing its text.
        waitFor(() -> toast() != null);
        assertEquals("用户名或密码错误!", toast());
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        // A null next-started intent proves the failed attempt launched no activity.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
