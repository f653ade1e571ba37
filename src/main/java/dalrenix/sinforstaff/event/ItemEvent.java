/*
 * Event carrying a code and one map search suggestion entry in the inherited data field.
 */
package dalrenix.sinforstaff.event;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.neo.duan.event.base.BaseEvent;

public class ItemEvent extends BaseEvent {
    public ItemEvent(int code, SuggestionResult.SuggestionInfo info) {
        this.code = code;
        this.data = info;
    }
}
