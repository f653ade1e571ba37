/*
 * Tracks the adapter's on/off state and device link state, showing toasts and posting connection
 * events on the event bus. It mirrors the link in the "connected" preference. Turning the adapter
 * off or losing a device link sets that flag to false, and only an ACL connect sets it to true.
 * Turning the adapter off also makes the application clear its printer.
 */
package dalrenix.sinforstaff.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.neo.duan.utils.EventBusUtil;

import java.io.IOException;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.event.CleanBindEvent;
import dalrenix.sinforstaff.event.ConnectedBluetoothEvent;
import dalrenix.sinforstaff.event.ConnectedEvent;
import dalrenix.sinforstaff.utils.PreferencesUtils;

/**
 * 蓝牙状态改变的广播接收器
 */
public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {
    private BluetoothSocket clientSocket;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Read for every action, but only the ACL branches use it, since they are the device
        // broadcasts that carry it.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED://蓝牙开关状态发生变化
                // Defaults to 0 when the extra is absent, which matches none of the cases below.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON: //正在打开
                        break;
                    case BluetoothAdapter.STATE_ON: //已经打开
                        Toast.makeText(context, "\u84dd\u7259\u5f00\u542f", Toast.LENGTH_SHORT).show();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF://正在关闭
                        break;
                    case BluetoothAdapter.STATE_OFF://已经关闭
                        Toast.makeText(context, "\u84dd\u7259\u5173\u95ed", Toast.LENGTH_SHORT).show();
                        // Marks the link as down, then drops the printer held by the application.
                        // The null guard skips that step when no application instance is
                        // available.
                        PreferencesUtils.putBoolean(context, "connected", false);
                        if (BaseApplication.getInstance()!=null){
                            BaseApplication.getInstance().clearPrinter();
                        }
                        break;
                }
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED://连接上了蓝牙设备
                // Shows a toast with the device name, posts a plain ConnectedEvent and one
                // carrying name and address, and then stores the connected flag.
                Toast.makeText(context, "\u84dd\u7259\u8bbe\u5907:" + device.getName() + "\u5df2\u8fde\u63a5", Toast.LENGTH_SHORT).show();
                EventBusUtil.postEvent(new ConnectedEvent(true));
                EventBusUtil.postEvent(new ConnectedBluetoothEvent(true,device.getName(),device.getAddress()));
                PreferencesUtils.putBoolean(context, "connected", true);
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙设备断开了
                // No toast is shown on disconnect. Listeners are told that the link dropped and
                // that bindings should be cleared, and the flag is reset.
                EventBusUtil.postEvent(new ConnectedEvent(false));
                EventBusUtil.postEvent(new CleanBindEvent());
                PreferencesUtils.putBoolean(context, "connected", false);
                break;
            // A custom action string, not a system broadcast. It only obtains the socket's output
            // stream when a socket exists, and an IOException is just printed.
            case "OK":
                try {
                    if (clientSocket != null) {
                        clientSocket.getOutputStream();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
