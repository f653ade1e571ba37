/*
 * Reacts to Bluetooth discovery and pairing broadcasts: it answers pairing requests with a fixed
 * PIN and posts the other steps on the event bus. A found device goes out as BluetoothEvent, the
 * end of discovery as BluetoothfinalEvent, and a completed bond as BluetoothPeiduiEvent. Listeners
 * therefore follow discovery and pairing without querying the adapter.
 */
package dalrenix.sinforstaff.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.neo.duan.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.event.BluetoothEvent;
import dalrenix.sinforstaff.event.BluetoothPeiduiEvent;
import dalrenix.sinforstaff.event.BluetoothfinalEvent;
import dalrenix.sinforstaff.utils.ClsUtils;

public class BlueToothReceiver extends BroadcastReceiver {
    String IP;
    String NAME;

    List<Map<String, String>> bluetooth = new ArrayList<Map<String, String>>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // 输入配对密码
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            BluetoothDevice btDevice = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            try {
                // Stops the ordered pairing broadcast from reaching lower-priority receivers
                // before the PIN is supplied. A failure in either call is only printed.
                abortBroadcast();

                // Passes the device's runtime class, the device and a fixed PIN to
                // ClsUtils.setPin.
                ClsUtils.setPin(btDevice.getClass(), btDevice, "0000");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
            BluetoothDevice btDevice = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BluetoothClass cls = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_CLASS);
            // Posted for every found device. An unbonded device is posted a second time just
            // below, so listeners can receive the same device twice.
            EventBusUtil.postEvent(new BluetoothEvent(1,btDevice,cls));

            if (btDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                EventBusUtil.postEvent(new BluetoothEvent(1,btDevice,cls));
            }

        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            // Carries no data and only marks that the scan has ended.
            EventBusUtil.postEvent(new BluetoothfinalEvent());
        }

        else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            BluetoothDevice btDevice = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only BOND_BONDED posts an event. That case falls through to default, which just
            // breaks, so the none and bonding states produce nothing.
            switch (btDevice.getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    break;
                case BluetoothDevice.BOND_BONDING:
                    break;
                case BluetoothDevice.BOND_BONDED:
                    EventBusUtil.postEvent(new BluetoothPeiduiEvent(1,btDevice));
                default:
                    break;
            }
        }
    }

}
