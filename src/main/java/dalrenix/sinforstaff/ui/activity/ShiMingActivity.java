/*
 * Runs the parcel-pickup real-name registration screen, where staff record the sender's ID card
 * details, the sender's location and address, the receiver and the goods, then submit them. Every
 * path writes into the single ShimingFormInfo held in mainInfo, and the update methods copy
 * mainInfo back into the views. ID data can come from four places: the card-scanning camera
 * screen, a lookup by the phone number entered, a scanned QR code checked through CheckLogic, or a
 * form passed in the launching Intent. Two location clients run side by side: one quietly records
 * coordinates for the submission, and the other drives a reverse geocode that fills the sender
 * area and offers nearby places to choose from. submit copies every view back into mainInfo,
 * validates it and posts it, then either closes the screen or clears the receiver fields for the
 * next parcel.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aiqy.util.InitialEnv;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.StringUtils;
import com.yunmai.cc.idcard.activity.VideoActivity;
import com.yunmai.cc.idcard.vo.IdCardInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.GoodsModel;
import dalrenix.sinforstaff.domain.model.RealNameDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.event.BuildEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.popupWindow.NearBuildPop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.view.NewAreaPicker;
import dalrenix.sinforstaff.utils.FileUtils;

/**
 * Implements KJLogicHandle so that CheckLogic.realNameCheck can report back through success,
 * failed and loadFinish, and OnButtonClickListener so that the overwrite-confirmation dialog calls
 * ok or cancel.
 */
public class ShiMingActivity extends BaseActivity implements BaseLogic.KJLogicHandle,CommonDialog.OnButtonClickListener {
    /**
     * 0x6e is 110, which is the case in onActivityResult that reads the ID card returned by the
     * camera screen.
     */
    private static final int CAMERA_REQUEST = 0x6e;
    @BindView(R.id.avatar_ll)
    LinearLayout mAvatarLl;
    @BindView(R.id.v_line_4)
    View mLine_4;
    @BindView(R.id.user_number)
    ClearEditText mPhone;
    @BindView(R.id.main_view)
    LinearLayout mainView;
    @BindView(R.id.user_address)
    EditText addrEdt;
    @BindView(R.id.shenfengzheng_id)
    EditText idEdt;
    @BindView(R.id.shenfengzheng_name)
    EditText nameEdt;
    @BindView(R.id.user_national)
    EditText nationalEdt;
    @BindView(R.id.item_grida_image)
    XImageView2 xImageView2;
    @BindView(R.id.address_detail)
    ClearEditText localaddress;
    @BindView(R.id.address_get)
    ClearEditText mRecAddress;
    @BindView(R.id.clp_send)
    NewAreaPicker mSendClp;
    @BindView(R.id.clp_rec)
    NewAreaPicker mRecClp;
    @BindView(R.id.content)
    MultiEditInputView mContent;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    @BindView(R.id.name_get)
    ClearEditText mRecNameCet;
    @BindView(R.id.thing_name)
    ClearEditText mThingNameCet;
    @BindView(R.id.number_phone)
    ClearEditText mRecPhoneCet;
    @BindView(R.id.danzi_number)
    ClearEditText mDeliveryNoCet;
    @BindView(R.id.select_goods)
    TextView mSelectGoodsTxt;
    @BindView(R.id.man_rb)
    RadioButton manRb;
    @BindView(R.id.woman_rb)
    RadioButton womanRb;
    @BindView(R.id.qr_sao)
    ImageView mqrcode;
    @BindView(R.id.baidumap)
    ImageView mBaiduLocation;
    @BindView(R.id.root)
    ScrollView root;
    @BindView(R.id.get_realname_btn)
    Button mGetRealNameBtn;
    CommonDialog dialog;
    /**
     * Holds the message from InitialEnv.initialEnv; an empty string means the card-scanning plugin
     * started, and any other text is shown when the camera cannot open.
     */
    private String res = "";
    /**
     * Stays false unless res is empty, and opencrame checks it before it launches VideoActivity.
     */
    private boolean dataOK = false;
    private String basePath = "";
    private String imgPath = "";
    private String headPath = "";
    private Intent intent;
    /**
     * These are boxed Doubles, so they stay null until nowListener receives a successful fix, and
     * submit then sends whatever they hold.
     */
    Double lat;
    Double lng;
    /**
     * mLocationClient serves the map button and triggers a reverse geocode, while nLocationClient
     * takes one silent fix at start for lat/lng. Each listener nulls its own client after the
     * first callback.
     */
    LocationClient mLocationClient = null;
    LocationClient nLocationClient = null;

    /**
     * Caches the goods list; selectGoods fetches from the server only while it is blank.
     */
    OptionPop goodsPop;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "揽件实名制");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_shiming);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // Starts the card-scanning environment and prepares the Intent that opencrame reuses, so
        // the image paths placed in it are replaced on each launch.
        res = InitialEnv.initialEnv(mContext);
        intent = new Intent(mContext, VideoActivity.class);
        if (res.equals("")) {
            dataOK = true;
        }
        //文件的存放目录
        basePath = FileUtils.getTempFileUrl(mContext);
        mainLl.setFocusable(true);
        mainLl.setFocusableInTouchMode(true);
        mainLl.requestFocus();

        // A serializable form under "model" replaces mainInfo and refills every view. This runs
        // before initData, which then reads the QR code in it.
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("model") && b.get("model") != null) {
            mainInfo = (ShimingFormInfo) b.getSerializable("model");
            updateView();
        }
        // A "code" extra sets the QR code on whichever mainInfo is current, either the restored
        // form or a fresh one. initData later checks that code with the server.
        if (b != null && b.containsKey("code") && b.get("code") != null) {
            mainInfo.setQrcode((String) b.getSerializable("code"));
            updateView();
        }
        //动态请求相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later the camera permission is requested at runtime when it is
            // not already granted; the result is not handled here.
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        Const.MY_PERMISSION_REQUEST_CAMERA);
            }
        }
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    GeoCoder mSearch;
    /**
     * Only the reverse-geocode callback does any work; forward geocode results are ignored.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                showToast("没有找到检索结果");
                return;
            }
            // Fills the sender area from the geocoded address and keeps the phone text, because
            // updateSendInfo overwrites mPhone from mainInfo.
            mainInfo.setSend_country(result.getAddressDetail().district);
            mainInfo.setSend_province(result.getAddressDetail().province);
            mainInfo.setSend_city(result.getAddressDetail().city);
            mainInfo.setPhone(mPhone.getText().toString());
            updateSendInfo();
            // Shows nearby places above mainView; choosing one comes back through clickAddress.
            // pop is created in initData, so a reverse geocode needs initData to have run first.
            pop.setData(result.getPoiList());
            pop.setShowAsDropUpView(mainView);
        }
    };
    NearBuildPop pop;

    /**
     * Takes a single fix: it stops, unregisters and nulls nLocationClient on the first callback,
     * so later moves never update lat/lng.
     */
    BDLocationListener nowListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            nLocationClient.stop();
            nLocationClient.unRegisterLocationListener(nowListener); //注销掉监听
            nLocationClient = null;
            // Coordinates are kept only for GPS, network or offline fixes. Three error types show
            // a toast, and any other type is dropped silently.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location
                    .getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() ==
                    BDLocation.TypeOffLineLocation) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                showToast("当前网络定位失败");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                showToast("当前网络不通");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                showToast("没有开启定位权限");
            }
        }
    };
    /**
     * Handles the map button: it closes the loading view that locationMap opened, then gives up
     * its client so the next tap has to build a new one.
     */
    BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            hideLoading();
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(locationListener); //注销掉监听
            mLocationClient = null;
            if (location.getLocType() == BDLocation.TypeGpsLocation || location
                    .getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() ==
                    BDLocation.TypeOffLineLocation) {
                // A good fix goes on to the geocoder, and its result arrives in
                // listener.onGetReverseGeoCodeResult.
                getReverseGeoInfo(new LatLng(location.getLatitude(), location.getLongitude()));
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                showToast("当前网络定位失败");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                showToast("当前网络不通");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                showToast("没有开启定位权限");
            }
        }
    };

    @Override
    public void initListeners() {
        // Registers for BuildEvent on the event bus so that clickAddress receives place picks. It
        // also builds the goods picker, the geocoder and both location clients, and it wires the
        // area pickers.
        EventBusUtil.register(this);
        goodsPop = new OptionPop(mContext);
        goodsPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Saves the chosen index in the popup, then shows the chosen name both on the
                // select label and in the goods-name field.
                goodsPop.save(options1);
                mSelectGoodsTxt.setText(goodsPop.getText());
                mThingNameCet.setText(goodsPop.getText());
            }
        });
        // The geocoder is created only once, while the location clients below are rebuilt on every
        // call.
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(listener);
        }
        // nLocationClient runs with default options, because initLocation applies its options to
        // mLocationClient only.
        nLocationClient = new LocationClient(getApplicationContext());
        nLocationClient.registerLocationListener(nowListener);
        mLocationClient = new LocationClient(getApplicationContext());
        initLocation();
        mLocationClient.registerLocationListener(locationListener);

        mSendClp.setmListener(mSendListener);
        mSendClp.setmAreaListener(mSendListener);
        mRecClp.setmListener(mRecListener);
        mRecClp.setmAreaListener(mRecListener);
        initDialog();
        // The four ID fields are read-only, so they change only through scans, lookups or restored
        // forms.
        idEdt.setEnabled(false);
        nameEdt.setEnabled(false);
        nationalEdt.setEnabled(false);
        addrEdt.setEnabled(false);
    }

    /**
     * The message reads "real-name info already entered, confirming will overwrite". ok() runs the
     * lookup and cancel() dismisses the dialog.
     */
    private void initDialog() {
        dialog = new CommonDialog(mContext, this);
        dialog.setMessage("已经录入实名信息，确认将覆盖");
        dialog.displayOkBtn();
    }

    /**
     * Needs nLocationClient from initListeners. It starts the silent fix and, when a QR code is
     * present, checks it; the reply arrives in this activity's success.
     */
    @Override
    public void initData() {
        pop = new NearBuildPop(mContext);
        nLocationClient.start();
        if (mainInfo.getQrcode() != null && mainInfo.getQrcode().length() > 0) {
            CheckLogic.Instance().realNameCheck(mContext, httpClient, this, mainInfo.getQrcode
                            (), getDelivryNo
                            (), getPName(), getPId(), getPPhone());
        }
    }

    /**
     * Request code 8 sends the scanned text to the QR check branch of onActivityResult.
     */
    @OnClick(R.id.qr_sao)
    public void mqrcode() {
        IntentManager.getInstance().goScanningActivity(this, 8);
    }

    /**
     * Request code 0 puts the scanned text into the waybill-number field.
     */
    @OnClick(2131296985)
    public void qrcode() {
        IntentManager.getInstance().goScanningActivity(this, 0);
    }

    /**
     * The first tap loads goods from the server, and getGoods shows the picker once they arrive.
     * Later taps reuse the cached list.
     */
    @OnClick(R.id.select_goods)
    public void selectGoods() {
        if (goodsPop.isBlank()) {
            getGoods();
        } else {
            goodsPop.showDialog();
        }
    }

    @OnClick(R.id.get_realname_btn)
    public void getRealNameClick() {
        // The lookup goes by phone number, so an empty field stops it early.
        if (mPhone.getText().toString().equals("")) {
            showToast("请先输入号码");
            return;
        }
        // The confirm dialog appears only when all four ID fields already hold text. If any of
        // them is blank, the lookup runs straight away with no prompt.
        if (!StringUtils.isBlank(idEdt.getText().toString()) && !StringUtils.isBlank(nameEdt
                .getText()
                .toString
                        ()) &&
                !StringUtils.isBlank(nationalEdt.getText().toString()) && !StringUtils.isBlank
                (addrEdt.getText
                        ().toString())) {
            if (dialog == null) {
                initDialog();
            }
            dialog.show();
        } else {
            getRealNameInfo();
        }
    }


    /**
     * Starts the ID-card camera screen, whose result comes back under CAMERA_REQUEST.
     */
    @OnClick(2131296500)
    public void opencrame() {
        // FLAG_SECURE stops screenshots and recordings of this window from the moment the camera
        // is first opened.
        getWindow().setFlags(WindowManager.LayoutParams
                .FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (dataOK) {

            // Each path is made of basePath, a prefix and a 15-digit stamp: two digits each for
            // year, month, day, hour, minute and second, then three for milliseconds. The two
            // calls can give different stamps.
            imgPath = basePath + "img" + getTime("yyMMddHHmmssSSS") + ".png";//默认保存到PNG文件
            intent.putExtra("imgPath", imgPath);

            headPath = basePath + "head" + getTime("yyMMddHHmmssSSS") + ".png";//默认保存到PNG文件
            intent.putExtra("headPath", headPath);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            Toast.makeText(getContext(), "插件初始化失败:" + res, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The loading view opened here is closed only by locationListener.
     */
    @OnClick(R.id.baidumap)
    public void locationMap() {
        showLoading();
        // After a previous fix mLocationClient is null, so initListeners runs again to rebuild the
        // clients before start.
        if (mSearch == null || mLocationClient == null) {
            initListeners();
        }
        mLocationClient.start();
    }


    @OnClick(R.id.commit)
    public void commitClick() {
        // The ID and waybill must pass verifyIdcard first; submit then validates the rest of the
        // form.
        if (!verifyIdcard()) {
            return;
        }
        submit();
    }

    /**
     * Set by "commit and go on" and read when submit succeeds, to keep the screen open instead of
     * finishing.
     */
    boolean goon_status = false;

    @OnClick(R.id.commit_and_go_on)
    public void commitAndGoOnClick() {
        if (!verifyIdcard()) {
            return;
        }
        goon_status = true;
        submit();
    }

    /**
     * These options make mLocationClient return Baidu bd09ll coordinates, which the reverse
     * geocode query then uses.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置定位模式：高精度

        option.setCoorType("bd09ll");
//可选，设置返回经纬度坐标类型：bd09ll 百度经纬度坐标

        option.setOpenGps(true);
//可选，设置是否使用gps

        option.setIsNeedLocationDescribe(true);
//可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(true);
//可选，设置是否需要周边POI列表
        mLocationClient.setLocOption(option);
    }


    /**
     * The listener is set again before each query, and the result is delivered to listener
     * asynchronously.
     */
    private void getReverseGeoInfo(LatLng lng) {
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(lng));
    }

    /**
     * Formats the current time with the given pattern in the default locale.
     */
    private static String getTime(String user_format) {
        SimpleDateFormat sdf = new SimpleDateFormat(user_format);
        return sdf.format(new Date());
    }

    /**
     * Uses the external cache directory when external storage is mounted or cannot be removed, and
     * the internal cache directory otherwise.
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    @Subscribe
    public void clickAddress(BuildEvent build) {
        // Removes the province, city and district names from the place address to get the street
        // part. For example, the address "PCDRoad 5" with province P, city C and district D leaves
        // "Road 5"; a place named "Tower" then gives "Road 5Tower", while a name equal to "Road 5"
        // gives just "Road 5".
        PoiInfo info = (PoiInfo) build.getData();
        String tail = info.address.replace(mainInfo.getSend_province(), "").toString().replace
                (mainInfo.getSend_city(), "").toString().replace(mainInfo.getSend_country(), "");
        if (tail.equals(info.name)) {
            mainInfo.setSend_address(tail);
        } else {
            mainInfo.setSend_address(tail + info.name);
        }
        // Writes the new address into the form, then closes the place list.
        updateSendInfo();
        pop.dismiss();
    }

    /**
     * Fields holding the last QR result and the last decoded card text.
     */
    String resCode;
    String resStr;

    /**
     * Sorts results by request code: 0 is the waybill scan, 110 is the ID camera and 8 is the QR
     * scan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK && data != null) {
                    mDeliveryNoCet.setText(data.getStringExtra("result"));
                }
                break;
            case 110: {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                        if (idCardInfo != null) {
                            try {
                                // Decodes the card bytes as GBK, then trims them before parsing
                                // them as JSON.
                                resStr = new String(idCardInfo.getCharInfo(), "gbk");
                                resStr = resStr.trim();
                                // Looks at the single character 15 places after where "Num\""
                                // starts. If it is a quote mark, the scan is treated as the back
                                // of the card: a toast asks for the front and the camera opens
                                // again.
                                int position = resStr.indexOf("Num\"");
                                if(resStr.substring(position+15,position+16).equals("\"")){
                                    showToast("请扫描正面");
                                    opencrame();
                                    break;
                                }

                                // Each of the fields Name, Sex, Folk, Addr and Num must be an
                                // object with a "value" entry. Any exception during decoding,
                                // slicing or parsing is printed, and the form is left as it was.
                                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson
                                        .JSONObject.parseObject(resStr);

                                mainInfo.setName(object.getJSONObject("Name").getString("value"));
                                mainInfo.setSex(object.getJSONObject("Sex").getString("value"));
                                mainInfo.setNational(object.getJSONObject("Folk").getString
                                        ("value"));
                                mainInfo.setCard_address(object.getJSONObject("Addr").getString
                                        ("value"));
                                mainInfo.setCard_id(object.getJSONObject("Num").getString("value"));
                                // The photo path comes from IdCardInfo, not from the headPath
                                // placed in the Intent.
                                mainInfo.setImageUrl(idCardInfo.getHeadPath());
                                updateRealNameInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                break;
            }
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    // Keeps the scanned code in mainInfo, then sends it to the server with the
                    // waybill number and the logged-in staff member's name, ID and phone. The
                    // reply arrives in success.
                    resCode = data.getStringExtra("result");
                    mainInfo.setQrcode(resCode);
                    CheckLogic.Instance().realNameCheck(mContext, httpClient, this, resCode,
                            getDelivryNo(), getPName(), getPId(), getPPhone());
                }
                break;
        }


    }

    /**
     * Refreshes the ID, sender and receiver sections from mainInfo in that order.
     */
    private void updateView() {
        updateRealNameInfo();
        updateSendInfo();
        updateRecInfo();
    }

    private void updateRealNameInfo() {
        // The ID field shows getSecretCard_id, while submit and verifyIdcard work with getCard_id.
        idEdt.setText(mainInfo.getSecretCard_id());
        nameEdt.setText(mainInfo.getName());
        nationalEdt.setText(mainInfo.getNational());
        addrEdt.setText(mainInfo.getCard_address());
        // The radio button that matches is checked and the other is disabled. Any other sex value
        // leaves both untouched.
        if (mainInfo.getSex().equals("男")) {
            manRb.setChecked(true);
            womanRb.setEnabled(false);
        } else if (mainInfo.getSex().equals("女")) {
            womanRb.setChecked(true);
            manRb.setEnabled(false);
        }
        if (mainInfo.getImageUrl() != null && mainInfo.getImageUrl().contains("http")) {
            xImageView2.setImageUrl(mainInfo.getImageUrl());
            mAvatarLl.setVisibility(View.VISIBLE);
            mLine_4.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isBlank(mainInfo.getImageUrl())) {
            xImageView2.setImageUrl("file://"+mainInfo.getImageUrl());
            mAvatarLl.setVisibility(View.VISIBLE);
            mLine_4.setVisibility(View.VISIBLE);
        }else{
            mAvatarLl.setVisibility(View.GONE);
            mLine_4.setVisibility(View.GONE);
        }

    }

    private void getRealNameInfo() {
        showLoading();
        RealNameLogic.Instance().getRealNameInfo(mContext, httpClient, new BaseLogic
                .KJLogicHandle() {
            @Override
            public void success(int what, Object data) {
                // Only the first record of the response is used, and it overwrites both the ID
                // fields and the sender address and phone.
                if (!StringUtils.isBlank(data.toString())) {
                    RealNameDataModel model = RealNameDataModel.getData(data.toString(),
                            RealNameDataModel.class);
                    if (model != null && model.getData().size() > 0) {
                        RealNameDataInfo info = model.getData().get(0);
                        mainInfo.setName(info.getREALNAME());
                        mainInfo.setSex(info.getCARDSEX());
                        mainInfo.setNational(info.getNATION());
                        mainInfo.setCard_address(info.getCARDADDRESS());
                        mainInfo.setCard_id(info.getCARDNO());
                        mainInfo.setSend_country(info.getSENDCOUNTY());
                        mainInfo.setSend_city(info.getSENDCITY());
                        mainInfo.setSend_province(info.getSENDPROV());
                        mainInfo.setSend_address(info.getSENDADDRESS());
                        mainInfo.setPhone(info.getPHONE());
                        updateRealNameInfo();
                        updateSendInfo();
                    } else {
                        showToast("找不到对应的实名信息");
                    }
                } else {
                    showToast("找不到对应的实名信息");
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        }, mPhone.getText().toString());
    }

    private void updateSendInfo() {
        localaddress.setText(mainInfo.getSend_address());
        if (!StringUtils.isBlank(mainInfo.getSend_province())) {
            // The area picker is set only when a province is known, so a blank province keeps the
            // previous picker choice.
            mSendClp.setLocation(mainInfo.getSend_province(), mainInfo.getSend_city(), mainInfo
                    .getSend_country());

        }
        // Sets the phone field last, which is why callers put the typed phone into mainInfo first.
        mPhone.setText(mainInfo.getPhone());
    }

    private void updateRecInfo() {
        // Copies the receiver name, phone, address and area and the goods name from mainInfo into
        // their fields.
        mRecAddress.setText(mainInfo.getRec_address());
        if (!StringUtils.isBlank(mainInfo.getRec_province())) {
            mRecClp.setLocation(mainInfo.getRec_province(), mainInfo.getRec_city(),
                    mainInfo.getRec_country
                            ());
        }
        mThingNameCet.setText(mainInfo.getThing());
        mRecPhoneCet.setText(mainInfo.getRec_phone());
        mRecNameCet.setText(mainInfo.getRec_name());
        mRecAddress.setText(mainInfo.getRec_address());
    }

    private void clearRecInfo() {
        // Clears the receiver data in mainInfo, the waybill number, the receiver fields and area
        // picker, and the remark, so the next parcel can be entered. Sender and ID data stay.
        mainInfo.clearRecInfo();
        mDeliveryNoCet.setText("");
        mRecNameCet.setText("");
        mRecAddress.setText("");
        mRecPhoneCet.setText("");
        mRecClp.clearData();
        mContent.setContentText("");
    }

    private String getDelivryNo() {
        return mDeliveryNoCet.getText().toString();
    }

    /**
     * These three read the logged-in staff member's name, ID and phone from AccountManager each
     * time they are called.
     */
    private String getPName() {
        return AccountManager.newInstance(mContext).getEmpName();
    }

    private String getPId() {
        return AccountManager.newInstance(mContext).getEmpId();
    }

    private String getPPhone() {
        return AccountManager.newInstance(mContext).getPhone();
    }

    @Override
    public void success(int what, Object object) {
        JSONObject obj = JSONObject.parseObject(object.toString());
        if (obj.getInteger("code") == 200) {
            JSONObject data = obj.getJSONObject("data");
            mainInfo.setName(data.getString("name"));
            mainInfo.setSex(data.getString("sex"));
            mainInfo.setNational(data.getString("nationality"));
            mainInfo.setCard_address(data.getString("card_address"));
            mainInfo.setCard_id(data.getString("sid"));
            mainInfo.setImageUrl(data.getString("img_url"));
            mainInfo.setPhone(data.getString("phone"));
            mainInfo.setRec_phone(data.getString("receiver_phone"));
            mainInfo.setRec_province(data.getString("receiver_province"));
            mainInfo.setRec_name(data.getString("receiver_name"));
            mainInfo.setRec_city(data.getString("receiver_city"));
            mainInfo.setRec_country(data.getString("receiver_district"));
            mainInfo.setRec_address(data.getString("receiver_address"));
            mainInfo.setSend_province(data.getString("province"));
            mainInfo.setSend_city(data.getString("city"));
            mainInfo.setSend_country(data.getString("district"));
            String address = data.getString("address");
            // Strips the joined province, city and district text from the address. For example,
            // "PCDStreet 9" becomes "Street 9". When the address is blank, the previous sender
            // address is kept.
            if (!StringUtils.isBlank(address)) {
                String str = address.replace(data.getString("province") + data.getString("city")
                        + data.getString("district"), "");
                mainInfo.setSend_address(str);
            }
            updateRealNameInfo();
            updateSendInfo();
            updateRecInfo();
        } else {
            showToast(obj.getString("message"));
        }
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void failed() {
        showToast("获取信息失败");
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared form state that every lookup, listener, update method and submit reads or writes.
     */
    ShimingFormInfo mainInfo = new ShimingFormInfo();

    /**
     * Keeps the sender area in mainInfo in step with the picker as soon as a choice is made.
     */
    OptionsPickerView.OnOptionsSelectListener mSendListener = new OptionsPickerView
            .OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            mainInfo.setSend_province(mSendClp.getProvince());
            mainInfo.setSend_city(mSendClp.getCity());
            mainInfo.setSend_country(mSendClp.getCountry());
        }
    };

    /**
     * Does the same for the receiver picker.
     */
    OptionsPickerView.OnOptionsSelectListener mRecListener = new OptionsPickerView
            .OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            mainInfo.setRec_province(mRecClp.getProvince());
            mainInfo.setRec_city(mRecClp.getCity());
            mainInfo.setRec_country(mRecClp.getCountry());
        }
    };

    /**
     * Copies every view into mainInfo, then checks it with validForm, which returns blank text
     * when the form is valid and a message otherwise. It returns true once the request is sent and
     * false on a validation message; neither caller uses the value.
     */
    private boolean submit() {
        // Sends the coordinates from the silent start-up fix, which may still be null.
        mainInfo.setLat(lat);
        mainInfo.setLng(lng);
        mainInfo.setCard_type("身份证");
        mainInfo.setCard_address(addrEdt.getText().toString());
        mainInfo.setName(nameEdt.getText().toString());
        mainInfo.setNational(nationalEdt.getText().toString());

        mainInfo.setSend_address(localaddress.getText().toString());
        mainInfo.setSend_province(mSendClp.getProvince());
        mainInfo.setSend_city(mSendClp.getCity());
        mainInfo.setSend_country(mSendClp.getCountry());
        mainInfo.setSendcode(mSendClp.getCountryIndex());
        mainInfo.setPhone(mPhone.getText().toString());

        // The sex is taken from the radio buttons. When neither is checked, whatever mainInfo
        // already held is kept.
        if (manRb.isChecked()) {
            mainInfo.setSex("男");
        } else if (womanRb.isChecked()) {
            mainInfo.setSex("女");
        }
        mainInfo.setDelivery_no(mDeliveryNoCet.getText().toString());
        mainInfo.setRec_name(mRecNameCet.getText().toString());
        mainInfo.setThing(mThingNameCet.getText().toString());
        mainInfo.setRec_phone(mRecPhoneCet.getText().toString());
        mainInfo.setRec_address(mRecAddress.getText().toString());
        mainInfo.setRec_province(mRecClp.getProvince());
        mainInfo.setRec_city(mRecClp.getCity());
        mainInfo.setRec_country(mRecClp.getCountry());
        mainInfo.setRemark(mContent.getContentText());

        String str = mainInfo.validForm();
        if (StringUtils.isBlank(str)) {
            showLoading();
            RealNameLogic.Instance().submit(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int what, Object object) {
                    // A successful "go on" submission clears the receiver data and resets the
                    // flag, so the sender stays for the next parcel. A plain submission closes the
                    // screen.
                    if (goon_status) {
                        clearRecInfo();
                        goon_status = false;
                        return;
                    }
                    finish();
                }

                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {
                    hideLoading();
                }
            }, mainInfo);
        } else {
            showToast(str);
            return false;
        }
        return true;
    }

    public boolean verifyIdcard() {
        // Checks the card number held in mainInfo, not the text in idEdt. A blank result means it
        // is valid, and then the waybill number must also pass isDalrenixOrder.
        String str = dalrenix.sinforstaff.utils.StringUtils.verifyIdcard(mainInfo.getCard_id());
        if (dalrenix.sinforstaff.utils.StringUtils.isBlank(str)) {
            if (BaseApplication.getInstance().isDalrenixOrder(mDeliveryNoCet.getText().toString() , 0)) {
                return true;
            } else {
                showToast("无效的运单号");
            }
        } else {
            showToast(str);
        }
        return false;
    }

    /**
     * Loads the goods list from the server, with no extra parameter, and then opens the picker.
     */
    public void getGoods() {
        showLoading();
        ThingLogic.Instance().list(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int what, Object object) {
                GoodsModel model = GoodsModel.getData(object.toString(), GoodsModel.class);
                // A missing model or missing data asks staff to add common goods names first, and
                // the picker stays closed.
                if (model == null || model.getData() == null) {
                    showToast("请先添加常用物品名称");
                    return;
                }
                goodsPop.initData(model.getGoodsList());
                goodsPop.showDialog();
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder and location clients made in initListeners.
        if (nLocationClient != null) {
            nLocationClient.unRegisterLocationListener(nowListener);
            nLocationClient.stop();
            nLocationClient = null;
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void ok() {
        getRealNameInfo();
    }
}
