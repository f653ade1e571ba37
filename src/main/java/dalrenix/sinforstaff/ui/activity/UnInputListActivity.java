/*
 * Screen listing items not yet entered for the callid passed in the launching intent. initViews
 * fetches httpClient and sets up a vertical, divided list backed by UnInputAdapter. initData reads
 * callid and calls getdata, which shows a loading message and calls ReceiveLogic.unbindList with
 * this activity as the handler. success parses the reply, appends its items to datas and hands the
 * whole list to the adapter, and loadFinish hides the loading message.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.UnInputAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.UninputsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.UninputInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 未录单列表
 */
public class UnInputListActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rlv_lists)
    XRecyclerView mRecyclerView;
    UnInputAdapter mAdapter;
    /**
     * success only appends to this list; nothing in this class clears it.
     */
    List<UninputInfo> datas = new ArrayList<>();
    int currentIndex = 1;
    private String callid;
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "未录单列表");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_uninput_list);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mAdapter = new UnInputAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Requires the intent to carry extras; with none, getExtras() returns null and this line
        // throws.
        callid = extras.getString("callid");
        getdata();
    }

    public void getdata(){
        showLoading("加载中");
        // Uses httpClient and, through success, mAdapter, both assigned in initViews.
        ReceiveLogic.Instance().unbindList(mContext, httpClient, this, callid);
    }
    @Override
    public void failed() {

    }

    @Override
    public void success(int what, Object result) {
        // A null parse result or a null data list leaves the shown list unchanged.
        UninputsModel data = UninputsModel.getData(result.toString(), UninputsModel.class);
        if (data != null && data.getData() != null) {
            datas.addAll(data.getData());
            mAdapter.update(datas);
        }
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void onError(String msg) {
        BaseLogic.KJLogicHandle.super.onError(msg);
    }

}
