/*
 * Holds one image URL string, returned exactly as set and null until set.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class ImageInfo extends BaseDataModel {

    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
