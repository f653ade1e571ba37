/*
 * Wraps one Baidu offline-map city record with download-list UI state: a download status, a
 * completion percentage and an update flag. getStatusString and getImgSrc turn the status into a
 * label and an icon resource. getItemType gives every entry view type 1 in a multi-type adapter.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.neo.duan.ui.adapter.base.base.entity.MultiItemEntity;
import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 百度离线地图
 */
public class OfflineCityInfo extends BaseInfo implements MultiItemEntity {

    public static final int UNDOWNLOAD = 0;
    public static final int DOWNLOADED = 1;
    public static final int DOWNLOADING = 2;
    //是否可更新
    private boolean canUpdate;
    //下载状态--0,未下载，1已下载，2正在下载
    private int status;
    //完成百分比
    private int completePercent;
    //地图城市
    private MKOLSearchRecord mCity;

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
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

    public int getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    /**
     * UNDOWNLOAD and any status outside the three constants show the city's formatted size, so
     * mCity must be set before calling in those cases. DOWNLOADING with completePercent 45 yields
     * 正在下载45%.
     */
    public String getStatusString() {

        switch (status) {
            case UNDOWNLOAD:
                return StringUtils.formatDataSize(mCity.size);
            case DOWNLOADED:
                return "已下载";

            case DOWNLOADING:
                return "正在下载" + completePercent + "%";

        }

        return StringUtils.formatDataSize(mCity.size);
    }

    public int getImgSrc() {

        switch (status) {
            case UNDOWNLOAD:
                return R.mipmap.download;
            case DOWNLOADED:
                return R.mipmap.downloaded;

            case DOWNLOADING:
                return R.mipmap.downloading;

        }

        // An unknown status falls back to the download icon, which matches the size-text fallback
        // in getStatusString.
        return R.mipmap.download;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
