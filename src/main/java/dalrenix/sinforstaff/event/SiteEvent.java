/*
 * Carries the picked site in the inherited data field as any Object.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * 选中的网点 (SiteInfo 或 WrongSiteInfo)
 */
public class SiteEvent extends BaseEvent {

    public void setData(Object data) {
        this.data = data;
    }
}
