/*
 * Shows two count lists, paijian and lanjian, for a chosen time range and opens a detail screen
 * when a count row is tapped. The range exists only as the text of mFromDate and mToDate, written
 * with sf_date; initData sends that text to CheckLogic, and success parses the reply into both
 * adapters. Each date field opens a TimePickerDialog whose callback rewrites its text, and the
 * check icon reloads. Row taps arrive as CheckDataEvent through EventBus once initViews has
 * registered the subscription, and the event's TYPEID chooses the screen, which receives the
 * current range.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.PaijianCountAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.CheckListInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCountInfo;
import dalrenix.sinforstaff.event.CheckDataEvent;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 派件、揽件件数查询
 */

public class CheckFragment extends BaseFragment implements OnDateSetListener, BaseLogic.KJLogicHandle {

    /**
     * Both lists are filled from one response: this one from getLanjianData, the paijian list from
     * getPaijianData.
     */
    @BindView(R.id.rlv_count_lanjian)
    XRecyclerView mLanjianRecyclerView;
    @BindView(R.id.rlv_count_paijianjian)
    XRecyclerView mPaijianRecyclerView;
    /**
     * The text in these two fields is the query range: it is sent to the server unchanged and
     * parsed back when a picker opens.
     */
    @BindView(R.id.from_date)
    TextView mFromDate;
    @BindView(R.id.to_date)
    TextView mToDate;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    /**
     * 派件件数
     */
    private PaijianCountAdapter mAdapter;
    /**
     * Each header is inflated once in initViews and added to its adapter before any data arrives.
     */
    private View mHeaderView;
    private PaijianCountAdapter mLanjianAdapter;
    private View mLanjianHeaderView;

    KJHttpClient httpClient;

    /**
     * From-date and to-date pickers, built in initViews and rebuilt whenever their field is tapped
     * while they are not attached.
     */
    TimePickerDialog mDialogAll;
    TimePickerDialog mDialogToAll;

    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);
        // Makes checkItemClick receive posted CheckDataEvent instances.
        registerEventBus();
        mPaijianRecyclerView.setAdapter(mAdapter = new PaijianCountAdapter(mContext));
        mLanjianRecyclerView.setAdapter(mLanjianAdapter = new PaijianCountAdapter(mContext));
        mHeaderView = View.inflate(mContext, R.layout.layout_paijian_count_head, null);
        mLanjianHeaderView = View.inflate(mContext, R.layout.layout_lanjian_count_head, null);
        mAdapter.addHeaderView(mHeaderView);
        mLanjianAdapter.addHeaderView(mLanjianHeaderView);
        // The default range is the current day, begin_of_today to end_of_today, formatted to the
        // minute so any seconds are dropped.
        mFromDate.setText(getDateToString(StringUtils.begin_of_today()));
        mToDate.setText(getDateToString(StringUtils.end_of_today()));
        // This picker reports to the fragment's own onDateSet; its wheels are limited to
        // CacheManager's min and max milliseconds and start at the beginning of today.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill())
                .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                .setCurrentMillseconds(StringUtils.begin_of_today())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        // toDateSet is already assigned here, because field initializers run when the fragment is
        // constructed, before initViews is called.
        mDialogToAll = new TimePickerDialog.Builder()
                .setCallBack(toDateSet)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill())
                .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                .setCurrentMillseconds(StringUtils.end_of_today())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void initTop() {
        enableTop(false);
        enableBack(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_check);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {
        mPaijianRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mPaijianRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mLanjianRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLanjianRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
    }

    @Override
    public void initData() {
        // Paired with hideLoading in loadFinish.
        showLoading("加载中");
        // The range is passed exactly as displayed, in the yyyy-MM-dd HH:mm form, so changing
        // sf_date changes what CheckLogic receives.
        CheckLogic.Instance().list(getActivity(), httpClient,this, mFromDate.getText().toString(), mToDate.getText().toString());
    }

    /**
     * Formats only the time of day; a timestamp at 9:05 local time gives 09:05.
     */
    public String gettimeToString(long timeStamp) {
        Date date = new Date(timeStamp);
        return sf_time.format(date);
    }

    /**
     * This pattern must stay the same as the one passed to beijingTime2UnixTimestamp in both click
     * handlers, because the field text written with it is parsed back with that string.
     */
    SimpleDateFormat sf_date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat sf_time = new SimpleDateFormat("HH:mm");

    /**
     * Uses the device's default time zone, since SimpleDateFormat is given no zone, and keeps only
     * minute precision.
     */
    public String getDateToString(long timeStamp) {
        Date date = new Date(timeStamp);
        return sf_date.format(date);
    }

    @OnClick(R.id.from_date)
    public void fromDateClick() {
        // isAdded is true while the previous dialog is attached, so tapping again then does
        // nothing instead of showing a second copy.
        if (!mDialogAll.isAdded()) {
            // A new picker is built for each opening so its wheels start at the time currently
            // shown in mFromDate rather than at the start of today.
            mDialogAll = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确认")
                    .setTitleStringId("选择时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(false)
                    .setCurrentMillseconds(TimeUtil.beijingTime2UnixTimestamp(mFromDate.getText().toString(), "yyyy-MM-dd HH:mm"))
                    .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill())
                    .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
            mDialogAll.show(getFragmentManager(), "year_month_day");
        }
    }

    /**
     * Serves only the to-date picker; the from-date picker reports to this fragment's onDateSet,
     * so the two fields are written by different listeners.
     */
    public OnDateSetListener toDateSet = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // Picking a time does not reload; the new range takes effect on the next tap of the
            // check icon.
            String text = getDateToString(millseconds);
            mToDate.setText(text);
        }
    };

    @OnClick(R.id.to_date)
    public void toDateClick() {
        // Same guard and rebuild as fromDateClick, with the wheels starting at the current mToDate
        // text.
        if (!mDialogToAll.isAdded()) {
            mDialogToAll = new TimePickerDialog.Builder()
                    .setCallBack(toDateSet)
                    .setCancelStringId("取消")
                    .setSureStringId("确认")
                    .setTitleStringId("选择时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(false)
                    .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill())
                    .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                    .setCurrentMillseconds(TimeUtil.beijingTime2UnixTimestamp(mToDate.getText().toString(), "yyyy-MM-dd HH:mm"))
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
            mDialogToAll.show(getFragmentManager(), "year_month_day");
        }
    }

    @OnClick(R.id.iv_check)
    public void checkClick() {
        // Reloads with the range the two fields now show, bringing the loading indicator back.
        initData();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Called when mDialogAll confirms a time; it only rewrites the from field.
        String text = getDateToString(millseconds);
        mFromDate.setText(text);
    }

    public static int REQUEST_CODE = 0;

    /**
     * The method id is not consulted, so every successful reply is parsed as a CheckListInfo.
     */
    @Override
    public void success(int method, Object data) {
        // The reply is turned into its string form before parsing, so that text is what getData
        // receives.
        CheckListInfo info = CheckListInfo.getData(data.toString(), CheckListInfo.class);
        mAdapter.update(info.getPaijianData());
        mLanjianAdapter.update(info.getLanjianData());
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    /**
     * Handles row taps posted as CheckDataEvent; the event data must be a PaijianCountInfo because
     * it is cast without a check.
     */
    @Subscribe
    public void checkItemClick(CheckDataEvent checkEvent) {
        PaijianCountInfo paijianCountInfo = (PaijianCountInfo) checkEvent.getData();
        String fromDate = mFromDate.getText().toString();
        String toDate = mToDate.getText().toString();
        // Each of the eight codes is tested separately, so a code matching none opens nothing;
        // getTYPEID must not be null. L001 and L002 also pass 0 and 1 to their screens.
        if (paijianCountInfo.getTYPEID().equals("L001")) {
            IntentManager.getInstance().goReceiveCheckActivity(mContext, 0, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("L002")) {
            IntentManager.getInstance().goReceiveBindCheckActivity(mContext, 1, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("L003")) {
            IntentManager.getInstance().goRejectReceiveActivity(mContext, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("L004")) {
            IntentManager.getInstance().goReceiveFailedActivity(mContext, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("L005")) {
            IntentManager.getInstance().goReturnSignActivity(mContext, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("P001")) {
            IntentManager.getInstance().goSendCheckActivity(mContext, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("P003")) {
            IntentManager.getInstance().goUnSendCheckActivity(mContext, fromDate, toDate);
        }
        if (paijianCountInfo.getTYPEID().equals("P002")) {
            IntentManager.getInstance().goQianshouCheckActivity(mContext, fromDate, toDate);
        }
    }

    /**
     * After a failed load both lists keep their previous contents.
     */
    @Override
    public void failed() {

    }
}
