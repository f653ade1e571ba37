/*
 * Callback pair with two no-argument actions, map and guiji.
 */
package dalrenix.sinforstaff.listener;

public interface QiandaoListener {

    public void map();

    public void guiji();
}
