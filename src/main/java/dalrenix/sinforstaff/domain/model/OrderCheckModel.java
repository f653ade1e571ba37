/*
 * Adds two int fields, vOwn and vOrderState, to BaseInfo. Each has a plain getter and setter, and
 * both read 0 until set.
 */
package dalrenix.sinforstaff.domain.model;

import com.neo.duan.entity.base.BaseInfo;

public class OrderCheckModel extends BaseInfo {
    private int vOwn;
    private int vOrderState;

    public int getvOwn() {
        return vOwn;
    }

    public void setvOwn(int vOwn) {
        this.vOwn = vOwn;
    }

    public int getvOrderState() {
        return vOrderState;
    }

    public void setvOrderState(int vOrderState) {
        this.vOrderState = vOrderState;
    }
}
