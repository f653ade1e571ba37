/*
 * Defines the callback through which the domain request classes report a raw result, a failure and
 * the end of loading.
 */
package dalrenix.sinforstaff.domain;

/**
 * Base of the singleton request "Logic" classes; their results come back through KJLogicHandle.
 */
public class BaseLogic {

    /**
     * Result callback of every domain request.
     */
    public interface KJLogicHandle {
        void success(int requestType, Object obj);

        void failed();

        void loadFinish();

        default void onError(String message) {
        }
    }
}
