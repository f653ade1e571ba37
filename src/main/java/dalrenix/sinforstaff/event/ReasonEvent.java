/*
 * Event carrying a code and a ProblemReasonInfo in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;

public class ReasonEvent extends BaseEvent {
    public ReasonEvent(int code, ProblemReasonInfo one) {
        this.code = code;
        this.data = one;
    }
}
