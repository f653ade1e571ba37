/*
 * Screen for registering a damaged shipment. The user enters or scans a waybill number, picks a
 * damage category, writes a reason and attaches up to three photos. On start it fetches a sequence
 * id from MessageLogic into seqid. Saving validates the form and uploads the photos through
 * uploadFileUtils with that seqid, and the FinishUploadListener method finish(List) then submits
 * the record with damagedDalrenix. The activity itself is the image-source, upload-finished,
 * option-picker and request callback, so success and failed here handle the submission reply,
 * while the image list is shared by the grid adapter, onActivityResult and the upload count check.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrl2Adapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MessageLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SeqidInfo;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileForDalrenixUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

public class BreakageActivity extends BaseActivity implements UploadImageListener,BaseLogic.KJLogicHandle, FinishUploadListener,OptionsPickerView.OnOptionsSelectListener {

    /**
     * Sequence id filled asynchronously by getseqid and passed to both the photo upload in savePic
     * and the submission in finish(List).
     */
    String seqid;
    /**
     * Created in initData, not initViews, and used only by savePic for the photo upload.
     */
    private UploadFileUtils uploadFileUtils;
    UploadFileForDalrenixUtils uploadTools;
    @BindView(R.id.cet_number)
    ClearEditText mclearEdit;
    @BindView(R.id.content)
    MultiEditInputView inputView;

    //图片相关
    @BindView(R.id.gv_pictures)
    GridView gvpictures;
    /**
     * Local paths of the chosen photos in order. This same list instance is handed to mAdapter, so
     * adding a path and calling notifyDataSetChanged refreshes the grid. Its size is compared with
     * the uploaded count in finish(List).
     */
    ArrayList<String> image = new ArrayList<>();
    String imagePath;
    /**
     * Photo limit passed to the adapter's setMaxImages.
     */
    int numphoto = 3;
    NineImageByUrl2Adapter mAdapter;
    @BindView(R.id.breaktype)
    TextView mBreakTypeTv;
    /**
     * Damage-category picker: onOptionsSelect stores the choice in it, and getDamageType reads its
     * value for submission.
     */
    BaseDataPop typePop;
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"破损件登记");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_breakage);
    }

    @Override
    public void initViews() {
        uploadTools = new UploadFileForDalrenixUtils(this, this);
        // ColorDrawable(0) is a fully transparent colour, so tapped cells show no selection
        // highlight.
        gvpictures.setSelector(new ColorDrawable(0));
        gvpictures.setColumnWidth(15);
        mAdapter = new NineImageByUrl2Adapter(this, image, true);
        mAdapter.setMaxImages(numphoto);
        gvpictures.setAdapter(mAdapter);
        httpClient = getHttpClient();
        typePop = new BaseDataPop(this);
        // Loads the option set for the given code, with this activity as listener, so a pick
        // arrives in onOptionsSelect.
        typePop.initData("1044");
        typePop.setListener(this);
    }
    /**
     * Shows loading and asks the server for a sequence id. The reply text is parsed into SeqidInfo
     * and its id stored in seqid, and the loading view is hidden in loadFinish.
     */
    public void getseqid()
    {
        showLoading();
        MessageLogic.Instance().seqidDalrenix(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object t) {
                SeqidInfo seq=SeqidInfo.getData(t.toString(),SeqidInfo.class);
                seqid=seq.getSeqID();
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        });

    }

    @OnClick(R.id.breaktype)
    public void breakType() {
        hideKeyboard();
        typePop.showDialog();
    }
    @OnClick(R.id.scan_img)
    public void qrcode()
    {
        // Request code 0 brings the scanned value back to onActivityResult case 0, which writes it
        // into the waybill field.
        IntentManager.getInstance().goScanningActivity2(this,0,"破损件扫描");
    }
    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id) {
        if (position < image.size() && !StringUtils.isBlank(image.get(position))) {
            Intent intent = new Intent(this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", position);
            bundle.putString("url", image.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        } else {
            if (position == 0) {
                new UploadImagePop(this, gvpictures, mFirstPicUpload);
            } else {
                new UploadImagePop(this, gvpictures, this);
            }
        }
    }


    /**
     * Used only for an empty position 0. It makes the same IPhotoUtils calls as the activity's own
     * photo and camera methods.
     */
    UploadImageListener mFirstPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            IPhotoUtils.getInstance().choosePicture(BreakageActivity.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto(BreakageActivity.this);
        }
    };

    FinishUploadListener listener = new FinishUploadListener() {
        @Override
        public void finish(List<String> array) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Reads the path IPhotoUtils keeps for the current photo rather than anything in
                // data. A non-OK result or an empty path adds nothing.
                String mCurrecntPhotoPath = IPhotoUtils.getInstance().getImgUri();
                if (resultCode != RESULT_OK || TextUtils.isEmpty(mCurrecntPhotoPath))
                    return;
                image.add(mCurrecntPhotoPath);
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                // Resolves the returned content Uri to a file path via getAlbumImagePath. A
                // missing Uri or empty path adds nothing.
                if (data != null && data.getData() != null) {
                    String imgurl = IPhotoUtils.getInstance().getAlbumImagePath(this, data.getData(), "");
                    if (TextUtils.isEmpty(imgurl)) {
                        return;
                    }
                    image.add(imgurl);
                    mAdapter.notifyDataSetChanged();

                }
                break;
            case 0: {
                if (resultCode == RESULT_OK && data != null) {
                    String deliverNo = data.getStringExtra("result");
                    mclearEdit.setText(deliverNo);
                }
            }
            break;
        }
    }

    public String getOrderId()
    {
        return mclearEdit.getText().toString();
    }
    public String getmemo()
    {
        return inputView.getContentText().toString();
    }
    /**
     * Returns the stored option value, whereas the label in mBreakTypeTv shows its text.
     */
    public String getDamageType()
    {
        return typePop.getValue();
    }
    /**
     * Checks run in order and stop at the first failure, so only one toast appears. The waybill
     * must pass isDalrenixOrder with either 0 or 1.
     */
    public boolean verify() {
        if (StringUtils.isBlank(getOrderId())) {
            ToastUtil.show("请输入运单号");
            return false;
        }
        if (StringUtils.isBlank(mBreakTypeTv.getText().toString())) {
            ToastUtil.show("请选择破损类别");
            return false;
        }
        if (StringUtils.isBlank(getmemo())) {
            ToastUtil.show("请输入具体原因");
            return false;
        }
        if (!BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(),0)&&!BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(),1)) {
            ToastUtil.show("无效的运单号");
            return false;
        }
        return true;
    }
    @OnClick(R.id.btn_save)
    public void savePic() {
        // verify runs first, then at least one photo is required. The upload gets the shared image
        // list, the waybill, seqid and the fixed type from getuploadtype.
        if(!verify()) return;
        if (image.size() < 1) {
            ToastUtil.show("请至少上传一张整体照和一张局部照");
            return;
        }
        uploadFileUtils.uploadDamagedGoodsImg(image, true, getOrderId(), seqid, getuploadtype());
    }

    @TargetApi(23)
    @Override
    public void initData() {
        // On API 23 and above, storage write permission is requested at runtime with request code
        // 101 when not yet granted. Older versions skip the check.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

            for (String str : mPermissionList) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermissionList, 101);
                }
            }
        }
        // The sequence id request starts here, so seqid stays unset until its reply arrives.
        getseqid();
        uploadFileUtils = new UploadFileUtils(this, this);
    }

    @Override
    public void finish(List<String> array) {
        // Submits only when every photo produced an uploaded entry. Example: three local photos
        // and two returned entries, or an empty list, shows the partial-failure toast and sends
        // nothing.
        if(array.size()<1||array.size()!=image.size())
        {
            ToastUtil.show("部分图片上传失败!");
        }
        else
        {
            // The reply comes back to this activity's success and failed methods.
            MessageLogic.Instance().damagedDalrenix(this,httpClient,this,getOrderId(),getuploadtype(),getmemo(),getDamageType(),this.seqid);
        }
    }

    @Override
    public void success(int code, Object t) {
        // The reply text is parsed before switching threads. A null model is treated as failure.
        final BaseModel model=BaseModel.getData(t.toString(),BaseModel.class);
        // Toasts and closing are posted to the main thread via runOnUiThread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(model==null)
                {
                    Toast.makeText(BreakageActivity.this,"登记失败!", Toast.LENGTH_SHORT).show();
                }
                else if(model.isSuccess())
                {
                    Toast.makeText(BreakageActivity.this,"登记成功!", Toast.LENGTH_SHORT).show();
                    // Calls the no-argument Activity.finish, not the finish(List) upload callback
                    // above, so the screen closes.
                    finish();
                }
                else
                {
                    String message=model.getErrorMessage();
                    if(TextUtils.isEmpty(message))
                    {
                        // Falls back to the generic failure text when the server gives no error
                        // message.
                        message="登记失败!";
                    }
                    Toast.makeText(BreakageActivity.this,message,Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void failed() {
        Toast.makeText(this,"登记失败!", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void photo() {
        IPhotoUtils.getInstance().choosePicture(this);
    }

    @Override
    public void camera() {
        IPhotoUtils.getInstance().takePhoto(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onOptionsSelect(int position, int data, int node) {
        // The choice is saved before reading getText, so the label shows the new selection. verify
        // checks this label text.
        typePop.save(position);
        mBreakTypeTv.setText(typePop.getText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // On exit, tries to remove the "/dalrenix" folder on external storage. Errors are only
            // logged.
            File f=new File(Environment.getExternalStorageDirectory().getPath()+"/dalrenix");
            if(f.exists())
            {
                f.delete();
            }
        } catch (Exception e) {
            LogUtils.e("delete--file",""+e.getMessage());
        }
    }

    @Override
    public void loadFinish() {

    }

    /**
     * Fixed type code sent with both the photo upload and the submission.
     */
    public String getuploadtype()
    {
        return "01";
    }
}
