/*
 * Event carrying a code and an offline map update element, MKOLUpdateElement, in data.
 */
package dalrenix.sinforstaff.event;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.neo.duan.event.base.BaseEvent;

public class CityUpdateEvent extends BaseEvent {
    public CityUpdateEvent(int code, MKOLUpdateElement element) {
        this.code = code;
        this.data = element;
    }
}
