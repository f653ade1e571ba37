/*
 * Event carrying a code and a payload; the String and Object constructors both store the payload
 * in data in the same way.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class RegisterEvent extends BaseEvent {
    public RegisterEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public RegisterEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
