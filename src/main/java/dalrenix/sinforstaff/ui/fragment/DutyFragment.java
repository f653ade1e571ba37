/*
 * Looks up one recorded goods entry by a scanned number or a stored seqid, shows its registration
 * details and handling result, and lets the user register a responsible person with up to two
 * photos. The openType given at construction picks the layout variant in initViews, the upload
 * type code, and the server method getData calls. Control runs from initData or onHiddenChanged to
 * clickScan when no number is set, and otherwise to getData. A scan result in onActivityResult
 * sets orderId, clears seqid and calls getData, which clears the views, queries QueryDealLogic and
 * passes the first returned record to setViewData. setViewData stores seqid, which clickSave needs
 * before it uploads personImage and reloads; the three image lists back the three grid adapters
 * and are shared by all these steps.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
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
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.ScreenUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileForFragmentUtils;

/**
 * The lint suppression covers the constructor that takes openType; a recreated instance goes
 * through the no-argument constructor and gets openType back in onCreate.
 */
@SuppressLint("ValidFragment")
public class DutyFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife from fragment_deal_layout. Many are shown, hidden or relabelled
     * per openType in initViews and per record state in setViewData.
     */
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_situation_name)
    TextView tvSituationName;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.tv_explain_name)
    TextView tvExplainName;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.tv_repair_pre)
    TextView tvRepairPre;
    @BindView(R.id.ll_repaired)
    LinearLayout llRepaired;
    @BindView(R.id.tv_repaired)
    TextView tvRepaired;
    @BindView(R.id.tv_repaired_name)
    TextView tvRepairedName;
    @BindView(R.id.ll_claim)
    LinearLayout llClaim;
    @BindView(R.id.tv_claim)
    TextView tvClaim;
    @BindView(R.id.ll_claim_time)
    LinearLayout llClaimTime;
    @BindView(R.id.tv_claim_time)
    TextView tvClaimTime;
    @BindView(R.id.ll_old_goodsid)
    LinearLayout llOldGoodsId;
    @BindView(R.id.tv_old_id)
    TextView tvOldId;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_deal_disc)
    TextView tvDealDisc;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_deal_person)
    LinearLayout llDealPerson;
    @BindView(R.id.tv_deal_person)
    TextView tvDealPerson;
    @BindView(R.id.tv_deal_dept)
    TextView tvDealDept;
    @BindView(R.id.ll_deal_time)
    LinearLayout llDealDate;
    @BindView(R.id.tv_deal_date)
    TextView tvDealDate;
    @BindView(R.id.ll_deal_info)
    LinearLayout llDealInfo;

    @BindView(R.id.et_duty_desc)
    EditText etDutyDesc;
    @BindView(R.id.btn_record)
    Button btnRecord;

    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.tv_area_no)
    TextView tvAreaNo;
    /**
     * A ClearEditText despite the tv prefix. initViews disables it, so the number normally arrives
     * from the scanner or from setViewData rather than from typing.
     */
    @BindView(R.id.cet_number)
    ClearEditText tvNumber;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    //负责人信息
    @BindView(R.id.tv_duty_title)
    TextView tvDutyTitle;
    /**
     * An EditText bound to tv_duty_person. It is editable in entry mode and disabled when the
     * record already has a responsible person (isfound == 1).
     */
    @BindView(R.id.tv_duty_person)
    EditText etDutyPerson;
    @BindView(R.id.ll_duty_person)
    LinearLayout llDutyPerson;
    @BindView(R.id.tv_record_person)
    TextView tvRecordPerson;
    @BindView(R.id.tv_record_dept)
    TextView tvRecordDept;
    @BindView(R.id.tv_deal_pic_name)
    TextView tvDealPicName;
    @BindView(R.id.ll_duty_time)
    LinearLayout llDutyTime;
    @BindView(R.id.tv_record_date)
    TextView tvRecordDate;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_duty_tip)
    TextView tvDutyTip;
    @BindView(R.id.tv_duty_pic)
    TextView tvDutyPic;
    @BindView(R.id.tv_duty_desc)
    TextView tvDutyDesc;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_deal_tip)
    TextView tvDealTip;
    @BindView(R.id.ll_conn)
    LinearLayout llConn;


    /**
     * Backs mDealAdapter and holds the handling or claim photos returned by the server;
     * setViewData appends to it and clearView empties it.
     */
    List<String> image = new ArrayList<>();//处理图片
    String repaireId;
    NineImageAdapter mAdapter;
    NineImageAdapter mDealAdapter;
    NineImageAdapter personAdapter;
    RecyclerView rvDealPicture, rvPicture, rvDutyPicture;
    /**
     * Backs mAdapter and holds the registration photos of the loaded record.
     */
    List<String> viewImage = new ArrayList<>();// 查看图片
    /**
     * Backs personAdapter. It holds local paths added from camera or album results, which
     * clickSave uploads, or the server's responsible-person photos when the record is already
     * registered; grid changes are made by editing this list and calling notifyDataSetChanged.
     */
    List<String> personImage = new ArrayList<>();//责任人图片

    /**
     * Created in initLayouts and passed to every query in getData.
     */
    private KJHttpClient httpClient;
    private String mStatus;
    /**
     * siteId and siteName are filled from a request-code 7 result in onActivityResult.
     */
    private String siteId;
    private String siteName;
    private String userName;

    boolean isImageUpLoad;

    UploadFileForFragmentUtils uploadTools;
    /**
     * Defaults to "01" and is replaced in initViews for openType 1 to 5. It is sent with the
     * responsible-person upload and, for openType below 3, as the uploadtype query parameter.
     */
    String uploadType = "01";
    /**
     * Initial cap for the view and handling grids; setViewData later resets each cap to the number
     * of photos the server returned.
     */
    int numphoto = 3;
    /**
     * Selects the variant: 1 to 5 have their own branches in initViews and getData, and any other
     * value keeps the defaults ("01", GetDamagedGoods).
     */
    int openType;

    /**
     * Lookup key, sent as orderid or, for openType 3, as goodsid. An empty value means no number
     * is set, which makes initData and onHiddenChanged start a scan instead of a query.
     */
    String orderId = "";
    /**
     * Record id from the last successful lookup. It is cleared whenever a new number is scanned or
     * entered, so the next query goes by number only, and clickSave refuses to run while it is
     * empty.
     */
    String seqid = "";
    /**
     * A single map reused by every query; getData clears it before filling it, so no key carries
     * over between lookups.
     */
    Map<String, Object> params = new HashMap<>();

    /**
     * openType is kept in the field for immediate use and in the arguments, where onCreate reads
     * it back.
     */
    public DutyFragment(int openType) {
        this.openType = openType;
        // Kept in the arguments too, so a copy the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putInt("openType", openType);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; onCreate takes openType from the arguments.
     */
    public DutyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field with the argument value, so both construction paths end with the
        // same openType before initViews runs.
        openType = getArguments().getInt("openType");
    }

    /**
     * Only stores the key; the lookup starts in initData or on the next onHiddenChanged(false).
     * Because hiding clears orderId, set it after the fragment is hidden and before it is shown.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        // The client is created before the content view so it already exists when initData
        // triggers the first query.
        httpClient = new KJHttpClient(mContext);
        setContentView(R.layout.fragment_deal_layout);
    }

    @Override
    public void initViews() {
        tvNumber.setClearIconVisible(false);
        tvNumber.setEnabled(false);
        tvNumber.setHint("请扫描单号");
        // The fields are typed RecyclerView, but the views are found by id and cast to
        // IRecycleView.
        rvDealPicture = (IRecycleView) findView(R.id.rv_deal_picture2);
        rvPicture = (IRecycleView) findView(R.id.rv_picture2);
        rvDutyPicture = (IRecycleView) findView(R.id.rv_duty_picture);

        // Registration photos are shown three per row, capped at numphoto until setViewData
        // resizes the cap.
        mAdapter = new NineImageAdapter(viewImage, numphoto);
        mAdapter.setOnItemClickListener(viewImageClickListener);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPicture.setAdapter(mAdapter);

        mDealAdapter = new NineImageAdapter(image, numphoto, true);
        mDealAdapter.setOnItemClickListener(dealImageClickListener);
        rvDealPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDealPicture.setAdapter(mDealAdapter);

        // The person grid starts with a cap of 2, the same cap setViewData restores in entry mode;
        // its listener's onTakePhotoClick opens the photo source picker.
        personAdapter = new NineImageAdapter(personImage, 2);
        personAdapter.setOnItemClickListener(personImageClickListener);
        rvDutyPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDutyPicture.setAdapter(personAdapter);

        // Holds this fragment for the upload that clickSave starts.
        uploadTools = new UploadFileForFragmentUtils(this, null);

        // Unspecified, search and done actions all start a lookup. A non-empty number clears seqid
        // first so the query is by number alone, and the method returns true in every case,
        // consuming the action even when nothing is looked up.
        tvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    orderId = tvNumber.getText().toString().trim();
                    if (!TextUtils.isEmpty(orderId)) {
                        seqid = "";
                        getData();
                    }
                }
                return true;
            }
        });
        // Maps openType to upload codes: 1→"03", 2→"04", 3→"02", 4→"05", 5→"06". Variant 3 swaps
        // the order number block for goods id and area rows and relabels the handling section for
        // claims; variants 4 and 5 hide the state, repair and repaired rows, and 5 also hides the
        // link row.
        if (openType == 1) {
            uploadType = "03";
        } else if (openType == 2) {
            uploadType = "04";
        } else if (openType == 3) {
            uploadType = "02";
            findView(R.id.ic_order_no).setVisibility(View.GONE);
            findView(R.id.ll_no_goods_id).setVisibility(View.VISIBLE);
            findView(R.id.ll_area).setVisibility(View.VISIBLE);
            llRepair.setVisibility(View.GONE);
            // With the repair row gone, a -10dp top margin pulls the link row up; dp2px converts
            // it to pixels for this screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = ScreenUtils.dp2px(mContext, -10);
            llLink.setLayoutParams(params);
            tvRepairedName.setText("认领公司：");
            tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_common_arrow1, 0);
            llClaim.setVisibility(View.VISIBLE);
            llClaimTime.setVisibility(View.VISIBLE);
            llOldGoodsId.setVisibility(View.VISIBLE);
            etExplain.setHint("请输入备注信息");
            tvDealPicName.setText("认领图片：");
            tvDealTip.setText("提示：按需上传，最多可上传三张!");
        } else if (openType == 4) {
            uploadType = "05";
            llState.setVisibility(View.GONE);
            llRepair.setVisibility(View.GONE);
            llRepaired.setVisibility(View.GONE);
            tvDealTip.setText("提示：按需上传，最多可上传三张!");
        } else if (openType == 5) {
            uploadType = "06";
            llLink.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            llRepair.setVisibility(View.GONE);
            llRepaired.setVisibility(View.GONE);
        }
        // The responsible-person section is shown in every variant, and btn_save is hidden in
        // every variant; btn_record is the button wired to clickSave.
        llDuty.setVisibility(View.VISIBLE);

        btnSave.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Showing the fragment again either scans or reloads, following the same rule as initData.
     * Hiding clears only orderId, so the next show starts a scan unless setOrderId or setData
     * supplies a number in between.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (TextUtils.isEmpty(orderId)) {
                clickScan();
            } else {
                getData();
            }
        } else {
            this.orderId = "";
        }
    }

    /**
     * Copies the key from an event's RegisterInfo without starting a lookup. orderid wins over
     * goodsid only when it is not null: for orderid null and goodsid "G1", orderId becomes "G1",
     * while an empty orderid string is kept as is. A null info leaves orderId and seqid unchanged.
     */
    public void setData(RegisterEvent event) {
        RegisterInfo info = (RegisterInfo) event.getData();
        if (info == null) {
            return;
        }
        this.seqid = StringUtils.nullToString(info.getSeqid());
        if (info.getOrderid() == null) {
            this.orderId = StringUtils.nullToString(info.getGoodsid());
        } else {
            this.orderId = StringUtils.nullToString(info.getOrderid());
        }
    }

    /**
     * First load: with no number the scanner opens, otherwise the record is queried at once.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(orderId)) {
            clickScan();
        } else {
            getData();
        }
    }

    /**
     * Bound to btn_save1 and also called automatically when no number is set. It starts
     * ScanActivity with scan mode 18 and request code 18, and case 18 of onActivityResult handles
     * the result.
     */
    @OnClick({R.id.btn_save1})
    public void clickScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 18);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 18);
    }

    /**
     * Saving needs a seqid from a successful lookup and at least a name or one photo. The button
     * stays disabled for the whole upload and is re-enabled only in loadFinish. After a successful
     * save the record is reloaded, so setViewData switches the section to read-only.
     */
    @OnClick({R.id.btn_record})
    public void clickSave() {
        if (TextUtils.isEmpty(seqid)) {
            ToastUtil.show("seqid为空,请重新查询处理!");
            return;
        }
        String dutyPerson = etDutyPerson.getText().toString().trim();
        String dutyDesc = etDutyDesc.getText().toString().trim();
        if (TextUtils.isEmpty(dutyPerson) && personImage.size() == 0) {
            ToastUtil.show("责任人和照片不能同时为空!");
            return;
        }
        showLoading();
        btnRecord.setEnabled(false);
        uploadTools.uploadDamagedGoodsCharg(personImage, true, seqid, dutyPerson, dutyDesc, uploadType, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                ToastUtil.show("保存成功");
                getData();
            }

            @Override
            public void loadFinish() {
                hideLoading();
                btnRecord.setEnabled(true);
            }

            @Override
            public void failed() {
                ToastUtil.show("保存失败");
            }
        });
    }

    /**
     * Posts a RegisterEvent with code -1 and the current number on the event bus; nothing in this
     * fragment handles that event.
     */
    @OnClick(R.id.btn_add)
    public void clickAdd() {
        EventBusUtil.postEvent(new RegisterEvent(-1, orderId));
    }

    /**
     * Routes results by request code: 1 and 3 add a responsible-person photo, 18 is the scanner,
     * 99 is the photo viewer and 7 is a site pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera path comes from IPhotoUtils, not from the intent. A cancelled capture or
            // an empty path means no photo was taken.
            case 1://相机返回
                String imgUri = IPhotoUtils.getInstance().getImgUri();
                if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(imgUri)) {
                    return;
                }
                personImage.add(imgUri);
                personAdapter.notifyDataSetChanged();
                break;
            // The album result's resultCode is not checked. The result is ignored when the intent
            // carries no Uri or when the Uri cannot be resolved to a path.
            case 3:
                if (data == null || data.getData() == null) {
                    return;
                }
                String path = IPhotoUtils.getInstance().getAlbumImagePath(getActivity(), data.getData(), "");
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                personImage.add(path);
                personAdapter.notifyDataSetChanged();
                break;
            // A non-empty scan sets the key, clears seqid and queries. The number is written into
            // tvNumber after getData because getData's clearView empties that field synchronously.
            // In variant 3 the goods id appears through setViewData instead. An empty result in
            // variant 3, or any cancelled scan, posts RegisterEvent -2.
            case 18:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String orderId = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(orderId)) {
                            this.orderId = orderId;
                            this.seqid = "";
                            getData();
                            if (openType != 3) {
                                tvNumber.setText(orderId);
                                tvNumber.setClearIconVisible(false);
                            }
                        }
                        if (TextUtils.isEmpty(orderId) && openType == 3) {
                            EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                        }
                    }
                } else {
                    EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                }
                break;
            // The viewer returns the url to remove. Removal is applied to personAdapter only,
            // whichever grid opened the viewer, since all three grids use request code 99.
            case 99:
                if (data == null) return;
                String url = data.getStringExtra("url");
                if (!TextUtils.isEmpty(url)) {
                    personAdapter.removeItem(url);
                }
                break;
            // Both extras are stored as returned; tvRepaired changes only when the name is
            // non-empty, while siteId is overwritten even with null.
            case 7:
                if (data == null) return;
                siteId = data.getStringExtra("id");
                siteName = data.getStringExtra("name");
                if (!TextUtils.isEmpty(siteName)) {
                    tvRepaired.setText(siteName);
                }
                break;
        }
    }

    /**
     * Resets the upload flag, validates the key, picks the server method, builds params, clears
     * the screen and starts the query. For example, openType 2 with number N sends GetDamagedGoods
     * with token, version 2, orderid N and uploadtype "04". openType 3 sends GetUnknown with
     * goodsid N and no uploadtype.
     */
    private void getData() {
        isImageUpLoad = false;
        // An empty orderId passes this check so a lookup by seqid alone can still run. A non-empty
        // orderId must be accepted by isDalrenixOrder with either 0 or 1.
        if (TextUtils.isEmpty(orderId) || BaseApplication.getInstance().isDalrenixOrder(orderId, 0) || BaseApplication.getInstance().isDalrenixOrder(orderId, 1)) {
        } else {
            ToastUtil.show("无效的运单号");
            return;
        }
        String method = "GetDamagedGoods";
        String type = "";
        // openType values below 3, including 0 and negatives, use GetDamagedGoods with uploadType.
        // Values above 5 fall through with the default method and an empty type, so no uploadtype
        // is sent.
        if (openType < 3) {
            method = "GetDamagedGoods";
            type = uploadType;
        } else if (openType == 3) {
            method = "GetUnknown";
        } else if (openType == 4) {
            method = "GetMistaken";
        } else if (openType == 5) {
            method = "GetNotArea";
        }
        // Needs at least one key; with both orderId and seqid empty, a toast is shown and no
        // request is made.
        if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(seqid)) {
            ToastUtil.show("查询参数有误!");
            return;
        }
        params.clear();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        params.put("version", 2);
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

        // The old record is wiped before the request, so a failed or empty lookup never leaves the
        // previous record's data on screen.
        showLoading();
        clearView();
        QueryDealLogic.Instance().getGoodsInfo(method, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                // Only the first record is used. A null or empty list hides only the handling
                // section and leaves llConn and rlTip as they were.
                LogUtils.e(data.toString());
                RegisterInfoModel mode = BaseModel.getData(data.toString(), RegisterInfoModel.class);
                if (mode != null && mode.getData() != null && !mode.getData().isEmpty() && mode.getData().get(0) != null) {
                    RegisterInfo info = mode.getData().get(0);
                    llConn.setVisibility(View.VISIBLE);
                    rlTip.setVisibility(View.GONE);
                    mStatus = info.getStatus();
                    setViewData(info);
                } else {
                    llDealInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            // In variant 3 a failure is reported through RegisterEvent -2; in the other variants
            // the tip is shown and the content hidden.
            @Override
            public void failed() {
                if (openType == 3) {
                    EventBusUtil.postEvent(new RegisterEvent(-2, ""));
                } else {
                    rlTip.setVisibility(View.VISIBLE);
                    llConn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the screen from one record and stores its seqid for clickSave; a null seqid still
     * counts as empty there. Photo lists are appended, not replaced, so they must already be
     * empty, which getData ensures through clearView before each query.
     */
    public void setViewData(RegisterInfo info) {
        if (info != null) {
            seqid = info.getSeqid();
            if (openType != 3) {
                tvNumber.setText(StringUtils.nullToString(info.getOrderid()));
                tvNumber.setClearIconVisible(false);
                tvLink.setText(StringUtils.nullToString(info.getLocale()));
                tvSituation.setText(StringUtils.nullToString(info.getDamagetype()));
                tvDisc.setText(StringUtils.nullToString(info.getMemo()));
                tvRepairPre.setText(StringUtils.nullToString(info.getExprepair()));
                tvPerson.setText(StringUtils.nullToString(info.getEnteruser()));
                tvDept.setText(StringUtils.nullToString(info.getEntersite()));
                tvDate.setText(StringUtils.nullToString(info.getEntertime()));

                tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dropdown, 0);
            } else {
                tvGoodsId.setText(StringUtils.nullToString(info.getGoodsid()));
                tvLink.setText(StringUtils.nullToString(info.getLocale()));
                tvSituationName.setText("发生车线：");
                tvSituation.setText(StringUtils.nullToString(info.getCarlinename()));
                tvAreaNo.setText(StringUtils.nullToString(info.getStoragearea()));
                tvDisc.setText(StringUtils.nullToString(info.getMemo()));
                tvPerson.setText(StringUtils.nullToString(info.getEnteruser()));
                tvDept.setText(StringUtils.nullToString(info.getEntersite()));
                tvDate.setText(StringUtils.nullToString(info.getEntertime()));
                tvExplainName.setText("备注信息：");
            }

            // The cap is set to exactly the number of returned photos, or 0 when the server sends
            // none.
            List<String> photoList = info.getPics2();
            if (photoList != null) {
                mAdapter.setMaxImages(photoList.size());
                viewImage.addAll(photoList);
            } else {
                mAdapter.setMaxImages(0);
            }
            mAdapter.setData(viewImage);

            // A registered responsible person makes the section read-only: the name field is
            // disabled, the stored description replaces the input, the server photos fill the
            // grid, and the save button is hidden.
            if (info.getIsfound() == 1) {//已登记
                personImage.clear();
                tvDutyTitle.setText("责任人信息");
                etDutyPerson.setText(StringUtils.nullToString(info.getChargeman()));
                etDutyPerson.setEnabled(false);
                etDutyDesc.setVisibility(View.GONE);
                tvDutyDesc.setVisibility(View.VISIBLE);
                tvDutyDesc.setText(StringUtils.nullToString(info.getChargemsg()));
                tvDutyPic.setText("照片:");

                List<String> chargeList = info.getChargepics2();
                if (chargeList != null) {
                    personAdapter.setMaxImages(chargeList.size());
                    personImage.addAll(chargeList);
                } else {
                    personAdapter.setMaxImages(0);
                }
                personAdapter.setData(personImage);
                tvDutyTip.setVisibility(View.GONE);
                llDutyPerson.setVisibility(View.VISIBLE);
                llDutyTime.setVisibility(View.VISIBLE);
                tvRecordPerson.setText(info.getChargeadduser());
                tvRecordDept.setText(info.getChargeaddsite());
                tvRecordDate.setText(info.getChargeaddtime());
                btnRecord.setVisibility(View.GONE);
            } else {
                // Entry mode: the inputs are emptied and enabled, the photo list is reset, and the
                // cap goes back to 2 so the user can add photos for clickSave.
                tvDutyTitle.setText("责任人登记:");
                etDutyPerson.setText("");
                etDutyPerson.setEnabled(true);
                etDutyDesc.setVisibility(View.VISIBLE);
                tvDutyDesc.setVisibility(View.GONE);
                etDutyDesc.setText("");
                personImage.clear();
                personAdapter.setData(personImage);
                personAdapter.setMaxImages(2);

                tvDutyTip.setVisibility(View.VISIBLE);
                llDutyPerson.setVisibility(View.GONE);
                llDutyTime.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
            }

            // The handling section is shown first and then hidden by status. In variant 3 a status
            // of "0" hides it and any other status shows the claim details. In the other variants
            // only status "1" shows the repair result.
            llDealInfo.setVisibility(View.VISIBLE);
            if (openType == 3) {
                if (StringUtils.nullToString(info.getStatus()).equals("0")) {
                    llDealInfo.setVisibility(View.GONE);
                } else {
                    tvRepaired.setText(StringUtils.nullToString(info.getClaimsitename()));
                    tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvRepaired.setEnabled(false);
                    tvClaim.setText(StringUtils.nullToString(info.getClaimusername()));
                    tvClaim.setEnabled(false);
                    tvClaimTime.setText(StringUtils.nullToString(info.getClaimtime()));
                    tvClaimTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvClaimTime.setEnabled(false);
                    tvOldId.setText(StringUtils.nullToString(info.getOrderid()));
                    if (TextUtils.isEmpty(info.getOrderid())) {
                        tvOldId.setHint("");
                    }
                    tvOldId.setEnabled(false);
                    tvDealDisc.setText(StringUtils.nullToString(info.getClaimexplain()));
                    tvDealDisc.setVisibility(View.VISIBLE);
                    etExplain.setVisibility(View.GONE);
                    llDealPerson.setVisibility(View.VISIBLE);
                    llDealDate.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    tvDealTip.setVisibility(View.GONE);
                    tvDealPerson.setText(StringUtils.nullToString(info.getModifyuser()));
                    tvDealDept.setText(StringUtils.nullToString(info.getModifysite()));
                    tvDealDate.setText(StringUtils.nullToString(info.getModifytime()));
                    // One LayoutParams object with a -10dp top margin is shared by the four claim
                    // and description rows.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = ScreenUtils.dp2px(mContext, -10);
                    llClaim.setLayoutParams(params);
                    llClaimTime.setLayoutParams(params);
                    llOldGoodsId.setLayoutParams(params);
                    llDesc.setLayoutParams(params);
                    // photoList is reused for the claim photos, and the handling grid's cap is
                    // sized to them the same way as the view grid.
                    photoList = info.getClaimpics2();
                    if (photoList != null) {
                        mDealAdapter.setMaxImages(photoList.size());
                        image.addAll(photoList);
                    } else {
                        mDealAdapter.setMaxImages(0);
                    }
                    mDealAdapter.setData(image);
                }
            } else {
                if (StringUtils.nullToString(info.getStatus()).equals("1")) {
                    tvRepaired.setText(StringUtils.nullToString(info.getRepairstatus()));
                    tvRepaired.setClickable(false);
                    tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvDealDisc.setText(StringUtils.nullToString(info.getRepairexplain()));
                    tvDealDisc.setVisibility(View.VISIBLE);
                    etExplain.setVisibility(View.GONE);
                    llDealPerson.setVisibility(View.VISIBLE);
                    llDealDate.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    tvDealTip.setVisibility(View.GONE);
                    tvDealPerson.setText(StringUtils.nullToString(info.getModifyuser()));
                    tvDealDept.setText(StringUtils.nullToString(info.getModifysite()));
                    tvDealDate.setText(StringUtils.nullToString(info.getModifytime()));

                    photoList = info.getRepairpics2();
                    if (photoList != null) {
                        mDealAdapter.setMaxImages(photoList.size());
                        image.addAll(photoList);
                    } else {
                        mDealAdapter.setMaxImages(0);
                    }
                    mDealAdapter.setData(image);
                } else {
                    llDealInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Empties the texts and all three photo lists and redraws the grids. Visibility and enabled
     * states, other than etDutyPerson's, are left for setViewData to set from the next record.
     */
    public void clearView() {
        tvNumber.setText("");
        tvNumber.setClearIconVisible(false);
        tvLink.setText("");
        tvSituation.setText("");
        tvDisc.setText("");
        tvRepairPre.setText("");
        tvPerson.setText("");
        tvDept.setText("");
        tvDate.setText("");
        tvRepaired.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dropdown, 0);
        tvRepaired.setText("");
        tvDealDisc.setText("");
        tvDealPerson.setText("");
        tvDealDept.setText("");
        tvDealDate.setText("");
        etDutyPerson.setText("");
        etDutyPerson.setEnabled(true);
        etDutyDesc.setText("");

        image.clear();
        viewImage.clear();
        personImage.clear();
        mAdapter.notifyDataSetChanged();
        mDealAdapter.notifyDataSetChanged();
        personAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping a registration photo opens PhotoActivity in type 1 with its url under request code
     * 99. Positions at or past the list size are ignored, and this grid offers no add action.
     */
    NineImageAdapter.OnItemClickListener viewImageClickListener = new NineImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (pos < viewImage.size()) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", viewImage.get(pos));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);
            }
        }

        @Override
        public void onTakePhotoClick(int position) {
        }
    };


    /**
     * Same viewer behaviour for the handling photos; this grid has no add action either.
     */
    NineImageAdapter.OnItemClickListener dealImageClickListener = new NineImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (pos < image.size()) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", image.get(pos));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);
            }
        }

        @Override
        public void onTakePhotoClick(int position) {

        }

    };

    /**
     * Tapping a responsible-person photo opens the viewer; the add action opens UploadImagePop
     * anchored on the person grid, with personPicUpload handling the choice.
     */
    NineImageAdapter.OnItemClickListener personImageClickListener = new NineImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (pos < personImage.size()) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", personImage.get(pos));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);
            }
        }

        @Override
        public void onTakePhotoClick(int position) {
            new UploadImagePop(mContext, rvDutyPicture, personPicUpload);
        }
    };

    /**
     * Passes this fragment to IPhotoUtils for album or camera capture; cases 3 and 1 of
     * onActivityResult add the resulting path to personImage.
     */
    UploadImageListener personPicUpload = new UploadImageListener() {
        @Override
        public void photo() {
            IPhotoUtils.getInstance().choosePicture2(DutyFragment.this);
        }

        @Override
        public void camera() {
            IPhotoUtils.getInstance().takePhoto2(DutyFragment.this);
        }
    };

}
