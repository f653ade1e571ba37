/*
 * Collects one photo and a waybill number, then hands both to UploadFileForDalrenixUtils with
 * upload type TYPEQS. The number comes from the intent extras, typed input or a scan. The photo
 * comes from the intent extras, the camera or the gallery, both of which are reached through the
 * UploadImageListener callbacks given to UploadImagePop. onActivityResult sends each request
 * code's result back into the image list or the number field and refreshes the grid adapter.
 * savePic checks for an image and a valid number before it uploads. The screen closes on a
 * successful server reply or when the upload listener calls finish(List).
 */
package dalrenix.sinforstaff.ui.activity;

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

public class QianshoupicActivity extends BaseActivity implements UploadImageListener, BaseLogic.KJLogicHandle,FinishUploadListener{
	@BindView(R.id.gv_pictures)
	GridView gvpictures;
	/**
	 * Paths of the chosen images. A grid position indexes this list, and addPhoto treats position
	 * image.size() as the cell that adds a new photo.
	 */
	List<String> image = new ArrayList<String>();
	NineImageByUrlAdapter mAdapter;
	/**
	 * Path chosen by camera() before the capture starts. onActivityResult reads it for request
	 * code 2, and a blank value means there is nothing to add.
	 */
	String imagePath;
	UploadFileForDalrenixUtils uploadTools;
	@BindView(R.id.cet_number)
	ClearEditText mclearEdit;
	/**
	 * Upload type code passed as the third argument of uploadFile.
	 */
	int TYPEQS = 2;
	@Override
	public void initTop() {
		enableTop(true);
		enableTitle(true, "签收图片上传");
		enableBack(true);

	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_qianshou_pic);
	}

	@Override
	public void initViews() {
		uploadTools = new UploadFileForDalrenixUtils(this, this);
		gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gvpictures.setColumnWidth(15);
		mAdapter = new NineImageByUrlAdapter(this, image);
		// Caps the grid at one image. photo() keeps the same limit through count(1 -
		// image.size()).
		mAdapter.setMaxImages(1);
		gvpictures.setAdapter(mAdapter);
		// Extras can fill in the image path and the number field under the keys "imagePath" and
		// "no". Either key may be missing, and no extras at all leaves both empty.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			if(extras.containsKey("imagePath")) {
				String path = extras.getString("imagePath");
				image.add(path);
			}
			if(extras.containsKey("no")){
				mclearEdit.setText(extras.getString("no"));
			}
		}
		httpClient = getHttpClient();
	}

	@OnClick(R.id.scan_img)
	public void qrcode() {
		IntentManager.getInstance().goScanningActivity(this, 0);
	}

	@OnItemClick(R.id.gv_pictures)
	public void addPhoto(AdapterView<?> adapterView, View view, int i, long l) {
		if(i == image.size()) {
			new UploadImagePop(this, gvpictures, this);
		} else {
			Intent intent = new Intent(this, PhotoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("ID", i);
			bundle.putString("url", image.get(i));
			intent.putExtras(bundle);
			// Request 99 asks PhotoActivity to send the position back under "ID", so
			// onActivityResult can remove that entry.
			startActivityForResult(intent, 99);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 0 comes from qrcode, 2 from the camera capture, 3 from the gallery picker
		// and 99 from PhotoActivity.
		switch(requestCode) {
			//扫码
			case 0:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						mclearEdit.setText(data.getStringExtra("result"));
					}
				}
				break;
			case 2://相机
				if(resultCode == RESULT_OK) {
					// Adds the photo only when camera() set a path for this capture.
					if(!StringUtils.isBlank(imagePath)) {
						image.add(imagePath);
						mAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 3://相册
				if(resultCode == RESULT_OK) {
					// Only the first selected path is kept, in line with the one-image cap.
					ArrayList<String> photos = data.getStringArrayListExtra("select_result");
					if(photos.size() > 0) {
						image.add(photos.get(0));
					}
					mAdapter.notifyDataSetChanged();
				}
				break;
			case 99:
				if(resultCode == RESULT_OK) {
					Bundle extras = data.getExtras();
					// If "ID" is missing, the default 0 removes the first image.
					int pos = extras.getInt("ID", 0);
					image.remove(pos);
					mAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@OnClick(R.id.btn_save)
	public void savePic() {
		// An image is checked first, then the number, and the upload starts only if both checks
		// pass.
		if (image.size() == 0) {
			ToastUtil.show("请上传图片");
			return;
		}

        if(!verify()){
            return;
        }

		// The image paths are joined into one string by joinString. The outcome comes back through
		// success or finish(List).
		uploadTools.uploadFile(getImgs(),getOrderId(),TYPEQS);
	}
    @Override
    public void initListeners() {
        
    }

	@Override
	public BasePresenter initPresents() {
		return null;
	}

    /**
     * Rejects a blank number first. It then rejects any number that BaseApplication's
     * isDalrenixOrder does not accept, and shows a toast for each case.
     */
    public boolean verify(){

        if(dalrenix.sinforstaff.utils.StringUtils.isBlank(getOrderId())){
            ToastUtil.show("请输入运单号");
            return false;
        }

        //检查运单号合法性
        String orderId = mclearEdit.getText().toString();
        // The number must pass isDalrenixOrder with argument 0, not just be non-blank.
        if (!BaseApplication.getInstance().isDalrenixOrder(orderId,0)){
            ToastUtil.show("无效的运单号");
            return false;
        }

        return true;
    }
	@Override
	public void photo() {
		// Requests as many picks as the one-image cap leaves free. That is 1 when the list is
		// empty and 0 once an image is present.
		MultiImageSelector.create(this)
				.count(1-image.size())
				.start(this, 3);
	}

	public String getOrderId() {
		return mclearEdit.getText().toString();
	}

	public String getImgs() {
		return dalrenix.sinforstaff.utils.StringUtils.joinString(image);

	}

	@Override
	public void camera() {
		// A random UUID file name in the temp directory keeps each capture from overwriting the
		// one before. The same path is read back in case 2.
		imagePath = FileUtils.getTempFileUrl(mContext) + UUID.randomUUID() + ".png";
		IntentManager.getInstance().goCameraActivity(this, imagePath);
	}

	@Override
	public void initData() {
	}

	@Override
	public void failed() {
	}

	@Override
	public void success(int flag, Object obj) {
		// A reply that fails to parse shows a generic failure toast. A reply that parses and
		// succeeds shows a success toast and closes the screen. Any other reply shows the server's
		// error message.
		BaseModel model = BaseModel.getData(obj.toString(), BaseModel.class);
		if (model == null) {
			ToastUtil.show("保存失败");
		} else if (model.isSuccess()) {
			ToastUtil.show("保存成功");
			finish();
		} else {
			ToastUtil.show(model.getErrorMessage());
		}
	}

	@Override
	public void loadFinish() {

	}

	@Override
	public void finish(List<String> imgs) {
		finish();
	}
}
