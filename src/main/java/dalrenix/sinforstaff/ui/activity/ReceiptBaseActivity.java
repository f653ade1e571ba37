/*
 * Shows receipt statistics for one chosen day, split over three time-slot tabs and a shift
 * spinner, and leaves the list contents and data loading to subclasses. The viewed day is kept in
 * nowTime. The preview and next clicks move it by one day, redraw the header through
 * initTitleView, then call the subclass hook, which reads the day back through convertDate.
 * initViews creates the date format, so convertDate only works after it has run. Tab changes call
 * resetRlv. A spinner selection updates workTimes before calling onItemSelect, so subclasses
 * always see the new shift code.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.ReceiptStatisticsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ReceiptStatisticsInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.Utils;

public abstract class ReceiptBaseActivity extends BaseActivity {
    @BindView(R.id.rlv_unprints)
    XRecyclerView mRecyclerView;
    @BindView(R.id.preview)
    TextView mPreviewTxt;
    @BindView(R.id.next)
    TextView mNextTxt;
    @BindView(R.id.middle)
    TextView mNowTxt;
    @BindView(R.id.rb0)
    RadioButton mRbUnPrint;
    @BindView(R.id.rb1)
    RadioButton mRbPrint;
    @BindView(R.id.rb2)
    RadioButton mRbMiddle;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.time_spinner)
    Spinner mTimeSpinner;
    /**
     * The day being viewed. It starts at the current moment, and the header logic compares only
     * its year, month and day of month.
     */
    private Date nowTime = new Date();
    private SimpleDateFormat sDateFormat;
    public RelativeLayout mRlView;
    public LinearLayout mLayout1, mLayout2, mLayout3, mLayout4;
    public TextView listTitle1, listTitle2, listTitle3, listTitle4,
            tvTime, tvName, tvNo, tvNormal, tvCount, tvPercent;
    public ReceiptStatisticsModel model;
    /**
     * Shift code sent along with requests: "1" when the spinner shows "晚班", otherwise "0".
     */
    public String workTimes="0";
    @Override
    public void initTop() {

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_unprints);
    }

    @Override
    public void initViews() {
        mRlView = (RelativeLayout) findViewById(R.id.ic_time);
        mLayout1 = (LinearLayout) findViewById(R.id.ll_view_1);
        mLayout2 = (LinearLayout) findViewById(R.id.ll_view_2);
        mLayout3 = (LinearLayout) findViewById(R.id.ll_view_3);
        mLayout4 = (LinearLayout) findViewById(R.id.ll_view_4);
        listTitle1 = (TextView) findViewById(R.id.tv_list_title_1);
        listTitle2 = (TextView) findViewById(R.id.tv_list_title_2);
        listTitle3 = (TextView) findViewById(R.id.tv_list_title_3);
        listTitle4 = (TextView) findViewById(R.id.tv_list_title_4);
        tvTime = (TextView) findViewById(R.id.tv_time);
        // These five views are looked up inside mRlView rather than the whole layout, so mRlView
        // must be found first.
        tvName = (TextView) mRlView.findViewById(R.id.tv_name);
        tvNo = (TextView) mRlView.findViewById(R.id.tv_no);
        tvNormal = (TextView) mRlView.findViewById(R.id.tv_normal);
        tvCount = (TextView) mRlView.findViewById(R.id.tv_count);
        tvPercent = (TextView) mRlView.findViewById(R.id.tv_percent);
        // The format is created here, so convertDate would fail if called before initViews.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTimeSpinner.setVisibility(View.VISIBLE);
        mRlView.setVisibility(View.VISIBLE);
        mRbMiddle.setVisibility(View.VISIBLE);
        // Sets the header for the starting day, which is today, so it shows "今天" and hides the
        // next button.
        initTitleView();
        mRbUnPrint.setText("时间段一");
        mRbMiddle.setText("时间段二");
        mRbPrint.setText("时间段三");
        // Kept in the shared field so subclasses can pass it to their requests.
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetRlv();
            }

        });
        mTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null or empty selection falls back to "0". For example, "晚班" gives "1" and any
                // other text gives "0".
                String workText = (String) mTimeSpinner.getSelectedItem();
                if (!TextUtils.isEmpty(workText)) {
                    if (workText.equals("晚班")) {
                        workTimes = "1";
                    } else {
                        workTimes = "0";
                    }
                }else{
                    workTimes = "0";
                }
                // Called after workTimes is set, so the subclass request carries the new shift.
                onItemSelect(workText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs last so subclasses can use every view found above.
        setAdapter();
    }

    public abstract void setAdapter();

    /**
     * Called on each spinner selection, after workTimes has been updated.
     */
    public abstract void onItemSelect(String workText);

    public abstract void onLoadMores();

    /**
     * Called on every tab change. Implementations redraw the list for the checked tab.
     */
    public abstract void resetRlv();

    /**
     * Shows "MM-dd HH:mm ~ MM-dd HH:mm" built from the begin and end times of info. It shows "--"
     * when info is null or either time is empty.
     */
    public void setTime(ReceiptStatisticsInfo info) {
        if (info != null) {
            if (!Utils.isEmpty(info.getBEGINTIME()) && !Utils.isEmpty(info.getENDTIME())) {
                String beginTime = Utils.dateFormat(info.getBEGINTIME(), "MM-dd HH:mm");
                String endTime = Utils.dateFormat(info.getENDTIME(), "MM-dd HH:mm");
                tvTime.setText(beginTime + " ~ " + endTime);
            } else {
                tvTime.setText("--");
            }
        } else {
            tvTime.setText("--");
        }
    }

    /**
     * Compares nowTime with today by year, month and day. On today it shows "今天" and hides next,
     * leaving preview unchanged. On any other day it shows the month and day, adding 1 because
     * Date.getMonth is zero-based (March 5 becomes "3月5日"). It hides preview only when nowTime is
     * six days before today, which limits browsing to seven days.
     */
    public void initTitleView() {
        Date nowData = new Date();
        if (nowTime.getYear() == nowData.getYear() && nowTime.getMonth() == nowData.getMonth() && nowTime.getDate() == nowData.getDate()) {
            mNowTxt.setText("今天");
            mNextTxt.setVisibility(View.INVISIBLE);
        } else {
            mNowTxt.setText(nowTime.getMonth() + 1 + "月" + nowTime.getDate() + "日");
            Date weekDate = previewWeekDate(nowData);
            if (nowTime.getYear() == weekDate.getYear() && nowTime.getMonth() == weekDate.getMonth() && nowTime.getDate() == weekDate.getDate()) {
                mPreviewTxt.setVisibility(View.INVISIBLE);
            } else {
                mPreviewTxt.setVisibility(View.VISIBLE);
            }
            mNextTxt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.preview)
    public void previewClick() {
        // The day moves first so the header and the subclass hook both see the new day.
        nowTime = previewDate(nowTime);
        initTitleView();
        previewOnClick();
    }

    public abstract void previewOnClick();

    /**
     * Refuses to move past today and shows a toast instead. Otherwise it moves one day forward,
     * redraws the header and calls the subclass hook.
     */
    @OnClick(R.id.next)
    public void nextClick() {
        Date nowData = new Date();
        if (nowTime.getYear() == nowData.getYear() && nowTime.getMonth() == nowData.getMonth() && nowTime.getDate() == nowData.getDate()) {
            ToastUtil.show("已经是最后一天");
        } else {
            nowTime = nextDate(nowTime);
            initTitleView();
            nextOnClick();
        }
    }

    public abstract void nextOnClick();

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Formats the viewed day as yyyy-MM-dd for requests.
     */
    public String convertDate() {
        return sDateFormat.format(nowTime);
    }

    /**
     * Parses a yyyy-MM-dd string. If Utils.getDate returns null, nowTime keeps its value. The
     * header is not redrawn here.
     */
    public void setConvertDate(String time) {
        Date date = Utils.getDate(time, "yyyy-MM-dd");
        if (date != null) {
            nowTime = date;
        }
    }

    /**
     * Calendar.add on DAY_OF_YEAR rolls over month and year ends, so the first of a month goes
     * back to the last day of the previous month. The time of day is kept.
     */
    private Date previewDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        date = calendar.getTime();
        return date;
    }

    /**
     * Six days before date. initTitleView uses it as the earliest day that can be browsed.
     */
    private Date previewWeekDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        date = calendar.getTime();
        return date;
    }

    private Date nextDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        date = calendar.getTime();
        return date;
    }
}
