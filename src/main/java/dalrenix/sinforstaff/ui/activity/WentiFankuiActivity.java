/*
 * Feedback screen: the user types text and attaches up to three images, which are uploaded as soon
 * as they are picked. The returned URLs collect in image_url and are shown by the grid adapter.
 * Tapping the cell past the last image opens UploadImagePop with this activity as its
 * UploadImageListener; photo() starts the gallery picker (request 3) and camera() starts the
 * camera (request 2). onActivityResult hands the chosen files to the uploader, and finish()
 * appends the URLs it returns. Tapping an image opens PhotoActivity (request 99), whose result
 * removes that image; saveClick sends the text and the joined URLs through QuestionLogic, and
 * success() closes the screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrlAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QuestionLogic;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

public class WentiFankuiActivity extends BaseActivity implements  UploadImageListener, BaseLogic.KJLogicHandle, FinishUploadListener {
    /**
     * Grid positions index straight into this list, so after any add or remove the adapter must be
     * notified, as finish() and the request 99 branch do.
     */
    List<String> image_url=new ArrayList<>(); //上传返回的图片路径
    @BindView(R.id.gv_pictures)
    GridView gvpictures;
    @BindView(R.id.content)
    MultiEditInputView mReason;
    /**
     * Built in initViews with this activity passed twice; the URLs of finished uploads come back
     * through finish().
     */
    UploadFileUtils uploadTools;
    NineImageByUrlAdapter mAdapter;
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"问题反馈");
        enableBack(true);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_wentifankui);
    }

    @Override
    public void initViews() {
        // saveClick passes this client to QuestionLogic, so it must be set before the save button
        // is used.
        httpClient=getHttpClient();
        uploadTools=new UploadFileUtils(this,this);
        gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));//选中的时候去除selector
        gvpictures.setColumnWidth(15);
        mAdapter=new NineImageByUrlAdapter(this,image_url);
        // Matches the 3 used in photo(), so the grid and the gallery picker agree on the image
        // limit.
        mAdapter.setMaxImages(3);
        gvpictures.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {

    }
    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id){
        // The cell just past the last image is the add cell: with two images, positions 0 and 1
        // open the viewer and position 2 opens the picker popup.
        if (position==image_url.size())
            new UploadImagePop(this, gvpictures,this);
        else {
            Intent intent = new Intent(this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", position);
            bundle.putString("url", image_url.get(position));
            intent.putExtras(bundle);
            // Request code 99 sends the viewer's result to the removal branch of onActivityResult.
            startActivityForResult(intent, 99);
        }
    }
    @OnClick(R.id.btn_save)
    public void saveClick(){
        // Blank text stops here with a toast, so no request is sent.
        if (StringUtils.isBlank(getReason())){
            ToastUtil.show("反馈内容不能为空");
            return;
        }
        // This activity is both the caller and the result handler, so the server reply lands in
        // success(), failed(), onError() or loadFinish().
        QuestionLogic.Instance().feedback(this,httpClient,this,getImgs(),getReason());
    }
    @Override
    public void photo() {
        // The picker is limited to the remaining slots: with one image attached, 3 - 1 = 2 more
        // can be chosen.
        MultiImageSelector.create(this)
                .count(3 - image_url.size())
                .start(this,3);
    }

    String imagePath;//保存图片的名称
    @Override
    public void camera() {
        // A random UUID gives each shot its own file, and keeping the path in a field lets
        // onActivityResult upload it after the camera returns.
        imagePath=FileUtils.getTempFileUrl(mContext)+ UUID.randomUUID()+".png";
        IntentManager.getInstance().goCameraActivity(this,imagePath);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 3 is the gallery picker, 2 the camera and 99 the photo viewer.
        switch (requestCode){
            case 3:
                if (resultCode == RESULT_OK&&data!=null) {

                    List<String> paths = data.getStringArrayListExtra("select_result");
                    List<Bitmap> bitmaps = new ArrayList<>();

                    for (int i = 0; i < paths.size(); i++) {
                        bitmaps.add(BitmapFactory.decodeFile(paths.get(i)));
                    }
                    uploadTools.uploadFile(paths,true);

                }
                break;

            case 2:
                // A bitmap in the "data" extra, when the camera sends one, is uploaded on its own.
                if (resultCode == RESULT_OK&&data!=null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式
                        uploadTools.uploadFileByBitmap(bitmap);
                    }
                }
                // Whenever the result is OK and a path was set by camera(), the file at imagePath
                // is uploaded, whether or not the branch above ran.
                if (resultCode == RESULT_OK&&!com.neo.duan.utils.StringUtils.isBlank(imagePath)){
                    List<String> list=new ArrayList<>();
                    list.add(imagePath);
                    uploadTools.uploadFile(list,false);
                }
                break;
            case 99:
                if (resultCode == RESULT_OK &&data!=null)
                {
                    Bundle bunde = data.getExtras();
                    // The viewer sends back the index it was opened with; 0 is used if the key is
                    // absent.
                    int position = bunde.getInt("ID", 0);
                    // This is the int-index overload of remove, so the item at that grid position
                    // is dropped.
                    image_url.remove(position);
                    mAdapter.notifyDataSetChanged();  //图片更新
                }
                break;
        }
    }

    public String getReason(){
        return mReason.getContentText().toString();
    }

    public String getImgs(){
        // The URLs are joined with "$" into the single string the feedback request takes.
        return StringUtils.joinString(image_url,"$");
    }
    @Override
    public void success(int whichInterface, Object message) {
        // Any success reply closes the screen; the message is not inspected.
        closeActivity();
    }

    @Override
    public void failed() {

    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void finish(List<String> data) {
        // URLs from a finished upload are appended after the existing ones, so new images appear
        // at the end of the grid.
        image_url.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
