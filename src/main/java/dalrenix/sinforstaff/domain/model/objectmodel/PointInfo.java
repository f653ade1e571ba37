/*
 * Immutable fence vertex: the constructor sets latitude and longitude once, and with no setters
 * the getters always return those same values.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 围栏顶点: 纬度, 经度
 */
public class PointInfo extends BaseInfo {
    private double lat;
    private double lng;

    public PointInfo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
