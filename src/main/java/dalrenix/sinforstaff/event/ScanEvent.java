/*
 * Event carrying only a code; data is left unset.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class ScanEvent extends BaseEvent {
    public ScanEvent(int code) {
        this.code = code;
    }
}
