/*
 * Event carrying a code and an integer value boxed into data.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class PointEvent extends BaseEvent {
    public PointEvent(int code, int data) {
        this.code = code;
        this.data = data;
    }
}
