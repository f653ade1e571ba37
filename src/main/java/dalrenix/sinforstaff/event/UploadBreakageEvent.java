/*
 * Event carrying a code and an UploadBreakImageInfo in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.UploadBreakImageInfo;

public class UploadBreakageEvent extends BaseEvent {
    public UploadBreakageEvent(int code, UploadBreakImageInfo data) {
        this.code = code;
        this.data = data;
    }
}
