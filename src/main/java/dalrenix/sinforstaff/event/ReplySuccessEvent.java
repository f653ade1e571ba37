/*
 * Event carrying only a code; data is left unset.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class ReplySuccessEvent extends BaseEvent {

    public ReplySuccessEvent(int code) {
        this.code = code;
    }
}
