package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * 蓝牙搜索结束
 */
public class BluetoothfinalEvent extends BaseEvent {
}
