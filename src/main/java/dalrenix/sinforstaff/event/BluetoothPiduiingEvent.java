package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * 蓝牙配对中
 */
public class BluetoothPiduiingEvent extends BaseEvent {
}
