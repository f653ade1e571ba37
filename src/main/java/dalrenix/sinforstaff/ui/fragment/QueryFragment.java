/*
 * Shows a paged list of records of one kind, picked by openType, and lets the user filter it by
 * number, date range and status before fetching it from the server. initViews sets a default range
 * from yesterday through today, builds the status picker and wires pull-to-refresh and load-more.
 * Every fetch goes through getData, which checks the input, picks an endpoint from openType,
 * builds params and hands the request to QueryDealLogic. Its callbacks replace or extend mData and
 * toggle paging. Query taps, scan results, refresh and becoming visible all reset page to 1 before
 * fetching, while load-more increments it, so page decides whether results replace the list or are
 * appended.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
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

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.QueryInfoAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.RegisterInfoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.ScreenUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Implements OnDateSetListener so both date pickers report to the single onDateSet, which tells
 * them apart by the tag each was shown with.
 */
@SuppressLint("ValidFragment")
public class QueryFragment extends BaseFragment implements OnDateSetListener{

    /**
     * Holds the waybill number, or the goods number when openType is 3; getData trims it and sends
     * it under a key chosen by openType.
     */
    @BindView(R.id.cet_number)
    ClearEditText tvNumber;
    @BindView(R.id.tv_deal_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_deal_endtime)
    TextView tvEndTime;
    @BindView(R.id.tv_deal_state)
    TextView tvDealState;
    /**
     * The state row and its two divider lines are hidden together in initViews when openType is
     * above 5.
     */
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.iv_query)
    ImageView ivQuery;

    /**
     * Values 0 to 7 each pick an endpoint in getData; any other value keeps the default
     * GetDamagedGoodsList with an empty uploadtype.
     */
    int openType;
    //必须要定义构造函数, openType标识需要查询的状态
    @SuppressLint("ValidFragment")
    public QueryFragment(int openType){
        this.openType = openType;
        // Kept in the arguments too, so a copy the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putInt("openType", openType);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; onCreate takes openType from the arguments.
     */
    public QueryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the value set by the constructor with the stored copy; after recreation through
        // the no-argument constructor this is the only place openType is restored.
        openType = getArguments().getInt("openType");
    }
    /**
     * Formats day-only strings for the text views; the time of day is appended separately to build
     * the request bounds.
     */
    SimpleDateFormat dateStyle = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Millisecond values from the pickers, zero until the user picks a date; getData treats zero
     * as "not chosen" and skips the range checks that involve it.
     */
    long startMiss, endMiss;
    /**
     * Sent as "start" and "end", in the form yyyy-MM-dd followed by 00:00:00 or 23:59:59 so each
     * bound covers a whole day.
     */
    String startTime, endTime;
    TimePickerDialog mStartTimePicker;
    TimePickerDialog mEndTimePicker;
    OptionPop typePop;
    List<String> typeData = new ArrayList<>();
    /**
     * -1 means all states; the picker listener sets 0, 1 or 10 from the chosen label. Sent only
     * when openType is below 6.
     */
    int status = -1;
    /**
     * One-based page number; getData's success callback uses page == 1 to decide between replacing
     * and appending.
     */
    int page = 1;
    @BindView(R.id.rv_detial)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    XRefreshLayout mRefreshLayout;
    private KJHttpClient httpClient;
    /**
     * Keep pull-to-refresh and load-more from running at the same time; loadFinish clears
     * whichever one matches the current page.
     */
    boolean mRefreshing, mLoadingMore;
    QueryInfoAdapter mAdapter;
    List<RegisterInfo> mData = new ArrayList<>();
    /**
     * Reused for every request and cleared at the start of each one.
     */
    Map<String, Object> params = new HashMap<>();

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        httpClient = new KJHttpClient(mContext);
        setContentView(R.layout.fragment_query_layout);
    }

    @Override
    public void initViews() {
        long millis = System.currentTimeMillis();
        // One day is 24*60*60*1000 = 86,400,000 ms; the trailing l makes the product a long. Only
        // the labels and strings change here, so startMiss and endMiss stay 0 and the default
        // range is never rejected.
        long yesMillis = millis - 24*60*60*1000l;
        String yesStr = getDateToString(yesMillis);
        startTime = yesStr + " 00:00:00";
        String todayStr = getDateToString(millis);
        endTime = todayStr + " 23:59:59";
        tvStartTime.setText(yesStr);
        tvEndTime.setText(todayStr);
        typePop = new OptionPop(getActivity());
        // Option order is the all-states label, then the claim label for openType 3 only, then
        // processed and pending. Because the indices shift with openType, the listener below maps
        // the label text, not the index, to a status.
        typeData.add("全部");
        if(openType == 3){ //只有openType为3的列表才有待认领
            tvNumber.setHint("请输入货物编号");
            typeData.add("待认领");
        }
        typeData.add("已处理");
        typeData.add("待处理");
        typePop.initData(typeData);
        typePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Stores the chosen index in typePop and reads the label back; an empty label
                // leaves both status and the shown text unchanged.
                typePop.save(options1);
                String text = typePop.getText();
                if(!TextUtils.isEmpty(text)){
                    tvDealState.setText(text);
                    if(text.equals("已处理")){
                        status = 1;
                    }else if(text.equals("待处理")){
                        status = 0;
                    }else if(text.equals("待认领")){
                        status = 10;
                    }else{
                        status = -1;
                    }
                }
                // The new filter is not fetched here; it applies on the next query, with paging
                // restarted.
                page = 1;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new UniversalItemDecoration(){
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 10;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        mAdapter = new QueryInfoAdapter(mContext, openType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);
        // Load-more is ignored while a refresh is running. page is incremented before getData so
        // the request asks for the next page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if(!mRefreshing){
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
                // Refresh always restarts from page 1, and only when no load-more is in flight.
                if(!mLoadingMore){
                    mRefreshing = true;
                    page = 1;
                    getData();
                }
            }

            // Left empty; paging is driven by the recycler view's load-more listener.
            @Override
            public void onLoadMore() {

            }
        });
        //openType大于5的两种列表不需要筛选
        if(openType > 5){
            llState.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            // With the state filter gone, the query icon is capped at 32dp high with 5dp padding
            // on every side.
            ivQuery.setMaxHeight(ScreenUtils.dp2px(mContext, 32));
            int padding = ScreenUtils.dp2px(mContext, 5);
            ivQuery.setPadding(padding, padding, padding, padding);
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
    public void initData() {
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads from page 1 each time the fragment becomes visible again, before passing the
        // change to the superclass.
        if(!hidden){
            page = 1;
            getData();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 点击查询
     * */
    @OnClick(R.id.iv_query)
    public void clickQuery(){
        page = 1;
        getData();
    }

    /**
     * Validates the number and date range, then builds params and sends the request. Any failed
     * check shows a toast and returns without a request. Results arrive through the three
     * callbacks: success fills the list, failed shows an error view, and loadFinish clears the
     * spinner and the busy flag.
     */
    private void getData(){
        String number = tvNumber.getText().toString().trim();
        if(TextUtils.isEmpty(number)){ //无输入时无需判断
            number = "";
        }else{
            // Other lists accept either isDalrenixOrder kind, 0 or 1. openType 3 accepts only kind
            // 1.
            if(openType != 3) {
                if ((!BaseApplication.getInstance().isDalrenixOrder(number, 0)) && (!BaseApplication.getInstance().isDalrenixOrder(number, 1))){
                    ToastUtil.show("无效的运单号");
                    return;
                }
            }
            if(openType == 3) { //货物编号
                if ((!BaseApplication.getInstance().isDalrenixOrder(number, 1))) {
                    ToastUtil.show("无效的编号!");
                    return;
                }
            }
        }
        // Default endpoint and an empty uploadtype, used as they are for any openType outside 0 to
        // 7.
        String interUrl = "GetDamagedGoodsList";
        String uploadtype = "";
        // openType 0, 1 and 2 share one endpoint and differ only by uploadtype 01, 03 and 04.
        // Types 3 to 7 each use their own endpoint and send no uploadtype.
        if(openType == 0){
            interUrl = "GetDamagedGoodsList";
            uploadtype = "01";
        }else if(openType == 1){
            interUrl = "GetDamagedGoodsList";
            uploadtype = "03";
        }else if(openType == 2){
            interUrl = "GetDamagedGoodsList";
            uploadtype = "04";
        }else if(openType == 3){
            interUrl = "GetUnknownList";
        }else if(openType == 4){
            interUrl = "GetMistakenList"; //误提
        }else if(openType == 5){
            interUrl = "GetNotAreaList"; //不在本网点
        }else if(openType == 6){
            interUrl = "whProblemList"; //分拣中心问题件
        }else if(openType == 7){
            interUrl = "dualOrderList"; //分拣中心双拼件
        }
        // Applies only once an end date has been picked. Example: a start picked after the chosen
        // end date stops the request here.
        if(startMiss > endMiss && endMiss != 0l){
            ToastUtil.show("开始时间不能小于结束时间, 请重新选择!");
            return;
        }
        // 31 days is 31*24*60*60*1000 = 2,678,400,000 ms. A span of exactly 31 days passes because
        // the test is strictly greater. The check runs only once a start date has been picked.
        if(endMiss - startMiss > 31*24*60*60*1000l && startMiss != 0){
            ToastUtil.show("查询时段不能超过31天, 请重新选择!");
            return;
        }
        params.clear();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        params.put("page", page);
        // The page size of 10 is what the success callback compares against to decide whether more
        // pages exist.
        params.put("size", 10);
        if(openType < 6) { //分拣中心问题件和双拼件不能筛选
            // openType 3 sends the number as goodsid. The other filterable types send it as
            // orderid together with uploadtype. Types 6 and 7 send it as keyword and send no
            // status.
            if(openType == 3) {
                params.put("goodsid", number);
            }else {
                params.put("orderid", number);
                params.put("uploadtype", uploadtype);
            }
            params.put("status", status);
        }else{
            params.put("keyword", number);
        }
        params.put("start", startTime);
        params.put("end", endTime);
        // Matched by hideLoading in loadFinish.
        showLoading();
        QueryDealLogic.Instance().getGoodsList(interUrl, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object response) {
                // A null model or null data list counts as no results. On page 1 that shows the
                // empty view; on later pages it only shows a toast.
                RegisterInfoModel registerInfoModel = BaseModel.getData(response.toString(), RegisterInfoModel.class);
                if(registerInfoModel != null && registerInfoModel.getData() != null){
                    // Page 1 replaces the list, and later pages append to it.
                    if(page == 1) {
                        mData.clear();
                    }
                    mData.addAll(registerInfoModel.getData());
                    mRecyclerView.setFootView(null);
                    mAdapter.update(mData);
                    // A short page marks the end. Example: 7 items turn load-more off, and exactly
                    // 10 keep it on, so the next load-more fetches one more page.
                    if(registerInfoModel.getData().size() < 10){
                        mRecyclerView.setLoadingMoreEnabled(false);
                    }else{
                        mRecyclerView.setLoadingMoreEnabled(true);
                    }
                }else{
                    if(page == 1) {
                        mData.clear();
                        NormalEmptyView emptyView = new NormalEmptyView(mContext);
                        emptyView.setText("暂时没有数据");
                        emptyView.setImageView(R.mipmap.icon_empty);
                        mRecyclerView.setEmptyView(emptyView);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.show("没有更多数据了!");
                    }
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                if(mRefreshLayout != null) mRefreshLayout.onFinishFreshAndLoad();
                // Refresh always runs with page 1 and load-more always with a page above 1, so
                // page tells which flag to clear.
                if(page == 1){
                    mRefreshing = false;
                }else{
                    mLoadingMore = false;
                }
            }

            @Override
            public void failed() {
                // Shows an error empty view; mData is left as it was.
                NormalEmptyView emptyView = new NormalEmptyView(mContext);
                emptyView.setText("出错了, 请求失败~");
                emptyView.setImageView(R.mipmap.icon_empty);
                mRecyclerView.setEmptyView(emptyView);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.scan_img)
    public void clickScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle b2= new Bundle();
        // Request code 0 is the one onActivityResult handles; the scanner is opened in mode 0 with
        // its title.
        b2.putInt(ConstKey.SCANMODE, 0);
        b2.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(b2);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A non-empty "result" string fills the number field and queries from page 1; a
                // cancelled scan or an empty result changes nothing.
                if(resultCode == Activity.RESULT_OK){
                    if(data == null) return;
                    String d = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(d)) {
                        tvNumber.setText(d);
                        page = 1;
                        getData();
                    }
                }
                break;

            default:
                break;

        }
    }

    /**
     * 点击状态
     * */
    @OnClick(R.id.tv_deal_state)
    public void clickState(){
        typePop.showDialog();
    }

    /**
     * start time click
     * */
    @OnClick(R.id.tv_deal_starttime)
    public void startTimeClick(){
        // Built once on first tap and reused. Dates after the end of today cannot be chosen, and
        // the wheel starts at the beginning of today.
        if(mStartTimePicker == null){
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
        // The tag "start_time" is what onDateSet checks to route the date to the start fields.
        mStartTimePicker.show(getFragmentManager(), "start_time");
    }

    /**
     * end time click
     * */
    @OnClick(R.id.tv_deal_endtime)
    public void endTimeClick(){
        if(mEndTimePicker == null){
            // Same settings as the start picker; shown with the tag "end_time", which onDateSet
            // treats as the end date.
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
        mEndTimePicker.show(getFragmentManager(), "end_time");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Any tag other than "start_time" is treated as the end picker.
        String tag = timePickerView.getTag();
        String text = getDateToString(millseconds);
        if("start_time".equals(tag)){
            tvStartTime.setText(text);
            startMiss = millseconds;
            startTime = text + " 00:00:00";
        }else{
            tvEndTime.setText(text);
            endMiss = millseconds;
            endTime = text + " 23:59:59";
        }
    }


    /**
     * Formats as yyyy-MM-dd in the device's default time zone, using the shared dateStyle
     * instance.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return dateStyle.format(d);
    }
}
