/*
 * Shows a paged list of transfer records fetched from the server, filtered by order number, scan
 * type, state and a date range, in one of two modes set by the "open_type" intent extra. Picker
 * and date-dialog callbacks only update filter fields. getData reads those fields, rebuilds the
 * shared params map and calls LogisticLogic.backTranList. Its callbacks replace the list on page 1
 * or append on later pages. loadFinish clears the mRefreshing or mLoadingMore flag that matches
 * the page, which keeps pull-to-refresh and load-more from running at the same time.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.QueryTransInfoAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.TransInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 登记查询 / 已确认列表
 */

public class ExchangedQueryActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.cet_number)
    ClearEditText tvNumber;
    @BindView(R.id.tv_deal_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_deal_endtime)
    TextView tvEndTime;
    @BindView(R.id.tv_deal_state)
    TextView tvDealState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.rv_detial)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    XRefreshLayout mRefreshLayout;

    /**
     * Turns picker or clock millis into "yyyy-MM-dd" day strings in the device's default time
     * zone; the same text fills the date buttons and prefixes the request time strings.
     */
    SimpleDateFormat dateStyle = new SimpleDateFormat("yyyy-MM-dd");

    List<String> typeData = new ArrayList<>();
    List<String> stateData = new ArrayList<>();
    OptionPop typePop;
    OptionPop statePop;
    TimePickerDialog mStartTimePicker;
    TimePickerDialog mEndTimePicker;
    /**
     * Read from the "open_type" extra in initTop: 1 selects registration-query mode; any other
     * value, including the default 0, selects the confirmed-list mode.
     */
    int openType;

    /**
     * Sent as "start" and "end"; start always ends in 00:00:00 and end in 23:59:59, so the whole
     * end day is included.
     */
    String startTime;
    String endTime;
    /**
     * Millis from the date dialogs, used only for range checks in getData; each stays 0 until its
     * dialog sets a date, and 0 switches off the check that depends on it.
     */
    long startMiss;
    long endMiss;

    /**
     * -1 is what each "全部" option maps to, and it is still sent to the server as -1.
     */
    int type = -1;
    int status = -1;
    int printflag = -1;
    /**
     * 1-based page; refresh, query and resume reset it to 1, and load-more increments it before
     * fetching.
     */
    int page = 1;

    /**
     * Each is true while that kind of load runs, so the other gesture is ignored until loadFinish
     * clears it.
     */
    boolean mRefreshing;
    boolean mLoadingMore;
    QueryTransInfoAdapter mAdapter;
    /**
     * Reused for every request and cleared at the start of getData.
     */
    Map<String, Object> params = new HashMap<>();
    Gson mGson = new Gson();

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; loading goes straight through LogisticLogic.
        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(true);
        // initViews reads openType, so it relies on this having run first.
        openType = getIntent().getIntExtra("open_type", 0);
        if (openType == 1) {
            enableTitle(true, "登记查询");
        } else {
            enableTitle(true, "已确认列表");
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_query_layout);
    }

    @Override
    public void initViews() {
        if (openType == 1) {
            tvStateName.setText("状态:");
        } else {
            tvStateName.setText("打印状态:");
        }
        llType.setVisibility(View.VISIBLE);
        long currentTime = System.currentTimeMillis();
        // 86400L * 1000 * 7 = 604,800,000 ms, seven days back, so the default range runs from that
        // day at 00:00:00 to today at 23:59:59. These defaults leave startMiss and endMiss at 0,
        // so getData's range checks do not apply to them.
        String beforeTime = getDateToString(currentTime - 86400L * 1000 * 7);
        startTime = beforeTime + " 00:00:00";
        String nowTime = getDateToString(currentTime);
        endTime = nowTime + " 23:59:59";
        tvStartTime.setText(beforeTime);
        tvEndTime.setText(nowTime);

        typePop = new OptionPop(this);
        typeData.add("全部");
        typeData.add("转件");
        typeData.add("退件");
        typePop.initData(typeData);
        // The picked index is saved, then its text is mapped back to a code: "转件" → 1, "退件" → 0,
        // anything else → -1. Empty text keeps the previous type.
        typePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                typePop.save(options1);
                String typeText = typePop.getText();
                if (!TextUtils.isEmpty(typeText)) {
                    tvType.setText(typeText);
                    if (typeText.equals("转件")) {
                        type = 1;
                    } else if (typeText.equals("退件")) {
                        type = 0;
                    } else {
                        type = -1;
                    }
                }
            }
        });
        statePop = new OptionPop(this);
        stateData.add("全部");
        if (openType == 1) {
            stateData.add("待确认");
            stateData.add("已确认");
            stateData.add("已取消");
        } else {
            stateData.add("已打印");
            stateData.add("未打印");
        }
        statePop.initData(stateData);
        // The text maps to status in mode 1 and to printflag otherwise ("已打印" → 1, "未打印" → 0, else
        // -1), so only the field for the current mode changes.
        statePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                statePop.save(options1);
                String stateName = statePop.getText();
                if (!TextUtils.isEmpty(stateName)) {
                    tvDealState.setText(stateName);
                    if (openType == 1) {
                        if (stateName.equals("待确认")) {
                            status = 0;
                        } else if (stateName.equals("已确认")) {
                            status = 1;
                        } else if (stateName.equals("不同意")) {
                            status = 2;
                        } else if (stateName.equals("已取消")) {
                            status = 3;
                        } else {
                            status = -1;
                        }
                    } else {
                        if (stateName.equals("已打印")) {
                            printflag = 1;
                        } else if (stateName.equals("未打印")) {
                            printflag = 0;
                        } else {
                            printflag = -1;
                        }
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Every row gets a 10-unit bottom gap painted #e9e9e9 as a separator.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 10;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        // The adapter gets openType so rows can be drawn for the current mode.
        mAdapter = new QueryTransInfoAdapter(mContext, openType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Ignored while a refresh runs; otherwise page is advanced first so getData asks
                // for the next page.
                if (!mRefreshing) {
                    mLoadingMore = true;
                    page++;
                    getData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new QueryTransInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TransInfo info) {
                // Rows without a seqid cannot be opened, so a toast is shown instead.
                if (info != null && !TextUtils.isEmpty(info.getSeqid())) {
                    Intent intent = new Intent(mContext, RecordTransActivity.class);
                    intent.putExtra("seqid", info.getSeqid());
                    startActivity(intent);
                } else {
                    ToastUtil.show("seqid为空, 查询失败");
                }
            }
        });
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while load-more runs; resetting page to 1 makes the success callback
                // replace the list rather than append to it.
                if (!mLoadingMore) {
                    mRefreshing = true;
                    page = 1;
                    getData();
                }
            }

            // Paging is driven by the recycler view's LoadingListener, so this callback does
            // nothing.
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back (first show, or return from detail or scan), the first
        // page is fetched again with the current filters.
        page = 1;
        getData();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_query)
    public void clickQuery() {
        page = 1;
        getData();
    }

    private void getData() {
        // Clearing matters because "orderid" is only put when the field is non-empty; without it,
        // a previous number would linger after the field is cleared.
        params.clear();
        String number = tvNumber.getText().toString().trim();

        // 校验查询时间范围
        if (startMiss > endMiss && endMiss != 0) {
            // Reached only when an end date has been picked and the start is later than it;
            // returning before showLoading means no request is made.
            ToastUtil.show("开始时间不能小于结束时间, 请重新选择!");
            return;
        }
        // 86400L * 1000 * 31 = 2,678,400,000 ms; the L keeps this in long arithmetic, since in int
        // it would pass 2,147,483,647. For example, dates picked 40 days apart differ by
        // 3,456,000,000 ms and are rejected. With no end picked the difference is negative and
        // passes; with no start picked the check is skipped.
        if (endMiss - startMiss > 86400L * 1000 * 31 && startMiss != 0) {
            ToastUtil.show("查询时段不能超过31天, 请重新选择!");
            return;
        }
        params.put("page", page);
        if (!TextUtils.isEmpty(number)) {
            params.put("orderid", number);
        }
        // scantype is always sent, as -1 when "全部" is chosen.
        params.put("scantype", type);
        // Mode 1 filters by the chosen status. The other mode fixes status at 1 and filters by
        // printflag instead.
        if (openType == 1) {
            params.put("status", status);
        } else {
            params.put("status", 1);
            params.put("printflag", printflag);
        }
        params.put("start", startTime);
        params.put("end", endTime);
        // Paired with hideLoading in loadFinish.
        showLoading();
        LogisticLogic.Instance().backTranList(mContext, httpClient, params, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object value) {
                // The binding's unbind nulls the view fields, so a response that arrives after
                // that is dropped.
                if (mRecyclerView == null) return;
                if (value != null) {
                    // The value's string form is parsed as a JSON array of TransInfo.
                    List<TransInfo> list = mGson.fromJson(value.toString(), new TypeToken<List<TransInfo>>() {
                    }.getType());
                    if (list != null) {
                        if (page == 1) {
                            mAdapter.update(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // Load-more stays on only if this page held at least 10 items; a page of 7
                        // is treated as the last one.
                        mRecyclerView.setLoadingMoreEnabled(list.size() >= 10);
                    } else {
                        // A null parse result is handled the same way as a null value: the empty
                        // view with "暂时没有数据".
                        NormalEmptyView emptyView = new NormalEmptyView(mContext);
                        emptyView.setText("暂时没有数据");
                        emptyView.setImageView(R.mipmap.icon_empty);
                        mRecyclerView.setEmptyView(emptyView);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("暂时没有数据");
                    emptyView.setImageView(R.mipmap.icon_empty);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                if (mRefreshLayout != null) {
                    // Both views are nulled together by unbind, so checking mRefreshLayout also
                    // covers mRecyclerView here.
                    mRefreshLayout.onFinishFreshAndLoad();
                    mRecyclerView.loadMoreComplete();
                }
                // page tells which load ran: 1 means refresh, query or resume, and anything higher
                // means load-more.
                if (page == 1) {
                    mRefreshing = false;
                } else {
                    mLoadingMore = false;
                }
            }

            @Override
            public void failed() {
                // The error empty view is set; the adapter's data is not changed.
                if (mRecyclerView != null) {
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("出错了, 请求失败~");
                    emptyView.setImageView(R.mipmap.icon_empty);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.scan_img)
    public void clickScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        // Scan mode 0 and the title go through ConstKey extras; request code 0 is what
        // onActivityResult checks for.
        bundle.putInt(ConstKey.SCANMODE, 0);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0 that carries data is used; a non-empty "result" extra
        // fills the number field and reruns the query.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            String resultWaybill = data.getStringExtra("result");
            if (!TextUtils.isEmpty(resultWaybill)) {
                tvNumber.setText(resultWaybill);
                getData();
            }
        }
    }

    @OnClick(R.id.tv_deal_state)
    public void clickState() {
        statePop.showDialog();
    }

    @OnClick(R.id.tv_type)
    public void clickType() {
        typePop.showDialog();
    }

    @OnClick(R.id.tv_deal_starttime)
    public void startTimeClick() {
        // Built on first tap and reused. Dates are capped at the end of today and the wheel starts
        // at the start of today; the chosen date comes back through this activity's onDateSet.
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
        // The "start_time" tag is how onDateSet tells this dialog apart from the end dialog.
        mStartTimePicker.show(getSupportFragmentManager(), "start_time");
    }

    @OnClick(R.id.tv_deal_endtime)
    public void endTimeClick() {
        if (mEndTimePicker == null) {
            // Same settings as the start dialog; only the show tag differs.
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
        mEndTimePicker.show(getSupportFragmentManager(), "end_time");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // Any tag other than "start_time" is treated as the end date.
        String tag = timePickerView.getTag();
        String text = getDateToString(millSeconds);
        if ("start_time".equals(tag)) {
            tvStartTime.setText(text);
            startMiss = millSeconds;
            // The start is stored at midnight and the end at 23:59:59 so the whole end day is
            // queried; the raw millis are kept for range checks.
            startTime = text + " 00:00:00";
        } else {
            tvEndTime.setText(text);
            endMiss = millSeconds;
            endTime = text + " 23:59:59";
        }
    }

    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        // Uses the shared dateStyle, so the day follows the device's default time zone.
        return dateStyle.format(date);
    }

    @Override
    public void initListeners() {

    }
}
