/*
 * Fields are package-private with getters only, so code outside this package can read them but not
 * set them; valid defaults to 0 and the rest to null.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

/**
 * 防伪码查询结果: 防伪码, 是否有效 (1 有效) 和查询记录
 */
public class SecurityDetail extends BaseDataModel {

    String codeid;
    int valid;
    List<SecurityInfo> data;

    public String getCodeid() {
        return codeid;
    }

    public int getValid() {
        return valid;
    }

    public List<SecurityInfo> getData() {
        return data;
    }
}
