/*
 * Immutable status option; implementing IPickerViewData lets the pickerview wheel show it, since
 * getPickerViewText returns name while code stays the value used for queries.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

/**
 * 状态选项: code 为查询值 ("-1" 全部), name 为显示文字
 */
public class StatusInfo extends BaseInfo implements IPickerViewData {
    private String code;
    private String name;

    public StatusInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
