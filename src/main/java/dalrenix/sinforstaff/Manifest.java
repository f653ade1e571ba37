/*
 * Exposes the app's custom push message permission name as a constant.
 */
package dalrenix.sinforstaff;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "dalrenix.sinforstaff.permission.JPUSH_MESSAGE";
    }
}
