/*
 * Event whose inherited code and data fields hold a status code and the affected Bluetooth device.
 */
package dalrenix.sinforstaff.event;

import android.bluetooth.BluetoothDevice;

import com.neo.duan.event.base.BaseEvent;

public class BluetoothPeiduiEvent extends BaseEvent {
    public BluetoothPeiduiEvent(int code, BluetoothDevice mBluetoothDevice) {
        this.code = code;
        this.data = mBluetoothDevice;
    }
}
