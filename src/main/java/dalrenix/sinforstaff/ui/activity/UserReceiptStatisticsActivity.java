/*
 * Shows one employee's real-time receipt (sign-off) statistics: a header with counts and rate, a
 * time-window label, and a list of waybills that opens a detail screen on tap. initData reads the
 * account and an optional ReceiptStatisticsInfo extra, then getTimeData loads the shift/period
 * table into timeModel. changeData uses that table to build a begin/end window and calls getdata.
 * The request is answered by success() on this activity, which fills the shared model field,
 * refreshes the header through updataMiddle and replaces the adapter's list.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.neo.duan.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ReceiptStatisticsAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.BaseLogic.KJLogicHandle;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.ReceiptStatisticsModel;
import dalrenix.sinforstaff.domain.model.TimeModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ReceiptStatisticsInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.TimeInfo;
import dalrenix.sinforstaff.utils.Utils;

public class UserReceiptStatisticsActivity extends ReceiptBaseActivity implements BaseLogic.KJLogicHandle {

    private ReceiptStatisticsAdapter mAdapter;
    /**
     * 1 when the inherited workTimes is "0", otherwise 0; changeData compares it with each
     * TimeInfo's CLASSTYPE.
     */
    int classType = 0;
    /**
     * One of "T1", "T2" or "T3"; it picks which OKENTER/OKRATE pair updataMiddle shows and which
     * window changeData builds, with T3 sending no begin or end time.
     */
    String timeType = "T1";
    private int empLevel;
    private String empName;
    private String empId;
    /**
     * Stays null until getSiteAcurFlagList succeeds, and changeData does nothing while it is null.
     */
    private TimeModel timeModel;
    private ReceiptStatisticsInfo mInfo;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "业务员实时签收率统计");
        enableBack(true);
    }

    @Override
    public void initData() {
        super.initData();
        empLevel = AccountManager.newInstance(this).getEmptitLevel();
        empName = AccountManager.newInstance(this).getEmpName();
        empId = AccountManager.newInstance(this).getUserName();

        Intent intent = getIntent();
        String classTypes = intent.getStringExtra("classType");
        mInfo = (ReceiptStatisticsInfo) intent
                .getSerializableExtra("ReceiptStatisticsInfo");
        // This local String shadows the int field and is used only for the first request; a
        // missing or empty extra falls back to "0".
        String classType = "0";
        if (TextUtils.isEmpty(classTypes)) {
            classType = "0";
        } else {
            classType = classTypes;
        }

        // With a passed row, empId is replaced by the row's EMPID, so every later changeData
        // request is made for that employee rather than the logged-in user.
        if (mInfo != null) {
            setConvertDate(mInfo.getDAYPARTING());
            initTitleView();
            setTime(mInfo);
            empId = mInfo.getEMPID();
            initSwitchBar(mInfo.getTimeType());

            getdata(mInfo.getDAYPARTING(), classType, mInfo.getBEGINTIME(), mInfo.getENDTIME(),
                    mInfo.getCURFLAG() + "", mInfo.getEMPID());
            tvName.setText(mInfo.getEMPNAME());
            tvNo.setText(mInfo.getEMPID());
            tvNormal.setText(mInfo.getSTATQTY() + "");
            tvCount.setText(mInfo.getOKENTER());
            tvPercent.setText(mInfo.getOKRATE());
        }

        // The time table loads asynchronously, so updataMiddle runs before any response; while
        // model has no rows it writes "0" over the counts just copied from mInfo.
        getTimeData();
        updataMiddle();
    }

    /**
     * "T3" checks the third tab and "T2" the second; empty or any other value checks the first.
     */
    private void initSwitchBar(String mInfo) {
        if (Utils.isEmpty(mInfo)) {
            mTabRadioGroup.check(mTabRadioGroup.getChildAt(0).getId());
            return;
        }
        if (mInfo.equals("T3")) {
            mTabRadioGroup.check(mTabRadioGroup.getChildAt(2).getId());
        } else if (mInfo.equals("T2")) {
            mTabRadioGroup.check(mTabRadioGroup.getChildAt(1).getId());
        } else {
            mTabRadioGroup.check(mTabRadioGroup.getChildAt(0).getId());
        }
    }

    /**
     * Level-1 users always see their own account name and id. The counts come only from the first
     * row of model, for example timeType "T2" shows OKENTER2 and OKRATE2.
     */
    private void updataMiddle() {
        if (empLevel == 1) {
            tvName.setText(empName);
            tvNo.setText(empId);
        }

        if (model != null && model.getData() != null && model.getData().size() > 0) {
            ReceiptStatisticsInfo info = model.getData().get(0);
            tvNormal.setText(info.getSTATQTY() + "");
            if (timeType.equals("T1")) {
                tvCount.setText(info.getOKENTER1());
                tvPercent.setText(info.getOKRATE1());
            } else if (timeType.equals("T2")) {
                tvCount.setText(info.getOKENTER2());
                tvPercent.setText(info.getOKRATE2());
            } else if (timeType.equals("T3")) {
                tvCount.setText(info.getOKENTER3());
                tvPercent.setText(info.getOKRATE3());
            }
        } else {
            tvNormal.setText("0");
            tvCount.setText("0");
            tvPercent.setText("0");
        }

    }

    @Override
    public void setAdapter() {
        // Clears the list's margins, then wires taps through to the waybill detail screen.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mRecyclerView.setLayoutParams(params);
        mAdapter = new ReceiptStatisticsAdapter(this, true);
        mAdapter.setListener(new ReceiptStatisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReceiptStatisticsInfo info) {
                if (info != null) {
                    Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Status maps to the detail "type": "签收" gives 3, "未送达" gives 1, anything else
                    // gives 2.
                    if (info.getSTATUS().equals("签收")) {
                        bundle.putInt("type", 3);
                    } else if (info.getSTATUS().equals("未送达")) {
                        bundle.putInt("type", 1);
                    } else {
                        bundle.putInt("type", 2);
                    }
                    bundle.putString("orderid", info.getORDERID());
                    intent.putExtras(bundle);
                    IntentManager.getInstance().goActivity(mContext, intent);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // Three column titles are shown, and the fourth title is hidden even though its layout
        // stays visible.
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.VISIBLE);
        mLayout3.setVisibility(View.VISIBLE);
        mLayout4.setVisibility(View.VISIBLE);
        listTitle1.setText("运单号");
        listTitle2.setText("时间");
        listTitle3.setText("状态");
        listTitle4.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelect(String item) {
        // Shift selection is inverted: workTimes "0" selects class 1 and anything else class 0.
        // The current timeType is kept.
        if (workTimes.equals("0")) {
            classType = 1;
        } else {
            classType = 0;
        }
        changeData(classType, timeType);

    }

    @Override
    public void onLoadMores() {

    }

    @Override
    public void nextOnClick() {
        // Re-queries with the current class and span; the date is read through convertDate() when
        // the request is built.
        changeData(classType, timeType);
    }

    @Override
    public void previewOnClick() {
        changeData(classType, timeType);
    }

    @Override
    public void resetRlv() {
        if (workTimes.equals("0")) {
            classType = 1;
        } else {
            classType = 0;
        }
        // Tab rb0 means T1, rb1 means T3, and any other tab means T2.
        if (mTabRadioGroup.getCheckedRadioButtonId() == R.id.rb0) {
            timeType = "T1";
        } else if (mTabRadioGroup.getCheckedRadioButtonId() == R.id.rb1) {
            timeType = "T3";
        } else {
            timeType = "T2";
        }
        changeData(classType, timeType);
    }

    @Override
    public void success(int whereAction, Object obj) {
        // A null model or null data still refreshes the header, which then shows zeros, and clears
        // the list with an empty ArrayList.
        model = ReceiptStatisticsModel.getData(obj.toString(), ReceiptStatisticsModel.class);
        if (model != null && model.getData() != null) {
            updataMiddle();
            mAdapter.setNewData(model.getData());
        } else {
            updataMiddle();
            List<ReceiptStatisticsInfo> data = new ArrayList<>();
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        // Hides the dialog that getdata shows, because getdata passes this activity as the
        // handler.
        hideLoading();
    }

    /**
     * @param siteDepId 日期
     * @param classType 班次
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param curFlag   周期标志
     * @param keyWord   员工工号
     */
    public void getdata(String siteDepId, String classType, String beginTime, String endTime,
                        String curFlag, String keyWord) {
        // Every statistics request goes through here and shows a loading dialog, which loadFinish
        // closes.
        showLoading("加载中");
        ThingLogic.Instance()
                .getEmployeeRealTimeList(this, httpClient, this, siteDepId, classType, beginTime,
                        endTime, curFlag, keyWord);
    }

    public void getTimeData() {
        // Uses its own handler, so it never reaches success() or hides the loading dialog. Only
        // level-1 users get an automatic first query, for class 1 and span T1.
        ThingLogic.Instance().getSiteAcurFlagList(this, httpClient, new KJLogicHandle() {
            @Override
            public void success(int whereAction, Object obj) {
                timeModel = TimeModel.getData(obj.toString(), TimeModel.class);
                if (empLevel == 1) {
                    changeData(1, "T1");
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        });
    }

    /**
     * Scans timeModel for the first row whose CLASSTYPE equals className. T1 and T2 also need
     * TIMESPAN1 to equal spanName. Only 0 and 1 are handled, and if no row matches, no request is
     * sent. The class code sent is the inherited workTimes string, not className.
     */
    private void changeData(int className, String spanName) {
        if (timeModel != null && timeModel.getData() != null) {
            for (TimeInfo info : timeModel.getData()) {
                // Class 1 day offsets are T1 start 0 and end 0, and T2 start 0 and end 1.
                if (className == 1 && info.getCLASSTYPE() == className) {
                    if (info.getTIMESPAN1().equals(spanName) && spanName.equals("T1")) {
                        setTime(getStartTime(info.getSTATBEGINTIME(), 0),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 0));
                        getdata(convertDate(), workTimes,
                                getStartTime(info.getSTATBEGINTIME(), 0),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 0),
                                info.getCURFLAG() + "", empId);
                        return;
                    } else if (info.getTIMESPAN1().equals(spanName) && spanName.equals("T2")) {
                        setTime(getStartTime(info.getSTATBEGINTIME(), 0),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 1));
                        getdata(convertDate(), workTimes,
                                getStartTime(info.getSTATBEGINTIME(), 0),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 1),
                                info.getCURFLAG() + "", empId);
                        return;
                    } else if (spanName.equals("T3")) {
                        setTime("", "");
                        getdata(convertDate(), workTimes, "", "",
                                info.getCURFLAG() + "", empId);
                        return;
                    }
                } else if (className == 0 && info.getCLASSTYPE() == className) {
                    if (info.getTIMESPAN1().equals(spanName) && spanName.equals("T1")) {
                        setTime(getStartTime(info.getSTATBEGINTIME(), 1),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 1));
                        getdata(convertDate(), workTimes,
                                getStartTime(info.getSTATBEGINTIME(), 1),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 1),
                                info.getCURFLAG() + "", empId);
                        return;
                    } else if (info.getTIMESPAN1().equals(spanName) && spanName.equals("T2")) {
                        setTime(getStartTime(info.getSTATBEGINTIME(), 1),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 2));
                        getdata(convertDate(), workTimes,
                                getStartTime(info.getSTATBEGINTIME(), 1),
                                getEndTime(info.getSTATBEGINTIME(), info.getSTATENDTIME(), 2),
                                info.getCURFLAG() + "", empId);
                        return;
                    } else if (spanName.equals("T3")) {
                        setTime("", "");
                        getdata(convertDate(), workTimes, "", "",
                                info.getCURFLAG() + "", empId);
                        return;
                    }
                }
            }

        }

    }


    /**
     * Takes a value whose date and time are split by "T" and keeps only the time of day, for
     * example "...T08:30:00" gives "08:30:00". It then prefixes
     * TimeUtil.timeAddSubtract(convertDate(), type) and a space. An empty input returns "".
     */
    private String getStartTime(String startTime, int type) {
        String time = "";
        if (!TextUtils.isEmpty(startTime)) {
            startTime = startTime.replace("T", " ");
            time = Utils.dateFormat(startTime, "HH:mm:ss");
            time = TimeUtil.timeAddSubtract(convertDate(), type) + " " + time;
            return time;
        }
        return time;
    }

    /**
     * Returns "" unless both inputs are present. Both branches of the dateCompare test build the
     * same string: the end's time of day after the date from
     * TimeUtil.timeAddSubtract(convertDate(), type), so startTime only feeds the comparison.
     */
    private String getEndTime(String startTime, String endTime, int type) {
        String time = "";
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return time;
        } else {
            boolean isTrue = Utils.dateCompare(startTime.replace("T", " "), endTime.replace("T", " "));
            if (isTrue) {
                endTime = endTime.replace("T", " ");
                time = Utils.dateFormat(endTime, "HH:mm:ss");
                time = TimeUtil.timeAddSubtract(convertDate(), type) + " " + time;
                return time;
            } else {
                endTime = endTime.replace("T", " ");
                time = Utils.dateFormat(endTime, "HH:mm:ss");
                time = TimeUtil.timeAddSubtract(convertDate(), type) + " " + time;
                return time;
            }
        }
    }

    public void setTime(String startTime, String endTime) {
        // The literal "null" is rejected as well as empty text, since values built by string
        // concatenation can carry it. Valid bounds are shown as "MM-dd HH:mm ~ MM-dd HH:mm".
        if (!TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime)
                && !startTime.equals("null")
                && !endTime.equals("null")) {
            startTime = Utils.dateFormat(startTime, "MM-dd HH:mm");
            endTime = Utils.dateFormat(endTime, "MM-dd HH:mm");
            tvTime.setText(startTime + " ~ " + endTime);
        } else {
            tvTime.setText("--");
        }
    }

}
