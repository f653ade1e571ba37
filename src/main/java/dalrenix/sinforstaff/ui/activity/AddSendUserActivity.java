/*
 * Lets the user enter or edit one contact address (name, phone, company, region and detail) and
 * saves it to the server through ContactLogic and to the local Realm store. The shared AddressInfo
 * in info is the working record: initData loads it from Realm or the server when a seqid is
 * passed, setContentInfo copies it into the views, and both addClick and the parse handler write
 * back into it inside Realm transactions. The fields can also be filled from a picked phone
 * contact, or from text: an image is picked or taken, cropped and uploaded, and picRecognition
 * puts the recognized text into the address_shibie box. The button next to that box sends the text
 * for parsing. Parse results arrive as EventBus EvenType events, and dizhijiexi matches the
 * returned names against the region tree that the area picker loads.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.classichu.lineseditview.LinesEditView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.AddressRecognitionReq;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.OCRRecognitionReq;
import dalrenix.sinforstaff.domain.model.AddressInfoModel;
import dalrenix.sinforstaff.domain.model.AddressRecognitionModel;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.OCRModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AddressInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CityItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.domain.model.objectmodel.ProvinceItem;
import dalrenix.sinforstaff.domain.model.objectmodel.StreetItem;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;
import dalrenix.sinforstaff.utils.EvenType;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

/**
 * 发货人界面
 */
public class AddSendUserActivity extends BaseActivity {

    @BindView(R.id.name)
    ClearEditText mName;
    @BindView(R.id.phone)
    ClearEditText mPhone;
    @BindView(R.id.company)
    ClearEditText mCompany;
    @BindView(R.id.user_address)
    AreaLocationPicker2 mUserArea;
    @BindView(R.id.address)
    LinesEditView mAddress;
    @BindView(R.id.shibie)
    LinearLayout shibie;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.address_shibie)
    EditText text;
    @BindView(R.id.btn_shibie)
    Button btnShibie;
    private Realm mRealm;
    /**
     * 通讯录中选中的联系人姓名
     */
    private String username;
    private String usernumber;
    private String empId;
    /**
     * Working record for the form. It starts empty for a new address and is swapped for a Realm or
     * server record when a seqid is given. Saving and parsing both write into this same object.
     */
    AddressInfo info = new AddressInfo();
    AreaModel model;
    /**
     * Root of the region tree, taken from the area picker once its data has loaded. The address
     * parse walks it from provinces down to cities, districts and streets. It stays null until the
     * picker reports completion.
     */
    CountryItem item;
    private int openType;
    private int selectType;
    /**
     * Server id of the record being edited. Empty or null means a new address, and addClick then
     * adopts the id returned by the server as SEQID.
     */
    private String seqId = "";

    @Override
    public void initTop() {
        enableTitle(true, "添加地址");
        enableBack(true);
    }


    @Override
    public void initLayouts() {
        setContentView(R.layout.acitivity_addman);
        registerEventBus();
    }

    @Override
    public void initViews() {
        showLoading();
        mRealm = Realm.getDefaultInstance();
        empId = AccountManager.newInstance(this).getEmpId();
        // When the picker's region data is ready, its root is kept in item and the form is filled
        // again on the UI thread, so setLocation runs against loaded region data.
        mUserArea.initData(new LoadedListener() {
            @Override
            public void complete() {
                item = mUserArea.getItem();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setContentInfo();
                    }
                });

            }
        });
        hideLoading();
        // READ_CONTACTS is needed by the contact query in onActivityResult. Below API 23 the
        // permission is granted at install, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有模块权限
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
            }
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both ints default to 0 when the caller passes no extra. selectType is reused as the
        // record's TYPEID and as the result code returned on save.
        selectType = intent.getIntExtra("select_type",0);
        openType = intent.getIntExtra("open_type",0);
        seqId = intent.getStringExtra("seqid");
        if (!TextUtils.isEmpty(seqId)) {
            // A local match must agree on all three keys: the current employee, the seqid and the
            // type. On a hit the record is used without any network call.
            AddressInfo info1 = mRealm.where(AddressInfo.class).equalTo("userId", empId).and()
                    .equalTo("SEQID", seqId).and()
                    .equalTo("TYPEID",selectType).findFirst();
            if (info1 != null) {
                info = info1;
            } else {
                // On a local miss, info is fetched from the server. getInfo only replaces info and
                // does not redraw the form itself.
                getInfo();
            }
        }

        // Fills the views from whatever info holds at this moment. For a new address that is the
        // empty AddressInfo, so every check below is skipped.
        setContentInfo();
    }

    private void setContentInfo() {
        if(info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getNAME())) {
            mName.setText(info.getNAME());
        }
        if (!TextUtils.isEmpty(info.getPHONE())) {
            mPhone.setText(info.getPHONE());
        }
        if (!TextUtils.isEmpty(info.getCOMPANY())) {
            mCompany.setText(info.getCOMPANY());
        }
        // The region is applied only when a province is stored. City, area and street are passed
        // as they are, even when empty.
        if (!TextUtils.isEmpty(info.getPROV())) {
            mUserArea.setLocation(info.getPROV(), info.getCITY(), info.getAREA(), info.getSTREET());
        }
        if (!TextUtils.isEmpty(info.getDETAIL())) {
            mAddress.setContentText(info.getDETAIL());
        }
    }


    //拍照
    public static final int TAKE_PICTURE = 1;
    //相冊
    public static final int PHOTO = 2;

    private String imagePath;
    //第一张图片的上传工具
    UploadFileUtils uploadTools;
    //第一张图片的上传监听回调
    UploadImageListener mFirstPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            IPhotoUtils.getInstance().choosePicture(AddSendUserActivity.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto(AddSendUserActivity.this);
        }
    };


    //选择联系人点击事件
    @OnClick(2131296286)
    public void addPhone() {

        // Opens the system contact picker with request code 0. The chosen contact is read in the
        // requestCode 0 branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    //图片上传完成的回调, 用上传结果识别图片中的地址
    FinishUploadListener listener = new FinishUploadListener() {
        @Override
        public void finish(List<String> fileIDS) {
            // Only the first uploaded file id is sent for address recognition. Other ids in the
            // list are ignored.
            if (fileIDS != null) {
                if (!TextUtils.isEmpty(fileIDS.get(0))) {
                    AddressRecognitionReq.getImageAddress(fileIDS.get(0), 1);
                }
            }
        }
    };

    //提交点击事件....
    @OnClick(R.id.ok_btn)
    public void addClick() {
        // Inputs are trimmed, so text made only of spaces counts as empty in the checks below.
        final String name = mName.getText().toString().trim();
        final String phone = mPhone.getText().toString().trim();
        final String company = mCompany.getText().toString().trim();
        final String address = mAddress.getContentText().trim();
        // Checks run in the order name, phone, province, detail. The first one that fails shows
        // its toast and returns, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入电话号码");
            return;
        }
        if (!mUserArea.provincePresent()) {
            ToastUtil.show("请选择省市");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
            return;
        }

        showLoading();
        // seqId is sent as it stands. An empty value goes with a new address, and the response
        // body res is then treated as the new record's id.
        ContactLogic.Instance().addAddress(this, getHttpClient(), seqId, selectType, name
                , phone,
                mUserArea.getProvince(),
                mUserArea.getCity(),
                mUserArea.getCountry(),
                mUserArea.getStreet(),
                address,
                company,
                new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, final String res) {
                // An empty response body counts as a failed save. Nothing is stored locally, and
                // the screen stays open.
                if (TextUtils.isEmpty(res)) {
                    ToastUtil.show("保存失败!");
                    return;
                }
                ToastUtil.show("保存成功!");

                if (mRealm != null) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Only a new record takes the server's id. For example, with seqId
                            // empty and res "42", SEQID becomes "42". When editing, the stored
                            // SEQID is kept.
                            if (!TextUtils.isEmpty(res) && TextUtils.isEmpty(seqId)) {
                                info.setSEQID(res);
                            }
                            info.setTYPEID(selectType);
                            info.setUserId(empId);
                            info.setNAME(name);
                            info.setPHONE(phone);
                            info.setCOMPANY(company);
                            info.setPROV(mUserArea.getProvince());
                            info.setCITY(mUserArea.getCity());
                            info.setAREA(mUserArea.getCountry());
                            info.setSTREET(mUserArea.getStreet());
                            info.setDETAIL(address);
                            // Writes info into Realm, inserting it or updating the stored record.
                            // This keeps the local lookup in initData in step with the server.
                            realm.copyToRealmOrUpdate(info);
                        }
                    });
                }

                Intent intent = new Intent();
                intent.putExtra("seqId", res);
                // The result code is selectType rather than RESULT_OK, and the "seqId" extra
                // carries the server response, so the caller can tell which address type was
                // saved.
                setResult(selectType, intent);
                finish();
            }

            @Override
            public void dhfinish() {
                hideLoading();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                try {
                    ContentResolver reContentResolverol = getContentResolver();
                    // The first row of the picked contact gives its display name and _ID. The _ID
                    // then selects that contact's phone rows from the Phone table.
                    Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
                    cursor.moveToFirst();
                    username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    // Each phone row overwrites the fields, so the contact's last number remains.
                    // Spaces are stripped, for example "12 34 56" becomes "123456".
                    while (phone.moveToNext()) {
                        usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        mPhone.setText(usernumber.replace(" ", ""));
                        mName.setText(username);
                    }
                } catch (Exception e1) {
                    ToastUtil.show("无法获取通讯录数据,请手动输入");
                }
            }

        } else if (requestCode == TAKE_PICTURE) {
            // A camera result goes straight to cropping, with no source URI passed.
            IPhotoUtils.getInstance().cropPhoto(this, null);
        } else if (requestCode == 3) {
            if (intent != null && intent.getData() != null) {
                IPhotoUtils.getInstance().cropPhoto(this, intent.getData());
            }
        } else if (requestCode == PHOTO) {
            // PHOTO is the request code that returns after cropping. The cropped bitmap is
            // uploaded, and listener receives the file ids when the upload finishes.
            String uri = IPhotoUtils.getInstance().getCropImgUri().toString();
            Bitmap bitmap = IPhotoUtils.getInstance().getCropImage(this);
            if (TextUtils.isEmpty(uri) || bitmap == null) {
                return;
            }
            // Loading is shown after the upload starts. It is hidden by whichever EvenType
            // subscriber handles the next event.
            new UploadFileUtils(this, listener).uploadFileByBitmap(bitmap);
            showLoading();
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
        if (handler != null) {
            handler = null;
        }
    }

    Handler handler = new Handler();

    @OnClick({R.id.shibie, R.id.btn_shibie})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.shibie:
                // The soft keyboard is hidden before the image-source popup is shown at the top of
                // the window.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                new UploadImagePop(this, shibie, mFirstPicUpload).showAtLocation(shibie, Gravity.TOP, 0, 0);
                break;
            case R.id.btn_shibie:
                // The box holds either typed text or text filled in by picRecognition. Either way,
                // it is sent to OCRRecognitionReq with the same second argument, 1.
                if (!TextUtils.isEmpty(text.getText())) {
                    showLoading();
                    OCRRecognitionReq.getOCR(text.getText().toString(), 1);
                    showLoading();
                } else {
                    ToastUtil.show("请输入需要识别的信息");
                }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dizhijiexi(EvenType type) {
        hideLoading();
        if (type.getType() == EvenType.JIEXIDIZHI) {
            // An empty-string payload marks input that could not be used. Any other payload is
            // cast to OCRModel, and only its first DataBean is read.
            if (type.getObj().equals("")) {
                ToastUtil.show("无效信息,请参照事例信息填写");
            } else {
                if (type.getObj() != null) {
                    List<OCRModel.DataBean> dataBeanList = ((OCRModel) type.getObj()).getData();
                    OCRModel.DataBean dataBean = dataBeanList.get(0);
                    if (dataBean == null) {
                        ToastUtil.show("地址识别为空");
                        return;
                    } else {
                        if (!TextUtils.isEmpty(dataBean.getName())) {
                            mName.setText(dataBean.getName());
                        }

                        if (!TextUtils.isEmpty(dataBean.getMobile())) {
                            mPhone.setText(dataBean.getMobile());
                        } else if (!TextUtils.isEmpty(dataBean.getPhone())) {
                            mPhone.setText(dataBean.getPhone());
                        }

                        // The detail text prefers detail over note. If both are empty, details
                        // keeps its value from the previous event, because the field is never
                        // cleared.
                        if (!TextUtils.isEmpty(dataBean.getDetail())) {
                            details = dataBean.getDetail();
                        } else if (!TextUtils.isEmpty(dataBean.getNote())) {
                            details = dataBean.getNote();
                        }


                        // Provinces are scanned in tree order. Each province is first checked
                        // against province_name and then against the detail text, and the first
                        // hit ends every loop. For example, if province_name contains the first
                        // province's name, the cities of that province alone are searched.
                        try {
                            mProv = "";
                            mCity = "";
                            mArea = "";
                            mTown = "";
                            for (int i = 0; i < item.getItems().size(); i++) {
                                if (dataBean.getProvince_name().contains(item.getItems().get(i).getName())) {
                                    mProv = item.getItems().get(i).getName();
                                    List<CityItem> cityItems = item.getItems().get(i).getItems();
                                    for (int j = 0; j < cityItems.size(); j++) {
                                        if (dataBean.getCity_name().contains(cityItems.get(j).getName())) {
                                            mCity = cityItems.get(j).getName();
                                            List<AreaItem> areaItems = cityItems.get(j).getItems();
                                            for (int k = 0; k < areaItems.size(); k++) {
                                                // In this branch a district matches on either the
                                                // county name or the detail text. Streets match only
                                                // on the detail text. If nothing matches, mTown
                                                // stays empty.
                                                if (dataBean.getCounty_name().contains(areaItems.get(k).getName()) || details.contains(areaItems.get(k).getName())) {
                                                    mArea = areaItems.get(k).getName();
                                                    List<StreetItem> streetItems = areaItems.get(k).getItems();
                                                    for (int v = 0; v < streetItems.size(); v++) {
                                                        if (details.contains(streetItems.get(v).getName())) {
                                                            mTown = streetItems.get(v).getName();
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    break;
                                } else if (details.contains(item.getItems().get(i).getName())) {
                                    mProv = item.getItems().get(i).getName();
                                    List<CityItem> cityItems = item.getItems().get(i).getItems();
                                    for (int j = 0; j < cityItems.size(); j++) {
                                        if (details.contains(cityItems.get(j).getName())) {
                                            mCity = cityItems.get(j).getName();
                                            List<AreaItem> areaItems = cityItems.get(j).getItems();
                                            for (int k = 0; k < areaItems.size(); k++) {
                                                if (details.contains(areaItems.get(k).getName())) {
                                                    mArea = areaItems.get(k).getName();
                                                    List<StreetItem> streetItems = areaItems.get(k).getItems();
                                                    for (int v = 0; v < streetItems.size(); v++) {
                                                        if (details.contains(streetItems.get(v).getName())) {
                                                            mTown = streetItems.get(v).getName();
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            // Strips the matched region prefix from details by splitting on the
                            // deepest matched name and keeping the part after its last occurrence.
                            // For example, details "X District 5 Main Rd" with mArea "X District"
                            // and no street becomes " 5 Main Rd". If the name never occurs, split
                            // returns one element and details stays unchanged. The name is used as
                            // a regular expression.
                            if (!TextUtils.isEmpty(mArea)) {
                                String[] detail;
                                if (!TextUtils.isEmpty(mTown)) {
                                    detail = details.split(mTown);
                                } else {
                                    detail = details.split(mArea);
                                }
                                if (detail != null) {
                                    if (detail.length > 1) {
                                        details = detail[detail.length - 1];
                                    }
                                }
                            } else if (!TextUtils.isEmpty(mCity)) {
                                String[] detail = details.split(mCity);
                                if (detail != null) {
                                    if (detail.length > 1) {
                                        details = detail[detail.length - 1];
                                    }
                                }
                            }

                            // Without a province or a city the result is rejected. Nothing is
                            // written, and the picker keeps its current selection.
                            if (TextUtils.isEmpty(mProv) && TextUtils.isEmpty(mCity)) {
                                ToastUtil.show("地址识别失败, 请手动修改");
                                return;
                            }

                            if (mRealm != null) {
                                // The parsed region and trimmed detail are written into info and
                                // stored at once. Name and phone set above stay only in the views
                                // until the user saves.
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        info.setPROV(mProv);
                                        info.setCITY(mCity);
                                        info.setAREA(mArea);
                                        info.setSTREET(mTown);
                                        info.setDETAIL(details);
                                        realm.copyToRealmOrUpdate(info);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            ToastUtil.show("地址识别失败,请手动修改");
                        }

                        // The picker and the detail box are redrawn from info and details, so the
                        // user sees the parsed result before saving.
                        mUserArea.setLocation(info.getPROV(), info.getCITY(), info.getAREA(), info.getSTREET());
                        mAddress.setContentText(details);
                        ToastUtil.show("识别完成, 请确认!");

                    }
                }
                return;
            }
        }
    }

    /**
     * These hold parse results across events. The names are cleared before each match, so a level
     * that finds no match this time stays empty.
     */
    String mProv = "";
    String mCity = "";
    String mArea = "";
    String mTown = "";
    String details = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void picRecognition(EvenType type) {
        try {
            hideLoading();
            if (type.getType() == EvenType.TUPIANSHIBIE) {
                // A msg equal to the fixed failure text means recognition failed. A null model or
                // msg throws here and ends in the catch toast below.
                if (((AddressRecognitionModel) type.getObj()).getMsg().equals("图片识别失败")) {
                    ToastUtil.show("图片识别失败,请重试");
                } else {
                    if (type.getObj() != null) {
                        String ocrContent = "";
                        AddressRecognitionModel.DataBean dataBean = ((AddressRecognitionModel) type.getObj()).getData();
                        ToastUtil.show("识别成功");
                        if (dataBean != null) {
                            // Builds one comma-joined line from the recognized fields. If mobile
                            // is empty, phone is used instead: name "N", mobile "" and phone "555"
                            // give "N,555," followed by province, city, county and detail run
                            // together.
                            ocrContent = dataBean.getName() + "," + dataBean.getMobile() + "," + dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getCounty_name() + dataBean.getDetail();
                            if (dataBean.getMobile().equals("")) {
                                ocrContent = dataBean.getName() + "," + dataBean.getPhone() + "," + dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getCounty_name() + dataBean.getDetail();
                            }
                        }
                        // The assembled text only fills the input box. Parsing starts when the
                        // user presses btn_shibie.
                        text.setText(ocrContent);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "图片识别失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取发货人或收货人
     */
    private void getInfo() {

        // Asks the server for the record with this seqid. The type is sent as a string, for
        // example selectType 2 becomes "2".
        ContactLogic.Instance().getAddress(this, getHttpClient(), seqId, "", selectType + "", new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String res) {
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                AddressInfoModel model = AddressInfoModel.getData(res, AddressInfoModel.class);
                if (model != null) {
                    if (model.getData() != null) {
                        if (model.getData().size() > 0) {
                            // Only the first returned record is kept. The views show it only when
                            // setContentInfo runs again, for example from the picker's load
                            // callback.
                            info = model.getData().get(0);
                        }
                    }
                }
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {

            }
        });
    }
}
