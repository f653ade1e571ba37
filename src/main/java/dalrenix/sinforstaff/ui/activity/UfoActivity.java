/*
 * Screen for registering an unidentified item: the user attaches up to three photos, writes a
 * reason, picks a shift and a receiving date, and may enter a weight before saving. initData
 * requests a seqid, and initViews sets up the photo grid, whose adapter shares the image path
 * list. Saving validates the inputs and uploads the images through uploadFileUtils, which is built
 * with this activity as its listener. The finish(List) callback then posts the form through
 * MessageLogic.ufoDalrenix, and success(int, Object) closes the screen when the parsed reply
 * reports success. Photos are added or removed in onActivityResult, keyed by request codes 2
 * (camera), 3 (gallery) and 99 (preview).
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrlAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MessageLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SeqidInfo;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

/**
 * 不明物登记
 */

public class UfoActivity extends BaseActivity implements UploadImageListener, BaseLogic.KJLogicHandle
        , FinishUploadListener, OnDateSetListener, OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.content)
    MultiEditInputView inputView;// 原因描述
    @BindView(R.id.gv_pictures)
    GridView gvpictures;// 图片容器
    NineImageByUrlAdapter mAdapter;
    @BindView(R.id.schedule)
    TextView mScheduleTv;// 班次
    @BindView(R.id.time_text_view)
    TextView mTimeTv;// 收货日期
    @BindView(R.id.weight)
    ClearEditText mWeightEdt;// 重量
    /**
     * Local paths of the attached photos, held by reference in mAdapter, so each change here is
     * followed by notifyDataSetChanged.
     */
    ArrayList<String> image = new ArrayList<String>();

    /**
     * Target file of the last camera launch; onActivityResult with request code 2 appends it to
     * image when the camera returns OK.
     */
    String imagePath;
    /**
     * Photo limit, given to the adapter as its maximum and used in photo() to cap how many more
     * the selector may return.
     */
    int numphoto = 3;

    SimpleDateFormat sf_date = new SimpleDateFormat("yyyy-MM-dd");// 收货日期

    /**
     * The popup keeps the chosen shift: its getValue() is what gets sent, while its getText() is
     * only shown in mScheduleTv.
     */
    BaseDataPop schedulePop;// 班次
    private UploadFileUtils uploadFileUtils;// 图片上传工具

    TimePickerDialog mTimePicker;

    /**
     * Assigned when the request started by getseqid() returns a parsed SeqidInfo; it stays null
     * until then.
     */
    String seqid;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "不明物登记");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_ufo);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initViews() {
        gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvpictures.setColumnWidth(15);
        mAdapter = new NineImageByUrlAdapter(this, image);
        mAdapter.setMaxImages(numphoto);
        gvpictures.setAdapter(mAdapter);
        // httpClient is fetched here and reused by both network calls on this screen.
        httpClient = getHttpClient();
        schedulePop = new BaseDataPop(this);
        schedulePop.initData("1016");
        schedulePop.setListener(this);
        // The date field starts at the beginning of today, shown as zero-padded year-month-day
        // text.
        mTimeTv.setText(getDateToString(StringUtils.begin_of_today()));
    }

    /**
     * Checks run in this order and stop at the first failure: at least one photo, a non-empty
     * reason, a shift shown, a trimmed reason of two or more characters, then the weight.
     */
    @OnClick(R.id.btn_save)
    public void savePic(){
        //没上传图片
        if (image.size() < 1) {
            ToastUtil.show("请至少上传1图片, 第一张必须是全局图");
            return;
        }
        //没写原因
        if (getMemo().equals("")) {
            ToastUtil.show("请描述原因");
            return;
        }
        if (StringUtils.isBlank(mScheduleTv.getText().toString())) {
            ToastUtil.show("请选择班次");
            return;
        }
        if (getMemo().length() < 2) {
            ToastUtil.show("原因字数不能少于2");
            return;
        }
        //验证重量
        if (!StringUtils.isBlank(getWeight())){
            float weight;
            try {
                weight = Float.parseFloat(getWeight());
            } catch (NumberFormatException e) {
                weight = -1;
            }
            if (weight < 0 || weight > 10000){
                ToastUtil.show("重量应在0~10000kg之间");
                return;
            }
        }
        // The order id, seqid and upload type passed here are the same ones ufoDalrenix sends later.
        uploadFileUtils.uploadDamagedGoodsImg(image, true,this.getOrderId(), seqid,getuploadtype());
    }
    @Override
    public void initData() {
        getseqid();
        uploadFileUtils = new UploadFileUtils(this, this);
    }

    @Override
    public void failed() {

    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }

    /**
     * Upload callback, an overload of finish, not the activity close. An empty list is treated as
     * a failed upload; otherwise the form fields are read again and sent, with this activity as
     * the result handler.
     */
    @Override
    public void finish(List<String> images) {
        if (images.size() >= 1) {
            MessageLogic.Instance().ufoDalrenix(this, httpClient, this,
                    this.getOrderId(),this.getuploadtype(), this.getMemo(), this.getReceDate(),
                    this.getReceClass(), this.getWeight(), seqid);
        } else {
            ToastUtil.show("部分图片上传失败!");
        }
    }

    @Override
    public void loadFinish() {
    }

    /**
     * Handles the ufoDalrenix reply: an unparsable body, a success flag and the server's error
     * text each give their own toast.
     */
    @Override
    public void success(int what, Object result) {
        BaseModel baseModel = BaseModel.getData(result.toString(), BaseModel.class);
        if (baseModel == null){
            toastShow("保存失败");
        }
        else if (baseModel.isSuccess()) {
            toastShow("保存成功");
            // The no-argument finish() closes the activity; it is a different method from the
            // finish(List) upload callback.
            finish();
        } else {
            toastShow(baseModel.getErrorMessage());
        }

    }

    public String getOrderId() {
        return "";
    }

    // 增加图片
    @Override
    public void photo() {
        // Request code 3 is matched in onActivityResult. With one photo already attached, the
        // selector allows at most two more.
        MultiImageSelector.create(this).count(numphoto - image.size()).start(this, 3);
    }

    @Override
    public void camera() {
        // A random file name keeps earlier captures from being overwritten, and the path is kept
        // so the request code 2 result can find the file.
        imagePath = FileUtils.getTempFileUrl(mContext) + UUID.randomUUID() + ".png";
        IntentManager.getInstance().goCameraActivity(this, imagePath);
    }

    @OnClick(R.id.time_text_view)
    public void timeClick(){
        // The choice is limited to the range from the cached minimum up to the end of today and
        // starts on today; the chosen value arrives in onDateSet.
        mTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill2())
                .setMaxMillseconds(StringUtils.end_of_today())
                .setCurrentMillseconds(StringUtils.begin_of_today())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        mTimePicker.show(getSupportFragmentManager(), "year_month_day");
    }
    @OnClick(R.id.schedule)
    public void scheduleClick(){
        schedulePop.showDialog();
    }


    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id){
        // The cell just past the last photo, at index image.size(), acts as the add button. Any
        // other cell opens that photo in PhotoActivity with its index as ID, so an OK result can
        // remove it.
        if (position == image.size()) {
            new UploadImagePop(this, gvpictures, this);
        } else {
            Intent intent = new Intent(UfoActivity.this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", position);
            bundle.putString("url", image.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Camera result: the file path was chosen before launch, so data is not read, and
            // nothing is added when no path was recorded.
            case 2:

                if (resultCode == RESULT_OK) {
                    if (!com.neo.duan.utils.StringUtils.isBlank(imagePath)) {

                        image.add(imagePath);
                        mAdapter.notifyDataSetChanged();
                        StringUtils.setListViewHeightBasedOnChildren(gvpictures);

                    }
                }
                break;
            case 3:

                if (resultCode == RESULT_OK) {
                    // Gallery result: every selected path is appended in order, then the grid
                    // height is recalculated to fit the new rows.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < path.size(); i++) {
                        image.add(path.get(i));
                    }

                    StringUtils.setListViewHeightBasedOnChildren(gvpictures);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 99:
                if (resultCode == RESULT_OK) {
                    int zt = 0;
                    // Removes the index the preview sent back; when ID is absent, the first photo
                    // is removed.
                    zt = data.getExtras().getInt("ID", 0);
                    image.remove(zt);
                    mAdapter.notifyDataSetChanged();

                }
                break;
        }
    }

    public String getMemo() {
        return inputView.getContentText().trim();

    }

    /**
     * Sends the date exactly as displayed, so the server receives sf_date's yyyy-MM-dd text.
     */
    public String getReceDate() {
        return mTimeTv.getText().toString();
    }

    public String getReceClass() {
        return schedulePop.getValue();
    }

    /**
     * Raw text, which may be blank; savePic only range-checks it when it is not blank.
     */
    public String getWeight() {
        return mWeightEdt.getText().toString();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // On every destroy the "dalrenix" folder under external storage is removed if it exists;
            // a failure is only logged.
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/dalrenix");
            if (dir.exists()) {
                dir.delete();
            }
        } catch (Exception e) {
            LogUtils.e("delete--file", e.getMessage() + "");
        }

    }

    //收货日期
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        mTimeTv.setText(text);
    }
    /**
     * Formats in the device's default time zone.
     */
    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf_date.format(date);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Stores the first-column index in the popup before copying its display text into the
        // shift field that savePic checks.
        schedulePop.save(options1);
        mScheduleTv.setText(schedulePop.getText());
    }

    /**
     * Shows the loading indicator until loadFinish; a reply that does not parse leaves seqid
     * unchanged.
     */
    public void getseqid() {
        showLoading();
        MessageLogic.Instance().seqidDalrenix(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int what, Object result) {
                SeqidInfo info = SeqidInfo.getData(result.toString(), SeqidInfo.class);
                if (info != null) {
                    seqid = info.getSeqID();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }

            @Override
            public void onError(String msg) {
                BaseLogic.KJLogicHandle.super.onError(msg);
            }
        });
    }
    public String getuploadtype(){
        return "02";
    }
}
