/*
 * Event carrying two strings, bianhao and yewuyuan, in its own fields rather than in data, with
 * code left unset. The constructor stores both through the setters, so later setter calls replace
 * them the same way.
 */
package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

public class ZhuandanEvent extends BaseEvent {

    String bianhao;
    String yewuyuan;

    public ZhuandanEvent(String bianhao, String yewuyuan) {
        this.setBianhao(bianhao);
        this.setYewuyuan(yewuyuan);
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getYewuyuan() {
        return yewuyuan;
    }

    public void setYewuyuan(String yewuyuan) {
        this.yewuyuan = yewuyuan;
    }
}
