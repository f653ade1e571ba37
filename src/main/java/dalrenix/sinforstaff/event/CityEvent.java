/*
 * Event carrying a code and an OfflineCityModel in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.OfflineCityModel;

public class CityEvent extends BaseEvent {
    public CityEvent(int code, OfflineCityModel data) {
        this.code = code;
        this.data = data;
    }
}
