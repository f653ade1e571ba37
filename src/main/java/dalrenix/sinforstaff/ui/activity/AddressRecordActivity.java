/*
 * Screen for recording feedback on an address or area. It collects a province and city, a
 * district, a detailed address, a reason and up to three photos, then submits them through
 * QuestionLogic. The province and city picker (pop) has to be used before the district picker
 * (areaPop), because the district options are built from pop's current selection. Photos come from
 * the gallery (request 3) or the camera (request 2). They are handed to uploadTools, and the
 * resulting URLs are appended to image_url in finish. A preview screen (request 99) can remove one
 * of them. saveClick validates the input, sends everything, and closes the screen on success.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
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
import dalrenix.sinforstaff.ui.popupWindow.AreaPop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

public class AddressRecordActivity extends BaseActivity implements UploadImageListener, BaseLogic.KJLogicHandle, FinishUploadListener {

    @BindView(R.id.area)
    TextView mAreaTxt;

    @BindView(R.id.gv_pictures)
    GridView gvpictures;

    @BindView(R.id.address)
    TextView mAddressTxt;

    @BindView(R.id.content)
    MultiEditInputView mReason;

    @BindView(R.id.address_detail)
    ClearEditText mAddressDetail;

    /**
     * Built with this activity as both context and listener; the URLs that come back through
     * finish are appended to image_url.
     */
    UploadFileUtils uploadTools;

    /**
     * Uploaded image URLs in display order; its size limits the gallery pick and marks the add
     * cell in the grid, and every change to it is followed by mAdapter.notifyDataSetChanged.
     */
    List<String> image_url = new ArrayList<String>();
    NineImageByUrlAdapter mAdapter;

    AreaPop pop;
    OptionPop areaPop;

    /**
     * Set by camera() just before the camera starts and read back in the request-2 result, so the
     * two calls must stay paired.
     */
    String imagePath;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "地址/区域反馈登记");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_address_record);
    }

    @Override
    public void initViews() {
        uploadTools = new UploadFileUtils(this, this);
        pop = new AreaPop(this);
        areaPop = new OptionPop(this);

        // The province and city data is loaded once here, and the listener is attached, before any
        // tap on the address view can show the picker.
        pop.initData();
        pop.setListener(address1Listener);

        gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));//选中后setSelector此样式
        gvpictures.setColumnWidth(15);//setColumnWidth可以根据自己的手机像素来进行计算

        mAdapter = new NineImageByUrlAdapter(this, image_url);//设置为最大为3张图片
        mAdapter.setMaxImages(3);
        gvpictures.setAdapter(mAdapter);

        httpClient = getHttpClient();
    }

    @OnClick(R.id.address)
    public void addressClick(){
        pop.showDialog();
    }

    @OnClick(R.id.area)
    public void areaClick(){

        // The district options are rebuilt from pop.getCountry() on every tap, so they follow
        // whatever province and city was picked last.
        areaPop.initData(pop.getCountry());

        areaPop.setListener(area1Listener);
        areaPop.showDialog();
    }


    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id){

        // The position just past the last URL is the add cell; for example, with 2 images,
        // positions 0 and 1 open the preview and position 2 opens UploadImagePop.
        if (position == image_url.size()){
            new UploadImagePop(this, gvpictures, this);
        } else {
            Intent intent = new Intent(this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", position);
            bundle.putString("url", image_url.get(position));
            intent.putExtras(bundle);
            // Request code 99 is handled in onActivityResult, which removes the URL at the "ID"
            // index sent back by the preview.
            startActivityForResult(intent, 99);
        }
    }

    public OptionsPickerView.OnOptionsSelectListener address1Listener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            // Only the first two picker levels are saved; options3 is ignored, and the district
            // comes from areaPop instead.
            pop.save(options1, options2);
            mAddressTxt.setText(pop.getArea());
        }
    };

    public OptionsPickerView.OnOptionsSelectListener area1Listener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            areaPop.save(options1);
            mAreaTxt.setText(areaPop.getText());
        }
    };

    private boolean validInput(){
        // The address text is rejected if it is blank or still equal to the prompt string that the
        // toast also shows, so an untouched picker does not pass.
        if (StringUtils.isBlank(mAddressTxt.getText().toString()) || mAddressTxt.getText().toString().equals("请选择省市")){
            ToastUtil.show("请选择省市");
            return false;
        }
        if (StringUtils.isBlank(getAddressDetail())){
            ToastUtil.show("请填写详细地址");
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_save)
    public void saveClick(){
        if (!validInput())
            return;

        // The images are sent as a single string that StringUtils.joinString builds from
        // image_url.
        QuestionLogic.Instance().record(this, httpClient, this, getOrderId(),
                getProv(), getCity(), getCountry(),
                getAddressDetail(), getReason(), getImgs());
    }


    @Override
    public void photo() {
        // The gallery may return only as many images as remain of the three; for example, with 1
        // already uploaded, count is 2.
        MultiImageSelector.create(this)
                .count(3 - image_url.size())
                .start(this, 3);
    }

    @Override
    public void camera() {
        // A random UUID gives each capture its own .png file in the temp folder, so a second shot
        // does not overwrite the first.
        imagePath = FileUtils.getTempFileUrl(mContext) + UUID.randomUUID() + ".png";
        IntentManager.getInstance().goCameraActivity(this, imagePath);
    }

    // 2: camera, 3: gallery selection, 99: image removed in preview
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // A blank path means camera() did not set one, so nothing is uploaded.
                    if (!com.neo.duan.utils.StringUtils.isBlank(imagePath)) {
                        List<String> list = new ArrayList<String>();
                        list.add(imagePath);
                        uploadTools.uploadFile(list, false);
                    }
                }

                break;
            case 3:
                if(resultCode == RESULT_OK){
                    // The selected file paths are uploaded; their URLs are added to the grid
                    // later, in finish, not here.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    List<Bitmap> imgs = new ArrayList<Bitmap>();
                    for (int i = 0; i < paths.size(); i++){
                        imgs.add(BitmapFactory.decodeFile(paths.get(i)));
                    }
                    uploadTools.uploadFile(paths, true);
                }
                break;
            case 99:
                if(RESULT_OK == resultCode) {

                    Bundle bundle = data.getExtras();
                    int position = bundle.getInt("ID", 0);

                    // The preview sends back the index under "ID", and that position is removed;
                    // the default 0 applies when the key is missing.
                    image_url.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    public String getOrderId(){
        return "";
    }

    public String getProv(){
        return pop.getProvince();
    }

    public String getCity(){
        return pop.getCity();
    }

    /**
     * The district comes from areaPop's text, not from pop, which supplies only the province and
     * city.
     */
    public String getCountry(){
        return areaPop.getText();
    }

    public String getAddressDetail(){
        return mAddressDetail.getText().toString();
    }

    public String getReason(){
        return mReason.getContentText().toString();
    }

    public String getImgs(){
        return StringUtils.joinString(image_url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void success(int code, Object result) {
        // Called when the record request succeeds: the user gets a toast and the screen closes.
        ToastUtil.show("登记成功");
        closeActivity();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void failed() {

    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }

    @Override
    public void finish(List<String> urls) {
        // Uploaded URLs are appended after the existing ones, so the grid order matches upload
        // completion order.
        this.image_url.addAll(urls);
        mAdapter.notifyDataSetChanged();
    }

}
