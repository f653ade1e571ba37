/*
 * Lets staff attach a single picture to a waybill number and upload it. initViews builds the grid
 * over the shared `image` list and pre-fills the path and number from intent extras. Tapping the
 * add cell opens UploadImagePop, which calls back into photo() or camera(). Those screens, the
 * scanner and PhotoActivity all return through onActivityResult, which edits `image` or the number
 * field. savePic checks both inputs, then hands the joined paths to uploadTools, whose finish
 * callback closes the screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrlAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.UploadFileForDalrenixUtils;

public class PaijianpicActivity extends BaseActivity implements UploadImageListener, BaseLogic.KJLogicHandle, FinishUploadListener {

    @BindView(R.id.gv_pictures)
    GridView gvpictures;
    @BindView(R.id.cet_number)
    ClearEditText mclearEdit;
    /**
     * Renders the `image` list itself, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    NineImageByUrlAdapter mAdapter;
    /**
     * 待上传图片
     */
    List<String> image = new ArrayList<>();

    /**上传图片*/
    UploadFileForDalrenixUtils uploadTools;
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "寄件图片上传");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_qianshou_pic);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Both arguments are this activity, which implements the upload listener interfaces.
        uploadTools = new UploadFileForDalrenixUtils(this, this);
        gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvpictures.setColumnWidth(15);
        mAdapter = new NineImageByUrlAdapter(this, image);
        // Caps the grid at one picture, matching the gallery count of 1 - image.size() in photo().
        mAdapter.setMaxImages(1);
        gvpictures.setAdapter(mAdapter);
        httpClient = getHttpClient();
        // Extras are optional; with a null bundle the screen starts with no picture and an empty
        // number.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("imagePath")){
                String imagePath = bundle.getString("imagePath");
                image.add(imagePath);
            }
            if(bundle.containsKey("no")){
                mclearEdit.setText(bundle.getString("no"));
            }
        }
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(R.id.scan_img)
    public void qrcode(){
        IntentManager.getInstance().goScanningActivity(this, 0);
    }

    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the list size is the slot after the last picture (0 when the list is
        // empty) and opens the picker; any smaller position previews that picture.
        if (position == image.size()) {
            new UploadImagePop(this, gvpictures, this);
        } else {
            Intent intent = new Intent(this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            // The position travels as "ID" so the 99 result can say which entry to drop.
            bundle.putInt("ID", position);
            bundle.putString("url", image.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 0 comes from qrcode(), 3 from photo(), 99 from the preview; 2 is handled
        // as the camera result.
        switch (requestCode) {
            case 0: //扫描
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mclearEdit.setText(data.getStringExtra("result"));
                }
                break;
            case 2://拍照
                if (resultCode == Activity.RESULT_OK) {
                    // imagePath was set by camera() before the camera opened; a blank path adds
                    // nothing.
                    if (!StringUtils.isBlank(imagePath)) {
                        image.add(imagePath);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected path is kept, matching the one-picture limit.
                    List<String> images = data.getStringArrayListExtra("select_result");
                    if (images.size() > 0) {
                        image.add(images.get(0));
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 99:
                if (resultCode == RESULT_OK) {
                    // The preview returns the index it was opened with; a missing "ID" defaults to
                    // 0.
                    int imageID = data.getExtras().getInt("ID", 0);
                    image.remove(imageID);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void savePic() {
        // Checked before verify(), so a missing picture is reported ahead of any number error.
        if (image.size() == 0) {
            ToastUtil.show("请上传图片");
            return;
        }
        /**校验*/
        if(!verify()){
            return;
        }
        /**上传图片*/
        uploadTools.uploadFile(getImgs(), getOrderId(), TYPEPJ);
    }
    /**
     * Sent as the type argument of uploadFile.
     */
    int TYPEPJ = 1;


    /**
     * Returns false after showing a toast, so savePic stops; a blank number is caught before the
     * isDalrenixOrder check, which gets the field text and 0.
     */
    public boolean verify(){
        if(dalrenix.sinforstaff.utils.StringUtils.isBlank(getOrderId())){
            ToastUtil.show("请输入运单号");
            return false;
        }
        if(!BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 0)){
            ToastUtil.show("无效的运单号");
            return false;
        }

        return true;
    }

    /**
     * Pending camera output path, kept between camera() and the case 2 result.
     */
    String imagePath;

    @Override
    public void photo() {
        // Asks the selector for the remaining room; with an empty list that is 1.
        MultiImageSelector.create(this)
                .count(1 - image.size())
                .start(this, 3);
    }

    public String getOrderId() {
        return mclearEdit.getText().toString();
    }

    /**
     * Joins every path in `image` into the single string uploadFile takes.
     */
    public String getImgs() {
        return dalrenix.sinforstaff.utils.StringUtils.joinString(image);
    }

    @Override
    public void camera() {
        // A random UUID makes each photo's file name unique within the temp directory.
        imagePath = FileUtils.getTempFileUrl(mContext) + UUID.randomUUID() + ".png";
        IntentManager.getInstance().goCameraActivity(this, imagePath);
    }

    @Override
    public void success(int taskId, Object data) {
        // An unparsable reply yields null and is reported as a save failure.
        BaseModel bm = BaseModel.getData(data.toString(), BaseModel.class);
        if(bm == null){
            ToastUtil.show("保存失败");
            return;
        }

        if(bm.isSuccess()){
            ToastUtil.show("保存成功");
            finish();
        }
        else{
            ToastUtil.show(bm.getErrorMessage());
        }
    }

    @Override
    public void failed() {

    }

    /**
     * The uploaded list is ignored; completion only closes the screen.
     */
    @Override
    public void finish(List<String> imgs) {
        finish();
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void onError(String s) {
        BaseLogic.KJLogicHandle.super.onError(s);
    }
}
