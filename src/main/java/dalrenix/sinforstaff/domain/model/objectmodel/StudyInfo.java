/*
 * Study item whose title can only be set here; the class offers no getter.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 学习资料
 */
public class StudyInfo extends BaseInfo {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
