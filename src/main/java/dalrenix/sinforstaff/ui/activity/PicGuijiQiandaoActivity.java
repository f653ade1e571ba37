/*
 * Collects up to three uploaded images and a remark for a trip between two addresses over a time
 * range, then submits them. initViews reads the times and addresses from the launching intent and
 * shows the addresses. Tapping an empty grid cell opens UploadImagePop, and its photo or camera
 * choice returns through onActivityResult request codes 1 to 3, which lead to cropping and then to
 * upload by UploadFileUtils. Uploaded URLs come back in finish(List), which appends them to image
 * and refreshes the grid adapter. savePic sends everything through QiandaoLogic, and success
 * either closes the screen or shows the server's message.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrl2Adapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

public class PicGuijiQiandaoActivity extends BaseActivity implements UploadImageListener, BaseLogic.KJLogicHandle, FinishUploadListener {
    String address;
    String address2;
    String begintime;
    String datas;
    String endtime;
    @BindView(R.id.gv_pictures)
    GridView gvpictures;
    String imagePath;
    NineImageByUrl2Adapter mAdapter;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.address2)
    TextView mAddress2;
    @BindView(R.id.remark)
    EditText mRemarkEdit;
    UploadFileUtils uploadTools;
    /**
     * The list handed to mAdapter at creation; finish(List) appends uploaded URLs to it and
     * savePic sends its joined contents.
     */
    ArrayList<String> image = new ArrayList<>();
    /**
     * Image cap, passed to the adapter as its maximum and used by photo() to size the selector:
     * with 1 image held, the selector allows 3 - 1 = 2 more.
     */
    int numphoto = 3;
    /**
     * Listener for the first grid cell's pop-up: both choices go through IPhotoUtils, unlike this
     * activity's own photo() and camera(), which use MultiImageSelector and IntentManager.
     */
    UploadImageListener temp = new UploadImageListener() {
        @Override // dalrenix.sinforstaff.listener.UploadImageListener
        public void photo() {
            IPhotoUtils.getInstance().choosePicture(PicGuijiQiandaoActivity.this);
        }

        @Override // dalrenix.sinforstaff.listener.UploadImageListener
        public void camera() {
            IPhotoUtils.getInstance().takePhoto(PicGuijiQiandaoActivity.this);
        }
    };

    @Override
    public void failed() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "轨迹签到");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_pic_guiji_qiandao);
    }

    @Override
    public void initViews() {
        this.uploadTools = new UploadFileUtils(this, this);
        // A ColorDrawable of 0 is fully transparent, which removes the grid's default pressed
        // highlight.
        this.gvpictures.setSelector(new ColorDrawable(0));
        this.gvpictures.setColumnWidth(15);
        this.mAdapter = new NineImageByUrl2Adapter(this, this.image);
        this.mAdapter.setMaxImages(this.numphoto);
        this.gvpictures.setAdapter(this.mAdapter);
        this.httpClient = getHttpClient();
        Bundle extras = getIntent().getExtras();
        // Without extras the four fields stay null and the address views keep their layout text.
        if (extras != null) {
            this.begintime = extras.getString("begintime");
            this.endtime = extras.getString("endtime");
            this.address = extras.getString("address");
            this.address2 = extras.getString("address2");
            this.mAddress.setText(this.address);
            this.mAddress2.setText(this.address2);
        }
    }

    @OnItemClick({R.id.gv_pictures})
    public void addPhoto(AdapterView<?> adapterView, View view, int i, long j) {
        // A position past the list, or one holding a blank entry, counts as an empty slot and
        // opens the picker pop-up; position 0 gets temp, and any other empty slot gets this
        // activity. A filled slot opens PhotoActivity with its index and URL.
        if (i >= this.image.size() || StringUtils.isBlank(this.image.get(i))) {
            if (i != 0) {
                new UploadImagePop(this, this.gvpictures, this);
                return;
            } else {
                new UploadImagePop(this, this.gvpictures, this.temp);
                return;
            }
        }
        Intent intent = new Intent(this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ID", i);
        bundle.putString("url", this.image.get(i));
        intent.putExtras(bundle);
        // Request 99 matches no case in onActivityResult, so the preview's result is not acted on
        // here.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Request 1 hands the capture to cropPhoto1 with no source URI, 2 is the crop result, and
        // 3 is a gallery or multi-select result.
        switch (i) {
            case 1:
                IPhotoUtils.getInstance().cropPhoto1(this, null);
                return;
            case 2:
                // -1 is Activity.RESULT_OK, so a cancelled crop does nothing.
                if (i2 != -1) {
                    return;
                }
                new ArrayList<>();
                String uri = IPhotoUtils.getInstance().getCropImgUri().toString();
                Bitmap cropImage = IPhotoUtils.getInstance().getCropImage(this);
                if (TextUtils.isEmpty(uri) || cropImage == null) {
                    return;
                }
                // The upload reports to this activity's finish(List), which adds the uploaded url.
                this.uploadTools.uploadFileByBitmap(cropImage);
                return;
            case 3:
                // photo()'s selector returns paths, uploaded as they are; IPhotoUtils' album a data uri.
                if (intent != null && intent.hasExtra(MultiImageSelector.EXTRA_RESULT)) {
                    this.uploadTools.uploadFile(intent.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT), true);
                    return;
                }
                // Otherwise a single picked URI goes to cropPhoto1 instead of straight to upload.
                if (intent == null || intent.getData() == null) {
                    return;
                }
                IPhotoUtils.getInstance().cropPhoto1(this, intent.getData());
                return;
            default:
                return;
        }
    }

    @OnClick({R.id.btn_save})
    public void savePic() {
        // The two addresses are sent as one string, so 'A' and 'B' become 'A 到 B'; the images go
        // as StringUtils.joinString of the list, and the remark goes as typed.
        QiandaoLogic.Instance().addMapSign(this, this.httpClient, this, this.address + " 到 " + this.address2, this.begintime, this.endtime, StringUtils.joinString(this.image), this.mRemarkEdit.getText().toString());
    }

    @Override // dalrenix.sinforstaff.domain.BaseLogic.KJLogicHandle
    public void success(int i, Object obj) {
        // A null parse result gets the save-failed toast, and a parsed failure shows the server's
        // own error message.
        BaseModel baseModel = BaseModel.getData(obj.toString(), BaseModel.class);
        if (baseModel == null) {
            ToastUtil.show("保存失败");
        } else if (baseModel.isSuccess()) {
            ToastUtil.show("保存成功");
            // This is Activity.finish(), which closes the screen, not the finish(List) upload
            // callback below.
            finish();
        } else {
            ToastUtil.show(baseModel.getErrorMessage());
        }
    }

    @Override // dalrenix.sinforstaff.listener.FinishUploadListener
    public void finish(List<String> list) {
        this.image.addAll(list);
        this.mAdapter.notifyDataSetChanged();
    }

    @Override // dalrenix.sinforstaff.listener.UploadImageListener
    public void photo() {
        // The selector count is numphoto minus the images held; its result returns as request 3
        // with EXTRA_RESULT paths.
        MultiImageSelector.create(this).count(this.numphoto - this.image.size()).start(this, 3);
    }

    @Override // dalrenix.sinforstaff.listener.UploadImageListener
    public void camera() {
        // A random UUID gives each capture a fresh .png name in the temp directory, so earlier
        // captures are not overwritten.
        this.imagePath = FileUtils.getTempFileUrl(this.mContext) + UUID.randomUUID() + ".png";
        IntentManager.getInstance().goCameraActivity(this, this.imagePath);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadFinish() {
    }

    @Override // dalrenix.sinforstaff.domain.BaseLogic.KJLogicHandle
    public void onError(String str) {
        BaseLogic.KJLogicHandle.super.onError(str);
    }
}
