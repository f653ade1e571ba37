/*
 * Same shape as the damage-photo record but for the unclaimed-parcel photos; getImages hands out
 * the stored list itself, so callers that edit it change this record.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.ArrayList;

/**
 * 后台上传的无头件图片: 图片路径, 运单号, 登记记录号, 上传类型
 */
public class UploadUfoImageInfo extends BaseInfo {
    private ArrayList<String> images;
    private String orderId;
    private String seqid;
    private String uploadType;

    public ArrayList<String> getImages() {
        return images;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSeqid() {
        return seqid;
    }

    public String getUploadType() {
        return uploadType;
    }
}
