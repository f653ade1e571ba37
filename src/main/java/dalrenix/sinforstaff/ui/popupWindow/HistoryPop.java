/*
 * Shows statistics counts and amounts returned by StatisticLogic.getUserSendCount for a time range
 * the user picks. onCreateView sets the start field to today's midnight and the end field to the
 * current time in GMT+8, then sends a first request with those two texts. Tapping either field
 * opens a TimePickerDialog through the support fragmentManager. Confirming a time writes it into
 * that field and sends a new request with both field texts, so the two TextViews are the only
 * place the current range is kept. Each successful reply overwrites the eleven result TextViews;
 * an empty reply shows a toast, and a failure changes nothing.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.neo.duan.utils.TimeUtil;
import com.neo.duan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.StatisticLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.StatisticModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 历史记录
 */

public class HistoryPop extends DialogFragment {

    /**
     * Read once in onCreateView, after its zone is set to GMT+8, to build the default range
     * strings.
     */
    Calendar cal;
    int clickNum = 0;
    /**
     * Used for the network client, CacheManager and requests. It is set by the two-argument
     * constructor or, after re-creation, taken from the host activity in onCreate.
     */
    Context mContext;
    /**
     * Support manager through which both pickers are shown. It stays null when the host is not a
     * FragmentActivity and no manager was passed in.
     */
    FragmentManager fragmentManager;

    Date dt;

    String str_time;

    /**
     * Date part ("yyyy-MM-dd") and time part of the moment onCreateView ran. The start field
     * reuses only the date part.
     */
    String my_time_1, my_time_2;

    /**
     * Pieces of the current GMT+8 time as strings; only month and day get a leading zero.
     */
    String year;
    String month;
    String day;
    String hour;
    String minute;
    String second;
    /**
     * Root of the inflated layout, from which every widget below is looked up.
     */
    private View mLayout;

    /**
     * Pickers for the start and end fields. Each tap that finds its picker not added replaces it
     * with a new one preset to the field's current text.
     */
    TimePickerDialog mDialogAll;
    TimePickerDialog mDialogToAll;
    /**
     * Current time as "date time", used as the first text of the end field.
     */
    String end_time;

    /**
     * Formats picked times for both fields. It sets no zone, so it uses the device default rather
     * than the GMT+8 used for the first texts.
     */
    SimpleDateFormat sf_date = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Close icon; its click dismisses the dialog.
     */
    ImageView guanbi;
    MissionModel missionData;
    MissionInfo missionInfo;

    /**
     * Result fields filled from StatisticModel.VCountBean on each successful reply; sum shows the
     * order count.
     */
    TextView sum;
    TextView qianhuidan;
    TextView zuofei;
    TextView daofu;
    TextView jianshu;
    TextView huokuan;
    TextView baojia;
    TextView yuejie;
    TextView jifu;
    TextView daofufee;
    TextView daoshoufee;
    /**
     * Start and end of the queried range. Their texts are read back as the request arguments and
     * as the preset time when a picker opens.
     */
    TextView startTime;
    TextView endTime;

    /**
     * The platform re-creates fragments through this empty constructor, and then mContext and
     * fragmentManager are null until onCreate takes them from the host activity.
     */
    public HistoryPop() {
    }

    /**
     * Keeps the context and support manager given by the caller. The platform does not use this
     * constructor when it re-creates the fragment, hence the lint suppression and the fallback in
     * onCreate.
     */
    @SuppressLint("ValidFragment")
    public HistoryPop(Context mContext, FragmentManager fragmentManager) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Flips the soft keyboard: it shows the keyboard when hidden and hides it when shown.
     * HIDE_NOT_ALWAYS keeps it up if it was forced open.
     */
    private void autoFocus(){
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // After re-creation through the empty constructor both fields are null, so they are taken
        // from the host activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        // The instanceof test avoids a ClassCastException for a host that is not a support
        // activity; fragmentManager then stays null.
        if (fragmentManager == null && getActivity() instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        }
        // initData is an empty hook.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_statistic_pop, container);
        // Every view is looked up by id. Some ids differ from the field names: zuofei uses
        // yizuofei and endTime uses stop_time.
        guanbi = (ImageView)mLayout.findViewById(R.id.guanbi);
        sum = (TextView) mLayout.findViewById(R.id.sum);
        qianhuidan = (TextView)mLayout.findViewById(R.id.qianhuidan);
        zuofei = (TextView)mLayout.findViewById(R.id.yizuofei);
        daofu = (TextView)mLayout.findViewById(R.id.daofu);
        jianshu = (TextView)mLayout.findViewById(R.id.jianshu);
        huokuan = (TextView)mLayout.findViewById(R.id.huokuan);
        baojia = (TextView)mLayout.findViewById(R.id.baojia);
        yuejie = (TextView)mLayout.findViewById(R.id.yuejie);
        daofufee = (TextView)mLayout.findViewById(R.id.daofufee);
        daoshoufee = (TextView)mLayout.findViewById(R.id.daoshoufee);
        jifu = (TextView)mLayout.findViewById(R.id.jifu);
        startTime = (TextView) mLayout.findViewById(R.id.start_time);
        endTime = (TextView) mLayout.findViewById(R.id.stop_time);

        // Clears the window background so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));


         /*
        获取系统时间后转化为指定的格式
         */
        dt = new Date();

        // getInstance starts in the device zone.
        cal = Calendar.getInstance();//使用日历类

        // After the zone is set to GMT+8, the field reads below return the same instant as GMT+8
        // wall-clock time.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        year = String.valueOf(cal.get(Calendar.YEAR));

        // Calendar.MONTH counts from 0, so +1 gives the usual number. Month 3 becomes "3", and the
        // padding below turns it into "03".
        month = String.valueOf(cal.get(Calendar.MONTH) + 1);

        if (!TextUtils.isEmpty(month) && month.length() == 1) {
            month = "0" + month;
        }

        day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));

        if (!TextUtils.isEmpty(day) && day.length() == 1) {
            day = "0" + day;
        }

        // HOUR runs from 0 to 11, and PM adds 12. At 14:30:45, AM_PM is 1 and HOUR is 2, giving
        // "14". At noon HOUR is 0 in PM, giving "12".
        if (cal.get(Calendar.AM_PM) == 0){
            hour = String.valueOf(cal.get(Calendar.HOUR));
        }else {
            hour = String.valueOf(cal.get(Calendar.HOUR)+12);
        }

        minute = String.valueOf(cal.get(Calendar.MINUTE));

        second = String.valueOf(cal.get(Calendar.SECOND));

        // For month 3, day 9 at 14:30:45, my_time_1 ends in "-03-09" and my_time_2 is "14:30:45".
        my_time_1 = year + "-" + month + "-" + day;
        my_time_2 = hour + ":" + minute + ":" + second;

        end_time = my_time_1 + " " + my_time_2;

        // Default range runs from today's midnight to now.
        startTime.setText(my_time_1 + " 00:00:00");

        endTime.setText(end_time);

        // First start picker, preset to the start of today. It only serves the isAdded check on
        // the first tap, because every tap that shows a picker builds a new one. This instance,
        // whose callback sets the text without a request, is therefore never shown.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = getDateToString(millseconds);
                        startTime.setText(text);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(CacheManager.newInstance(mContext).getMinMill())
                .setMaxMillseconds(CacheManager.newInstance(mContext).getMaxMill())
                .setCurrentMillseconds(StringUtils.begin_of_today())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

        // First end picker, preset to the end of today and wired to toDateSet. toDateSet is
        // already set because field initializers run before onCreateView.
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
                .setMinMillseconds(CacheManager.newInstance(mContext).getMinMill())
                .setMaxMillseconds(CacheManager.newInstance(mContext).getMaxMill())
                .setCurrentMillseconds(StringUtils.end_of_today())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

        // Sends the first request with the default range. The two texts must be set above first,
        // because they are read here.
        StatisticLogic.getUserSendCount(mContext, new KJHttpClient(mContext),
                new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int paramType, Object data) {
                        // The reply is parsed into a StatisticModel. A null model or a null VCount
                        // shows a toast and keeps the earlier numbers.
                        StatisticModel statisticModel = BaseModel.getData(data.toString(),StatisticModel.class);
                        if (statisticModel == null) {
                            ToastUtil.show("数据请求为空,请稍后重试!");
                            return;
                        }
                        StatisticModel.VCountBean vCountBean = statisticModel.getVCount();
                        if (vCountBean == null) {
                            ToastUtil.show("数据获取失败, 稍后再试!");
                            return;
                        }
                        // Each value is shown through concatenation with "", whatever its type in
                        // VCountBean.
                        sum.setText(vCountBean.getOrdercount() + "");
                        qianhuidan.setText(vCountBean.getDaiqiancount() + "");
                        zuofei.setText(vCountBean.getCancledcount() + "");
                        daofu.setText(vCountBean.getDaofucount() + "");
                        jianshu.setText(vCountBean.getPacknum() + "");
                        huokuan.setText(vCountBean.getGoodsmoneycount() + "");
                        baojia.setText(vCountBean.getInsurancefee() + "");
                        jifu.setText(vCountBean.getJifumoney() + "");
                        yuejie.setText(vCountBean.getYuejiemoney() + "");
                        daofufee.setText(vCountBean.getDaofumoney() + "");
                        daoshoufee.setText(vCountBean.getGoodsmoney() + "");
                    }

                    // Failure and load end change nothing on screen.
                    @Override
                    public void failed() {
                    }

                    @Override
                    public void loadFinish() {
                    }
                },startTime.getText().toString(), endTime.getText().toString());

        // Opens the start picker unless one is already added, so a quick second tap does not show
        // it twice.
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mDialogAll.isAdded()) {
                    /*
                    起始时间
                     */
                    mDialogAll = new TimePickerDialog.Builder()
                            .setCallBack(new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                    // The picked time is written first and both fields are read
                                    // afterwards, so the request uses the new start with the
                                    // current end.
                                    String text = getDateToString(millseconds);
                                    startTime.setText(text);
                                    String start = startTime.getText().toString();
                                    String end = endTime.getText().toString();
                                    StatisticLogic.getUserSendCount(mContext, new KJHttpClient(mContext),
                                            new BaseLogic.KJLogicHandle() {
                                                @Override
                                                public void success(int paramType, Object data) {
                                                    StatisticModel statisticModel = BaseModel.getData(data.toString(),StatisticModel.class);
                                                    if (statisticModel == null) {
                                                        ToastUtil.show("数据获取失败, 稍后再试!");
                                                        return;
                                                    }
                                                    StatisticModel.VCountBean vCountBean = statisticModel.getVCount();
                                                    if (vCountBean == null) {
                                                        ToastUtil.show("数据获取失败, 稍后再试!");
                                                        return;
                                                    }
                                                    sum.setText(vCountBean.getOrdercount() + "");
                                                    qianhuidan.setText(vCountBean.getDaiqiancount() + "");
                                                    zuofei.setText(vCountBean.getCancledcount() + "");
                                                    daofu.setText(vCountBean.getDaofucount() + "");
                                                    jianshu.setText(vCountBean.getPacknum() + "");
                                                    huokuan.setText(vCountBean.getGoodsmoneycount() + "");
                                                    baojia.setText(vCountBean.getInsurancefee() + "");
                                                    jifu.setText(vCountBean.getJifumoney() + "");
                                                    yuejie.setText(vCountBean.getYuejiemoney() + "");
                                                    daofufee.setText(vCountBean.getDaofumoney() + "");
                                                    daoshoufee.setText(vCountBean.getGoodsmoney() + "");
                                                }

                                                @Override
                                                public void failed() {
                                                }

                                                @Override
                                                public void loadFinish() {
                                                }
                                            },start, end);
                                }
                            })
                            .setCancelStringId("取消")
                            .setSureStringId("确认")
                            .setTitleStringId("选择时间")
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setHourText("时")
                            .setMinuteText("分")
                            .setCyclic(false)
                            .setCurrentMillseconds(TimeUtil.beijingTime2UnixTimestamp(startTime.getText().toString(), "yyyy-MM-dd HH:mm"))
                            .setMinMillseconds(CacheManager.newInstance(mContext).getMinMill())
                            .setMaxMillseconds(CacheManager.newInstance(mContext).getMaxMill())
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.ALL)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build();
                    // Both pickers share this tag; each has its own isAdded check.
                    mDialogAll.show(fragmentManager, "year_month_day");
                }
            }
        });

        // Same flow for the end field, with toDateSet writing the field and sending the request.
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isAdded check stops a second end picker while one is up.
                if (!mDialogToAll.isAdded()) {
                    /*
                    结束时间
                     */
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
                            .setMinMillseconds(CacheManager.newInstance(mContext).getMinMill())
                            .setMaxMillseconds(CacheManager.newInstance(mContext).getMaxMill())
                            .setCurrentMillseconds(TimeUtil.beijingTime2UnixTimestamp(endTime.getText().toString(), "yyyy-MM-dd HH:mm"))
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.ALL)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build();
                    mDialogToAll.show(fragmentManager, "year_month_day");
                }
            }
        });

        // The close icon dismisses the dialog.
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        return mLayout;
    }

    /**
     * Empty hook called from onCreate.
     */
    public void initData() {
    }

    /**
     * Callback for the end picker: it writes the picked time to the end field, then requests with
     * both fields. As a field initializer it exists before onCreateView, where endTime is set. It
     * can only fire from a picker shown after that.
     */
    public OnDateSetListener toDateSet = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            String text = getDateToString(millseconds);
            endTime.setText(text);
            StatisticLogic.getUserSendCount(mContext, new KJHttpClient(mContext),
                    new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int paramType, Object data) {
                            // Same null handling as the other replies: a toast, and the result
                            // fields are left as they were.
                            StatisticModel baseModel = BaseModel.getData(data.toString(),
                                    StatisticModel.class);
                            if (baseModel == null) {
                                ToastUtil.show("收据获取失败, 稍后再试!");
                                return;
                            }
                            StatisticModel.VCountBean vCount = baseModel.getVCount();
                            if (vCount == null) {
                                ToastUtil.show("收据获取失败, 稍后再试!");
                                return;
                            }
                            sum.setText(vCount.getOrdercount() + "");
                            qianhuidan.setText(vCount.getDaiqiancount() + "");
                            zuofei.setText(vCount.getCancledcount() + "");
                            daofu.setText(vCount.getDaofucount() + "");
                            jianshu.setText(vCount.getPacknum() + "");
                            huokuan.setText(vCount.getGoodsmoneycount() + "");
                            baojia.setText(vCount.getInsurancefee() + "");
                            jifu.setText(vCount.getJifumoney() + "");
                            yuejie.setText(vCount.getYuejiemoney() + "");
                            daofufee.setText(vCount.getDaofumoney() + "");
                            daoshoufee.setText(vCount.getGoodsmoney() + "");
                        }

                        @Override
                        public void failed() {
                        }

                        @Override
                        public void loadFinish() {
                        }
                    },startTime.getText().toString(),endTime.getText().toString());
        }
    };

    /**
     * Turns milliseconds since the epoch into "yyyy-MM-dd HH:mm:ss" through sf_date, the same
     * shape as the first start text.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf_date.format(d);
    }

    /**
     * Target of the click binding on R.id.start_time in HistoryPop_ViewBinding, and it does
     * nothing. A View keeps a single click listener, so whichever of that binding and the listener
     * set in onCreateView is installed last is the one that runs.
     */
    @OnClick(R.id.start_time)
    public void fromDateClick() {


    }

    /**
     * Same for R.id.stop_time; this method does nothing either.
     */
    @OnClick(R.id.stop_time)
    public void toDateClick() {

    }
}
