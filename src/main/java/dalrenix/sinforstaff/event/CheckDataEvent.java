/*
 * Event carrying a code and a PaijianCountInfo in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCountInfo;

public class CheckDataEvent extends BaseEvent {
    public CheckDataEvent(int code, PaijianCountInfo t) {
        super();
        this.code = code;
        this.data = t;
    }
}
