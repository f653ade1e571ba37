/*
 * Immutable name and value row with an error flag. It is a different type from
 * LogisticInfo.ItemInfo, which shares the simple name.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 名称/值 一行, isError 时标为异常
 */
public class ItemInfo extends BaseInfo {
    private String itemName;
    private String itemValue;
    private boolean isError;

    /**
     * Leaves isError false.
     */
    public ItemInfo(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    /**
     * The only way to flag a row, since there is no setter after construction.
     */
    public ItemInfo(String itemName, String itemValue, boolean isError) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.isError = isError;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public boolean isError() {
        return isError;
    }
}
