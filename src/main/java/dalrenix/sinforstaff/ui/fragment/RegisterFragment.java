/*
 * Drives a single-parcel registration form whose layout, required fields, picture upload type and
 * server methods all depend on openType, which is set at construction and read back from the
 * fragment arguments in onCreate. A scanned waybill number arrives through onActivityResult.
 * getGoodInfo then asks the server for an existing record and either prefills the form in edit
 * mode or clears it. clickSave validates the inputs before handing off to save, saveNoOrderID or
 * saveProblem. Pictures live in the image list shown by the grid adapter, with slot 0 kept for the
 * first picture; historyPic and seqId carry a loaded record's picture ids and sequence id into the
 * next save, and RegisterEvent posts report finished registrations or cancelled scans.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrl2Adapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.RegisterInfoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SeqidInfo;
import dalrenix.sinforstaff.event.ReasonEvent;
import dalrenix.sinforstaff.event.RegisterEvent;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.PhotoActivity;
import dalrenix.sinforstaff.ui.activity.RouteActivity;
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.ui.activity.UnknownGoodsActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 单件登记界面
 */
@SuppressLint("ValidFragment")
public class RegisterFragment extends BaseFragment {

    /**
     * Label of the first number row; type 7 relabels it as waybill one.
     */
    @BindView(R.id.txt_number)
    TextView tvLable;
    @BindView(R.id.cet_number)
    ClearEditText tvNumber;
    /**
     * Second waybill field. initViews looks it up by hand from the included ic_order_no2 layout,
     * and only when openType is 7; other types leave it null, and only the type 7 paths read it.
     */
    ClearEditText tvNumber2;

    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_problem_name)
    TextView tvProblemName;
    @BindView(R.id.tv_set_desc)
    TextView tvSetDesc;
    @BindView(R.id.tv_repair_pre)
    TextView tvRepairPre;
    @BindView(R.id.et_disc)
    EditText etDisc;
    /**
     * Picture grid; a tap on any cell goes to addPhoto.
     */
    @BindView(R.id.rv_picture)
    GridView rvPicture;

    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.ll_set_desc)
    LinearLayout llSetDesc;
    @BindView(R.id.ll_repair_pre)
    LinearLayout llRepairPre;
    @BindView(R.id.ll_area_no)
    LinearLayout llAreaNo;
    @BindView(R.id.et_area_no)
    ClearEditText etAreaNo;



    @BindView(R.id.cb_next)
    CheckBox cbNext; //是否连续登记
    @BindView(R.id.btn_problem)
    Button btnProblem; //问题件
    @BindView(R.id.btn_save)
    Button btnSave; //保存

    /**
     * Value picked in schedulePop and shown in tvLink; clickSave requires it for openType below 5,
     * and it is sent as locale.
     */
    private String localeId;
    /**
     * Set from a schedulePop2 pick or from a loaded record's name through getValueForName; only
     * types 1 and 2 require and send it.
     */
    private String damageType; //破损类型
    private String exprePair; //修复方法
    /**
     * Created in initLayouts and passed to every request; getDesc and getSeqId return early while
     * it is still null.
     */
    private KJHttpClient httpClient;

    /* 初始化适配器的数据集合 */
    List<String> image = new ArrayList<>();
    NineImageByUrl2Adapter mAdapter;
    /**
     * Grid slot tapped last. A value of 0 makes the next camera or gallery result replace slot 0
     * instead of being appended; -1 means no slot has been chosen yet, so a result is appended.
     */
    int imagePosition = -1; //图片选择位置
    /**
     * Picture ids of a loaded record, looked up by image URL. Deleting a picture in the viewer
     * drops its entry, and while isEdit is true the remaining values are sent as the comma-joined
     * pics field.
     */
    Map<String,String> historyPic = new HashMap<>();
    /**
     * Maximum picture count handed to the adapter; raised to 4 for openType 7.
     */
    int numphoto = 3;
    String uploadType = "01"; //保存时传的字段，表示上传图片类型
    /**
     * Sent as qstType for openType 6. It starts at 31 to match the default problem text set in
     * initViews, and is reset to that pair after a successful save.
     */
    private String questType = "31"; //问题类型
    /**
     * initViews also handles 6 (problem item) and 7 (dual waybill), which clickSave routes to
     * saveProblem.
     */
    int openType; // 1.破损登记、2.丢件登记、3.无单件登记、4.错发登记、5.无区域登记
    private boolean isContinue; //是否连续登记
    /**
     * clickSave, saveProblem and getDesc overwrite this from tvNumber, so setOrderId and
     * onHiddenChanged only affect it until the next save or lookup.
     */
    private String orderId; // 单号
    /**
     * Sequence id of the record loaded by getGoodInfo or fetched by getSeqId; emptied on each new
     * first-number scan and sent as seqid only in edit mode.
     */
    private String seqId;
    private boolean isImageUpLoad;
    /**
     * Set true when getGoodInfo loads an existing record that is not yet registered; save and the
     * type 7 branch of saveProblem then add pics and seqid.
     */
    private boolean isEdit; // 是否进入编辑模式
    /**
     * Trimmed description captured by clickSave or saveProblem just before the request is built.
     */
    private String contentText; //描述文本

    /**点击弹出提示选择框*/
    UploadImageListener mFirstPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            // Opens the gallery for slot 0 through IPhotoUtils with this fragment; addPhoto has
            // already set imagePosition to 0, so the result replaces the first picture.
            IPhotoUtils.getInstance().choosePicture2(RegisterFragment.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto2(RegisterFragment.this);
        }
    };

    /**
     * Used for every slot except 0. addPhoto stores the tapped position first, but a result for
     * any nonzero position is appended to image rather than placed at that index.
     */
    UploadImageListener otherPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            IPhotoUtils.getInstance().choosePicture2(RegisterFragment.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto2(RegisterFragment.this);
        }
    };

    /**
     * openType decides the layout, the validation rules and the request methods throughout; the
     * numbering is listed on the field.
     */
    @SuppressLint("ValidFragment")
    public RegisterFragment(int openType){
        this.openType = openType;
        // Kept in the arguments too, so a copy the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putInt("openType", openType);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; onCreate takes openType from the arguments.
     */
    public RegisterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type stored by the other constructor, so a fragment built with the no-argument
        // constructor gets the same openType.
        openType = getArguments().getInt("openType");
    }

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        // The single client shared by every request this fragment makes.
        httpClient = new KJHttpClient(mContext);
        setContentView(R.layout.fragment_rigister_layout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forgets the order number whenever the fragment is shown or hidden; the displayed number
        // stays, and clickSave reads it again from tvNumber.
        orderId = "";
    }

    @Override
    public void initViews() {
        // The number field is read-only; it is filled only by a scan result or by a loaded record.
        tvNumber.setEnabled(false);
        tvNumber.setHint("请扫描单号");
        // Types 1 and 2 get all three pickers. Each selection stores the picker's value, shows its
        // text and sets isEditAble to 2.
        if(openType<3){// 1.破损登记、2.丢件登记
            schedulePop = new BaseDataPop(getActivity());
            // Each picker is loaded with its own code; type 3 reuses this same code for its stage
            // picker.
            schedulePop.initData("1072");
            schedulePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    schedulePop.save(options1);
                    localeId = schedulePop.getValue();
                    tvLink.setText(schedulePop.getText());
                    isEditAble = 2;
                }
            });

            schedulePop2 = new BaseDataPop(getActivity());
            schedulePop2.initData("1074");
            schedulePop2.setListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    schedulePop2.save(options1);
                    damageType = schedulePop2.getValue();
                    tvSituation.setText( schedulePop2.getText());
                    isEditAble = 2;
                }
            });

            schedulePop3 = new BaseDataPop(getActivity());
            schedulePop3.initData("1075");
            schedulePop3.setListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    schedulePop3.save(options1);
                    exprePair = schedulePop3.getValue();
                    tvRepairPre.setText(schedulePop3.getText());
                    isEditAble = 2;
                }
            });
        }else if(openType==3){ // 3.无单件
            // Type 3 has no waybill. The number row and the continue box are hidden, the
            // storage-area row is shown, and tvSituation becomes a car-line chooser that opens
            // RouteActivity with request code 2.
            findView(R.id.ic_order_no).setVisibility(View.GONE);
            cbNext.setVisibility(View.GONE);
            llAreaNo.setVisibility(View.VISIBLE);
            llRepairPre.setVisibility(View.GONE);

            schedulePop = new BaseDataPop(getActivity());
            schedulePop.initData("1072");
            schedulePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    schedulePop.save(options1);
                    localeId = schedulePop.getValue();
                    tvLink.setText(schedulePop.getText());
                    isEditAble = 2;
                }
            });
            tvItemName.setText("发生车线：");
            tvSituation.setHint("请选择无单件发生的车线");
            tvSituation.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_common_arrow1), null);
            etDisc.setHint("请详细描述物品特征, 方便认领");
            tvTips.setText("提示：至少上传一张全景图, 最多可上传三张!");
            tvSituation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,RouteActivity.class);
                    intent.putExtra("open_type",2);
                    startActivityForResult(intent,2);
                }
            });
        }else if(openType==4){ // 4.错发登记
            // Type 4 loads schedulePop with a different code and hides the state and repair rows.
            // clickSave then requires the number, the stage and the description, but no pictures.
            tvTips.setText("提示：按需上传，最多可上传三张!");
            schedulePop = new BaseDataPop(getActivity());
            schedulePop.initData("1073");
            schedulePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    schedulePop.save(options1);
                    localeId = schedulePop.getValue();
                    tvLink.setText(schedulePop.getText());
                    isEditAble = 2;
                }
            });
            llState.setVisibility(View.GONE);
            llRepairPre.setVisibility(View.GONE);
        }else if(openType==5){ // 5.无区域登记
            // Type 5 hides the stage, state and repair rows. clickSave then needs only the number,
            // the description and at least two pictures with slot 0 filled.
            llLink.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            llRepairPre.setVisibility(View.GONE);
            tvTips.setText("提示：至少上传一张全景图、一张目的地错误的运单图，且第一张必须是全景图，最多可上传三张!");
        }else if(openType==6){ // 6.问题件
            // Type 6 hides the pictures and the stage and repair rows, and shows the
            // problem-reason button. tvSituation opens RouteActivity with request code 9 to choose
            // the problem type.
            llLink.setVisibility(View.GONE);
            llRepairPre.setVisibility(View.GONE);
            llPic.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            btnProblem.setVisibility(View.VISIBLE);
            btnSave.setText("确认保存");
            // Caps the problem description at 50 characters.
            etDisc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            tvItemName.setText("问题类型：");
            tvSituation.setHint("请选择问题类型");
            tvSituation.setText("其他");
            tvSituation.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_common_arrow1), null);
            tvProblemName.setText("问题描述：");
            tvSituation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,RouteActivity.class);
                    intent.putExtra("open_type",9);
                    startActivityForResult(intent,9);
                }
            });

        }else if(openType==7){ // 7.双单登记
            // Type 7 uses the number layout a second time for waybill two; its scan button uses
            // request code 20, so the result lands in tvNumber2. The description lookup row
            // handled by getDesc is shown.
            tvLable.setText("运单号一：");
            View layout1 = findView(R.id.ic_order_no2);
            layout1.setVisibility(View.VISIBLE);
            TextView txt = layout1.findViewById(R.id.txt_number);
            txt.setText("运单号二：");
            tvNumber2 = layout1.findViewById(R.id.cet_number);
            tvNumber2.setEnabled(false);
            tvNumber2.setHint("请扫描单号");

            llLink.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            llRepairPre.setVisibility(View.GONE);
            llSetDesc.setVisibility(View.VISIBLE);
            tvProblemName.setText("");
            btnSave.setText("确认保存");
            // Dual-waybill descriptions are capped at 100 characters.
            etDisc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            tvTips.setText("提示：必需上传运单一和运单二图片、且至少1 ~ 2张全景图最多不能超过4张!");
            layout1.findViewById(R.id.scan_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(ConstKey.SCANMODE, 18);
                    bundle.putString(ConstKey.TITLE, "单号扫描");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 20);
                }
            });
        }

        /* 初始化 GridView 控件 */
        rvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        rvPicture.setColumnWidth(25);
        // Type 7 allows four pictures and builds the adapter with false as its third argument;
        // every other type uses three and true.
        if(openType==7){
            numphoto = 4;
            this.mAdapter = new NineImageByUrl2Adapter(mContext, this.image, false);
        }else {
            this.mAdapter = new NineImageByUrl2Adapter(mContext, this.image, true);
        }
        mAdapter.setMaxImages(numphoto);
        rvPicture.setAdapter(mAdapter);

        // Upload type per openType: 1 gives 03, 2 gives 04, 3 gives 02, 4 gives 05, 5 gives 06;
        // types 6 and 7 keep 01. Only types 1 and 2 actually send it, from save and getGoodInfo.
        if(openType==1){
            uploadType = "03";
        }else if(openType == 2){
            uploadType = "04";
        }else if(openType == 3){
            uploadType = "02";
        }else if(openType == 4){
            uploadType = "05";
        }else if(openType == 5){
            uploadType = "06";
        }

        //描述
        etDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap on a non-empty description marks the form changed; typing alone does
                // not, which is why isChangeAble also checks the text.
                if(!TextUtils.isEmpty(etDisc.getText().toString().trim())){
                    isEditAble = 2;
                }
            }
        });


        cbNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // save and saveProblem read this. When it is false, a successful save also posts
                // RegisterEvent -2.
                isContinue = b;
            }
        });

    }

    @Override
    public void initData() {
        // Type 3 never registers with EventBus, so it does not receive ReasonEvent.
        if(openType==3){ // 3.无单件
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        // No presenter; every server call goes through QueryDealLogic directly.
        return null;
    }

    @OnClick(R.id.ic_order_no)
    public void clickScan(){
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 18);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        // Request code 18 routes the result to the onActivityResult case that fills tvNumber and
        // looks the number up.
        startActivityForResult(intent, 18);
    }

    @OnClick(R.id.ic_area_no)
    public void clickScanArea(){
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 19);
        bundle.putString(ConstKey.TITLE, "区域编号扫描");
        intent.putExtras(bundle);
        // Request code 19 fills the storage-area field that saveNoOrderID sends.
        startActivityForResult(intent, 19);
    }


    @OnClick(R.id.btn_problem)
    public void clickBtnProblem() {
        /* 选择问题处理原因 */
        IntentManager.getInstance().goSelectProblemReasonActivity(
                getActivity(), 1);
    }

    /**
     * EventBus handler that fills the description, the problem-type text and questType from the
     * posted ProblemReasonInfo; it runs only while the fragment is registered.
     */
    @Subscribe
    public void selectProblemReason(ReasonEvent event) {
        if (event != null) {
            ProblemReasonInfo problem = (ProblemReasonInfo) event.getData();
            etDisc.setText(problem.getREASON());
            tvSituation.setText(problem.getTYPENAME());
            questType = problem.getTYPEID();
        }
    }

    @OnClick({R.id.btn_save})
    public void clickSave(){
        // The number is re-read from the field on every save, so a value given through setOrderId
        // is replaced here.
        orderId = tvNumber.getText().toString().trim();

        if(openType != 3 && TextUtils.isEmpty(orderId)){
            ToastUtil.show("请扫描单号!");
            return;
        }

        // A number is accepted when either isDalrenixOrder variant accepts it.
        if(openType != 3){
            if (!BaseApplication.getInstance().isDalrenixOrder(orderId, 0) && !BaseApplication.getInstance().isDalrenixOrder(orderId, 1)) {
                ToastUtil.show("无效的运单号");
                return;
            };
        }

        // Types 6 and 7 leave here; saveProblem repeats the number check and applies its own
        // rules.
        if(openType>5){
            saveProblem();
            return;
        }

        // The checks run in a fixed order and stop at the first failure, each with its own toast:
        // stage for types up to 4, damage type for 1 and 2, description for all, repair method for
        // 1 and 2, then pictures.
        if (openType<5 && TextUtils.isEmpty(localeId)){
            ToastUtil.show("请选择发生环节!");
            return;
        }

        if (openType<3 &&TextUtils.isEmpty(damageType)){
            ToastUtil.show("请选择损坏情况!");
            return;
        }

        contentText = etDisc.getText().toString().trim();
        if(TextUtils.isEmpty(contentText)){
            ToastUtil.show("请描述详细情况!");
            return;
        }

        if (openType<3 && TextUtils.isEmpty(exprePair)){
            ToastUtil.show("请选择修复方法!");
            return;
        }
        // 错发件无需上图片;无单件单独校验
        if(openType != 4 && openType != 3 && (image.size() < 2 || TextUtils.isEmpty(image.get(0)))){
            // Types 1, 2 and 5 need slot 0 filled and at least two entries. Example: image holds
            // only p.jpg in slot 0, so size 1 fails. Because slot 0 is set, type 5 asks for a
            // waybill picture and types 1 and 2 for a partial picture; if slot 0 is blank, the
            // toast asks for the overall picture instead.
            if(image.size() >= 1 && !TextUtils.isEmpty(image.get(0))){
                if(openType==5) {
                    ToastUtil.show("至少上传一张运单图片!");
                }else{
                    ToastUtil.show("至少上传一张局部图!");
                }
            }else{
                ToastUtil.show("请上传一张全景图!");
            }
            return;
        }

        // 无单件，判断是否存在图片
        if(openType == 3 && (image.size() == 0 || TextUtils.isEmpty(image.get(0)))){
            // Type 3 needs only a non-blank slot 0.
            ToastUtil.show("请至少上传一张全景图!");
            return;
        }
        // The button stays disabled until the request's loadFinish enables it again, which blocks
        // repeat taps in the meantime.
        btnSave.setEnabled(false);
        if(openType == 3){
            saveNoOrderID();
        }else{
            save();
        }
    }

    @OnClick(R.id.tv_link)
    public void clickLink(){
        // schedulePop is null for types 5, 6 and 7, so the tap does nothing there.
        if(schedulePop != null){
            schedulePop.showDialog();
        }
    }

    @OnClick(R.id.tv_situation)
    public void clickSituation(){
        // Only types 1 and 2 build schedulePop2; types 3 and 6 give tvSituation their own chooser
        // in initViews.
        if(schedulePop2 != null){
            schedulePop2.showDialog();
        }
    }

    @OnClick(R.id.tv_repair_pre)
    public void clickRepair(){
        // Only types 1 and 2 build schedulePop3.
        if(schedulePop3 != null){
            schedulePop3.showDialog();
        }
    }

    @OnClick(R.id.tv_set_desc)
    public void clickDesc(){
        // Row shown only for type 7; getDesc checks both numbers before asking the server.
        getDesc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 18 and 20 are the two waybill scans, 19 the area scan, 1 and 3 a new
        // camera or gallery picture, 99 the picture viewer, 2 the car line and 9 the problem type.
        switch (requestCode) {
            case 18:
                if (resultCode == Activity.RESULT_OK) {
                    if(data!=null){
                        // A new number drops the previous record's sequence id, so it is not sent
                        // with the next save.
                        seqId = "";
                        tvNumber.setText(data.getStringExtra("result"));
                        tvNumber.setClearIconVisible(false);
                    }

                    // Types 3 and 6 skip the lookup; for the rest, getGoodInfo may switch the form
                    // into edit mode.
                    if(openType != 3 && openType!=6){
                        getGoodInfo(data.getStringExtra("result"));
                    }

                    // 清除已有的图片
                    image.clear();
                    // Pictures of the previous number are removed from the grid.
                    mAdapter.notifyDataSetChanged();

                    /* 清除已上传图片 */
                    isImageUpLoad = false;
                } else {
                    /* 返回空主界面 */
                    if(openType != 7){
                        // A cancelled scan posts the same RegisterEvent -2 that a finished
                        // registration posts; type 7 does not post it.
                        EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                    }
                }
                break;
            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    if(data!=null){
                        etAreaNo.setText(data.getStringExtra("result"));
                        etAreaNo.setClearIconVisible(false);
                    }
                }
                break;
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    if(data!=null){
                        // Only the type 7 second scan button starts this request, and type 7 is
                        // the only type where tvNumber2 exists.
                        tvNumber2.setText(data.getStringExtra("result"));
                        tvNumber2.setClearIconVisible(false);
                    }
                }
                break;

            case 1: // 拍照
                // The photo path is read from IPhotoUtils rather than from data; a cancelled shot
                // or a missing path is ignored.
                String absPath = IPhotoUtils.getInstance().getImgUri();
                if(resultCode != Activity.RESULT_OK || TextUtils.isEmpty(absPath)){
                    return;
                }
                isEditAble = 2;
                // Slot rule: after the viewer blanks slot 0, image may be ['', b.jpg]; with
                // imagePosition 0 the new path replaces the blank at index 0, giving [new, b.jpg].
                // Any other position appends.
                if(imagePosition==0 && image.size()>0){
                    image.remove(0);
                    image.add(imagePosition, absPath);
                }else{
                    image.add(absPath);
                }
                mAdapter.notifyDataSetChanged();
                break;

            case 3: // 图库
                if (null == data || null == data.getData()) {
                    return;
                }
                // IPhotoUtils turns the returned Uri into a file path; an empty path is ignored.
                absPath = IPhotoUtils.getInstance().getAlbumImagePath(getActivity(), data.getData(),"");
                if(TextUtils.isEmpty(absPath)){
                    return;
                }
                isEditAble = 2;
                // Same slot 0 replacement rule as the camera case.
                if(imagePosition==0 && image.size()>0){
                    image.remove(0);
                    image.add(imagePosition, absPath);
                }else{
                    image.add(absPath);
                }
                mAdapter.notifyDataSetChanged();
                break;

            case 99: // 大图
                if(data != null){
                    String imgUrl = data.getStringExtra("url");
                    // The viewer returns the slot index as ID and the picture as url; a missing ID
                    // gives -1.
                    imagePosition  = data.getIntExtra("ID",-1);
                    if(!TextUtils.isEmpty(imgUrl)){
                        // Deleting slot 0 blanks it instead of removing it, so the next picture
                        // still lands in the first slot and the other pictures keep their indexes;
                        // other slots are removed by URL.
                        if(imagePosition == 0){
                            image.set(0,"");
                            mAdapter.reloadList(image);
                        }else{
                            mAdapter.removeItem(imgUrl);
                        }
                        // Drops the deleted picture's id, so an edit save no longer sends it in
                        // pics.
                        if(historyPic.size()>0){
                            historyPic.remove(imgUrl);
                        }
                    }
                }
                break;
            case 2: //发生车线
                if (null != data){
                    data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    if(!TextUtils.isEmpty(name)){
                        // Only the car-line name is kept; saveNoOrderID sends this text as
                        // carlinename.
                        tvSituation.setText(name);
                    }
                }
                break;

            case 9: //问题类型
                if (null != data){
                    // questType takes the returned id even when the name is empty.
                    questType = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    if(!TextUtils.isEmpty(name)){
                        // A dashed name shows only the part after the first dash: A-B becomes B,
                        // and A-B-C also becomes B.
                        if(name.indexOf("-") !=-1){
                            name = name.split("-")[1];
                        }
                        tvSituation.setText(name);
                    }
                }
                break;
            default:
                break;
        }
    }

    //图片点击
    @OnItemClick(R.id.rv_picture)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id) {
        // A filled slot opens the viewer with request code 99. An empty slot, or a position past
        // the end of the list, opens the upload chooser and records the slot in imagePosition.
        if (position < image.size() && !StringUtils.isBlank(image.get(position))) {
            Intent intent = new Intent(mContext, PhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ID",position);
            bundle.putString("url", image.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        } else {
            if(position != 0){
                this.imagePosition = position;
                new UploadImagePop(mContext, rvPicture, otherPicUpload);
            }else{
                // Slot 0 gets the first-picture listener; every other slot gets otherPicUpload.
                this.imagePosition = 0;
                new UploadImagePop(mContext, rvPicture, mFirstPicUpload);
            }
        }
    }


    /**
     * Shared by every request builder; each one clears it first, so keys from an earlier request
     * are not carried over.
     */
    Map<String,Object> params = new HashMap<>();
    /**
     * Used for types 1, 2, 4 and 5 after clickSave's checks. The method name and extra fields
     * depend on openType, and the picture list goes to addGoodsInfoV2 together with the
     * parameters.
     */
    private void save(){
        String method = "AddDamagedGoodsV2"; // 破损和丢件
        params.clear();
        params.put("orderid", orderId);
        params.put("memo", contentText);
        params.put("appid", "01");
        if(openType<3){
            params.put("locale", localeId);
            params.put("damagetype", damageType);
            params.put("exprepair", exprePair);
            params.put("uploadtype", uploadType);
        }else if(openType == 4){
            method = "AddMistakenV2";
            params.put("locale", localeId);
        }else if(openType == 5){
            method = "AddNotAreaV2";
        }

        // Edit mode ties the save to the loaded record through seqid and sends the ids of its
        // pictures still left in historyPic.
        if(isEdit){
            List<String> el = new ArrayList<>(historyPic.values());
            // Example: values 11 and 12 print as [11, 12] and become 11,12 once the brackets and
            // spaces are removed.
            String pic = el.toString().replace("[","").replace("]","").replace(" ","").trim();
            LogUtils.e("pic: "+pic);
            params.put("pics",pic);
            params.put("seqid",seqId);
        }

        showLoading();
        QueryDealLogic.Instance().addGoodsInfoV2(mContext, method, params, image, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {
                // A successful save clears the form and the first number but keeps cbNext; without
                // continuous mode, RegisterEvent -2 is posted as well.
                BaseModel baseModel = BaseModel.getData(obj.toString(), BaseModel.class);
                ToastUtil.canAll();
                if (baseModel.isSuccess()) {
                    showTip("登记成功!");
                    tvNumber.setText("");
                    clearView();

                    /* 清除已上传图片 */
                    isImageUpLoad = false;

                    /* 清除当前选项 */
                    if (!isContinue) {
                        EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                    }
                } else {
                    showTip("登记失败!");
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();

                // Once loadFinish has run, isEdit is false, so a retry is sent without pics and
                // seqid unless the number is looked up again.
                isEdit = false;
                btnSave.setEnabled(true);
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Type 3 save: no order id is sent; the car line comes from tvSituation's text and the area
     * from etAreaNo.
     */
    private void saveNoOrderID(){
        String method = "AddUnknownV2";
        String carlineName = tvSituation.getText().toString().trim();
        String storageArea = etAreaNo.getText().toString().trim();
        params.clear();
        params.put("locale", localeId);
        params.put("carlinename", carlineName);
        params.put("storagearea", storageArea);
        params.put("memo", contentText);

        showLoading();
        QueryDealLogic.Instance().addGoodsInfoV2(mContext, method, params, image, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {
                // The body is parsed twice: once for the record list and once for the success
                // flag.
                RegisterInfoModel model = BaseModel.getData(obj.toString(), RegisterInfoModel.class);
                BaseModel baseModel = BaseModel.getData(obj.toString(), BaseModel.class);
                ToastUtil.canAll();
                if (!baseModel.isSuccess()) {
                    showTip("登记失败!");
                    return;
                }
                showTip("登记成功!");

                /* 进入详情页面 */
                Intent intent = new Intent(mContext, UnknownGoodsActivity.class);
                // When the server returns a record, it and its seqid are passed to
                // UnknownGoodsActivity; otherwise the activity opens with neither extra.
                if (model != null && model.getData()!=null && !model.getData().isEmpty() && model.getData().get(0)!=null) {
                    intent.putExtra("result_info", (Serializable) model.getData().get(0));
                    intent.putExtra("seqId", model.getData().get(0).getSeqid());
                }
                startActivity(intent);

                /* 退出主页界面 */
                clearView();
                // Posted after every successful type 3 save; cbNext is hidden for this type and
                // isContinue is not consulted here.
                EventBusUtil.postEvent(new RegisterEvent(-2, ""));
            }

            @Override
            public void loadFinish() {
                hideLoading();

                isEdit = false;
                btnSave.setEnabled(true);
            }

            @Override
            public void failed() {
                showTip("登记失败!");
            }
        });
    }

    /**
     * For types 6 and 7. It re-checks the first number, then the description, and for type 7 the
     * second number and at least three pictures with slot 0 filled, before sending whProblemAdd or
     * dualOrderSave.
     */
    public void saveProblem(){
        String method ="whProblemAdd"; // 问题件
        orderId = tvNumber.getText().toString().trim();
        String orderId2 = "";
        if(TextUtils.isEmpty(orderId)){
            if(openType == 7){
                ToastUtil.show("请扫描单号一!");
            } else{
                ToastUtil.show("请扫描单号!");
            }
            return;
        }

        if (!BaseApplication.getInstance().isDalrenixOrder(orderId, 0) && !BaseApplication.getInstance().isDalrenixOrder(orderId, 1)) {
            if(openType == 7){
                ToastUtil.show("无效运单号一");
            } else{
                ToastUtil.show("无效运单号");
            }
            return;
        };

        contentText = etDisc.getText().toString().trim();
        if(TextUtils.isEmpty(contentText)){
            ToastUtil.show("请描述详细情况!");
            return;
        }

        if(openType == 7){
            orderId2 = tvNumber2.getText().toString().trim();
            if(TextUtils.isEmpty(orderId2)){
                ToastUtil.show("请扫描单号二!");
                return;
            };
            if (!BaseApplication.getInstance().isDalrenixOrder(orderId2, 0) && !BaseApplication.getInstance().isDalrenixOrder(orderId2, 1)) {
                ToastUtil.show("无效运单号二");
                return;
            };

            // Example: two pictures fail because the size is 2; three pass only if slot 0 is not
            // blank. The adapter allows up to four.
            if(image.size() < 3 || TextUtils.isEmpty(image.get(0))){
                ToastUtil.show("请至少上传3张图片!");
                return;
            }
        }

        params.clear();
        params.put("orderid", orderId);
        // Type 7 sends both numbers and memo, plus pics and seqid in edit mode; type 6 sends
        // qstType and the description as reason.
        if(openType == 7){
            method ="dualOrderSave";
            params.put("secondid", orderId2);
            params.put("memo", contentText);

            if(isEdit){
                List<String> el = new ArrayList<>(historyPic.values());
                String pic = el.toString().replace("[","").replace("]","").replace(" ","").trim();
                LogUtils.e("pic: "+pic);
                params.put("pics",pic);
                params.put("seqid",seqId);
            }
        }else {
            params.put("qstType", questType);
            params.put("reason", contentText);
        }

        showLoading();
        // Disabled here because clickSave disables the button only on the other save paths.
        btnSave.setEnabled(false);
        QueryDealLogic.Instance().addGoodsInfoV2(mContext, method, params, image, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {
                BaseModel baseModel = BaseModel.getData(obj.toString(), BaseModel.class);
                ToastUtil.canAll();
                if (baseModel.isSuccess()) {
                    showTip("登记成功!");
                    if(tvNumber != null){
                        tvNumber.setText("");
                        clearView();
                        /* 清除已上传图片 */
                        isImageUpLoad = false;

                        // Type 7 also clears the second number; type 6 goes back to the default
                        // problem type and its text.
                        if(openType == 7){
                            tvNumber2.setText("");
                        } else{
                            /* 清除当前选项 */
                            questType = "31";
                            tvSituation.setText("其他");
                        }
                    }
                    if (!isContinue) {
                        EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                    }
                } else {
                    showTip("登记失败!");
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();

                btnSave.setEnabled(true);
            }

            @Override
            public void failed() {
                showTip("登记失败!");
            }
        });
    }

    /**
     * 获取货物信息
     */
    private void getGoodInfo(String orderId) {

        // An invalid non-empty number is rejected first; an empty number falls through to the
        // parameter-error toast below.
        if (!TextUtils.isEmpty(orderId) && !BaseApplication.getInstance().isDalrenixOrder(orderId, 0) && !BaseApplication.getInstance().isDalrenixOrder(orderId, 1)) {
            ToastUtil.show("无效的运单号");
            return;
        }


        // Method per type: 1 and 2 use GetDamagedGoods, 3 GetUnknown, 4 GetMistaken, 5 GetNotArea,
        // 7 dualOrderInfo; any other type keeps GetDamagedGoods.
        String method = "GetDamagedGoods";
        // This local copy shadows the field and is filled only for types 1 and 2, so only they
        // send uploadtype.
        String uploadType = "";
        if(openType<3){
            method = "GetDamagedGoods";
            uploadType = this.uploadType;
        }else if(openType == 3){
            method = "GetUnknown";
        }else if(openType == 4){
            method = "GetMistaken";
        }else if(openType == 5){
            method = "GetNotArea";
        }else if(openType == 7){
            method = "dualOrderInfo";
        }

        if(TextUtils.isEmpty(orderId)){
            ToastUtil.show("查询参数有误!");
            return;
        }
        /** 构建参数 */
        params.clear();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        // Every lookup sends the token, version 2 and queryType 1.
        params.put("version", 2);
        params.put("queryType", 1);
        if(!TextUtils.isEmpty(orderId)){
            // Type 3 sends the number as goodsid; all other types use orderid.
            if(openType == 3){
                params.put("goodsid", orderId);
            }else {
                params.put("orderid", orderId);
            }
        }

        if(openType != 7 && openType != 3){
            if(!TextUtils.isEmpty(uploadType)){
                params.put("uploadtype", uploadType);
            }
        }

        showLoading();
        /** 网络请求 */
        QueryDealLogic.Instance().getGoodsInfo(method, params, httpClient,new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {
                LogUtils.e(obj.toString());
                // Types other than 7 expect a list wrapper and use its first record; type 7
                // expects a single record object.
                if(openType!=7) {
                    RegisterInfoModel model = BaseModel.getData(obj.toString(), RegisterInfoModel.class);
                    if (model != null && model.getData() != null && !model.getData().isEmpty() && model.getData().get(0) != null) {
                        RegisterInfo registerInfo = model.getData().get(0);
                        String state = registerInfo.getStatus();
                        String sLocale = StringUtils.nullToString(registerInfo.getLocale());
                        String sDamageLocale = StringUtils.nullToString(registerInfo.getDamagetype());
                        String sExrepair = StringUtils.nullToString(registerInfo.getExprepair());
                        // Status 1 marks a number that is already registered: the form is cleared
                        // and the record is posted as RegisterEvent 3 instead of being edited.
                        if (StringUtils.nullToString(state).equals("1")) { // 已登记
                            /* 清空界面并通知已登记 */
                            clearView();
                            EventBusUtil.postEvent(new RegisterEvent(3, registerInfo));
                        } else {
                            /* 刷新界面 */
                            if (schedulePop != null) {
                                // The record carries display names; the pickers turn them back
                                // into values, so localeId, damageType and exprePair hold what a
                                // manual pick would store.
                                localeId = schedulePop.getValueForName(sLocale);
                            }

                            if (schedulePop2 != null) {
                                damageType = schedulePop2.getValueForName(sDamageLocale);
                            }

                            if (schedulePop3 != null) {
                                exprePair = schedulePop3.getValueForName(sExrepair);
                            }
                            seqId = registerInfo.getSeqid();
                            tvNumber.setText(registerInfo.getOrderid());
                            tvNumber.setClearIconVisible(false);
                            tvLink.setText(sLocale);
                            tvSituation.setText(sDamageLocale);
                            tvRepairPre.setText(sExrepair);
                            etAreaNo.setText(StringUtils.nullToString(registerInfo.getStoragearea()));
                            etDisc.setText(StringUtils.nullToString(registerInfo.getMemo()));

                            // image and historyPic are replaced by the record's objects rather
                            // than filled, so the adapter has to be given the new list again
                            // through reloadList.
                            image = registerInfo.getPics2();
                            historyPic = registerInfo.getPicsId(); //保存图片id

                            if (mAdapter != null) {
                                mAdapter.reloadList(image);
                            }
                            // From here on, save and the type 7 branch of saveProblem send pics
                            // and seqid.
                            isEdit = true;
                        }
                    } else {
                        // No record: start a fresh registration.
                        isEdit = false;
                        clearView();
                    }
                }else {
                    // For type 7, a record counts as found only when it carries a first order id.
                    RegisterInfo registerInfo = BaseModel.getData(obj.toString(), RegisterInfo.class);
                    if(registerInfo!=null && !TextUtils.isEmpty(registerInfo.getOrderid())){
                        seqId = registerInfo.getSeqid();
                        tvNumber.setText(registerInfo.getOrderid());
                        tvNumber2.setText(registerInfo.getSecondid());
                        tvNumber.setClearIconVisible(false);
                        tvNumber2.setClearIconVisible(false);
                        etDisc.setText(StringUtils.nullToString(registerInfo.getMemo()));
                        image = registerInfo.getPics2();
                        historyPic = registerInfo.getPicsId(); //保存图片id

                        if (mAdapter != null) {
                            mAdapter.reloadList(image);
                        }
                        isEdit = true;
                    }else{
                        isEdit = false;
                        clearView();
                        // Puts the scanned number back in the first field after the reset.
                        tvNumber.setText(orderId);
                    }
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
                // A failed lookup also falls back to a fresh, non-edit form.
                isEdit = false;
                clearView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only sets the field and resets the upload flag; the displayed number is unchanged, and
     * clickSave re-reads it from tvNumber.
     */
    public void setOrderId(String orderId){
        this.orderId = orderId;
        isImageUpLoad = false;
    }

    /**
     * Resets the picker values and texts, the area, the description, the pictures and the change
     * flag, but leaves both number fields, historyPic and seqId alone; any exception is logged
     * instead of thrown.
     */
    public void clearView(){
        try{
            localeId ="";
            damageType ="";
            exprePair ="";
            tvLink.setText("");
            tvRepairPre.setText("");
            tvSituation.setText("");
            etAreaNo.setText("");
            etDisc.setText("");
            image.clear();
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
            isEditAble = 0;
        }catch (Exception e){
            LogUtils.e("clearView: "+e.getMessage());
        }
    }


    /**
     * 获取双单描述
     */
    private void getDesc() {
        // Needs the client from initLayouts. It then checks both numbers in order, stopping at the
        // first problem, and asks dualOrderMemo for the memo.
        if(httpClient == null){
            return;
        }
        String orderId2 = tvNumber2.getText().toString().trim();
        orderId = tvNumber.getText().toString().trim();
        if(TextUtils.isEmpty(orderId)){
            ToastUtil.show("请扫描单号一!");
            return;
        }

        if (!BaseApplication.getInstance().isDalrenixOrder(orderId, 0) && !BaseApplication.getInstance().isDalrenixOrder(orderId, 1)) {
            ToastUtil.show("无效运单号一");
            return;
        };

        if(TextUtils.isEmpty(orderId2)){
            ToastUtil.show("请扫描单号二!");
            return;
        };
        if (!BaseApplication.getInstance().isDalrenixOrder(orderId2, 0) && !BaseApplication.getInstance().isDalrenixOrder(orderId2, 1)) {
            ToastUtil.show("无效运单号二");
            return;
        };


        params.clear();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        params.put("orderid", orderId);
        params.put("secondid", orderId2);
        showLoading();
        /** 网络请求 */
        QueryDealLogic.Instance().getGoodsInfo( "dualOrderMemo", params, httpClient,new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {
                if(obj!=null){
                    SeqidInfo info = SeqidInfo.getData(obj.toString(),SeqidInfo.class);
                    if(info!=null){
                        // The server's memo overwrites whatever the user had typed.
                        etDisc.setText(StringUtils.nullToString(info.getMemo()));
                    }
                }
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

    /**
     * Fetches a sequence id into seqId without touching the form, and returns early if the context
     * or the client is missing.
     */
    private void getSeqId(){
        if(mContext == null || httpClient == null){
            return;
        }
        QueryDealLogic.Instance().getSeqId(mContext,httpClient,new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {
                if(obj!=null){
                    SeqidInfo info = SeqidInfo.getData(obj.toString(),SeqidInfo.class);
                    if(info!=null){
                        seqId = info.getSeqID();
                        LogUtils.e("seqId: "+ seqId);
                    }
                }
            }

            @Override
            public void loadFinish() {

            }

            @Override
            public void failed() {

            }
        });
    }

    /* 修改标志 */
    public int isEditAble; // 0-未修改 2-已修改

    /**
     * Pickers built in initViews: schedulePop for types 1 to 4, schedulePop2 and schedulePop3 only
     * for types 1 and 2. They stay null otherwise, which the click handlers and getGoodInfo check
     * for.
     */
    BaseDataPop schedulePop;
    BaseDataPop schedulePop2;
    BaseDataPop schedulePop3;

    //获取编辑标志
    public boolean isChangeAble(){
        // True when a picker, a picture or a description tap set the flag, or when the description
        // has text even without such a tap; if etDisc is null the text counts as empty.
        String etStr = "";
        if(etDisc!=null){
            etStr = etDisc.getText().toString().trim();
        }
        return isEditAble == 2 || !TextUtils.isEmpty(etStr);
    }
}
