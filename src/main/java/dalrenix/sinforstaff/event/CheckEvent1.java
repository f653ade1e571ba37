/*
 * Event carrying a CheckTableInfo in data and no code, kept as a class separate from CheckEvent.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;

public class CheckEvent1 extends BaseEvent {
    public CheckEvent1(CheckTableInfo t2) {
        super();
        data = t2;
    }
}
