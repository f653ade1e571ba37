/*
 * Mission action event that stores its operation and mission in the inherited code and data
 * fields, adding only the row position.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;

/**
 * 任务操作: code 为操作类型, data 为任务, position 为列表中的位置
 */
public class MissionEvent extends BaseEvent {
    private int position;

    /**
     * Leaves position at 0, which looks the same as the first list row to anyone reading
     * getPosition.
     */
    public MissionEvent(int code, MissionInfo data) {
        this.code = code;
        this.data = data;
    }

    public MissionEvent(int code, MissionInfo data, int position) {
        this.code = code;
        this.data = data;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
