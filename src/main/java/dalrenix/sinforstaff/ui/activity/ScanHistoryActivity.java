/*
 * Shows how many scans the logged-in employee made of each scan type within a time range, read
 * from the local Realm database. initViews opens Realm, fills both date fields with today's 00:00
 * and 23:59, and builds two time pickers whose callbacks write back into those fields. initData
 * then sets the numeric range and runs intitList, and a Realm change listener reruns it after
 * every change. The search button turns the field texts into a new range. Tapping a row opens
 * ScanHistoryDetailActivity with that row's scanType and the range texts, and onDestroy detaches
 * the listener and closes Realm.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClickItemView;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.Utils;

public class ScanHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_shoujian)
    ClickItemView tvShouJian;
    @BindView(R.id.tv_fajian)
    ClickItemView    tvFaJian;
    @BindView(R.id.tv_daojian)
    ClickItemView    tvDaoJian;
    @BindView(R.id.tv_paijian)
    ClickItemView    tvPaiJian;
    @BindView(R.id.v_line_5)
    View             mLine5;
    @BindView(R.id.ll_status)
    LinearLayout     llStatus;
    @BindView(R.id.tv_chenzhong)
    ClickItemView    tvChenZhong;
    @BindView(R.id.tv_liucang)
    ClickItemView    tvLiuCang;
    @BindView(R.id.tv_hd_daojian)
    ClickItemView    tvHdDaoJian;
    @BindView(R.id.tv_hd_fajian)
    ClickItemView    tvHdFaJian;
    @BindView(R.id.tv_tj_daojian)
    ClickItemView    tvTjDaoJian;
    @BindView(R.id.tv_tj_fajian)
    ClickItemView    tvTjFaJian;
    @BindView(R.id.tv_lock)
    ClickItemView tvLock;
    @BindView(R.id.tv_unlock)
    ClickItemView tvUnLock;
    @BindView(R.id.from_date)
    TextView         fromDate;
    @BindView(R.id.to_date)
    TextView         toDate;
    /**
     * Opened in initViews and closed in onDestroy; initData and intitList query it, so it must be
     * open before they run.
     */
    private Realm                    mRealm;
    private TimePickerDialog         mDialogFrom;
    private TimePickerDialog         mDialogTo;
    /**
     * The range as the text shown in the date fields, in yyyy-MM-dd HH:mm form for the defaults.
     * checkClick refreshes it from the fields, and itemClick passes it to the detail screen.
     */
    private String                   start_time = "";
    private String                   end_time   = "";
    private ArrayList<StatusInfo>    types      = new ArrayList<>();
    /**
     * The range in milliseconds that every query in intitList uses. It can differ from the text
     * range until the search button converts the texts.
     */
    private long                     startTime;
    private long                     endTime;
    /**
     * The scanType of the last tapped row, sent to the detail screen.
     */
    private int                      type;
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "扫描纪录查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_scan_history);
    }

    @Override
    public void initViews() {
        // getDefaultInstance is matched by the close in onDestroy.
        mRealm = Realm.getDefaultInstance();
        // The status row and its divider line are always hidden on this screen.
        llStatus.setVisibility(View.GONE);
        mLine5.setVisibility(View.GONE);
        // The default range is the whole current day as text: with today's date D, the fields show
        // "D 00:00" and "D 23:59".
        String to = Utils.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        start_time = to + " 00:00";
        end_time = to + " 23:59";
        fromDate.setText(start_time);
        toDate.setText(end_time);
        // The start picker opens at StringUtils.begin_of_today. Like the end picker, it is limited
        // to a window that runs from 604800000 ms (seven days) before Utils.getDayTimeInMillis up
        // to the maximum stored by CacheManager. fromDateListener is already non-null here because
        // field initializers run during construction, before any init method.
        mDialogFrom = new TimePickerDialog.Builder().setCallBack(fromDateListener)
                                                    .setCancelStringId("取消")
                                                    .setSureStringId("确认")
                                                    .setTitleStringId("选择时间")
                                                    .setYearText("年")
                                                    .setMonthText("月")
                                                    .setDayText("日")
                                                    .setHourText("时")
                                                    .setMinuteText("分")
                                                    .setCyclic(false)
                                                    .setCurrentMillseconds(StringUtils.begin_of_today())
                                                    .setMinMillseconds(Utils.getDayTimeInMillis() -
                                                            604800000)
                                                    .setMaxMillseconds(CacheManager.newInstance(getContext())
                                                                                   .getMaxMill())
                                                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                                                    .setType(Type.ALL)
                                                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                                                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                                                    .setWheelItemTextSize(12)
                                                    .build();

        // Same settings as the start picker except for the callback and the initial value,
        // StringUtils.end_of_today.
        mDialogTo = new TimePickerDialog.Builder().setCallBack(toDateListener)
                                                  .setCancelStringId("取消")
                                                  .setSureStringId("确认")
                                                  .setTitleStringId("选择时间")
                                                  .setYearText("年")
                                                  .setMonthText("月")
                                                  .setDayText("日")
                                                  .setHourText("时")
                                                  .setMinuteText("分")
                                                  .setCyclic(false)
                                                  .setMinMillseconds(Utils.getDayTimeInMillis() - 604800000)
                                                  .setMaxMillseconds(CacheManager.newInstance(getContext())
                                                                                 .getMaxMill())
                                                  .setCurrentMillseconds(StringUtils.end_of_today())
                                                  .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                                                  .setType(Type.ALL)
                                                  .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                                                  .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                                                  .setWheelItemTextSize(12)
                                                  .build();
        // Each of the twelve rows shows only its label and a right-hand count, so the left icon is
        // turned off.
        tvShouJian.enableLeftIcon(false);
        tvFaJian.enableLeftIcon(false);
        tvDaoJian.enableLeftIcon(false);
        tvPaiJian.enableLeftIcon(false);
        tvChenZhong.enableLeftIcon(false);
        tvLiuCang.enableLeftIcon(false);
        tvHdDaoJian.enableLeftIcon(false);
        tvHdFaJian.enableLeftIcon(false);
        tvTjDaoJian.enableLeftIcon(false);
        tvTjFaJian.enableLeftIcon(false);
        tvLock.enableLeftIcon(false);
        tvUnLock.enableLeftIcon(false);
    }

    @Override
    public void initData() {
        // The numeric range starts at Utils.getDayTimeInMillis and spans 86400000 ms, one day. It
        // is set here separately from the text fields filled in initViews.
        startTime = Utils.getDayTimeInMillis();
        endTime = Utils.getDayTimeInMillis() + 86400000;
        // Counts are shown once now. The listener below recomputes them after each Realm change,
        // for example when new scans are saved, and stays registered until onDestroy removes it.
        intitList();
        mRealm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                intitList();
            }
        });
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter; this activity reads all its data straight from Realm.
        return null;
    }

    /**
     * Runs one Realm query per scan type, and writes each result size onto the matching row. Each
     * query is filtered to the current employee id, one scanType value, and a scantime between
     * startTime and endTime. The first four rows always show their count, including 0. The other
     * eight are hidden when their count is zero and shown with the count otherwise. Each row's
     * scanType here matches the value itemClick sends for that row.
     */
    private void intitList() {
        // The employee id is read from AccountManager on every run, not cached in a field.
        String employeeId = AccountManager.newInstance(getApplicationContext()).getEmpId();
        RealmResults<ScanDataInfo> scanDataInfos = mRealm.where(ScanDataInfo.class)
                                                         .equalTo("scanman", employeeId)
                                                         .and()
                                                         .equalTo("scanType", 11)
                                                         .between("scantime", startTime, endTime)
                                                         .findAll();
        // The size is turned into text by string concatenation, so five matching records give "5".
        tvShouJian.setRightText(scanDataInfos.size() + "");
        RealmResults<ScanDataInfo> scanSendInfos = mRealm.where(ScanDataInfo.class)
                                                         .equalTo("scanman", employeeId)
                                                         .and()
                                                         .equalTo("scanType", 3)
                                                         .between("scantime", startTime, endTime)
                                                         .findAll();
        tvFaJian.setRightText(scanSendInfos.size() + "");
        RealmResults<ScanDataInfo> scanArrivedInfos = mRealm.where(ScanDataInfo.class)
                                                         .equalTo("scanman", employeeId)
                                                         .and()
                                                         .equalTo("scanType", 4)
                                                         .between("scantime", startTime, endTime)
                                                         .findAll();
        tvDaoJian.setRightText(scanArrivedInfos.size() + "");
        RealmResults<ScanDataInfo> scanSendInfos2 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 0)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        tvPaiJian.setRightText(scanSendInfos2.size() + "");
        RealmResults<ScanDataInfo> scanSendInfos3 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 1)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        // Example: with no scanType 1 records in range, size is 0 and the row is set to GONE. Its
        // earlier count text is left in place but not shown.
        if (scanSendInfos3.size() > 0) {
            tvChenZhong.setRightText(scanSendInfos3.size() + "");
            tvChenZhong.setVisibility(View.VISIBLE);
        } else {
            tvChenZhong.setVisibility(View.GONE);
        }
        RealmResults<ScanDataInfo> scanSendInfos4 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 2)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos4.size() > 0) {
            tvLiuCang.setRightText(scanSendInfos4.size() + "");
            tvLiuCang.setVisibility(View.VISIBLE);
        } else {
            tvLiuCang.setVisibility(View.GONE);
        }
        RealmResults<ScanDataInfo> scanSendInfos5 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 6)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos5.size() > 0) {
            tvHdDaoJian.setRightText(scanSendInfos5.size() + "");
            tvHdDaoJian.setVisibility(View.VISIBLE);
        } else {
            tvHdDaoJian.setVisibility(View.GONE);
        }
        RealmResults<ScanDataInfo> scanSendInfos6 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 5)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos6.size() > 0) {
            tvHdFaJian.setRightText(scanSendInfos6.size() + "");
            tvHdFaJian.setVisibility(View.VISIBLE);
        } else {
            tvHdFaJian.setVisibility(View.GONE);
        }
        RealmResults<ScanDataInfo> scanSendInfos7 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 8)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos7.size() > 0) {
            tvTjDaoJian.setRightText(scanSendInfos7.size() + "");
            tvTjDaoJian.setVisibility(View.VISIBLE);
        } else {
            tvTjDaoJian.setVisibility(View.GONE);
        }
        RealmResults<ScanDataInfo> scanSendInfos8 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 7)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos8.size() > 0) {
            tvTjFaJian.setRightText(scanSendInfos8.size() + "");
            tvTjFaJian.setVisibility(View.VISIBLE);
        } else {
            tvTjFaJian.setVisibility(View.GONE);
        }

        RealmResults<ScanDataInfo> scanSendInfos9 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 9)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos9.size() > 0) {
            tvLock.setRightText(scanSendInfos9.size() + "");
            tvLock.setVisibility(View.VISIBLE);
        } else {
            tvLock.setVisibility(View.GONE);
        }
        RealmResults<ScanDataInfo> scanSendInfos10 = mRealm.where(ScanDataInfo.class)
                                                          .equalTo("scanman", employeeId)
                                                          .and()
                                                          .equalTo("scanType", 10)
                                                          .between("scantime", startTime, endTime)
                                                          .findAll();
        if (scanSendInfos10.size() > 0) {
            tvUnLock.setRightText(scanSendInfos10.size() + "");
            tvUnLock.setVisibility(View.VISIBLE);
        } else {
            tvUnLock.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_search)
    public void checkClick() {
        // The range is re-read from the field texts, which the pickers may have changed since the
        // last search.
        start_time = fromDate.getText().toString();
        end_time = toDate.getText().toString();
        // ":00" is appended so both texts reach Utils.dateCompare with seconds. When it returns
        // false, a toast is shown and the numeric range and the counts stay as they were.
        if (!Utils.dateCompare(start_time + ":00", end_time + ":00")) {
            ToastUtil.show("开始时间不能大于结束时间!");
            return;
        } else {
            // Only after the check passes are the texts turned into millisecond bounds and the
            // counts recomputed.
            startTime = Utils.getMillis(start_time);
            endTime = Utils.getMillis(end_time);
            intitList();
        }
    }

    /**
     * The picker callbacks only update the shown text; nothing is re-queried until the search
     * button is pressed.
     */
    public OnDateSetListener fromDateListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            fromDate.setText(StringUtils.getDateToString(millseconds));
        }
    };
    /**
     * Mirrors fromDateListener for the end field.
     */
    public OnDateSetListener toDateListener   = new OnDateSetListener() {
          @Override
          public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
              toDate.setText(StringUtils.getDateToString(millseconds));
          }
      };

    @OnClick(R.id.from_date)
    public void fromDateClick() {
        // Both pickers are shown under the same fragment tag, each from its own click.
        mDialogFrom.show(getSupportFragmentManager(), "year_month_day");
    }

    @OnClick(R.id.to_date)
    public void toDateClick() {
        mDialogTo.show(getSupportFragmentManager(), "year_month_day");
    }

    /**
     * One handler serves all twelve rows; each case maps a row to the scanType value that
     * intitList counts for that row.
     */
    @OnClick({R.id.tv_shoujian, R.id.tv_fajian, R.id.tv_daojian,
            R.id.tv_paijian, R.id.tv_chenzhong, R.id.tv_liucang,
            R.id.tv_hd_daojian, R.id.tv_hd_fajian, R.id.tv_tj_daojian,
            R.id.tv_tj_fajian, R.id.tv_lock, R.id.tv_unlock})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shoujian:
                type = 11;
                break;
            case R.id.tv_fajian:
                type = 3;
                break;
            case R.id.tv_daojian:
                type = 4;
                break;
            case R.id.tv_paijian:
                type = 0;
                break;
            case R.id.tv_chenzhong:
                type = 1;
                break;
            case R.id.tv_liucang:
                type = 2;
                break;
            case R.id.tv_hd_daojian:
                type = 6;
                break;
            case R.id.tv_hd_fajian:
                type = 5;
                break;
            case R.id.tv_tj_daojian:
                type = 8;
                break;
            case R.id.tv_tj_fajian:
                type = 7;
                break;
            case R.id.tv_lock:
                type = 9;
                break;
            case R.id.tv_unlock:
                type = 10;
                break;
            // No bound id reaches this case; it would leave type at its previous value.
            default:
                break;
        }
        // The detail screen receives the range as the text strings start_time and end_time, not as
        // the millisecond values.
        Intent i = new Intent(this, ScanHistoryDetailActivity.class);
        i.putExtra("scan_type", type);
        i.putExtra("start_time", start_time);
        i.putExtra("end_time", end_time);
        startActivityForResult(i, 0);
    }


    @Override
    public void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips cleanup if Realm was never opened. Listeners are removed first,
        // then the instance opened in initViews is closed.
        if (mRealm != null) {
            mRealm.removeAllChangeListeners();
            mRealm.close();
        }
    }
}
