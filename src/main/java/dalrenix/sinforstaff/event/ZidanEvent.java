/*
 * Event carrying a code and a string in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class ZidanEvent extends BaseEvent {

    public ZidanEvent(int code, String data){
        this.code = code;
        this.data = data;
    }
}
