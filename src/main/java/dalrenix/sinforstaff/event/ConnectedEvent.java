/*
 * Event carrying a connection flag in its own field b, which isB reads, rather than in data.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class ConnectedEvent extends BaseEvent {

    boolean b;

    public boolean isB() {
        return b;
    }

    public void setB(boolean connected) {
        this.b = connected;
    }

    public ConnectedEvent(boolean connected) {
        this.b = connected;
    }
}
