/*
 * One city entry for an offline-map list that supports expandable rows and several item types. It
 * pairs a map SDK search record with download state: a status code, a completion percent and an
 * update flag. getStatusString and getImgSrc both switch on status to choose the row's text and
 * its icon resource. So status, and completePercent while downloading, must be set before either
 * getter is read. getLevel and getItemType return 0 for every instance.
 */
package dalrenix.sinforstaff.domain.model;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.neo.duan.ui.adapter.base.base.entity.AbstractExpandableItem;
import com.neo.duan.ui.adapter.base.base.entity.MultiItemEntity;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.OfflineCityInfo;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 离线地图城市
 */
public class OfflineCityModel extends AbstractExpandableItem<OfflineCityModel> implements MultiItemEntity {
    /**
     * Status codes read by both display getters. Any value other than these three is treated like
     * UNDOWNLOAD.
     */
    public static final int UNDOWNLOAD = 0;
    public static final int DOWNLOADED = 1;
    public static final int DOWNLOADING = 2;

    private boolean canUpdate;//是否可更新
    private int completePercent;
    /**
     * Must be non-null whenever status is UNDOWNLOAD or an unlisted value, because getStatusString
     * then reads mCity.size.
     */
    private MKOLSearchRecord mCity;
    private List<OfflineCityInfo> citys;
    private int status;

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public int getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public MKOLSearchRecord getmCity() {
        return mCity;
    }

    public void setmCity(MKOLSearchRecord mCity) {
        this.mCity = mCity;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds the label from status. Not downloaded shows the formatted package size, downloaded
     * shows a fixed text, and downloading shows the percent.
     */
    public String getStatusString() {
        String str = "";
        switch (status) {
            case UNDOWNLOAD:
                str = StringUtils.formatDataSize(mCity.size);
                break;
            case DOWNLOADED:
                str = "已下载";
                break;
            case DOWNLOADING:
                // Example: status 2 with completePercent 45 gives "正在下载45%". The percent is
                // appended as stored, with no range check.
                str = "正在下载" + completePercent + "%";
                break;
            default:
                str = StringUtils.formatDataSize(mCity.size);
                break;
        }
        return str;
    }

    public int getImgSrc() {
        // Starts as the download icon, so an unlisted status still gets a valid resource id.
        int str = R.mipmap.download;
        switch (status) {
            case UNDOWNLOAD:
                str = R.mipmap.download;
                break;
            case DOWNLOADED:
                str = R.mipmap.downloaded;
                break;
            case DOWNLOADING:
                str = R.mipmap.downloading;
                break;
            default:
                str = R.mipmap.download;
                break;
        }
        return str;
    }

    @Override
    public int getLevel() {
        // Fixed at 0 whatever the citys list or status holds.
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
