/*
 * Fragment screen that looks up one goods record by a scanned number, shows its registration data,
 * pictures and any responsible-person details, and lets staff submit a handling result or, for
 * openType 3, a claim. The number comes from ScanActivity (request 18) or from setData. getData
 * turns orderId or seqid into a query through QueryDealLogic, and setViewData fills the views from
 * the first record returned. Saving runs clickSave to validate and then updateInfo, which sends
 * the form with the image list and reloads the record when the server reports success. openType
 * picks the server action names, the upload type and which rows are visible, and each request
 * clears and refills the shared params map.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.TimeUtil;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.RegisterInfoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;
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
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.ScreenUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.Utils;

/**
 * Implements OnOptionsSelectListener because initViews registers this fragment on schedulePop, so
 * a choice in that picker comes back through onOptionsSelect.
 */
@SuppressLint("ValidFragment")
public class DealFragment extends BaseFragment implements OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.cet_number)
    ClearEditText tvNumber;
    @BindView(R.id.ll_old_goodsid)
    LinearLayout llOldGoodsId;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_situation_name)
    TextView tvSituationName;
    @BindView(R.id.tv_area_no)
    TextView tvAreaNo;
    @BindView(R.id.tv_explain_name)
    TextView tvExplainName;
    @BindView(R.id.btn_record)
    Button btnRecord;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.tv_deal_tip)
    TextView tvDealTip;
    @BindView(R.id.ll_claim_time)
    LinearLayout llClaimTime;
    @BindView(R.id.tv_claim_time)
    TextView tvClaimTime;
    @BindView(R.id.ll_duty_time)
    LinearLayout llDutyTime;
    @BindView(R.id.tv_record_person)
    TextView tvRecordPerson;
    @BindView(R.id.tv_record_dept)
    TextView tvRecordDept;
    @BindView(R.id.tv_record_date)
    TextView tvRecordDate;
    @BindView(R.id.tv_duty_desc)
    TextView tvDutyDesc;
    @BindView(R.id.ll_deal_person)
    LinearLayout llDealPerson;
    @BindView(R.id.ll_deal_time)
    LinearLayout llDealDate;
    @BindView(R.id.ll_duty_person)
    LinearLayout llDutyPerson;
    @BindView(R.id.tv_duty_tip)
    TextView tvDutyTip;
    @BindView(R.id.ll_repaired)
    LinearLayout llRepaired;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.tv_deal_pic_name)
    TextView tvDealPicName;
    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.tv_repaired)
    TextView tvRepaired;
    @BindView(R.id.tv_repaired_name)
    TextView tvRepairedName;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_repair_pre)
    TextView tvRepairPre;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_deal_person)
    TextView tvDealPerson;
    @BindView(R.id.tv_deal_date)
    TextView tvDealDate;
    @BindView(R.id.tv_deal_dept)
    TextView tvDealDept;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_duty_title)
    TextView tvDutyTitle;
    @BindView(R.id.tv_duty_pic)
    TextView tvDutyPic;
    @BindView(R.id.et_duty_desc)
    EditText etDutyDesc;
    @BindView(R.id.tv_deal_disc)
    TextView tvDealDisc;
    @BindView(R.id.tv_duty_person)
    EditText etDutyPerson;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.ll_conn)
    LinearLayout llConn;
    @BindView(R.id.ll_claim)
    LinearLayout llClaim;
    @BindView(R.id.tv_claim)
    TextView tvClaim;
    @BindView(R.id.tv_old_id)
    TextView tvOldId;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    /**
     * Created only when openType is below 3, so it stays null for openType 3, 4 and 5, and
     * clickRepaired checks for that.
     */
    BaseDataPop schedulePop;
    private KJHttpClient httpClient;

    /**
     * Declared as RecyclerView but looked up and cast to IRecycleView in initViews. Registration
     * pictures go in rvPicture, handling pictures in rvDealPicture and responsible-person pictures
     * in rvDutyPicture.
     */
    RecyclerView rvDealPicture, rvPicture, rvDutyPicture;
    private TimePickerDialog dateDialog;

    /**
     * Handling pictures shown by mDealAdapter. It holds paths the user adds through album or
     * camera, or the server's pictures for a record that is already handled, and updateInfo
     * uploads this list.
     */
    List<String> image = new ArrayList<>();
    /**
     * Registration pictures from the server, shown by mAdapter in rvPicture. getData clears the
     * list before setViewData appends to it.
     */
    List<String> viewImage = new ArrayList<>();
    /**
     * Responsible-person pictures shown by personAdapter. They are filled only when the record has
     * isfound equal to 1.
     */
    List<String> personImage = new ArrayList<>();
    NineImageAdapter mAdapter, mDealAdapter, personAdapter;
    /**
     * Status of the last loaded record. isChangeAble treats "1" as finished, so typed text on such
     * a record doesn't count as an unsaved change.
     */
    private String mStatus;
    /**
     * Default for openType 0. initViews replaces it for openTypes 1 to 5, and it is sent as
     * uploadtype only when openType is below 3.
     */
    String uploadType = "01";// 类型
    /**
     * Largest number of pictures for the registration and handling grids. clearView restores
     * mDealAdapter to this limit after a read-only record has shrunk it.
     */
    int numphoto = 3;
    /**
     * Scanned number. For openType 3 it is the goods id and is sent as goodsid, otherwise as
     * orderid. onHiddenChanged clears it when the fragment is hidden.
     */
    String orderId = "";
    /**
     * Server key of the loaded record, set by setViewData or setData. clickSave refuses to
     * continue while it is empty, and updateInfo sends it as seqid.
     */
    String seqid = "";
    boolean isImageUpLoad;
    /**
     * Shared by getData and updateInfo. Each clears it before putting its own keys, so keys from
     * the other request are not left in it.
     */
    Map<String, Object> params = new HashMap<>();
    int openType;// 3无主件
    /**
     * Set to 1 when the user adds a picture or picks a repair method, and reset to 0 by getData
     * and clearView. isChangeAble reads it.
     */
    public int isEditAble;//是否能进行编辑操作
    /**
     * Value from schedulePop. For openType below 3, clickSave and updateInfo both require it
     * before sending repairstatus.
     */
    String repaireId;// 所选维修方式id
    /**
     * Filled from the RouteActivity result (request 7) or from an existing claim in setViewData.
     * updateInfo sends them only when both the id and the name are non-empty.
     */
    private String siteId, siteName;//认领网点
    /**
     * Claimant loaded from the server. updateInfo sends userId only while the claimant field still
     * matches userName.
     */
    private String userId,userName;//认领人ID名字

    /**
     * openType is set here, or from the arguments when the system recreates the fragment, and is
     * never changed later. The lint suppression is for this non-empty constructor.
     */
    public DealFragment(int openType) {
        this.openType = openType;
        // Kept in the arguments too, so a copy the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putInt("openType", openType);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; onCreate takes openType from the arguments.
     */
    public DealFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads openType back from the arguments on every creation, so a fragment built with the
        // one-argument constructor and a copy the system recreates both end up with the same
        // value.
        openType = getArguments().getInt("openType");
    }

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        // The client is created before the layout so that any request started later by initViews
        // or initData has a client to use.
        httpClient = new KJHttpClient(mContext);
        setContentView(R.layout.fragment_deal_layout);
    }

    @Override
    public void initViews() {
        // The number field is disabled with no clear icon, so the number is filled in by scanning,
        // by setData or by a loaded record rather than typed.
        tvNumber.setClearIconVisible(false);
        tvNumber.setEnabled(false);
        tvNumber.setHint("请扫描单号");
        // The repair-method picker exists only for openType 0 to 2. The other modes either hide
        // that row or use RouteActivity instead.
        if (openType < 3) {//不等于无主件
            schedulePop = new BaseDataPop(getActivity());
            schedulePop.initData("1075");
            schedulePop.setListener(this);

        }

        // The three grids are bound by lookup instead of BindView and each gets a three-column
        // GridLayoutManager below.
        rvDealPicture = (IRecycleView) findView(R.id.rv_deal_picture2);
        rvPicture = (IRecycleView) findView(R.id.rv_picture2);
        rvDutyPicture = (IRecycleView) findView(R.id.rv_duty_picture);

        mAdapter = new NineImageAdapter(viewImage, numphoto);
        mAdapter.setOnItemClickListener(listener);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPicture.setAdapter(mAdapter);
        // The handling grid is the one the user adds pictures to. onActivityResult appends to
        // image and then notifies only mDealAdapter.
        mDealAdapter = new NineImageAdapter(image, numphoto, true);
        mDealAdapter.setOnItemClickListener(listener2);
        rvDealPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDealPicture.setAdapter(mDealAdapter);

        // The responsible-person grid is limited to 2 pictures, unlike the other two grids, which
        // use numphoto.
        personAdapter = new NineImageAdapter(personImage, 2);
        personAdapter.setOnItemClickListener(listener3);
        rvDutyPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDutyPicture.setAdapter(personAdapter);

        // On Done, Search or an unspecified action with a non-empty trimmed number, it looks the
        // record up by number alone. It returns true so the editor action is consumed in every
        // case.
        tvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    orderId = tvNumber.getText().toString().trim();
                    if (!TextUtils.isEmpty(orderId)) {
                        // seqid is cleared so getData queries by the new number and does not mix
                        // in the key of the previous record.
                        seqid = "";
                        getData();
                    }
                }
                return true;
            }
        });
        // Maps openType to the upload type: 1 gives "03", 2 gives "04", 3 gives "02", 4 gives "05"
        // and 5 gives "06"; any other value keeps "01".
        if (openType == 1) {
            uploadType = "03";
        } else if (openType == 2) {
            uploadType = "04";
        } else if (openType == 3) {//无主件
            uploadType = "02";
            // openType 3 hides the order-number row and shows the goods-id and storage-area rows.
            // It also turns the repair row into a claim-company row that opens RouteActivity.
            findView(R.id.ic_order_no).setVisibility(View.GONE);
            findView(R.id.ll_no_goods_id).setVisibility(View.VISIBLE);
            findView(R.id.ll_area).setVisibility(View.VISIBLE);
            llRepair.setVisibility(View.GONE); //实际维修方式
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A -10 dp top margin pulls the link row up under the rows shown above it in this
            // mode.
            layoutParams.topMargin = ScreenUtils.dp2px(mContext,-10);
            llLink.setLayoutParams(layoutParams);
            tvRepairedName.setText("认领公司：");
            tvRepaired.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.ic_common_arrow1, 0);
            llClaim.setVisibility(View.VISIBLE);
            llClaimTime.setVisibility(View.VISIBLE);
            llOldGoodsId.setVisibility(View.VISIBLE);
            etExplain.setHint("请输入备注信息");
            btnPrint.setVisibility(View.VISIBLE);
            tvDealPicName.setText("认领图片：");
            tvDealTip.setText("提示：按需上传，最多可上传三张!");
        } else if (openType == 4) {//错发
            uploadType = "05";
            llState.setVisibility(View.GONE);
            llRepair.setVisibility(View.GONE);
            llRepaired.setVisibility(View.GONE);
            tvDealTip.setText("提示：按需上传，最多可上传三张!");
        }else if (openType == 5) {
            uploadType = "06";
            llLink.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            llRepair.setVisibility(View.GONE);
            llRepaired.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selections tied to the previous record (edit flag, site, repair method, claimant)
     * before a new lookup, so they cannot be sent with a different seqid.
     */
    private void getData() {
        isImageUpLoad = false;
        isEditAble = 0;
        siteId = "";
        siteName = "";
        repaireId = "";
        userId = "";
        userName = "";
        // The number is checked only when it is present. It is rejected only if both isDalrenixOrder
        // checks fail, so passing either one is enough.
        if (!TextUtils.isEmpty(orderId) && !BaseApplication.getInstance().isDalrenixOrder(orderId, 0) &&
                !BaseApplication.getInstance().isDalrenixOrder(orderId, 1)) {
            ToastUtil.show("无效的运单号");
            return;
        }
        // Picks the query action: openType below 3 uses GetDamagedGoods with uploadtype, and 3, 4
        // and 5 use GetUnknown, GetMistaken and GetNotArea. type stays empty outside openType
        // below 3, so the uploadtype check further down adds it only there.
        String action = "GetDamagedGoods";
        String type = "";
        if (openType < 3) {//不等于无主件
            type = uploadType;
        } else if (openType==3) action = "GetUnknown";//无主件
        else if (openType==4) action = "GetMistaken";//错发
        else if (openType==5)  action = "GetNotArea";

        // Reached with an empty orderId only when seqid is set, as after a save. If both are empty
        // there is nothing to query by.
        if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(seqid)) {
            ToastUtil.show("查询参数有误!");
            return;
        }
        params.clear();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        params.put("version", 2);
        // openType 3 sends the number under goodsid, the other modes under orderid. Either key can
        // go together with seqid.
        if (!TextUtils.isEmpty(orderId)) {
            if (openType == 3) {
                params.put("goodsid", orderId);
            } else {
                params.put("orderid", orderId);
            }
        }
        if (!TextUtils.isEmpty(seqid)) {
            params.put("seqid", seqid);
        }
        if (openType != 3 && !TextUtils.isEmpty(type)) {
            params.put("uploadtype", type);
        }
        showLoading();
        // showLoading is paired with hideLoading in loadFinish. Success parses the response as
        // RegisterInfoModel.
        QueryDealLogic.Instance().getGoodsInfo(action, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                LogUtils.e(data.toString());
                RegisterInfoModel model = BaseModel.getData(data.toString(), RegisterInfoModel.class);
                // Only the first record is displayed. An empty list, a null list or a null first
                // element is handled like a missing record.
                if (model != null && model.getData() != null && !model.getData().isEmpty() && model.getData().get(0) != null) {
                    RegisterInfo bean = model.getData().get(0);
                    llConn.setVisibility(View.VISIBLE);
                    rlTip.setVisibility(View.GONE);
                    mStatus = bean.getStatus();
                    // Both picture lists are emptied before setViewData appends, otherwise
                    // pictures of the previous record would stay in the grids.
                    viewImage.clear();
                    image.clear();
                    setViewData(bean);
                } else {
                    // For openType 3 a missing record is reported to the host with
                    // RegisterEvent(-2, ""), while the other modes show the tip panel and hide the
                    // content.
                    if (openType == 3)
                        EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                    else {
                        rlTip.setVisibility(View.VISIBLE);
                        llConn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
                // Failure is handled the same way as a missing record.
                if (openType == 3)
                    EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                else {
                    rlTip.setVisibility(View.VISIBLE);
                    llConn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (TextUtils.isEmpty(orderId)) {
                if (!isChangeAble())
                    clickScan();
            } else {
                getData();
            }
        } else orderId = "";
    }

    /**
     * Copies seqid and a number from a record passed in an event without loading anything;
     * initData or onHiddenChanged then runs getData. Example: orderid null and goodsid "G1" gives
     * orderId "G1".
     */
    public void setData(RegisterEvent event) {
        RegisterInfo bean = (RegisterInfo) event.getData();
        if (bean == null) return;
        seqid = StringUtils.nullToString(bean.getSeqid());
        if (bean.getOrderid() == null) {
            orderId = StringUtils.nullToString(bean.getGoodsid());
        } else orderId = StringUtils.nullToString(bean.getOrderid());
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(orderId)) {
            clickScan();
        } else {
            getData();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick({R.id.btn_scan})
    public void clickScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 18);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 18);
    }

    @OnClick(R.id.btn_save)
    public void clickSave() {
        if (TextUtils.isEmpty(seqid)) {
            ToastUtil.show("seqid为空,请重新查询处理!");
            return;
        }
        String explain = etExplain.getText().toString().trim();
       // For openType 3 the explanation is an optional claim note, and every other mode requires
       // it.
       if (openType != 3) {//无主件
           if (TextUtils.isEmpty(explain)) {
               ToastUtil.show("请填写处理说明!");
               return;
           }
       }
        if (openType < 3) {//不等于无主件
            if (TextUtils.isEmpty(repaireId)) {
                ToastUtil.show("请选择实际修复方法!");
                return;
            }
        }

        // Claimant name and claim time are required for openType 3. The claim company is not
        // checked here.
        if (openType == 3) {//无主件
            String claim = tvClaim.getText().toString().trim();
            String time = tvClaimTime.getText().toString().trim();
            String oldId = tvOldId.getText().toString().trim();
            if (TextUtils.isEmpty(claim)) {
                ToastUtil.show("请输入认领人姓名");
                return;
            }
            if (TextUtils.isEmpty(time)) {
                ToastUtil.show("请选择认领时间");
                return;
            }
            // The original order number is optional, but if one is entered it must pass
            // isDalrenixOrder with mode 100.
            if (!TextUtils.isEmpty(oldId) && !BaseApplication.getInstance().isDalrenixOrder(oldId, 100)) {
                ToastUtil.show("输入的单号有误!");
                return;
            }
        }
        // openType 3 and 4 skip the picture count, so pictures are optional there.
        if (openType != 4 && openType != 3) {
            if (image.size() < 2) {
                if (image.size() < 1) {
                    ToastUtil.show("请上传一张全景图!");
                } else if(openType == 5){
                    ToastUtil.show("至少上传一张正确目的地图片!");
                } else ToastUtil.show("至少上传一张局部图!");
                return;
            }
        }
        updateInfo();
    }

    @OnClick(R.id.btn_add)
    public void clickAdd() {
        EventBusUtil.postEvent(new RegisterEvent(-1, orderId));
    }

    @OnClick(R.id.tv_repaired)
    public void clickRepaired() {
        if (schedulePop != null) {
            schedulePop.showDialog();
        }
        if (openType == 3) {//无主件
            Intent intent = new Intent(mContext, RouteActivity.class);
            intent.putExtra("open_type", 7);
            startActivityForResult(intent, 7);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used here: 18 scanner, 3 album, 1 camera, 99 photo viewer, 7 site picker.
        switch (requestCode) {
            case 18:
                // If the scan is cancelled, every mode posts RegisterEvent(-2, ""). With OK but an
                // empty result, only openType 3 posts it.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(result)) {
                            orderId = result;
                            seqid = "";
                            getData();
                            // openType 3 leaves the number field alone because it shows the goods
                            // id in another view, which setViewData fills.
                            if (openType != 3) {//无主件
                                tvNumber.setText(result);
                                tvNumber.setClearIconVisible(false);
                            }
                        }
                        if (TextUtils.isEmpty(result) && openType == 3)//无主件
                            EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                    }
                } else {
                    EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                }
                break;

            case 3:
                // An album pick sets isEditAble so that hiding and showing the fragment does not
                // throw away the picture through a new scan.
                if (data != null && null != data.getData()) {// 判断是否从相册返回值为空
                    // 获得图片路径
                    String path = IPhotoUtils.getInstance().getAlbumImagePath(getActivity(), data.getData(), "");
                    if (TextUtils.isEmpty(path)) return;
                    isEditAble = 1;
                    image.add(path);
                    mDealAdapter.notifyDataSetChanged();
                }
                break;
            // This is the camera result. The path is read from IPhotoUtils and not from the
            // intent, so a cancelled capture or an empty path means nothing to add.
            case 1:
                String path2 = IPhotoUtils.getInstance().getImgUri();
                if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(path2)) return;
                isEditAble = 1;
                image.add(path2);
                mDealAdapter.notifyDataSetChanged();
                break;
            case 99:
                // The photo viewer returns the url to delete, and it is removed from the handling
                // grid. All three grids open the viewer with code 99.
                if (data != null) {
                    String url = data.getStringExtra("url");//删除返回的图片
                    if (!TextUtils.isEmpty(url))
                        mDealAdapter.removeItem(url);
                }
                break;
            case 7:
                // The site id and name are both stored even when they are empty, but the label
                // changes only when a name came back.
                if (data != null) {
                    siteId = data.getStringExtra("id");//网点id
                    siteName = data.getStringExtra("name");//网点名称
                    if (!TextUtils.isEmpty(siteName))
                        tvRepaired.setText(siteName);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        schedulePop.save(options1);
        tvRepaired.setText(schedulePop.getText());
        repaireId = schedulePop.getValue();
        isEditAble = 1;
    }

    /**
     * Fills every section from one record. seqid is replaced by the record's own key, and the
     * handling part is chosen by openType and the record's status.
     */
    public void setViewData(RegisterInfo bean) {
        if (bean != null) {
            seqid = bean.getSeqid();
            if (openType == 3) {//无主件
                // openType 3 shows the goods id, car line and storage area and relabels two rows.
                tvGoodsId.setText(StringUtils.nullToString(bean.getGoodsid()));
                tvLink.setText(StringUtils.nullToString(bean.getLocale()));//登记网点
                tvSituationName.setText("发生车线：");
                tvSituation.setText(StringUtils.nullToString(bean.getCarlinename()));//登记车线
                tvAreaNo.setText(StringUtils.nullToString(bean.getStoragearea()));//库存库区
                tvDisc.setText(StringUtils.nullToString(bean.getMemo()));//备注信息
                tvPerson.setText(StringUtils.nullToString(bean.getEnteruser()));//登记人
                tvDept.setText(StringUtils.nullToString(bean.getEntersite()));
                tvDate.setText(StringUtils.nullToString(bean.getEntertime()));
                tvExplainName.setText("备注信息：");
            } else {
                tvNumber.setText(StringUtils.nullToString(bean.getOrderid()));
                tvNumber.setClearIconVisible(false);
                tvLink.setText(StringUtils.nullToString(bean.getLocale()));
                tvSituation.setText(StringUtils.nullToString(bean.getDamagetype()));
                tvDisc.setText(StringUtils.nullToString(bean.getMemo()));
                tvRepairPre.setText(StringUtils.nullToString(bean.getExprepair()));
                tvPerson.setText(StringUtils.nullToString(bean.getEnteruser()));
                tvDept.setText(StringUtils.nullToString(bean.getEntersite()));
                tvDate.setText(StringUtils.nullToString(bean.getEntertime()));
                tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dropdown, 0);
            }
            // The registration grid's limit is set to the number of server pictures, or 0 when
            // there are none.
            List<String> imags = bean.getPics2();
            if (imags != null) {
                mAdapter.setMaxImages(imags.size());
                viewImage.addAll(imags);
            } else mAdapter.setMaxImages(0);
            mAdapter.setData(viewImage);
            // The else below belongs to the inner isfound check, so for openType 3 and above
            // neither branch runs and the responsible-person section is left as laid out.
            if (openType < 3)//不等于无主件
                if (bean.getIsfound() == 1) {
                    personImage.clear();
                    llDuty.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    tvDutyTitle.setText("责任人信息");
                    etDutyPerson.setText(StringUtils.nullToString(bean.getChargeman()));//责任人
                    etDutyPerson.setEnabled(false);
                    etDutyDesc.setVisibility(View.GONE);//责任人责任内容
                    tvDutyDesc.setVisibility(View.VISIBLE);
                    tvDutyDesc.setText(StringUtils.nullToString(bean.getChargemsg()));
                    tvDutyPic.setText("照片:");
                    List<String> persons = bean.getChargepics2();
                    if (persons != null) {
                        personAdapter.setMaxImages(persons.size());
                        personImage.addAll(persons);
                    } else personAdapter.setMaxImages(0);
                    personAdapter.setData(personImage);
                    tvDutyTip.setVisibility(View.GONE);
                    llDutyPerson.setVisibility(View.VISIBLE);
                    llDutyTime.setVisibility(View.VISIBLE);
                    // These three values are set without nullToString.
                    tvRecordPerson.setText(bean.getChargeadduser());
                    tvRecordDept.setText(bean.getChargeaddsite());
                    tvRecordDate.setText(bean.getChargeaddtime());
                    btnRecord.setVisibility(View.GONE);
                } else {
                    llDuty.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

            //处理信息
            if (openType == 3) {//无主件
                // For openType 3, status "0" is open: clearView makes the form editable, and if
                // claimstatus is 1 the existing claim is prefilled, including siteId and userId
                // for updateInfo. Any other status, null included, shows the claim read-only.
                if (StringUtils.nullToString(bean.getStatus()).equals("0")) {//未处理
                    clearView();
                    if (bean.getClaimstatus() == 1) {//已认领
                        siteId = StringUtils.nullToString(bean.getClaimsiteid());
                        tvRepaired.setText(StringUtils.nullToString(bean.getClaimsitename()));//认领公司名称
                        userId = StringUtils.nullToString(bean.getClaimuserid());//认领人ID
                        userName = StringUtils.nullToString(bean.getClaimusername());
                        tvClaim.setText(StringUtils.nullToString(bean.getClaimusername()));//认领人
                        tvClaimTime.setText(StringUtils.nullToString(bean.getClaimtime()));//认领时间
                        tvOldId.setText(StringUtils.nullToString(bean.getOrderid()));//原始订单号
                        etExplain.setText(StringUtils.nullToString(bean.getClaimexplain()));//认领说明!
                    }
                } else {
                    tvRepaired.setText(StringUtils.nullToString(bean.getClaimsitename()));//认领公司
                    tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvRepaired.setEnabled(false);
                    tvClaim.setText(StringUtils.nullToString(bean.getClaimusername()));//认领人
                    tvClaim.setEnabled(false);
                    tvClaimTime.setText(StringUtils.nullToString(bean.getClaimtime()));//认领时间
                    tvClaimTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvClaimTime.setEnabled(false);
                    tvOldId.setText(StringUtils.nullToString(bean.getOrderid()));
                    // With no original number the hint is removed, so the disabled field shows
                    // nothing instead of a prompt.
                    if (TextUtils.isEmpty(bean.getOrderid())) {
                        tvOldId.setHint("");
                    }
                    tvOldId.setEnabled(false);
                    tvDealDisc.setText(StringUtils.nullToString(bean.getClaimexplain()));//认领说明
                    tvDealDisc.setVisibility(View.VISIBLE);
                    etExplain.setVisibility(View.GONE);
                    llDealPerson.setVisibility(View.VISIBLE);
                    llDealDate.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    tvDealTip.setVisibility(View.GONE);
                    tvDealPerson.setText(StringUtils.nullToString(bean.getModifyuser()));
                    tvDealDept.setText(StringUtils.nullToString(bean.getModifysite()));
                    tvDealDate.setText(StringUtils.nullToString(bean.getModifytime()));
                    // The same -10 dp margin is given to the four claim rows in read-only mode,
                    // and clearView sets them back to a 1-pixel margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = ScreenUtils.dp2px(mContext,-10);
                    llClaim.setLayoutParams(layoutParams);
                    llClaimTime.setLayoutParams(layoutParams);
                    llOldGoodsId.setLayoutParams(layoutParams);
                    llDesc.setLayoutParams(layoutParams);
                    List<String> datas = bean.getClaimpics2();
                    if (datas != null) {
                        mDealAdapter.setMaxImages(datas.size());
                        image.addAll(datas);
                    } else mDealAdapter.setMaxImages(0);
                    mDealAdapter.setData(image);
                }
            } else {
                // For the other modes status "1" means handled and shows the result read-only with
                // the server's handling pictures; anything else, including null, goes through
                // clearView.
                if (StringUtils.nullToString(bean.getStatus()).equals("1")) { //已处理
                    tvRepaired.setText(StringUtils.nullToString(bean.getRepairstatus()));
                    tvRepaired.setClickable(false);
                    tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvDealDisc.setText(StringUtils.nullToString(bean.getRepairexplain()));
                    tvDealDisc.setVisibility(View.VISIBLE);
                    etExplain.setVisibility(View.GONE);
                    llDealPerson.setVisibility(View.VISIBLE);
                    llDealDate.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    tvDealTip.setVisibility(View.GONE);
                    tvDealPerson.setText(StringUtils.nullToString(bean.getModifyuser()));
                    tvDealDept.setText(StringUtils.nullToString(bean.getModifysite()));
                    tvDealDate.setText(StringUtils.nullToString(bean.getModifytime()));
                    imags = bean.getRepairpics2();
                    if (imags != null) {
                        mDealAdapter.setMaxImages(imags.size());
                        image.addAll(imags);
                    } else mDealAdapter.setMaxImages(0);
                    mDealAdapter.setData(image);
                } else clearView();
            }
        }
    }

    /**
     * Returns the handling section to an empty, editable form. Any exception is logged and
     * swallowed, so a failure leaves the remaining steps undone.
     */
    public void clearView() {
        try {
            isEditAble = 0;
            tvRepaired.setText("");
            tvRepaired.setClickable(true);
            tvDealDisc.setText("");
            tvDealDisc.setVisibility(View.GONE);
            etExplain.setVisibility(View.VISIBLE);
            etExplain.setText("");
            llDealPerson.setVisibility(View.GONE);
            llDealDate.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            tvDealTip.setVisibility(View.VISIBLE);
            // Both this tip text and the openType 5 text below replace what initViews set.
            if (openType == 4 || openType == 3)
                tvDealTip.setText("提示：按需上传，最多可上传三张!");
            if (openType == 5)
                tvDealTip.setText("提示：至少上传一张全景图、一张正确目的地图片，且第一张必须是全景图，最多可上传三张!");
            tvDealPerson.setText("");
            tvDealDept.setText("");
            tvDealDate.setText("");
            // Restores the limit shrunk for a read-only record before clearing the pictures.
            mDealAdapter.setMaxImages(numphoto);
            mDealAdapter.clear();
            if (openType == 3) {//无主件
                tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_common_arrow1, 0);
                tvRepaired.setEnabled(true);
                tvClaim.setText("");
                tvClaim.setEnabled(true);
                tvClaimTime.setText("");
                tvClaimTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_common_arrow1, 0);
                tvClaimTime.setEnabled(true);
                tvOldId.setText("");
                tvOldId.setHint("请输入原始单号");
                tvOldId.setEnabled(true);
                btnPrint.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Layout params take pixels, so this is 1 px, not 1 dp.
                layoutParams.topMargin = 1;
                llClaim.setLayoutParams(layoutParams);
                llClaimTime.setLayoutParams(layoutParams);
                llOldGoodsId.setLayoutParams(layoutParams);
                llDesc.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            LogUtils.e("clearView: " + e.getMessage());
        }
    }

    /**
     * Builds the save request. The explanation and repair-method checks repeat clickSave's, so a
     * direct call still cannot send them empty.
     */
    private void updateInfo() {
        String desc = etExplain.getText().toString().trim();
        String action = "SetDamagedGoodsV2";
        params.clear();
        params.put("seqid", seqid);
        if (openType == 3) {//无主件
            String claim = tvClaim.getText().toString().trim();
            String time = tvClaimTime.getText().toString().trim();
            String oldId = tvOldId.getText().toString().trim();
            // The claim site is sent only with both the id and the name; otherwise the server gets
            // no site keys.
            if (!TextUtils.isEmpty(siteId) && !TextUtils.isEmpty(siteName)){
                params.put("claimsiteid", siteId);//认领网点id
                params.put("claimsitename", siteName);//认领网点名称
            }
            // The claimant id is sent only while the name field still equals the loaded name.
            // Example: loaded "A" with id "42", then edited to "B", sends claimusername "B" and no
            // claimuserid.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)&& userName.equals(claim))//修改姓名重置userId
                params.put("claimuserid", userId);//认领人ID
            params.put("action", "claim");
            params.put("claimusername", claim);//认领人
            params.put("claimtime", time);//认领时间
            if (!TextUtils.isEmpty(oldId))
                params.put("orderid", oldId);
            if (!TextUtils.isEmpty(desc))
                params.put("claimexplain", desc);//认领说明
        } else {
            if (TextUtils.isEmpty(desc)) {
                ToastUtil.show("请填写处理说明!");
                return;
            }
            params.put("repairexplain", desc);//处理说明
        }
        // Picks the save action like getData does. SetDamagedGoodsV2 with repairstatus and
        // uploadtype is used for openType below 3, and SetUnknownV2, SetMistakenV2 and
        // SetNotAreaV2 for 3, 4 and 5.
        if (openType < 3) {//不等于无主件
            if (TextUtils.isEmpty(repaireId)) {
                ToastUtil.show("请选择实际修复方法!");
                return;
            }
            params.put("repairstatus", repaireId);//维修方法
            params.put("uploadtype", uploadType);//处理类型
        } else if (openType==3) action = "SetUnknownV2";//无主件
        else if (openType==4) action = "SetMistakenV2";//错发
        else if (openType==5)  action = "SetNotAreaV2";

        showLoading();
        // The save button is disabled until loadFinish, so a second tap cannot start another
        // upload while this one runs.
        btnSave.setEnabled(false);
        QueryDealLogic.Instance().setGoodsInfoV2(mContext, action, params, image, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                BaseModel result = BaseModel.getData(data.toString(), BaseModel.class);
                ToastUtil.canAll();
                // After a successful save the record is queried again, which shows it in its
                // handled, read-only form when the server's status changes.
                if (result.isSuccess()) {
                    showTip("处理成功!");
                    getData();//如果更新成功，可以查询最新的数据
                } else {
                    showTip("处理失败!");
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                btnSave.setEnabled(true);
            }

            @Override
            public void failed() {
            }
        });
    }

    /**
     * True when a picture or repair method was added (isEditAble 1), or when the explanation has
     * text and the record is not status "1". Example: mStatus "0" with "abc" typed gives true;
     * with mStatus "1" only isEditAble counts.
     */
    public boolean isChangeAble() {
        String desc = "";
        if (tvDisc != null)
            desc = etExplain.getText().toString().trim();
        return isEditAble == 1 || (!TextUtils.isEmpty(desc) && !"1".equals(mStatus));
    }

    /**
     * Opens a registration picture in the viewer; positions past the list, such as an add slot,
     * are ignored.
     */
    NineImageAdapter.OnItemClickListener listener = new NineImageAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
           if (position<viewImage.size()){//点击
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", viewImage.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);
            }
        }

        @Override
        public void onTakePhotoClick(int viewId) {
        }
    };

    /**
     * Opens an existing handling picture in the viewer, where it can be deleted through request
     * 99.
     */
    NineImageAdapter.OnItemClickListener listener2 = new NineImageAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            if (position < image.size()) {//点击
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", image.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);


            }
        }

        @Override
        public void onTakePhotoClick(int viewId) {
            // The first slot and the others use different listeners, and both route to the same
            // IPhotoUtils calls, passing this fragment.
            if (viewId != 0) {//其他图片
                UploadImagePop uploadImagePop = new UploadImagePop(mContext, rvPicture, otherPicUpload);
            } else {//第一张
                UploadImagePop uploadImagePop = new UploadImagePop(mContext, rvPicture, mFirstPicUpload);
            }
        }
    };

    /**
     * Opens a responsible-person picture in the viewer, with the same position check.
     */
    NineImageAdapter.OnItemClickListener listener3 = new NineImageAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            if (position < personImage.size()) {//点击
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", personImage.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);
            }
        }

        @Override
        public void onTakePhotoClick(int viewId) {
        }

    };

    /**
     * The album and camera actions hand this fragment to IPhotoUtils. The picked or taken image is
     * later added through onActivityResult.
     */
    UploadImageListener mFirstPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            IPhotoUtils.getInstance().choosePicture2(DealFragment.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto2(DealFragment.this);
        }
    };

    UploadImageListener otherPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            IPhotoUtils.getInstance().choosePicture2(DealFragment.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto2(DealFragment.this);
        }
    };

    @OnClick(R.id.btn_print)
    public void clickPrint() {
        Intent intent = new Intent(mContext, UnknownGoodsActivity.class);
        intent.putExtra("seqId", seqid);
        startActivity(intent);
    }

    @OnClick(R.id.btn_record)
    public void clickRecord() {
        RegisterInfo info = new RegisterInfo();
        info.setOrderid(orderId);
        info.setSeqid(seqid);
        EventBusUtil.postEvent(new RegisterEvent(2, info));
    }

    @OnClick(R.id.tv_claim_time)
    public void selectTime() {
        // The dialog is built once and reused. It starts at the start of today, allows times from
        // seven days before Utils.getDayTimeInMillis up to the cached maximum, and writes the
        // choice as "yyyy/MM/dd HH:mm". The callback checks tvClaimTime for null before writing.
        if (dateDialog == null)
            dateDialog = new TimePickerDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            if (tvClaimTime != null)
                                tvClaimTime.setText(TimeUtil.unixTimestamp2BeijingTime(millseconds, "yyyy/MM/dd HH:mm"));
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确认")
                    .setTitleStringId("选择时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(false)
                    .setCurrentMillseconds(StringUtils.begin_of_today())
                    .setMinMillseconds(Utils.getDayTimeInMillis() - 7 * 86400000)
                    .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
        // The tag names the dialog in the fragment manager.
        dateDialog.show(getFragmentManager(), "date_time");
    }
}
