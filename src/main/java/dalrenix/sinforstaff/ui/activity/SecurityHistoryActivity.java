/*
 * Shows a paged history of SecurityInfo records found by security code or waybill number, and
 * opens the log of a tapped record. Filters come from the keyword box (typed, or filled from
 * ScanActivity), two date pickers and a validity popup. They are only held in fields until getData
 * runs from the query button, a scan result, pull-to-refresh, load-more or initData. getData
 * rejects bad date ranges, rebuilds params and calls QueryDealLogic.getSecurityCodeList, whose
 * callbacks replace or append adapter data by page. page, mRefreshing and mLoadingMore are shared
 * by these paths to keep refresh and load-more apart and to roll back a rejected load-more.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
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

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SecurityListAdapter2;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.SecurityInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 防伪码历史查询
 */
public class SecurityHistoryActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.cet_number)
    ClearEditText tvNumber;
    @BindView(R.id.tv_date_name)
    TextView tvDateName;
    @BindView(R.id.tv_deal_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_deal_endtime)
    TextView tvEndTime;
    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.tv_deal_state)
    TextView tvDealState;
    @BindView(R.id.rv_detial)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    XRefreshLayout mRefreshLayout;

    SecurityListAdapter2 mAdapter;

    /**
     * Each picker is built on its first click and then reused. Their tags, start_time and
     * end_time, tell onDateSet which side was picked.
     */
    TimePickerDialog mStartTimePicker;
    TimePickerDialog mEndTimePicker;

    /**
     * Shared yyyy-MM-dd pattern for every date shown on screen and sent as start/end.
     */
    SimpleDateFormat dateStyle = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Picker millis, which stay 0 until a date is chosen on that side. getData's range checks skip
     * a side that is still 0.
     */
    long startMiss;
    long endMiss;
    /**
     * Day-bounded strings sent as start and end: a picked day D becomes "D 00:00:00" and "D
     * 23:59:59".
     */
    String startTime, endTime;

    OptionPop typePop;
    List<String> typeData = new ArrayList<>();
    /**
     * Sent as valid: -1 for 全部 (all), 1 for 有效 (valid), 0 for 无效 (invalid).
     */
    int status = -1;
    /**
     * 1-based page sent with each request; page 1 replaces the list and later pages append to it.
     */
    int page = 1;
    /**
     * Set while a pull-to-refresh or load-more request runs; neither path starts while the other's
     * flag is set.
     */
    boolean mRefreshing, mLoadingMore;
    /**
     * Reused for every request and cleared first, so a keyword from an earlier query is dropped
     * once the box is empty.
     */
    Map<String, Object> params = new HashMap<>();
    String keyWord;

    @Override
    public void initTop() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_query_layout);
    }

    @Override
    public void initViews() {
        enableBack(true);
        enableTitle(true, "历史记录");
        txtNumber.setText("防伪码: ");
        tvNumber.setHint("请输入防伪码或运单号");
        tvDateName.setText("操作时间:");
        tvStateName.setText("状态: ");
        // The default range ends today and starts on the day 604800000 ms earlier. startMiss and
        // endMiss stay 0, so getData does not range-check this default.
        long currentTimeMillis = System.currentTimeMillis();
        String startTimeStr = getDateToString(currentTimeMillis - 604800000);
        String endTimeStr = getDateToString(currentTimeMillis);
        startTime = startTimeStr + " 00:00:00";
        endTime = endTimeStr + " 23:59:59";
        tvStartTime.setText(startTimeStr);
        tvEndTime.setText(endTimeStr);
        typePop = new OptionPop(this);
        typeData.add("全部");
        typeData.add("有效");
        typeData.add("无效");
        typePop.initData(typeData);
        // Only the label and status change here; the new filter takes effect on the next getData.
        // A selection with empty text leaves both unchanged.
        typePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                typePop.save(options1);
                String typeStr = typePop.getText();
                if (!TextUtils.isEmpty(typeStr)) {
                    tvDealState.setText(typeStr);
                    if (typeStr.equals("无效"))
                        status = 0;
                    else if (typeStr.equals("有效"))
                        status = 1;
                    else status = -1;
                }
            }
        });
        mAdapter = new SecurityListAdapter2(this, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Every item gets the same bottom offset of 6, filled with #e9e9e9.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                decoration.bottom = 6;
                return decoration;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(0xffffffff);
        // The tapped item's seqid is passed to SecurityLogActivity as SEQID.
        mAdapter.setOnItemClickListener(new SecurityListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SecurityInfo info) {
                Intent intent = new Intent(SecurityHistoryActivity.this, SecurityLogActivity.class);
                intent.putExtra("SEQID", info.getSeqid());
                IntentManager.getInstance().goActivity(getContext(), intent);
            }
        });
        mRecyclerView.setLoadingMoreEnabled(true);
        // Load-more is skipped during a refresh. page is raised before the request, and
        // finishRejected lowers it again if getData rejects the range.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (!mRefreshing) {
                    mLoadingMore = true;
                    page++;
                    getData();
                }
            }
        });
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        // A refresh restarts at page 1 unless a load-more is running. The layout's own onLoadMore
        // is empty because the recycler view drives paging.
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoadingMore) {
                    mRefreshing = true;
                    page = 1;
                    getData();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });

    }


    @OnClick(R.id.btn_query)
    public void clickQuery() {
        page = 1;
        getData();
    }


    @Override
    public void initData() {
        // The first load uses the default range and status -1.
        getData();
    }

    public void getData() {
        // showLoading runs before validation, so every exit must hide it: rejections do so through
        // finishRejected, sent requests through loadFinish.
        showLoading();
        // A start after the end is rejected only once an end date has been picked.
        if (startMiss > endMiss && endMiss != 0) {
            ToastUtil.show("开始时间不能小于结束时间, 请重新选择!");
            finishRejected();
            return;
        }
        // The 31L keeps the product in long. 31 * 24 * 3600 * 1000 = 2,678,400,000 ms, which
        // exceeds Integer.MAX_VALUE (2,147,483,647) and would overflow as int. A longer span is
        // rejected only once a start date has been picked.
        if (endMiss - startMiss > 31L * 24 * 3600 * 1000 && startMiss != 0) {
            ToastUtil.show("查询时段不能超过31天, 请重新选择!");
            finishRejected();
            return;
        }
        params.clear();
        params.put("page", page);
        params.put("valid", status);
        params.put("start", startTime);
        params.put("end", endTime);
        // keyword is sent only when the trimmed box text is non-empty.
        String name = tvNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(name))
            params.put("keyword", name);
        QueryDealLogic.Instance().getSecurityCodeList(this, params, getHttpClient(), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int action, Object data) {
                // The response can arrive after the views are gone; nothing is touched then.
                if (mRecyclerView == null) {
                    return;
                }
                if (data != null) {
                    // The response text is parsed by BaseDataModel.getData2 into a
                    // List<SecurityInfo> through a Gson TypeToken.
                    List<SecurityInfo> list = (List<SecurityInfo>) BaseDataModel.getData2(data.toString(), new TypeToken<List<SecurityInfo>>() {
                    }.getType());
                    if (list != null) {
                        if (page == 1) {
                            mAdapter.update(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // Fewer than 10 items ends paging: 7 returned items turn load-more off, 10
                        // keep it on.
                        mRecyclerView.setLoadingMoreEnabled(list.size() < 10 ? false : true);
                    } else {
                        // A null list, like null data below, shows the empty view and refreshes
                        // the adapter without changing its items.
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
            public void failed() {
                // On failure an error empty view is shown if the views still exist.
                if (mRecyclerView != null) {
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("出错了, 请求失败~");
                    emptyView.setImageView(R.mipmap.icon_empty);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadFinish() {
                // Runs after success or failure. The flag that is cleared depends on page: a
                // page-1 request clears mRefreshing, a later page clears mLoadingMore.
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
        });
    }

    @OnClick(R.id.iv_scan)
    public void clickScan() {
        // The scanner is opened with SCANMODE 0, a title, and request code 0, which
        // onActivityResult checks for.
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
        // -1 is Activity.RESULT_OK. A non-empty result string replaces the keyword and runs a
        // page-1 query.
        if (requestCode == 0 && resultCode == -1) {
            if (data != null) {
                String scanresult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(scanresult)) {
                    tvNumber.setText(scanresult);
                    page = 1;
                    getData();
                }
            }
        }
    }

    @OnClick(R.id.tv_deal_state)
    public void clickState() {
        // The choice is handled by the listener set in initViews.
        typePop.showDialog();
    }

    @OnClick(R.id.tv_deal_starttime)
    public void startTimeClick() {
        // The latest selectable day is the end of today, and the wheel opens on the start of
        // today.
        if (mStartTimePicker == null) {
            mStartTimePicker = new TimePickerDialog.Builder().setCallBack(this)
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
                    .setWheelItemTextNormalColor(getResources()
                            .getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
        }
        mStartTimePicker.show(getSupportFragmentManager(), "start_time");
    }


    @OnClick(R.id.tv_deal_endtime)
    public void endTimeClick() {
        if (mEndTimePicker == null) {
            mEndTimePicker = new TimePickerDialog.Builder().setCallBack(this)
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
                    .setWheelItemTextNormalColor(getResources()
                            .getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
        }
        mEndTimePicker.show(getSupportFragmentManager(), "end_time");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Any tag other than start_time is treated as the end side. A picked date stores its
        // millis for validation and its day-bounded string for the request, but does not start a
        // query.
        String tag = timePickerView.getTag();
        String date = getDateToString(millseconds);
        if ("start_time".equals(tag)) {
            tvStartTime.setText(date);
            startMiss = millseconds;
            startTime = date + " 00:00:00";
        } else {
            tvEndTime.setText(date);
            endMiss = millseconds;
            endTime = date + " 23:59:59";
        }
    }

    /**
     * 将毫秒时间格式化为 yyyy-MM-dd 字符串
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return dateStyle.format(date);
    }

    /**
     * Does the same cleanup as loadFinish for a request that is never sent. It also undoes a
     * load-more's page++: on page 2, a rejected load-more moves page from 3 back to 2 for the
     * retry.
     */
    private void finishRejected() {
        hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.onFinishFreshAndLoad();
            mRecyclerView.loadMoreComplete();
        }
        if (mLoadingMore) {
            page--;
        }
        mRefreshing = false;
        mLoadingMore = false;
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

}
