/*
 * Event carrying a code, a MissionInfo in data, and an int position kept in its own field and read
 * through getPostion.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;

public class ZhuandanCompleteEvent extends BaseEvent {

    private int postion;

    public ZhuandanCompleteEvent(int code, MissionInfo missionInfo, int postion) {
        this.data = missionInfo;
        this.code = code;
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }

}
