/*
 * Read-only new-version descriptor; nothing in the class sets its fields, so build and autoupdate
 * read 0 and the three strings read null until they are filled from outside.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

/**
 * 新版本信息: build 版本号, minVersion 最低可用版本, autoupdate 为 1 时强制更新, description 更新说明 (html), download 安装包地址
 */
public class VersionInfo2 extends BaseDataModel {
    private int build;
    private String minVersion;
    private int autoupdate;
    private String description;
    private String download;

    public int getBuild() {
        return build;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getAutoupdate() {
        return autoupdate;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload() {
        return download;
    }
}
