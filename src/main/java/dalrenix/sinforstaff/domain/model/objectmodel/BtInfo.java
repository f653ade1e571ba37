/*
 * Plain mutable holder; name and address stay null until set, and the setters accept any value.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 蓝牙设备: 名称和地址
 */
public class BtInfo extends BaseInfo {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
