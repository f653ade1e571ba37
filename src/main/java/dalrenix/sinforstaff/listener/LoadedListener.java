/*
 * Callback with a single no-argument completion notice.
 */
package dalrenix.sinforstaff.listener;

public interface LoadedListener {
    public void complete();
}
