// Stand-in for the Bluetooth scale SDK's BTScaleSDK: the scale is a device, so a stand-in scale is listed once a
// weight is given, by setWeight() or the system property scale.weight (kg); no weight, no scale in range.
// Bytes sent to a scale are kept in SENT.
package dalrenix.sinforstaff.scale;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BTScaleSDK {
    public static final List<Byte> SENT = new ArrayList<>();
    private static Float weight;
    private final List<ScaleDevice> devices = new ArrayList<>();
    private boolean scanning;

    public BTScaleSDK(Context context) {
    }

    /** Stand-in hook: the weight (kg) the scale reports; null takes the scale away. */
    public static synchronized void setWeight(Float kg) {
        weight = kg;
    }

    private static synchronized Float weight() {
        if (weight != null) return weight;
        String p = System.getProperty("scale.weight");
        return p == null ? null : Float.valueOf(p);
    }

    public boolean bleIsEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void Scan(boolean start) {
        scanning = start;
    }

    /** 0 = idle. The stand-in scale answers at once, so it is never busy. */
    public int getState() {
        return 0;
    }

    /** Refreshes the device list with the latest reading. */
    public void updatelist() {
        Float kg = weight();
        if (kg == null || !scanning) {
            if (kg == null) devices.clear();
            return;
        }
        if (devices.isEmpty()) {
            ScaleDevice d = new ScaleDevice();
            d.devicename = "BTScale";
            d.deviceaddr = "00:00:00:00:00:01";
            devices.add(d);
        }
        devices.get(0).scalevalue = kg;
    }

    public List<ScaleDevice> getDevicelist() {
        return devices;
    }

    public void bleSend(ScaleDevice device, byte command) {
        synchronized (SENT) {
            SENT.add(command);
        }
    }
}
