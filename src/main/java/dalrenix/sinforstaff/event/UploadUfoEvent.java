/*
 * Event carrying a code and an UploadUfoImageInfo in data; the explicit super() call does what the
 * implicit one would.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.UploadUfoImageInfo;

public class UploadUfoEvent extends BaseEvent {
    public UploadUfoEvent(int code, UploadUfoImageInfo t) {
        super();
        this.code = code;
        this.data = t;
    }
}
