/*
 * Event carrying a CheckTableInfo in data; its constructor assigns no code.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;

public class CheckEvent extends BaseEvent {
    public CheckEvent(CheckTableInfo data1) {
        data = data1;
    }
}
