/*
 * Two no-argument callbacks; the implementer decides the action each one triggers.
 */
package dalrenix.sinforstaff.listener;

//上传图片时，点系统相机还是本地图库
public interface UploadImageListener {
    public void photo();

    public void camera();
}
