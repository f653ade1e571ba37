/*
 * getLocation returns the stored array itself, so a caller's changes to it show through here.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

/**
 * 鹰眼轨迹点: location[0] 经度, location[1] 纬度
 */
public class BaiduMapPointInfo extends BaseDataModel {
    private float[] location;

    public float[] getLocation() {
        return location;
    }
}
