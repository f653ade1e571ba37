/*
 * Calls BluetoothDevice methods that are not in the public SDK, found by name through reflection
 * on the device's runtime class. pair checks the adapter and address, returns early if the device
 * is already bonded, then sets the PIN before starting to bond. createBond's result only says
 * whether bonding started, because the bond completes asynchronously.
 */
package dalrenix.sinforstaff.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bluetooth pairing through BluetoothDevice's hidden methods.
 */
public class ClsUtils {

    /** Starts bonding with the device. */
    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        // getMethod finds public methods only; NoSuchMethodException is thrown on to the caller if
        // the method is absent.
        Method createBondMethod = btClass.getMethod("createBond");
        // Any exception thrown by the invoked method reaches the caller wrapped in
        // InvocationTargetException.
        return (Boolean) createBondMethod.invoke(btDevice);
    }

    /** Sets the PIN used for bonding. */
    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice, String pin) throws Exception {
        Method setPinMethod = btClass.getMethod("setPin", byte[].class);
        // The PIN bytes use the platform's default charset. Wrapping them in Object[] passes the
        // byte array as one argument instead of letting varargs spread it.
        return (Boolean) setPinMethod.invoke(btDevice, new Object[]{pin.getBytes()});
    }

    /** Bonds with the device at the address using the PIN, unless it is bonded already. */
    public static boolean pair(String address, String pin) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or an invalid address, pair returns false without throwing.
        // checkBluetoothAddress only accepts the upper-case colon-separated form.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            return true;
        }
        // The result of setPin is ignored. It is called before createBond so the PIN is already
        // set when pairing asks for it.
        setPin(device.getClass(), device, pin);
        return createBond(device.getClass(), device);
    }
}
