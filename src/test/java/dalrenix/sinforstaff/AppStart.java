/*
 * Runs the app once to show its screens rather than to test them. It launches the launcher
 * activity and prints each screen's class, snapshot path and texts. When the user system property
 * is set, it accepts the privacy dialog if one shows and logs in with the password property, which
 * defaults to empty.
 */
package dalrenix.sinforstaff;

import android.app.Activity;

import org.junit.Test;

/**
 * Starts the app in its host as its user does and shows each screen: its texts on the console and a PNG under
 * target/screens. With -Duser and -Dpassword it logs in. Run: see README.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity splash = launch();
        show(splash);
        Activity login = next(splash);
        show(login);
        String user = System.getProperty("user");
        // Without a user property the run stops at the login screen.
        if (user == null) return;
        toLoginAccepted(login);
        show(login(login, user, System.getProperty("password", "")));
    }

    private static void toLoginAccepted(Activity login) throws Exception {
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) {
            click(login, "我已阅读并同意隐私政策");
            click(login, "同意");
        }
    }

    private static void show(Activity a) throws Exception {
        System.out.println("== " + a.getClass().getSimpleName() + " (" + snapshot(a, a.getClass().getSimpleName()) + ")");
        for (String t : texts(a)) System.out.println("   " + t);
    }
}
