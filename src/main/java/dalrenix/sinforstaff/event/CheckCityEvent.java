/*
 * Event carrying a code plus a province and an area, both AreaInfo, which are filled through
 * setters after construction.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;

public class CheckCityEvent extends BaseEvent {
    public CheckCityEvent(int code) {
        this.code = code;
    }

    private AreaInfo province;
    private AreaInfo data;

    /**
     * Returns this class's own AreaInfo field, which stays null until setData is called.
     */
    @Override
    public AreaInfo getData() {
        return data;
    }

    public void setData(AreaInfo data) {
        this.data = data;
    }

    public AreaInfo getProvince() {
        return province;
    }

    public void setProvince(AreaInfo province) {
        this.province = province;
    }
}
