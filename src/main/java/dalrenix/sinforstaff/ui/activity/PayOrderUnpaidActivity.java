/*
 * Shows a paged list of unpaid pay orders, which can be filtered by a typed or scanned order id
 * and by a pay-type radio group, and cancels the checked orders in bulk with a reason. Every list
 * load goes through getdata. It rebuilds the request from the search text, page and payWay; page 1
 * replaces the adapter rows and later pages append to them. dataList mirrors the loaded rows,
 * selectList holds the checked order ids and count holds their money total. The radio group,
 * search, pull-to-refresh and a successful cancel all reset page, selection and total before
 * calling getdata. The flags mRefreshing and mLoadingMore keep refresh and load-more from running
 * together, and loadFinish clears one of them.
 */
package dalrenix.sinforstaff.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CheckableImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.MockService;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BulkPayInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PayRecordInfo;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.ReasonPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class PayOrderUnpaidActivity extends BaseActivity {

    @BindView(R.id.qrcode)
    TextView mPreviewTxt;
    @BindView(R.id.optionspicker)
    TextView mNextTxt;
    @BindView(R.id.nolight)
    TextView mNowTxt;
    @BindView(R.id.rv_rcv_order)
    XRecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    XRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_pay)
    Button btnNext;
    @BindView(R.id.btn_send)
    ImageButton btnScan;
    @BindView(R.id.fee)
    EditText etSearch;
    @BindView(R.id.tv_shoujian)
    TextView tvPrice;
    @BindView(R.id.center_horizontal)
    CheckBox cbSure;
    @BindView(R.id.rlv_ceo)
    RadioGroup rgPayType;
    @BindView(R.id.tv_count)
    RelativeLayout topRl;
    @BindView(R.id.ll_qiandao)
    LinearLayout llMain;

    /**
     * Rows loaded so far across all pages; getdata appends each page, and both the select-all box
     * and setCancel walk this list.
     */
    List<PayRecordInfo.PayInfo> dataList = new ArrayList<>();
    /**
     * Order ids of checked rows; its size drives the selected-count label and whether the cancel
     * button is enabled.
     */
    ArrayList<String> selectList = new ArrayList<>();
    /**
     * Request map shared by getdata and setCancel; each clears it first, so a cancel request never
     * carries the list filters.
     */
    Map<String, Object> params = new HashMap<>();
    Gson mGson = new Gson();

    /**
     * Page number sent with each list request; 1 means the adapter data is replaced, anything
     * higher means the rows are appended.
     */
    int page = 1;
    /**
     * Sent as the payWay parameter; -1 matches the radio option that is first mapped in the
     * listener below.
     */
    int payWay = -1;

    /**
     * Money total of the checked rows, summed through BigDecimal so that, for example, 0.1 + 0.2
     * gives 0.3 and not 0.30000000000000004.
     */
    double count;
    /**
     * mRefreshing starts true, so load-more is refused until the first request's loadFinish clears
     * it, because that request runs with page 1.
     */
    boolean mRefreshing = true, mLoadingMore;

    BaseRecyclerAdapter mAdapter;

    @Override
    public void initTop() {
        this.enableTop(true);
        this.enableTitle(true,"待支付");
        this.enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_photo);
    }

    @Override
    public void initViews() {
        // The client taken from the base class is used by both the list request and the cancel
        // request.
        httpClient = getHttpClient();

        topRl.setVisibility(View.GONE);
        etSearch.setHint("请输入运单号");
        etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        rgPayType.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        btnScan.setVisibility(View.VISIBLE);
        btnNext.setText("取消订单");

        // Any change of pay type drops paging, selection, total and rows first; a checked id
        // outside the three handled ones leaves the list empty and sends no request.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                selectList.clear();
                count = 0;
                dataList.clear();
                mAdapter.notifyDataSetChanged();
                if (checkedId == R.id.rb_other) {
                    payWay = -1;
                    getdata();
                } else if (checkedId == R.id.rbt_register) {
                    payWay = 2;
                    getdata();
                } else if (checkedId == R.id.rbt_save) {
                    payWay = 3;
                    getdata();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 2;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        // The adapter starts empty; rows arrive only through setData or addData in getdata.
        mAdapter = new BaseRecyclerAdapter<PayRecordInfo.PayInfo>(this, new ArrayList<PayRecordInfo.PayInfo>(), R.layout.layout_area_select_item) {
            @SuppressLint("RestrictedApi")
            @Override
            public void convert(BViewHolder holder, final PayRecordInfo.PayInfo item, OnItemChildClickListener listener) {
                holder.setText(R.id.photo_bt_exit, StringUtils.nullStrToEmpty(item.getOrderid()));
                holder.setText(R.id.cropper_layout, StringUtils.nullStrToEmpty(item.getComment()));
                holder.setText(R.id.left_ll, "￥" + item.getMoney());
                holder.setText(R.id.tv_send_phone, dalrenix.sinforstaff.utils.StringUtils.nullToString(item.getPayWayDesc()), Color.parseColor("#FF8a8a8a"));
                holder.setText(R.id.tv_cancel, StringUtils.nullStrToEmpty(item.getEnterTime()));
                holder.setText(R.id.tv_order_recv_phone, StringUtils.nullStrToEmpty(item.getPayStatusDesc()), Color.parseColor("#FFeb4352"));
                holder.setViewVisibility(R.id.iv_more_scan, View.GONE);
                // The error line is shown only when the row carries a non-empty error message.
                if (TextUtils.isEmpty(item.getErrMsg())){
                    holder.setViewVisibility(R.id.tv_list_title_3, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.tv_list_title_3, View.VISIBLE);
                    holder.setText(R.id.tv_list_title_3, item.getErrMsg());
                }
                //选择
                CheckableImageButton view = (CheckableImageButton) holder.getView(R.id.btn_check);
                // The check state is re-applied on every bind because row views are recycled.
                if (item.isCheck()) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking subtracts the money only if the id was really in selectList;
                        // checking adds both, e.g. a total of 10.5 plus a row of 2.25 becomes
                        // 12.75.
                        if (item.isCheck()) {
                            if (selectList.remove(item.getOrderid())) {
                                count = BigDecimal.valueOf(count).subtract(BigDecimal.valueOf(item.getMoney())).doubleValue();
                            }
                        } else {
                            selectList.add(item.getOrderid());
                            count = BigDecimal.valueOf(count).add(BigDecimal.valueOf(item.getMoney())).doubleValue();
                        }
                        // The flag flips after the list update, then the row is rebound and
                        // refreshUI updates the button and labels.
                        item.setCheck(!item.isCheck());
                        int pos = holder.getAdapterPosition();
                        notifyItemChanged(pos);
                        refreshUI();
                    }
                });
                // Tapping the row itself, rather than the check button, opens the detail screen
                // keyed by paySeqId.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PayOrderUnpaidActivity.this.getContext(), PayOrderInfoActivity.class);
                        intent.putExtra("paySeqId", item.getPaySeqId());
                        PayOrderUnpaidActivity.this.startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Select-all rebuilds the whole selection from dataList. refreshUI unchecks this box when
        // the selection empties, which re-enters here with isChecked false and clears every row
        // flag.
        cbSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectList.clear();
                count = 0;
                for (PayRecordInfo.PayInfo data : dataList) {
                    data.setCheck(isChecked);
                    if (isChecked) {
                        selectList.add(data.getOrderid());
                        count = BigDecimal.valueOf(count).add(BigDecimal.valueOf(data.getMoney())).doubleValue();
                    }
                }
                mAdapter.notifyDataSetChanged();
                if (isChecked) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                cbSure.setText("已选：" + selectList.size());
                tvPrice.setText("合计: ￥" + count);
            }
        });
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh is in flight, so page is not advanced on
                // top of a page-1 reload.
                if (!mRefreshing) {
                    mLoadingMore = true;
                    page++;
                    getdata();
                }
            }
        });
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while load-more is in flight; the adapter rows are swapped
                // only when the page-1 response arrives.
                if (!mLoadingMore) {
                    mRefreshing = true;
                    dataList.clear();
                    selectList.clear();
                    count = 0;
                    page = 1;
                    getdata();
                }
            }

            // Left empty: paging is driven by the recycler's own loading listener.
            @Override
            public void onLoadMore() {
            }
        });
        // The scan screen is started with request code 0, which onActivityResult matches to fill
        // in the search box.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),ScanActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt(ConstKey.SCANMODE,0);
                bundle.putString(ConstKey.TITLE,"单号扫描");
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // First load: page 1, payWay -1, and an empty search text, so no orderid filter.
        getdata();
    }

    @Override
    public BasePresenter initPresents() {
        // This screen has no presenter.
        return null;
    }

    /**
     * Keeps the cancel button, the select-all box and both labels in step with selectList and
     * count. An empty selection also unchecks select-all, which fires that box's listener.
     */
    public void refreshUI() {
        if (selectList.size() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
            cbSure.setChecked(false);
        }
        cbSure.setText("已选：" + selectList.size());
        tvPrice.setText("合计: ￥" + count);
    }

    @OnClick(R.id.btn_set)
    public void onSearch(){
        dataList.clear();
        selectList.clear();
        count = 0;
        page = 1;
        getdata();
    }

    @OnClick(R.id.btn_pay)
    public void onNext() {
        ReasonPop pop = new ReasonPop(mContext, new ReasonPopListener() {
            @Override
            public void ok(String data) {
                setCancel(data);
            }

            @Override
            public void cancel() {
            }
        });
        pop.setHintTxt("请输入原因...");
        pop.setTitle("取消理由");
        // The list of reasons offered comes from MockService.
        pop.updateData(MockService.mockPayCancelReason());
        pop.setShowAsCenter(llMain);
    }

    /**
     * Builds the request from scratch each time: orderid only when the trimmed search text is
     * non-empty, then page, a fixed size of 10 and payWay.
     */
    public void getdata() {
        params.clear();
        String code = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(code)){
            params.put("orderid", code);
        }
        params.put("page", page);
        params.put("size", 10);
        params.put("payWay", payWay);
        showLoading();
        SendLogic.Instance().getNoPayOrderList(mContext, httpClient, params, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int tag, Object o) {
                // A null recycler means the views were unbound before the response arrived, so
                // nothing is touched.
                if (mRecyclerView==null){
                    return;
                }
                if (o != null) {
                    PayRecordInfo info = mGson.fromJson(o.toString(), PayRecordInfo.class);
                    if (info != null) {
                        List<PayRecordInfo.PayInfo> list = info.getList();
                        if (page == 1) {
                            mAdapter.setData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        dataList.addAll(list);
                        // Load-more stays enabled while fewer rows are loaded than the server
                        // total; e.g. with a total of 25, it turns off once page 3 brings dataList
                        // to 25.
                        mRecyclerView.setLoadingMoreEnabled(dataList.size() < info.getTotal());
                    } else {
                        // A null parse result, or a null response below, shows the empty view
                        // instead of rows.
                        NormalEmptyView emptyView = new NormalEmptyView(mContext);
                        emptyView.setText("暂时没有数据");
                        emptyView.setImageView(R.mipmap.icon_en);
                        mRecyclerView.setEmptyView(emptyView);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("暂时没有数据");
                    emptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
                // Runs after every success so the button and labels match any selection reset made
                // before the request.
                refreshUI();
            }

            @Override
            public void loadFinish() {
                hideLoading();
                if (mRefreshLayout != null) {
                    mRefreshLayout.onFinishFreshAndLoad();
                    mRecyclerView.loadMoreComplete();
                }
                // Page 1 can only come from an initial load, refresh, search, pay-type change or
                // cancel, so it clears mRefreshing; any other page came from load-more.
                if (page == 1) {
                    mRefreshing = false;
                } else {
                    mLoadingMore = false;
                }
            }

            @Override
            public void failed() {
                // On failure the error empty view is shown only if the views are still bound.
                if (mRecyclerView!=null){
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("出错了, 请求失败~");
                    emptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                    refreshUI();
                }
            }
        });
    }

    /**
     * An empty reason only shows a toast and sends nothing. Otherwise the paySeqId of every
     * checked row in dataList is sent, not the order ids held in selectList.
     */
    public void setCancel(String data) {
        if (TextUtils.isEmpty(data)) {
            ToastUtil.show("请填写原因...");
            return;
        }
        List<String> listData = new ArrayList<>();
        if (dataList.size() == 0) {
            return;
        }
        for (PayRecordInfo.PayInfo info : dataList) {
            if (info.isCheck()) {
                listData.add(info.getPaySeqId());
            }
        }
        // The shared map is cleared so the list filters do not travel with the cancel request.
        params.clear();
        params.put("data", listData);
        params.put("reason", data);
        SendLogic.Instance().setBulkPayCancel(mContext, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int tag, Object o) {
                BulkPayInfo info = mGson.fromJson(o.toString(), BulkPayInfo.class);
                // A return code of 1 counts as success: selection and labels are reset and page 1
                // is reloaded. Any other result shows the server message if there is one, or a
                // generic toast.
                if (info != null && info.getReturnCode() == 1) {
                    ToastUtil.show("取消成功!");
                    page = 1;
                    dataList.clear();
                    selectList.clear();
                    count = 0;
                    // The button and labels are reset directly here; the reload's success then
                    // calls refreshUI again.
                    btnNext.setEnabled(false);
                    cbSure.setText("已选：" + selectList.size());
                    tvPrice.setText("合计: ￥" + count);
                    getdata();
                } else {
                    if (info != null && !TextUtils.isEmpty(info.getReturnMsg())){
                        ToastUtil.show(info.getReturnMsg());
                    }else {
                        ToastUtil.show("取消失败!");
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                if (resultCode==RESULT_OK){
                    if (data!=null){
                        String number=data.getStringExtra("result");
                        if (!TextUtils.isEmpty(number)) {
                            etSearch.setText(number);
                            onSearch();
                        }
                    }
                }
                break;
        }
    }
}
