/*
 * Event type with no payload; it sets neither code nor data.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class CleanBindEvent extends BaseEvent {

    public void CleanBindEvent() {

    }
}
