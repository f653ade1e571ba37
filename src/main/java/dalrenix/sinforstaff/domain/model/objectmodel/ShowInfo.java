/*
 * Read-only list row of title and content; isPhoto has no setter and reads false whenever it was
 * never filled, with isPhoto() as its accessor.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 信息列表一行: 标题, 内容; isPhoto 时内容为电话号码, 点击拨打
 */
public class ShowInfo extends BaseInfo {
    private String title;
    private String content;
    private boolean isPhoto;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isPhoto() {
        return isPhoto;
    }
}
