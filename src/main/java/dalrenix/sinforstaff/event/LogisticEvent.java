/*
 * Event subclass that adds nothing to BaseEvent, so only its type tells it apart.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class LogisticEvent extends BaseEvent {
}
