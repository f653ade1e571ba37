/*
 * Fills the base screen's list with statistics rows for the chosen day and shift. Each load path
 * (initData, spinner selection, preview and next) calls ThingLogic.getSiteRealTimeList with
 * convertDate() and workTimes, and this activity receives the callbacks. success parses the reply
 * into model, and resetRlv shows the list for the checked tab along with the time range of its
 * first row. loadFinish hides the loading indicator shown before each request. Tapping a row opens
 * the user detail screen with that item and the current workTimes.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ReceiptStatisticsAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.ReceiptStatisticsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ReceiptStatisticsInfo;

public class ReceiptStatisticsActivity extends ReceiptBaseActivity implements BaseLogic.KJLogicHandle {
    private ReceiptStatisticsAdapter mAdapter;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "网点实时签收率统计");
        enableBack(true);
    }

    @Override
    public void initData() {
        super.initData();
        getdata();
    }

    @Override
    public void setAdapter() {
        // Each click sends the workTimes value current at that moment, not the one set when the
        // adapter was created.
        mAdapter=new ReceiptStatisticsAdapter(ReceiptStatisticsActivity.this,false);
        mAdapter.setListener(new ReceiptStatisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReceiptStatisticsInfo item) {
                IntentManager.getInstance().goUserReceiptStatisticsActivity(getApplicationContext(), item,workTimes);
            }
        });
        RelativeLayout.LayoutParams recyler_layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Clears any layout margin around the list.
        recyler_layoutParams.setMargins(0, 0, 0, 0);
        mRecyclerView.setLayoutParams(recyler_layoutParams);
        mRecyclerView.setAdapter(mAdapter);
        // The fourth column is made visible because this screen fills all four column titles.
        mLayout4.setVisibility(View.VISIBLE);
        listTitle1.setText("姓名");
        listTitle2.setText("正常");
        listTitle3.setText("签收数");
        listTitle4.setText("签收率");
        // Placeholder shown until a reply arrives and setTime replaces it.
        tvTime.setText("--");
    }

    @Override
    public void onItemSelect(String workText) {
        showLoading("加载中");
        // The request uses the day being viewed and the shift code just set by the base class.
        ThingLogic.Instance().getSiteRealTimeList(this,httpClient, this, convertDate(), workTimes);

    }

    @Override
    public void onLoadMores() {

    }

    public void getdata() {
        showLoading("加载中");
        ThingLogic.Instance().getSiteRealTimeList(this,httpClient, this, convertDate(), workTimes);

    }

    /**
     * rb0 shows dataOne, rb1 shows dataThree, and any other state, including rb2 or no tab
     * checked, shows dataTwo. The header time comes from the first row, and an empty list shows
     * "--".
     */
    @Override
    public void resetRlv() {
        // no data loaded yet
        if (model == null) {
            return;
        }
        if (mTabRadioGroup.getCheckedRadioButtonId() == R.id.rb0) {//时间段一
            List<ReceiptStatisticsInfo> data = model.getDataOne();
            if (data.size() > 0) {
                setTime(data.get(0));
            } else {
                setTime(null);
            }
            mAdapter.setNewData(data);

        } else if (mTabRadioGroup.getCheckedRadioButtonId() == R.id.rb1) {//时间段三
            List<ReceiptStatisticsInfo> data = model.getDataThree();
            if (data.size() > 0) {
                setTime(data.get(0));
            } else {
                setTime(null);
            }
            mAdapter.setNewData(data);
        } else {//时间段二
            List<ReceiptStatisticsInfo> data = model.getDataTwo();
            if (data.size() > 0) {
                setTime(data.get(0));
            } else {
                setTime(null);
            }
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void nextOnClick() {
        getdata();
    }

    @Override
    public void previewOnClick() {
        getdata();
    }

    @Override
    public void success(int tag, Object o) {
        // The model is replaced on every reply. When parsing gives null, the adapter keeps its old
        // rows and later tab changes return early.
        model = ReceiptStatisticsModel.getData(o.toString(), ReceiptStatisticsModel.class);
        if(model==null){
            return;
        }
        resetRlv();
    }

    @Override
    public void failed() {

    }

    /**
     * Called once a request is done, and hides the loading indicator that each request shows.
     */
    @Override
    public void loadFinish() {
        hideLoading();
    }
}
