/*
 * Bluetooth connection result posted as an event; the fields are package-private and only name and
 * address have getters, so code outside this package cannot read connected.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * 蓝牙设备已连接: 设备名称和地址
 */
public class ConnectedBluetoothEvent extends BaseEvent {
    boolean connected;
    String btname;
    String btid;

    public ConnectedBluetoothEvent(boolean connected, String btname, String btid) {
        this.connected = connected;
        this.btname = btname;
        this.btid = btid;
    }

    public String getBtname() {
        return btname;
    }

    public String getBtid() {
        return btid;
    }
}
