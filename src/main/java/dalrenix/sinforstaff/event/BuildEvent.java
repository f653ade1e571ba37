/*
 * Event carrying a code and a map search PoiInfo result in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.baidu.mapapi.search.core.PoiInfo;
import com.neo.duan.event.base.BaseEvent;

public class BuildEvent extends BaseEvent {
    public BuildEvent(int code, PoiInfo result) {
        this.code = code;
        this.data = result;
    }
}
