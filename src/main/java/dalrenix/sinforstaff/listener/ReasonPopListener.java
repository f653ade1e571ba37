/*
 * Callback pair: cancel with no data, or ok with a reason string.
 */
package dalrenix.sinforstaff.listener;

public interface ReasonPopListener {
    public void cancel();

    public void ok(String reasonell);
}
