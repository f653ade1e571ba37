/*
 * Event carrying a boolean, boxed into data, with no code set.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class EleEvent extends BaseEvent {
    public EleEvent(boolean b) {
        this.data = b;
    }
}
