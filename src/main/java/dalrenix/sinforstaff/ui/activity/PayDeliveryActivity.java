/*
 * Shows one day's orders that are waiting for payment as a paged list, lets staff tick orders, and
 * starts cash, push-to-Weixin or scan-code payment for the ticked ones. getdata builds a query
 * from the search fields, the day bounds and the page, and SendLogic.getPendingList fills dataList
 * and the adapter. The tabs only hide rows that don't match; they never drop orders from the list.
 * Selection state lives in three places that every handler keeps in step: selectList, the running
 * field count and each item's check flag. setBtnText turns that state into the footer text and the
 * button states, and every reload path clears the selection and the list and resets page to 1
 * before it calls getdata.
 */
package dalrenix.sinforstaff.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CheckableImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PayInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PayRecordInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.utils.SPUtils;

public class PayDeliveryActivity extends BaseActivity {
    TDialog tDialog;
    /**
     * Running sum of the amounts in selectList. Each add and subtract goes through
     * BigDecimal.valueOf so the sum does not drift: plain double 0.1 + 0.2 gives
     * 0.30000000000000004, while this path gives 0.3. setBtnText shows it directly only on tab 0.
     */
    double count;
    @BindView(R.id.rb_no)
    RadioButton mRbPayAll;
    @BindView(R.id.rb_no_huodan)
    RadioButton mRbPayCode;
    @BindView(R.id.rb_no_money)
    RadioButton mRbPayWx;
    @BindView(R.id.center_horizontal)
    CheckBox cbSure;
    @BindView(R.id.rl_message_root)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.btn_problem)
    Button btnPayCash;
    @BindView(R.id.btn_qianshou)
    Button btnPayCode;
    @BindView(R.id.btn_query)
    Button btnPayWX;
    @BindView(R.id.tv_shoujian)
    TextView tvPrice;
    @BindView(R.id.ll_view_sign)
    LinearLayout llSelectCell;
    CommonDialog commonDialog;
    @BindView(R.id.scan_framelayout)
    XRecyclerView mRecyclerView;
    @BindView(2131297673)
    XRefreshLayout mRefreshLayout;
    @BindView(R.id.et_security)
    ClearEditText etKeyWord;
    @BindView(R.id.expand_activities_button)
    ClearEditText etNumber;
    @BindView(R.id.optionspicker)
    TextView mNextTxt;
    @BindView(R.id.nolight)
    TextView mNowTxt;
    @BindView(R.id.qrcode)
    TextView mPreviewTxt;
    BaseRecyclerAdapter mAdapter;
    /**
     * Day bounds that getdata sends as start and end; initTitleView rebuilds both from nowTime.
     */
    String startDate = "";
    String endDate = "";
    /**
     * The day being browsed. It starts at the moment the activity is created and moves one day at
     * a time through previewClick and nextClick; nextClick refuses to step past today.
     */
    Date nowTime = new Date();
    /**
     * Every order loaded so far across pages for the current day and filter. Tabs only hide rows,
     * so this list feeds resetRlv, the select-all box and both payment actions whatever the tab.
     */
    List<PayRecordInfo.PayInfo> dataList =
            new ArrayList<>();
    SimpleDateFormat sDateFormat;

    /**
     * An OPEN_TYPE extra of 1 switches the title to the second text. The same openType later picks
     * the scene value for both requests and where a row tap leads.
     */
    public void initTop() {
        enableTop(true);
        enableTitle(true, "收件待收款");
        enableBack(true);

        Intent intent = getIntent();
        if (intent != null) {
            openType = intent.getIntExtra("OPEN_TYPE", 0);
            if (openType == 1) enableTitle(true, "派件待收款");
        }
    }

    public void initLayouts() {
        setContentView(R.layout.activity_dialog_detail);
    }

    public void initViews() {
        // Only convertDate reads this pattern; the query bounds are built by hand in startDate and
        // endDate.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        httpClient = getHttpClient();
        tDialog = new TDialog(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.mis_action_btn));
        // Binds one order row: order id, amount description, total, time and status, plus two
        // badges for the scan-code and Weixin flags. The checkbox is drawn from the item's own
        // check flag, so the state survives view recycling.
        mAdapter = new BaseRecyclerAdapter<PayRecordInfo.PayInfo>(this, dataList, R.layout.layout_area_select_item) {
            @Override
            @SuppressLint("RestrictedApi")
            public void convert(BViewHolder holder, final PayRecordInfo.PayInfo item, OnItemChildClickListener listener) {
                holder.setText(R.id.photo_bt_exit, StringUtils.nullStrToEmpty(item.getOrderid()));
                holder.setText(R.id.cropper_layout, StringUtils.nullStrToEmpty(item.getMoneyDesc()));
                holder.setText(R.id.left_ll, "￥" + item.getTotalAmount());
                holder.setText(R.id.tv_cancel, StringUtils.nullStrToEmpty(item.getEnterTime()));

                holder.setText(R.id.tv_order_recv_phone, StringUtils.nullStrToEmpty(item.getPayStatusDesc()),
                        Color.parseColor("#FFeb4352"));
                holder.setViewVisibility(R.id.iv_more_scan, View.GONE);
                // The click listener is set again on each bind, and the final item it captures
                // ties it to the order this holder currently shows.
                final CheckableImageButton checkButton = (CheckableImageButton) holder.getView(R.id.btn_check);
                checkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unchecking subtracts the amount only when the item was really in
                        // selectList. A tab change empties that list and also clears the item's
                        // check flag.
                        if (item.isCheck()) {
                            if (selectList.remove(item)) {
                                count = BigDecimal.valueOf(count).subtract(BigDecimal.valueOf(item.getTotalAmount())).doubleValue();
                            }
                        } else {
                            selectList.add(item);
                            count = BigDecimal.valueOf(count).add(BigDecimal.valueOf(item.getTotalAmount())).doubleValue();
                        }
                        // The flag flips only after the list update, so the branch above reads the
                        // old state; notifyItemChanged then rebinds just this row to redraw the
                        // check.
                        item.setCheck(!item.isCheck());
                        int pos = holder.getAdapterPosition();
                        notifyItemChanged(pos);

                        setBtnText();
                    }
                });

                if (item.isCheck()) {
                    checkButton.setChecked(true);
                } else {
                    checkButton.setChecked(false);
                }

                if(item.getScanCodePay() == 1){
                    holder.setViewVisibility(R.id.iv_send, View.VISIBLE);
                }else{
                    holder.setViewVisibility(R.id.iv_send,View.GONE);
                }

                if(item.getWeixinPay() == 1){
                    holder.setViewVisibility(R.id.left,View.VISIBLE);
                }else{
                    holder.setViewVisibility(R.id.left,View.GONE);
                }
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When openType is 1, the tap opens the logistics detail for the order;
                        // otherwise getDetail fetches the order and opens the waybill detail.
                        if (openType == 1) {
                            Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("openType", 1);
                            bundle.putString("orderid", item.getOrderid());
                            intent.putExtras(bundle);
                            IntentManager.getInstance().goActivity(mContext, intent);
                        } else {
                            getDetail(item.getOrderid());
                        }
                    }
                });
                final RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.ll_view_3);

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();

                // Size and visibility are reset on every bind because a recycled view may still
                // carry the zero size set for a hidden row.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemLayout.setVisibility(View.VISIBLE);
                // Tabs filter by hiding non-matching rows at zero size rather than removing them
                // from the adapter, so positions and dataList stay unchanged. Tab 2 keeps
                // Weixin-payable rows, tab 1 keeps scan-code rows, and tab 0 keeps all rows.
                if (tabIndex == 2) {
                    if(item.getWeixinPay() == 1){
                        itemLayout.setVisibility(View.VISIBLE);
                    }else{
                        itemLayout.setVisibility(View.GONE);
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }
                }

                if (tabIndex == 1) {
                    if(item.getScanCodePay() == 1){
                        itemLayout.setVisibility(View.VISIBLE);
                    }else {
                        itemLayout.setVisibility(View.GONE);
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }
                }

                itemLayout.setLayoutParams(layoutParams);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setAdapter(mAdapter);

        initTitleView();

        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));

        // Pull-to-refresh is ignored while a load-more request is pending. Otherwise it marks a
        // refresh, drops the selection and the loaded orders, and reloads page 1.
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoadingMore) {
                    mRefreshing = true;
                    selectList.clear();
                    count = 0d;
                    dataList.clear();
                    page = 1;
                    getdata();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Load-more is ignored while a page-1 load runs. Because mRefreshing starts true, no extra
        // page can be requested until the first load finishes and loadFinish clears the flag.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (!mRefreshing) {
                    mLoadingMore = true;
                    page++;
                    getdata();
                }
            }

        });

        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_no_money == checkedId) {
                    tabIndex = 2;
                } else if (R.id.rb_no_huodan == checkedId) {
                    tabIndex = 1;
                } else {
                    tabIndex = 0;
                }

                // The selection list, the running total and every row's check flag are cleared,
                // so setBtnText then sees no selection for the footer.
                selectList.clear();
                count = 0d;
                for (PayRecordInfo.PayInfo info : dataList) {
                    info.setCheck(false);
                }
                // Rebinding every row applies both the cleared checks and the new tab's row
                // filter.
                mAdapter.notifyDataSetChanged();
                setBtnText();
            }
        });

        // Ticking select-all selects every loaded order, including rows hidden by the current tab;
        // on tabs 1 and 2, setBtnText then counts only the orders that tab shows. Unticking clears
        // the whole selection.
        cbSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectList.clear();
                count = 0d;
                for (PayRecordInfo.PayInfo info : dataList) {
                    info.setCheck(isChecked);
                    if (isChecked) {
                        selectList.add(info);
                        count = BigDecimal.valueOf(count).add(BigDecimal.valueOf(info.getTotalAmount())).doubleValue();
                    }
                }
                mAdapter.notifyDataSetChanged();
                setBtnText();
            }
        });
    }

    /**
     * Recomputes the day bounds first. For today it shows the today label and hides the next-day
     * button. For any other day it shows the full date and the next-day button. The Date getters
     * count years from 1900 and months from zero, hence the +1900 and +1.
     */
    private void initTitleView() {
        Date d = new Date();
        endDate = endDate(nowTime);
        startDate = startDate(nowTime);

        if (nowTime.getYear() == d.getYear()
                && nowTime.getMonth() == d.getMonth()
                && nowTime.getDate() == d.getDate()) {
            mNowTxt.setText("今天");
            mNextTxt.setVisibility(View.INVISIBLE);
        } else {
            mNowTxt.setText((1900 + nowTime.getYear()) + "年" + (nowTime.getMonth() + 1) + "月" + nowTime.getDate() + "日");

            // Counting today as day 0, the previous-day button disappears on day -6, which keeps
            // browsing within seven days. The today branch above leaves this button's visibility
            // as it was.
            Date tmp = previewWeekDate(d);
            if (nowTime.getYear() == tmp.getYear()
                    && nowTime.getMonth() == tmp.getMonth()
                    && nowTime.getDate() == tmp.getDate()) {
                mPreviewTxt.setVisibility(View.INVISIBLE);
            } else {
                mPreviewTxt.setVisibility(View.VISIBLE);
            }

            mNextTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps back one day and reloads page 1 with no selection. Nothing here checks the lower
     * limit; initTitleView enforces it only by hiding this button.
     */
    @OnClick(R.id.qrcode)
    public void previewClick() {
        nowTime = previewDate(nowTime);
        initTitleView();
        selectList.clear();
        count = 0d;
        dataList.clear();
        page = 1;
        getdata();
    }

    /**
     * Shows a toast instead of moving past today. Otherwise it steps forward one day and reloads
     * in the same way as previewClick.
     */
    @OnClick(R.id.optionspicker)
    public void nextClick() {
        Date d = new Date();
        if (nowTime.getYear() == d.getYear()
                && nowTime.getMonth() == d.getMonth()
                && nowTime.getDate() == d.getDate()) {
            ToastUtil.show("已经是最后一天");
        } else {
            nowTime = nextDate(nowTime);
            initTitleView();
            selectList.clear();
            count = 0d;
            dataList.clear();
            page = 1;
            getdata();
        }
    }

    /**
     * Toggles the panel held in llSelectCell between shown and gone.
     */
    @OnClick(R.id.rl_show_detail)
    public void onClickSelect() {
        if (llSelectCell.getVisibility() == View.VISIBLE) {
            llSelectCell.setVisibility(View.GONE);
        } else {
            llSelectCell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getdata reads the order number and keyword fields at request time, so this reload uses
     * whatever text they hold now.
     */
    @OnClick(R.id.btn_search)
    public void onSearch() {
        selectList.clear();
        count = 0d;
        dataList.clear();
        page = 1;
        getdata();
    }

    /**
     * Every return to the foreground reloads page 1 with the selection cleared. Android calls
     * onActivityResult before onResume, so a scanned number is already in etNumber when this
     * reload builds its query.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectList.clear();
        count = 0d;
        dataList.clear();
        page = 1;
        getdata();
    }

    /**
     * A single CommonDialog is created lazily and shared with onPayWx. Each handler resets every
     * text and replaces the button listener before showing it, so confirming runs the action of
     * the handler that opened it. Here confirming sends payWay 1.
     */
    @OnClick(R.id.btn_problem)
    public void onPayCash() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, null);
        }
        commonDialog.setTitle("重要提示");
        commonDialog.setMessage("现金支付后，将无法在使用在线收款，请确认是否继续？");
        commonDialog.setMessageGravity(Gravity.LEFT);
        commonDialog.setBtnOkText("继续");
        commonDialog.setCancelable(true);
        commonDialog.setCanceledOnOutside(false);
        commonDialog.displayOkBtn();
        commonDialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void ok() {
                getCode(1);
            }

            @Override
            public void cancel() {
            }
        });
        commonDialog.show();
    }

    /**
     * Reuses the shared dialog with the push texts; confirming sends payWay 3.
     */
    @OnClick(R.id.btn_query)
    public void onPayWx() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, null);
        }
        commonDialog.setTitle("重要提示");
        commonDialog.setMessage("推送支付订单到客人微信，需要客人主动在示例物流公众号中完成支付，存在不支付的风险，是否继续推送？");
        commonDialog.setMessageGravity(Gravity.LEFT);
        commonDialog.setBtnOkText("推送");
        commonDialog.setCancelable(true);
        commonDialog.setCanceledOnOutside(false);
        commonDialog.displayOkBtn();
        commonDialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void ok() {
                getCode(3);
            }

            @Override
            public void cancel() {
            }
        });
        commonDialog.show();
    }

    /**
     * Collects the ids of every checked order in dataList into a local list that shadows the
     * field, and passes them to PayActivity2 under the key order_list.
     */
    @OnClick(R.id.btn_qianshou)
    public void onPayCode() {
        ArrayList<String> dataList = new ArrayList<>();
        if (this.dataList != null) {
            for (PayRecordInfo.PayInfo info : this.dataList) {
                if (info.isCheck())
                    dataList.add(info.getOrderid());
            }
        }
        Intent intent = new Intent(getContext(), PayActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putInt("openType", openType == 1 ? 2 : 1); //1 收件    2 派件
        bundle.putStringArrayList("order_list", dataList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the bulk payment request from the checked orders. Tab 2 keeps only Weixin-payable
     * orders, tab 1 keeps only scan-code orders, and tab 0 keeps all of them. For example, two
     * checked orders of which only one allows scan-code pay send one id on tab 1 and both ids on
     * tab 0.
     */
    private void getCode(int payType) {
        List<String> datas = new ArrayList<>();
        if (this.dataList != null) {
            for (PayRecordInfo.PayInfo info : this.dataList) {
                if (info.isCheck()) {
                    if (tabIndex == 2) {
                        if(info.getWeixinPay() == 1)
                            datas.add(info.getOrderid());
                    }

                    if (tabIndex == 1) {
                        if(info.getScanCodePay() == 1)
                            datas.add(info.getOrderid());
                    }

                    if (tabIndex == 0) {
                        datas.add(info.getOrderid());
                    }
                }
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("scene", openType == 1 ? 2 : 1); //2 派件收款   1 收件收款
        // msgid joins the XF_ prefix with the current time in milliseconds.
        params.put("msgid", "XF_" + System.currentTimeMillis());
        params.put("payWay", payType);//1 现金  3 微信
        params.put("data", datas);


        showLoading();
        SendLogic.Instance().getBulkPayQrcode(this, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errorCode, Object o) {
                // An empty body or a null PayInfo shows nothing. Otherwise a dialog shows the
                // server's comment when there is one, or else the local message that payType
                // picks.
                if (!TextUtils.isEmpty(o.toString())) {
                    PayInfo payInfo = PayInfo.getData(o.toString(), PayInfo.class);
                    if (payInfo != null) {
                        String msg = payType == 1 ? "现金支付成功!" : "支付订单已推送到客人微信！";
                        tDialog.setTitle("提示");
                        tDialog.setMessage(!TextUtils.isEmpty(payInfo.getComment()) ? payInfo.getComment() : msg);
                        tDialog.setCancelable(false);
                        tDialog.setShowButton(true);
                        tDialog.setCancelText("我知道了");
                        tDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                            @Override
                            public void onNext() {
                                tDialog.dismiss();
                            }

                            // This path dismisses the dialog, then reloads page 1 with the
                            // selection and the running total cleared, so the list and footer are
                            // rebuilt from a fresh response.
                            @Override
                            public void onCancel() {
                                tDialog.dismiss();
                                dataList.clear();
                                selectList.clear();
                                count = 0d;
                                page = 1;
                                getdata();
                            }
                        });
                        tDialog.show();
                    }
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 1-based page index sent with each request. Every reload path resets it to 1, and only
     * load-more increments it.
     */
    int page = 1;
    /**
     * Reused query map. getdata clears it first, so an order number or keyword from an earlier
     * search does not carry over once its field is empty.
     */
    Map<String, Object> params = new HashMap<>();

    Gson mGson = new Gson();
    int openType;
    /**
     * These two flags keep refresh and load-more from overlapping; loadFinish clears whichever one
     * matches the page just loaded.
     */
    boolean mLoadingMore;
    boolean mRefreshing = true;
    /**
     * Checked orders in the order they were checked. The row listener, select-all, tab changes and
     * every reload keep it in step with the items' check flags and with count.
     */
    ArrayList<PayRecordInfo.PayInfo> selectList = new ArrayList<>();
    int payWay = -1;
    /**
     * 0 means all, 1 scan code, 2 Weixin. Row binding, getCode and setBtnText all read it.
     */
    int tabIndex = 0;

    /**
     * The tab labels drop to zero counts until the response arrives. The query carries the
     * optional orderid and keyword, the scene from openType, the page, a fixed page size of 20 and
     * the day bounds.
     */
    public void getdata() {
        mRbPayAll.setText("全部(0)");
        mRbPayCode.setText("扫码(0)");
        mRbPayWx.setText("微信(0)");
        showLoading("加载中");
        params.clear();
        String orderid = etNumber.getText().toString().trim();
        String keyWord = etKeyWord.getText().toString().trim();

        if(!TextUtils.isEmpty(orderid))
            params.put("orderid", orderid);
        if(!TextUtils.isEmpty(keyWord))
            params.put("keyword", keyWord);

        params.put("scene", openType == 1 ? 2 : 1); //2 派件收款   1 收件收款
        params.put("page", page);
        params.put("size", 20);
        params.put("start", getStartDate());
        params.put("end", getEndDate());

        SendLogic.Instance().getPendingList(mContext, httpClient, params, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errorCode, Object o) {
                // The activity's views may already be gone when the callback arrives; in that case
                // nothing is touched.
                if (mRecyclerView == null) return;
                if (o != null) {
                    PayRecordInfo info = mGson.fromJson(o.toString(), PayRecordInfo.class);
                    if (info != null) {
                        List<PayRecordInfo.PayInfo> payInfoList = info.getList();
                        // Orders are always appended here; the reload paths clear dataList
                        // beforehand, so page 1 starts from an empty list.
                        dataList.addAll(payInfoList);
                        // More pages stay enabled while fewer orders are loaded than the server
                        // total. With a total of 45, loading continues after page 1 (20 orders)
                        // and page 2 (40), and page 3 reaches 45 and turns it off.
                        mRecyclerView.setLoadingMoreEnabled(dataList.size() < info.getTotal());

                        // Page 1 replaces the adapter's rows, and later pages append to them.
                        if (page == 1) {
                            mAdapter.setData(payInfoList);
                        } else {
                            mAdapter.addData(payInfoList);
                        }

                        // Tab counts are recomputed over all loaded orders before the footer is
                        // refreshed.
                        resetRlv();

                        setBtnText();

                    } else {
                        // A null parse result, like a null body below, puts up the no-data empty
                        // view.
                        NormalEmptyView baseEmptyView = new NormalEmptyView(mContext);
                        baseEmptyView.setText("暂时没有数据");
                        baseEmptyView.setImageView(R.mipmap.icon_en);
                        mRecyclerView.setEmptyView(baseEmptyView);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NormalEmptyView baseEmptyView = new NormalEmptyView(mContext);
                    baseEmptyView.setText("暂时没有数据");
                    baseEmptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(baseEmptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed() {
                // On failure the error empty view is shown, but only while the views still exist.
                if (mRecyclerView != null) {
                    NormalEmptyView baseEmptyView = new NormalEmptyView(mContext);
                    baseEmptyView.setText("出错了, 请求失败~");
                    baseEmptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(baseEmptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                if (mRefreshLayout != null) {
                    mRefreshLayout.onFinishFreshAndLoad();
                    mRecyclerView.loadMoreComplete();
                }

                // Which flag clears depends on page when the call finishes: page 1 ends a refresh,
                // and any later page ends a load-more.
                if (page == 1)
                    mRefreshing = false;
                else
                    mLoadingMore = false;
            }
        });
    }

    /**
     * Counts the flags over all loaded orders, not just the visible ones, and writes the three tab
     * labels. An order with both flags counts in both: orders flagged (scan, Weixin) = (1,1),
     * (1,0), (0,0) give all 3, scan 2, Weixin 1.
     */
    public void resetRlv() {
        int scanCount = 0;
        int wxCount = 0;
        for (PayRecordInfo.PayInfo info : dataList) {
            if (info.getScanCodePay() == 1) {
                scanCount++;
            }
            if (info.getWeixinPay() == 1) {
                wxCount++;
            }
        }

        mRbPayAll.setText("全部(" + dataList.size() + ")");
        mRbPayCode.setText("扫码(" + scanCount + ")");
        mRbPayWx.setText("微信(" + wxCount + ")");
    }

    /**
     * On tab 0 the count is the size of selectList, the total is the running field count, and any
     * selected order without a flag turns off that flag's button. On tabs 1 and 2 only the
     * selected orders that match the tab are summed and counted, and only those orders can turn
     * off the other button. The cash button needs at least one counted order.
     */
    private void setBtnText() {
        int canPayWx = 1;
        int canPayCode = 1;
        int size = selectList.size();
        double totalAmount = 0d;
        // This local shadows the running total, which is read below as this.count.
        int count = 0;
        for (PayRecordInfo.PayInfo info : selectList) {
            if(info.isCheck()){
                if(tabIndex == 0){
                    if(info.getScanCodePay() == 0)
                        canPayCode = 0;
                    if(info.getWeixinPay() == 0)
                        canPayWx = 0;

                    totalAmount = this.count;
                    count = size;
                }else if(tabIndex == 1){ // 扫码
                    if (info.getScanCodePay() == 1) {
                        if (info.getWeixinPay() == 0)
                            canPayWx = 0;
                        // Example on tab 1 with selected orders of 12.5 (scan 1, Weixin 0) and 7.3
                        // (scan 1, Weixin 1): the total is 19.8 and the count is 2. The Weixin
                        // button turns off because of the first order, while the scan-code and
                        // cash buttons stay on.
                        totalAmount = BigDecimal.valueOf(totalAmount).add(BigDecimal.valueOf(info.getTotalAmount())).doubleValue();
                        count++;
                    }
                }else if(tabIndex == 2){ // 微信
                    if(info.getWeixinPay() == 1) {
                        if(info.getScanCodePay() == 0)
                            canPayCode = 0;
                        totalAmount = BigDecimal.valueOf(totalAmount).add(BigDecimal.valueOf(info.getTotalAmount())).doubleValue();
                        count++;
                    }
                }
            }
        }

        if (count > 0) {
            cbSure.setText("已选(" + count + ")");
            btnPayCash.setEnabled(true);
        } else {
            // If select-all was ticked, unticking it here fires its listener, which clears the
            // selection and calls this method again. That second call finds the box already
            // unticked, so the chain stops.
            cbSure.setChecked(false);
            btnPayCash.setEnabled(false);
            cbSure.setText("全选");
        }

        if (canPayWx == 1 && count > 0) {
            btnPayWX.setEnabled(true);
        } else {
            btnPayWX.setEnabled(false);
        }

        if (canPayCode == 1 && count > 0) {
            btnPayCode.setEnabled(true);
        } else {
            btnPayCode.setEnabled(false);
        }
        // The total is printed the way Java prints a double, so 19.8 shows as 19.8 and 20 shows as
        // 20.0.
        tvPrice.setText("合计: ￥" + totalAmount);
    }

    /**
     * Request code 0 matches the check in onActivityResult; the scan mode and the title are passed
     * under ConstKey keys.
     */
    @OnClick(R.id.iv_right_icon)
    public void clickScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 0);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with a non-empty result extra fills the order number field; no
        // search starts from here.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String scanResult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(scanResult)) {
                    etNumber.setText(scanResult);
                }
            }
        }
    }

    private String convertDate(Date date) {
        return sDateFormat.format(date);
    }


    /**
     * Builds the day's lower bound by hand, with no zero padding: getMonth() 2 and getDate() 5
     * give the month and day parts 3 and 5.
     */
    private String startDate(Date date) {
        String year = 1900 + date.getYear() + "";
        String month = date.getMonth() + 1 + "";
        String day = date.getDate() + "";

        String result = year + "-" + month + "-" + day + " 00:00:00";
        return result;
    }

    /**
     * Same shape as startDate, ending at the last second of the day.
     */
    private String endDate(Date date) {
        String year = 1900 + date.getYear() + "";
        String month = date.getMonth() + 1 + "";
        String day = date.getDate() + "";

        String result = year + "-" + month + "-" + day + " 23:59:59";
        return result;
    }

    /**
     * Calendar arithmetic rolls across month and year ends, so stepping back from the first of a
     * month lands on the last day of the previous month.
     */
    private Date previewDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    /**
     * Six days before the given date; initTitleView compares nowTime with it to stop backward
     * browsing.
     */
    private Date previewWeekDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        return calendar.getTime();
    }

    private Date nextDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, +1);
        return calendar.getTime();
    }

    private String getStartDate() {
        return startDate;
    }

    private String getEndDate() {
        return endDate;
    }

    /**
     * Fetches the order with a new KJHttpClient of its own and maps the response into an
     * EntryInfo. It then opens WaybillDetailActivity with isprint "false" and isRead true. Failure
     * and finish do nothing, and no loading indicator is shown.
     */
    public void getDetail(String orderid) {
        EntryLogic.Instance().autoGetApp(this, new KJHttpClient(this), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errorCode, Object o) {
                AppOrderModel result = AppOrderModel.getData(o.toString(), AppOrderModel.class);

                EntryInfo info = new EntryInfo();
                // A missing model or missing data only shows a toast.
                if (result == null) {
                    ToastUtil.show("数据请求为空,请稍后重试");
                    return;
                }
                AppOrderInfo entity = result.getData();
                if (result.getData() == null) {
                    ToastUtil.show("数据请求为空,请稍后重试");
                    return;
                }
                info.setORDERID(entity.getvOrderID());
                info.setREVMAN(entity.getvRName());
                info.setvCanPrint(entity.getvCanPrint());
                info.setvPrintTips(entity.getvPrintTips());
                info.setREVPHONE(entity.getvRPhone());
                // The full addresses join province, city, area, town and street with no
                // separators; fmtAddress leaves out the street.
                info.setREVADDRESS(entity.getvRProv() + entity.getvRCity() + entity.getvRArea() + entity.getvRTown()
                        + entity.getvRAddress());
                info.setFmtAddress(entity.getvRProv() + entity.getvRCity() + entity.getvRArea() + entity.getvRTown());
                info.setSENDMAN(entity.getvSName());
                info.setSENDPHONE(entity.getvSPhone());
                info.setSENDADDRESS(entity.getvSProv() + entity.getvSCity() + entity.getvSArea() + entity.getvSTown()
                        + entity.getvSAddress());
                info.setTHING(entity.getvMattDesc());
                info.setNUMBER(entity.getvPacknum());
                // Pay type "1" and "2" map to the first two texts, and any other value maps to the
                // third.
                info.setPAY(entity.getvPaytype().equals("1") ? "寄付" : entity.getvPaytype().equals("2") ? "到付" : "月结");
                info.setMONEY(entity.getvGoodsMoney());
                info.setSUBLIST(result.getData().getvSublist());
                info.setSENDCOMPANY(entity.getvSCorp());
                info.setRECECOMPANY(entity.getvRCorp());
                info.setSelected(true);
                info.setORDERFLAG(entity.getvOrderFlag());
                info.setDatoubi(result.getData().getvRAreaName());
                info.setFee(result.getData().getvInsuranceFee());
                info.setVal(result.getData().getvDeclaredVal());
                // The literal text null from the server becomes an empty string for these two ids.
                info.setDqhd(result.getData().getvGoodsID().equals("null") ? "" : result.getData()
                        .getvGoodsID());
                info.setXsd(result.getData().getvXSDOrderID().equals("null") ? "" : result.getData()
                        .getvXSDOrderID());
                info.setPrintCount(0);
                info.setvEmpSiteName(result.getData().getvEmpSiteName());


                SPUtils.put(mContext, "ISZAICIDAYIN", "1");

                Intent intent = new Intent(mContext, WaybillDetailActivity.class);
                intent.putExtra("isprint", "false");
                intent.putExtra("isRead", true);
                intent.putExtra("entry", info);
                intent.putExtra("model", result.getData());
                startActivity(intent);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        }, orderid);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }

}
