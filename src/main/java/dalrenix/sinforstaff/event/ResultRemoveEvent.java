/*
 * Event carrying a single string in data, with no code assigned.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class ResultRemoveEvent extends BaseEvent {
    public ResultRemoveEvent(String bianhao) {
        this.data = bianhao;
    }
}
