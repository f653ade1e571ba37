/*
 * Callback receiving one boolean flag each time onChanged is invoked.
 */
package dalrenix.sinforstaff.listener;

public interface onSizeChangedListener {
    public void onChanged(boolean sizeChanged);
}
