/*
 * Looks up the record for an unknown goods number, shows its details and pictures, and saves a
 * storage area for it. The number comes from a scan started with request 18, from the keyboard's
 * search or done action, or from goodsId already set when the fragment is shown. getData checks
 * the number, sends "GetUnknown" with the token and goodsid, and on a usable reply stores seqid
 * and fills the views through setViewData. clickSave needs that seqid and a non-empty area, typed
 * or scanned with request 19, then sends "SetUnknown" with action "storage" and posts
 * RegisterEvent(-2,"") on success.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import dalrenix.sinforstaff.domain.model.UnKnownGoodsInfoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.UnGoodsInfo;
import dalrenix.sinforstaff.event.RegisterEvent;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.PhotoActivity;
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;
import dalrenix.sinforstaff.utils.StringUtils;

@SuppressLint("ValidFragment")
public class SaveGoodsFragment extends BaseFragment {

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;

    @BindView(R.id.ll_conn)
    LinearLayout llConn;


    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_disc)
    TextView tvDisc;

    /**
     * Not bound by annotation: the goods and area rows are two copies of a layout with the same
     * ids txt_number, cet_number and scan_img, so initViews finds each one inside its own row.
     */
    private ClearEditText etGoodsId;

    private ClearEditText etAreaNo;

    @BindView(R.id.tv_car_line)
    TextView tvCarLine;

    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.tv_dept)
    TextView tvDept;

    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;

    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * The same list object is given to mAdapter; setViewData clears and refills it, and each entry
     * is passed as "url" to PhotoActivity.
     */
    List<String> viewImage = new ArrayList<>();

    NineImageAdapter mAdapter;
    RecyclerView rvPicture;

    private KJHttpClient httpClient;

    /**
     * Current goods number; empty means there is nothing to look up, and hiding the fragment
     * resets it so the next show opens the scanner.
     */
    String goodsId = "";

    /**
     * Record id from the last lookup that returned a record; clickSave refuses to run while it is
     * empty.
     */
    String seqid = "";

    String areaNo;

    /**
     * Reused by getData, which clears it before each request; clickSave builds its own local map
     * instead.
     */
    Map<String, Object> params = new HashMap<>();

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        httpClient = new KJHttpClient(mContext);
        setContentView(R.layout.fragment_save_layout);

    }

    @Override
    public void initViews() {
        // Each row is searched from its include root because a fragment-wide lookup of cet_number
        // would find only one of the two.
        View viewGoodsId = findView(R.id.ic_goods_id);
        TextView tvText = (TextView) viewGoodsId.findViewById(R.id.txt_number);
        etGoodsId = (ClearEditText) viewGoodsId.findViewById(R.id.cet_number);
        View ivScan = viewGoodsId.findViewById(R.id.scan_img);
        ivScan.setOnClickListener((view) -> clickScan());

        View areaNo = findView(R.id.ic_area_no);
        TextView tvText2 = (TextView) areaNo.findViewById(R.id.txt_number);
        etAreaNo = (ClearEditText) areaNo.findViewById(R.id.cet_number);
        etAreaNo.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        View ivScan2 = areaNo.findViewById(R.id.scan_img);
        ivScan2.setOnClickListener((view) -> scanAreaNo());
        tvText2.setText("存放区域：");
        etAreaNo.setHint("请扫描区域编号");
        etAreaNo.setClearIconVisible(false);

        tvText.setText("货物编号：");
        etGoodsId.setHint("请扫货物编号");
        etGoodsId.setClearIconVisible(false);


        // Cast to IRecycleView but kept as a RecyclerView; the grid has three columns and the
        // adapter starts with a cap of three images, which setViewData replaces with the record's
        // picture count.
        rvPicture = (IRecycleView) findView(R.id.rv_picture2);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext,3));
        mAdapter = new NineImageAdapter(viewImage,3);
        mAdapter.setOnItemClickListener(listener);
        mAdapter.setMaxImages(3);
        rvPicture.setAdapter(mAdapter);

        //输入货物编号后按完成或搜索键直接查询
        etGoodsId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
                // IME_ACTION_UNSPECIFIED also covers an Enter key press; returning true for every
                // action, matching or not, consumes it.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    goodsId = etGoodsId.getText().toString().trim();
                    if(!TextUtils.isEmpty(goodsId)){
                        // Clearing seqid first means a save is refused until this lookup returns a
                        // record.
                        seqid = "";
                        getData();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(TextUtils.isEmpty(goodsId)){
                clickScan();
            }else{
                getData();
            }
        }else {
            goodsId = "";
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        //没有货物编号时直接打开扫描界面
        if(TextUtils.isEmpty(goodsId)){
            clickScan();
        }else{
            getData();
        }
    }


    public void clickScan(){
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        // Scan mode and request code are both 18; onActivityResult uses the code to route the
        // result into the goods number field.
        bundle.putInt(ConstKey.SCANMODE,18);
        bundle.putString(ConstKey.TITLE,"货物编号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 18);
    }

    public void scanAreaNo(){
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        // Same pattern with 19, whose result fills only the area field and starts no lookup.
        bundle.putInt(ConstKey.SCANMODE,19);
        bundle.putString(ConstKey.TITLE,"区域编号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 19);
    }



    NineImageAdapter.OnItemClickListener listener = new NineImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions outside viewImage are ignored: with two pictures, positions 0 and 1 open
            // PhotoActivity and 2 does nothing; request code 99 has no case in onActivityResult.
            if (position<viewImage.size()) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putString("url",viewImage.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent,99);
            }
        }

        @Override
        public void onTakePhotoClick(int allCount) {
        }
    };

    @OnClick(R.id.btn_save)
    public void clickSave(){
        // This local map shadows the field, so a save never alters the lookup parameters.
        Map<String, Object> params = new HashMap<>();
        // seqid is checked before the area, so the area message appears only after a successful
        // lookup.
        if(TextUtils.isEmpty(seqid)){
            ToastUtil.show("seqid为空,请重新查询处理!");
            return ;
        }
        String area = etAreaNo.getText().toString().trim();
        if(TextUtils.isEmpty(area)){
            ToastUtil.show("请填写存放区编号!");
            return ;
        }

        params.put("seqid", seqid);
        params.put("action", "storage");
        params.put("storagearea", area);

        showLoading();
        QueryDealLogic.Instance().setGoodsInfo(mContext, "SetUnknown", params, httpClient, new BaseLogic.KJLogicHandle() {

            @Override
            public void success(int requestCode, Object t) {
                // Success and failure are both reported through showTip; only success posts
                // RegisterEvent(-2,"").
                BaseModel model = BaseModel.getData(t.toString(), BaseModel.class);
                ToastUtil.canAll();
                if (model.isSuccess()) {
                    showTip("存放成功!");
                    EventBusUtil.postEvent(new RegisterEvent(-2,""));
                }else{
                    showTip("存放失败!");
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by the code given to startActivityForResult; other codes, such as 99 from the
        // photo view, match no case and do nothing.
        switch (requestCode) {
            case 18: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // The field is filled even with an empty result, but only a non-empty one
                        // replaces goodsId, clears seqid and starts a lookup.
                        etGoodsId.setText(result);
                        if (!TextUtils.isEmpty(result)) {
                            goodsId = result;
                            seqid = "";
                            getData();
                        }
                    }
                }else{
                    // Any goods-scan result other than RESULT_OK, such as a cancel, posts
                    // RegisterEvent(-2,"") and leaves goodsId and seqid unchanged.
                    EventBusUtil.postEvent(new RegisterEvent(-2,""));
                }
                break;
            }
            case 19: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        etAreaNo.setText(result);
                    }
                }
                break;
            }
        }
    }
    private void getData() {
        // An empty goodsId skips the isDalrenixOrder check and is caught by the next one; a
        // non-empty number that fails the check stops with a toast before any request is sent.
        if(!TextUtils.isEmpty(goodsId)) {
            if (!BaseApplication.getInstance().isDalrenixOrder(goodsId, 1)) {
                ToastUtil.show("无效的运单号");
                return;
            }
        }
        if(TextUtils.isEmpty(goodsId)){
            ToastUtil.show("查询参数有误!");
            return ;
        }
        // Cleared so keys from an earlier lookup do not carry into this request.
        params.clear();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        if(!TextUtils.isEmpty(goodsId)) {
            params.put("goodsid", goodsId);
        }
        showLoading();
        QueryDealLogic.Instance().getGoodsInfo("GetUnknown", params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int requestCode, Object t) {
                UnKnownGoodsInfoModel model = BaseModel.getData(t.toString(), UnKnownGoodsInfoModel.class);
                // The guards stop a null reply, null list, empty list or null first entry before
                // the cast; only the first record is used, so a reply with two records takes the
                // first one's seqid.
                if(model!=null&&model.getData()!=null&&!model.getData().isEmpty()&&model.getData().get(0)!=null) {
                    UnGoodsInfo goodsInfo = (UnGoodsInfo) model.getData().get(0);
                    if (goodsInfo != null) {
                        seqid = goodsInfo.getSeqid();
                        llConn.setVisibility(View.VISIBLE);
                        rlTip.setVisibility(View.GONE);
                        setViewData(goodsInfo);
                    } else {
                        llConn.setVisibility(View.GONE);
                        rlTip.setVisibility(View.VISIBLE);
                    }
                }else{
                    rlTip.setVisibility(View.VISIBLE);
                    llConn.setVisibility(View.GONE);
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
            public void onError(String m) {
                // Any error shows the tip panel and hides the details; an empty message keeps the
                // tip's earlier text and shows no toast.
                if(tvTip!=null) {
                    if (!TextUtils.isEmpty(m)) {
                        ToastUtil.show(m);
                        tvTip.setText(m);
                    }
                    rlTip.setVisibility(View.VISIBLE);
                    llConn.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setViewData(UnGoodsInfo goodsInfo) {
        if(goodsInfo!=null){
            // Only a non-empty stored area replaces the field, so an area typed or scanned before
            // the lookup stays when the record has none.
            if(!TextUtils.isEmpty(goodsInfo.getStoragearea())) {
                etAreaNo.setText(goodsInfo.getStoragearea());
            }
            tvGoodsId.setText(StringUtils.nullToString(goodsInfo.getGoodsid()));
            tvLink.setText(StringUtils.nullToString(goodsInfo.getLocale()));
            tvCarLine.setText(StringUtils.nullToString(goodsInfo.getCarlinename()));
            tvDisc.setText(StringUtils.nullToString(goodsInfo.getMemo()));
            tvPerson.setText(StringUtils.nullToString(goodsInfo.getEnteruser()));
            tvDept.setText(StringUtils.nullToString(goodsInfo.getEntersite()));
            tvDate.setText(StringUtils.nullToString(goodsInfo.getEntertime()));

            List<String> pictures = goodsInfo.getPics();
            viewImage.clear();
            if (pictures != null) {
                // The image cap follows the record: two pictures set it to 2, and a null list sets
                // it to 0; viewImage, already cleared, is then handed back to the adapter.
                mAdapter.setMaxImages(pictures.size());
                viewImage.addAll(pictures);
            }else {
                mAdapter.setMaxImages(0);
            }
            mAdapter.setData(viewImage);
        }
    }

    @Override
    public BasePresenter initPresents() {
        // This fragment uses no presenter.
        return null;
    }
}
