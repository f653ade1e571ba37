/*
 * Empty marker class with no fields and, unlike the other events here, no BaseEvent parent.
 */
package dalrenix.sinforstaff.event;

public class CloseEleBindEvent {
}
