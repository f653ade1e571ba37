/*
 * Event carrying only a code and leaving data unset.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class NormalEvent extends BaseEvent {

    public NormalEvent(int code) {
        this.code = code;
    }
}
