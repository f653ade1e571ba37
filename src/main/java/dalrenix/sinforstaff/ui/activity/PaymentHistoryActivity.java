/*
 * Shows a paged list of payment records fetched from the server, filtered by scene type, payment
 * status, payment way, order number and a day range. Each control (the three option pickers, the
 * range radio group, the two date dialogs, the search key, the query button and the scan result)
 * writes one shared filter field, resets page to 1 and calls getData. getData rebuilds the request
 * from those fields and hands it to SendLogic. Page 1 replaces the list and the summary totals,
 * and later pages are appended. initTop must run before initViews, because the status label and
 * title set there come from the OPEN_TYPE extra read in initTop.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.PayRecordInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Implements OnDateSetListener so both date dialogs report back through the single onDateSet,
 * which tells them apart by the tag each dialog is shown with.
 */
public class PaymentHistoryActivity extends BaseActivity implements OnDateSetListener {
    /**
     * ButterKnife fills each view field from its id; the field name, not the id, shows how this
     * class uses the view.
     */
    @BindView(R.id.view_top_bar_bottom_line)
    TextView tvType;

    @BindView(R.id.user_addr)
    TextView tvState;

    @BindView(R.id.wheel)
    TextView tvYf;

    @BindView(R.id.tv_send_company)
    TextView tvPayType;

    @BindView(R.id.tv_hide_tel)
    TextView tvStartTime;

    @BindView(R.id.tv_name)
    TextView tvHk;

    /**
     * Editable order-number field whose text getData reads on every request, so clearing it drops
     * the order filter from the next query.
     */
    @BindView(R.id.chronometer)
    ClearEditText tvNumber;


    @BindView(R.id.tv_goods_weight)
    TextView tvEndTime;

    @BindView(R.id.tv_record)
    TextView tvOrderCount;

    @BindView(R.id.tv_item_state)
    TextView tvDfyf;

    @BindView(R.id.tv_deal_tip)
    TextView tvBf;

    @BindView(R.id.tv_freight)
    TextView tvPayCount;

    @BindView(R.id.rl_message_root)
    RadioGroup btnRg;

    @BindView(R.id.main_ll)
    LinearLayout llTime;

    @BindView(R.id.rv_sign_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    XRefreshLayout mRefreshLayout;

    /**
     * Scene filter sent as "scene": -1 for the first (all) option, 1 and 2 for the second and
     * third type options.
     */
    private int mType = -1;
    /**
     * Status filter sent as "status": starts at -1, is replaced by the OPEN_TYPE extra in initTop,
     * then by the status picker (-1 for all, 0 to 4 for the other five options in list order).
     */
    private int mState = -1;
    BaseRecyclerAdapter mAdapter;
    /**
     * The two flags keep refresh and load-more from overlapping: each listener starts a request
     * only while the other flag is clear, and loadFinish clears one of them depending on page.
     */
    boolean mLoadingMore;
    boolean mRefreshing;
    /**
     * One-based page number; every filter change sets it back to 1 so the response replaces the
     * list instead of being appended.
     */
    private int page = 1;
    /**
     * Payment-way filter sent as "payWay": -1 for all, 1 to 3 for the other three options in list
     * order.
     */
    private int payWay = -1;
    TimePickerDialog mStartTimePicker;
    TimePickerDialog mEndTimePicker;
    /**
     * Produces day strings only; getData appends a start or end time of day to make a whole-day
     * range.
     */
    SimpleDateFormat dateStyle = new SimpleDateFormat("yyyy-MM-dd");
    OptionPop typePop;
    OptionPop statePop;
    OptionPop payWayPop;
    List<String> typeData = new ArrayList<>();
    List<String> stateData = new ArrayList<>();
    List<String> payWayData = new ArrayList<>();

    /**
     * Day strings for the range, set to today in initViews and changed by the radio group or the
     * date dialogs.
     */
    String startTime;
    String endTime;
    String orderId;

    /**
     * Reused for every request and cleared first, so a blank order number leaves no stale
     * "orderid" key.
     */
    Map<String, Object> params = new HashMap<>();
    Gson mGson = new Gson();

    /**
     * Reassigned to the page list from each response and then passed to setData or addData.
     */
    List<PayRecordInfo.PayInfo> dataList = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "收款记录");
        enableBack(true);
        // initViews gives a label and title only for -1, 0, 1, 3 and 4; any other value, such as
        // 2, leaves both at their defaults.
        mState = getIntent().getIntExtra("OPEN_TYPE", -1);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_print);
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
        // getData passes httpClient to SendLogic, so it has to be set here before the first
        // request from initData.
        httpClient = getHttpClient();
        tvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action and IME_NULL, which an Enter key press
                // reports, then restarts at page 1; other actions return false and keep their
                // default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
                    hideKeyboard();
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        if (mState == -1) {
            tvState.setText("全部");
        } else if (mState == 0) {
            tvState.setText("待支付");
            enableTitle(true, "待支付记录");
        } else if (mState == 1) {
            tvState.setText("已支付");
            enableTitle(true, "已支付记录");
        } else if (mState == 3) {
            tvState.setText("已取消");
            enableTitle(true, "已取消支付记录");
        } else if (mState == 4) {
            tvState.setText("已退款");
            enableTitle(true, "退款记录");
        }
        // nowTime is captured once; the radio-group ranges below reuse it, so they count from when
        // the views were set up, not from the moment a button is tapped.
        long nowTime = System.currentTimeMillis();
        startTime = getDateToString(nowTime);
        endTime = startTime;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        //*************收派类型************//
        typePop = new OptionPop(this);
        typeData.add("全部");
        typeData.add("收件");
        typeData.add("派件");
        typePop.initData(typeData);
        typePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                typePop.save(options1);

                // The code is chosen by comparing the label text, so renaming an entry in typeData
                // without changing these comparisons makes it fall through to -1; an empty label
                // changes nothing and sends no request.
                String item = typePop.getText();
                if (!TextUtils.isEmpty(item)) {
                    tvType.setText(item);
                    if (item.equals("收件")) {
                        mType = 1;
                    } else if (item.equals("派件")) {
                        mType = 2;
                    } else {
                        mType = -1;
                    }
                    page = 1;
                    getData();
                }
            }
        });
        //*************支付状态************//
        statePop = new OptionPop(this);
        stateData.add("全部");
        stateData.add("待付款");
        stateData.add("已支付");
        stateData.add("支付失败");
        stateData.add("已取消");
        stateData.add("已退款");
        statePop.initData(stateData);
        statePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                statePop.save(options1);

                // Same label-to-code mapping as the type picker: the second option gives 0, and so
                // on up to 4 for the sixth; an unmatched label gives -1.
                String item = statePop.getText();
                if (!TextUtils.isEmpty(item)) {
                    tvState.setText(item);
                    if (item.equals("待付款")) {
                        mState = 0;
                    } else if (item.equals("已支付")) {
                        mState = 1;
                    } else if (item.equals("支付失败")) {
                        mState = 2;
                    } else if (item.equals("已取消")) {
                        mState = 3;
                    } else if (item.equals("已退款")) {
                        mState = 4;
                    } else {
                        mState = -1;
                    }
                    page = 1;
                    getData();
                }
            }
        });
        //*************支付方式************//
        payWayPop = new OptionPop(this);
        payWayData.add("全部");
        payWayData.add("现金");
        payWayData.add("扫码");
        payWayData.add("微信");
        payWayPop.initData(payWayData);
        payWayPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                payWayPop.save(options1);

                // Maps the three payment-way labels to 1, 2 and 3 and anything else to -1, then
                // queries again from page 1.
                String item = payWayPop.getText();
                if (!TextUtils.isEmpty(item)) {
                    tvPayType.setText(item);
                    if (item.equals("现金")) {
                        payWay = 1;
                    } else if (item.equals("扫码")) {
                        payWay = 2;
                    } else if (item.equals("微信")) {
                        payWay = 3;
                    } else {
                        payWay = -1;
                    }
                    page = 1;
                    getData();
                }
            }
        });
        // The first two buttons set a fixed range, hide the custom date row and query at once; any
        // other id only shows the date row, and the query waits for a date dialog or the query
        // button.
        btnRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_no) {
                    startTime = getDateToString(nowTime);
                    endTime = startTime;
                    tvStartTime.setText(startTime);
                    tvEndTime.setText(endTime);
                    llTime.setVisibility(View.GONE);
                    page = 1;
                    getData();
                } else if (checkedId == R.id.rb_no_huodan) {
                    // last seven days
                    startTime = getDateToString(nowTime - 7L * 24 * 60 * 60 * 1000);
                    // The start is 604,800,000 ms (7 × 86,400,000) before nowTime, so a nowTime on
                    // the 10th gives a start on the 3rd and an end on the 10th: eight calendar
                    // days once getData adds 00:00:00 and 23:59:59.
                    endTime = getDateToString(nowTime);
                    tvStartTime.setText(startTime);
                    tvEndTime.setText(endTime);
                    llTime.setVisibility(View.GONE);
                    page = 1;
                    getData();
                } else {
                    llTime.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Gives every row the same bottom decoration of 2 in one fixed colour, whatever its
        // position.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new UniversalItemDecoration.ColorDecoration();
                decoration.bottom = 2;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        // Binds each PayInfo row: it hides two item views, prefixes the money with a currency
        // sign, and runs the comment and pay-way text through nullToString so missing values still
        // set text.
        mAdapter = new BaseRecyclerAdapter<PayRecordInfo.PayInfo>(PaymentHistoryActivity.this, dataList, R.layout.layout_area_select_item) {
            @Override
            public void convert(BViewHolder holder, final PayRecordInfo.PayInfo item, OnItemChildClickListener onItemChildClickListener) {
                holder.setViewVisibility(R.id.btn_check, View.GONE);
                holder.setText(R.id.photo_bt_exit, item.getOrderid());
                holder.setText(R.id.left_ll, "￥" + item.getMoney());
                holder.setText(R.id.cropper_layout, StringUtils.nullToString(item.getComment()));
                holder.setText(R.id.tv_cancel, item.getEnterTime());
                holder.setText(R.id.tv_send_phone, StringUtils.nullToString(item.getPayWayDesc()), Color.parseColor("#FF8a8a8a"));
                holder.setViewVisibility(R.id.iv_more_scan, View.GONE);
                LinearLayout layout = (LinearLayout) holder.getView(R.id.line_rececompany);
                // The cast requires the row's parent to be a RelativeLayout in this item layout;
                // the left margin is forced to 0 on every bind.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                params.leftMargin = 0;
                layout.setLayoutParams(params);
                // Status 4 gets its own colour, 2 and 3 share the grey also used for the pay-way
                // text, 0 has another colour, and any other value, including 1, falls to the last
                // branch.
                if (item.getPayStatus() == 4) {
                    holder.setText(R.id.tv_order_recv_phone, item.getPayStatusDesc(), Color.parseColor("#FFe98f36"));
                } else if (item.getPayStatus() == 3) {
                    holder.setText(R.id.tv_order_recv_phone, item.getPayStatusDesc(), Color.parseColor("#FF8a8a8a"));
                } else if (item.getPayStatus() == 2) {
                    holder.setText(R.id.tv_order_recv_phone, item.getPayStatusDesc(), Color.parseColor("#FF8a8a8a"));
                } else if (item.getPayStatus() == 0) {
                    holder.setText(R.id.tv_order_recv_phone, item.getPayStatusDesc(), Color.parseColor("#FFeb4352"));
                } else {
                    holder.setText(R.id.tv_order_recv_phone, item.getPayStatusDesc(), Color.parseColor("#FF22b281"));
                }

                // item is final, so each row's listener opens PayOrderInfoActivity with that row's
                // own paySeqId.
                holder.getView(R.id.ll_view_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PaymentHistoryActivity.this.getContext(), PayOrderInfoActivity.class);
                        intent.putExtra("paySeqId", item.getPaySeqId());
                        PaymentHistoryActivity.this.startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Load-more starts enabled; getData switches it off once the rows loaded reach the
        // server's total.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Skipped while a refresh is running; the page is incremented before the request,
                // so the response's page check sees the new value.
                if (!mRefreshing) {
                    mLoadingMore = true;
                    page++;
                    getData();
                }
            }
        });
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Skipped while a load-more is running; otherwise it restarts at page 1 with the
                // current filters.
                if (!mLoadingMore) {
                    mRefreshing = true;
                    page = 1;
                    getData();
                }
            }

            @Override
            public void onLoadMore() {
                // This layout's load-more only logs; paging is driven by the recycler view's own
                // listener above.
                Log.e("---", "大萨达");
            }
        });
    }

    @Override
    public void initData() {
        // First load, using the filters initViews set up: today's range, status from the extra,
        // and everything else at -1.
        getData();
    }

    @OnClick(R.id.btn_query)
    public void clickQuery() {
        page = 1;
        getData();
    }

    /**
     * Builds the request from the shared fields. With the defaults it sends page 1, size 10, scene
     * -1, status -1 and payWay -1, with start "<today> 00:00:00" and end "<today> 23:59:59", and
     * no orderid unless the field has text.
     */
    public void getData() {
        params.clear();
        orderId = tvNumber.getText().toString();
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderid", orderId);
        }
        params.put("page", page);
        // The page size 10 has to match the 10 used in the load-more check below, or that check
        // counts the loaded rows wrongly.
        params.put("size", 10);
        params.put("scene", mType);
        params.put("status", mState);
        params.put("payWay", payWay);
        params.put("start", startTime + " " + "00:00:00");
        params.put("end", endTime + " " + "23:59:59");
        // Paired with hideLoading in loadFinish.
        showLoading();
        SendLogic.Instance().getPayOrderList(mContext, httpClient, params, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object o) {
                // Returns early when the bound views are gone, so a response arriving after they
                // are cleared changes nothing.
                if (mRecyclerView == null) {
                    return;
                }
                if (o != null) {
                    // The response object is turned into text and parsed with Gson as
                    // PayRecordInfo.
                    PayRecordInfo infos = mGson.fromJson(o.toString(), PayRecordInfo.class);
                    if (null != infos) {
                        dataList = infos.getList();
                        // Only page 1 replaces the rows and refreshes the totals. For example,
                        // page 2 bringing 4 rows with a total of 14 gives 10 + 4 = 14, which is at
                        // least 14, so load-more is turned off.
                        if (page == 1) {
                            mAdapter.setData(dataList);
                            if (infos.getTotalData() != null) {
                                setTotalInfo(infos.getTotalData());
                            }
                        } else {
                            mAdapter.addData(dataList);
                        }
                        // Compares the items loaded so far (earlier pages plus this one) against
                        // the total the server reports. For example, 3 items with a total of 3
                        // turns load-more off.
                        mRecyclerView.setLoadingMoreEnabled((page - 1) * 10 + dataList.size() >= infos.getTotal() ? false : true);
                    } else {
                        // A null parse result and a null response both show the no-data empty
                        // view.
                        NormalEmptyView emptyView =
                                new NormalEmptyView(mContext);
                        emptyView.setText("暂时没有数据");
                        emptyView.setImageView(R.mipmap.icon_en);
                        mRecyclerView.setEmptyView(emptyView);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NormalEmptyView emptyView =
                            new NormalEmptyView(mContext);
                    emptyView.setText("暂时没有数据");
                    emptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadFinish() {
                // Ends the loading dialog and both list animations, then clears the flag for the
                // kind of request that just ran: mRefreshing for page 1, mLoadingMore otherwise.
                hideLoading();
                if (mRefreshLayout != null) {
                    mRefreshLayout.onFinishFreshAndLoad();
                    mRecyclerView.loadMoreComplete();
                }
                if (page == 1) {
                    mRefreshing = false;
                } else {
                    mLoadingMore = false;
                }
            }

            @Override
            public void failed() {
                // Shows the request-failed empty view in place of the list, unless the views are
                // already gone.
                if (mRecyclerView == null) {
                    return;
                }
                NormalEmptyView emptyView =
                        new NormalEmptyView(mContext);
                emptyView.setText("出错了, 请求失败~");
                emptyView.setImageView(R.mipmap.icon_en);
                mRecyclerView.setEmptyView(emptyView);
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Fills the six summary labels from the totals on page 1; it returns early if the views are
     * unbound.
     */
    public void setTotalInfo(PayRecordInfo.TotalData info) {
        if (tvYf == null) {
            return;
        }
        tvYf.setText("寄付运费:￥" + info.getSendAmount());
        tvBf.setText("保价费:￥" + info.getInsuranceAmount());
        tvOrderCount.setText("订单总数:" + info.getOrderCount());
        tvDfyf.setText("到付运费:￥" + info.getReceAmount());
        tvHk.setText("代收货款:￥" + info.getGoodsAmount());
        tvPayCount.setText("费用合计:￥" + info.getTotalAmount());
    }

    @OnClick(R.id.tv_right)
    public void clickScan() {
        // Opens the scanner in mode 0; request code 0 is the one onActivityResult matches.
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
        // A non-empty scan result is put into the order field before querying, because getData
        // reads the order number from that field rather than from orderId.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                orderId = data.getStringExtra("result");
                if (!TextUtils.isEmpty(orderId)) {
                    tvNumber.setText(orderId);
                    page = 1;
                    getData();
                }
            }
        }
    }

    @OnClick(R.id.broker_info)
    public void clickState() {
        // The status picker's listener applies the choice and queries again.
        statePop.showDialog();
    }

    @OnClick(R.id.ll_company_status)
    public void clickType() {
        // The type picker's listener applies the choice and queries again.
        typePop.showDialog();
    }

    @OnClick(R.id.ll_show_tab)
    public void clickWay() {
        // The payment-way picker's listener applies the choice and queries again.
        payWayPop.showDialog();
    }

    @OnClick(R.id.tv_sign_bf)
    public void startTimeClick() {
        // Built once on first click and reused; days after the end of today cannot be picked, and
        // the wheel opens at the start of today.
        if (mStartTimePicker == null) {
            mStartTimePicker = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确认")
                    .setTitleStringId("选择时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMaxMillseconds(StringUtils.end_of_today())
                    .setCurrentMillseconds(StringUtils.begin_of_today())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
        }
        // The "start_time" tag is what onDateSet checks to update the start day.
        mStartTimePicker.show(getSupportFragmentManager(), "start_time");
    }

    @OnClick(R.id.tv_deal_bf)
    public void endTimeClick() {
        // Same configuration as the start dialog; it is shown with a different tag.
        if (mEndTimePicker == null) {
            mEndTimePicker = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确认")
                    .setTitleStringId("选择时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMaxMillseconds(StringUtils.end_of_today())
                    .setCurrentMillseconds(StringUtils.begin_of_today())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
        }
        // onDateSet treats any tag other than "start_time" as the end day, so this tag only needs
        // to differ.
        mEndTimePicker.show(getSupportFragmentManager(), "end_time");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Picks the field to update from the dialog's tag, stores the formatted day, then queries
        // from page 1.
        String tag = timePickerView.getTag();
        String mTime = getDateToString(millseconds);
        if ("start_time".equals(tag)) {
            tvStartTime.setText(mTime);
            startTime = mTime;
        } else {
            tvEndTime.setText(mTime);
            endTime = mTime;
        }
        page = 1;
        getData();
    }

    /**
     * Formats a millisecond time as a yyyy-MM-dd day in the device's default time zone; it is used
     * for both nowTime and the date-dialog results.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return dateStyle.format(d);
    }

}
