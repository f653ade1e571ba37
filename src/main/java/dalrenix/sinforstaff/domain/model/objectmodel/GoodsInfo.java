/*
 * Goods entry pairing a product name with an SID, both returned exactly as set and null until set.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class GoodsInfo extends BaseInfo {
    private String GOODSNAME; //商品名称
    private String SID;

    public String getGOODSNAME() {
        return GOODSNAME;
    }

    public void setGOODSNAME(String GOODSNAME) {
        this.GOODSNAME = GOODSNAME;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }
}
