/*
 * Collects a query time range and an optional status from the user and posts them as a CheckEvent
 * through EventBusUtil. Arguments supply the initial start and end text, the status label, the
 * list of statuses and whether the status row is hidden. The two date TextViews hold the chosen
 * range as text: the picker dialogs read them to set their starting wheel position and write back
 * to them when a time is confirmed. The check button then reads both texts and the CheckPop
 * selection into a CheckTableInfo, so whatever the views show at that moment is what gets posted.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.TimeUtil;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.CheckPop;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * The fragment is itself the callback for the start-time picker and for the status options picker;
 * the end-time picker needs the separate toDateListener, because a class can implement onDateSet
 * only once.
 */
public class TimeCheckFragment extends BaseFragment implements OnDateSetListener, OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.txt_status)
    TextView mStatusTxt;
    @BindView(R.id.ll_status)
    LinearLayout mStatusLl;
    @BindView(R.id.from_date)
    TextView fromDate;
    @BindView(R.id.to_date)
    TextView toDate;
    @BindView(R.id.status)
    TextView mStatus;
    /**
     * Built once in initViews so that the isAdded checks in the click handlers have a non-null
     * dialog on the first click, then replaced by a fresh dialog on each click.
     */
    TimePickerDialog mDialogAll;
    TimePickerDialog mDialogTo;
    /**
     * Replaced by the "statuses" argument when arguments exist; that model's data is what fills
     * the CheckPop options.
     */
    StatusModel model = new StatusModel();
    String status_name;
    CheckPop pop;
    /**
     * When true, the status row is set to GONE, but checkClick still posts pop.getValue() as the
     * status.
     */
    boolean hide_status = false;
    /**
     * Raw start and end texts from the arguments; initData shows them when they are not blank and
     * falls back to today's bounds otherwise.
     */
    String start_time = "";
    String end_time = "";

    @Override
    public void initTop() {
        enableTop(false);
        // Only the two time strings are read here; the remaining arguments are read in initViews.
        Bundle bundle = getArguments();
        start_time = bundle.getString(ConstKey.STARTTIME);
        end_time = bundle.getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_time_check);
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Created outside the null check so statusClick and checkClick have a pop even without
        // arguments; setListener routes option choices back to onOptionsSelect.
        pop = new CheckPop(mContext);
        pop.setListener(this);
        if (bundle != null) {
            status_name = bundle.getString("status_name");
            mStatusTxt.setText(status_name);
            model = (StatusModel) bundle.getSerializable("statuses");
            pop.initData(model.getData());
            hide_status = bundle.getBoolean("hide_status");
            if (hide_status) {
                mStatusLl.setVisibility(View.GONE);
            }
            // Shows the status text that the pop reports after initData, before any user choice.
            mStatus.setText(pop.getText());
        }
        // The start picker opens at the beginning of today, limited to the min and max
        // milliseconds kept in CacheManager.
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
                .setCurrentMillseconds(StringUtils.begin_of_today())
                .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill())
                .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        // The end picker has the same limits but opens at the end of today.
        mDialogTo = new TimePickerDialog.Builder()
                .setCallBack(toDateListener)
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
    public void initData() {
        // For example, with a blank start_time the start view shows begin_of_today formatted by
        // dateToString, while a non-blank value is shown as given without being parsed.
        if (!StringUtils.isBlank(start_time)) {
            fromDate.setText(start_time);
        } else {
            fromDate.setText(StringUtils.dateToString(StringUtils.begin_of_today()));
        }
        if (!StringUtils.isBlank(end_time)) {
            toDate.setText(end_time);
        } else {
            toDate.setText(StringUtils.dateToString(StringUtils.end_of_today()));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(R.id.status)
    public void statusClick() {
        pop.showDialog();
    }

    @OnClick(R.id.btn_check)
    public void checkClick() {
        // Both times are taken as the displayed text, so their format is whatever the views hold,
        // either from the arguments or from getDateToString.
        CheckTableInfo checkTableInfo = new CheckTableInfo();
        checkTableInfo.setTime1(fromDate.getText().toString());
        checkTableInfo.setTime2(toDate.getText().toString());
        // The item id is always sent as an empty string from this screen.
        checkTableInfo.setItemId("");
        checkTableInfo.setStatus(pop.getValue());
        EventBusUtil.postEvent(new CheckEvent(checkTableInfo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.from_date)
    public void fromDateClick() {
        // The isAdded check keeps a second tap from showing the dialog again while it is already
        // attached.
        if (!mDialogAll.isAdded()) {
            // Rebuilt so the wheels open at the time now shown, parsed from the view text with the
            // "yyyy-MM-dd HH:mm" pattern; text in another format would not match that pattern.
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
                    .setCurrentMillseconds(TimeUtil.beijingTime2UnixTimestamp(fromDate.getText().toString(), "yyyy-MM-dd HH:mm"))
                    .setMinMillseconds(CacheManager.newInstance(getContext()).getMinMill())
                    .setMaxMillseconds(CacheManager.newInstance(getContext()).getMaxMill())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
            // Both pickers are shown under the same fragment tag.
            mDialogAll.show(getFragmentManager(), "year_month_day");
        }
    }

    @OnClick(R.id.to_date)
    public void toDateClick() {
        // Same rebuild-and-show steps as fromDateClick, starting from the end-time text and
        // reporting to toDateListener.
        if (!mDialogTo.isAdded()) {
            mDialogTo = new TimePickerDialog.Builder()
                    .setCallBack(toDateListener)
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
                    .setCurrentMillseconds(TimeUtil.beijingTime2UnixTimestamp(toDate.getText().toString(), "yyyy-MM-dd HH:mm"))
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
            mDialogTo.show(getFragmentManager(), "year_month_day");
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long l) {
        // Confirmed milliseconds from the start picker become the start text that checkClick will
        // post.
        fromDate.setText(StringUtils.getDateToString(l));
    }

    /**
     * Separate listener object so that confirmations from the end picker update toDate rather than
     * fromDate.
     */
    public OnDateSetListener toDateListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long l) {
            toDate.setText(StringUtils.getDateToString(l));
        }
    };

    /**
     * status option
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Only the first-column index is used: the pop stores it as the selection, and the label
        // is refreshed from the pop.
        pop.save(options1);
        mStatus.setText(pop.getText());
    }
}
