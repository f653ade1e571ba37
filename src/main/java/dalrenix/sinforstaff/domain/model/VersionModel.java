/*
 * Read-only wrapper around a single VersionInfo2; getData returns null while the field is unset.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo2;

/**
 * 版本检查返回
 */
public class VersionModel extends BaseDataModel {

    private VersionInfo2 data;

    public VersionInfo2 getData() {
        return data;
    }
}
