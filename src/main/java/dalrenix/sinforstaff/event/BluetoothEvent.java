/*
 * Event carrying a code and a Bluetooth device in the inherited data field, with the device's
 * class kept in a separate public field.
 */
package dalrenix.sinforstaff.event;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import com.neo.duan.event.base.BaseEvent;

public class BluetoothEvent extends BaseEvent {
    public BluetoothEvent(int code, BluetoothDevice mBluetoothDevice, BluetoothClass mBluetoothClass) {
        this.code = code;
        this.data = mBluetoothDevice;
        this.bluetoothClass = mBluetoothClass;
    }

    public BluetoothClass bluetoothClass;
}
