/*
 * Shows the scanned order numbers passed in the intent extra "orders" and lets the user either
 * scan more or save them. Saving shows a loading indicator and sends the list through
 * SendLogic.addScan, with this activity as the KJLogicHandle. A successful save returns to the
 * main screen and closes this one, and loadFinish hides the indicator.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ResultAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.ui.BaseActivity;

public class PaijianResultActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    @BindView(R.id.rlv_mission)
    XRecyclerView mRecyclerView;

    // 继续扫描按钮
    @BindView(R.id.btn_continue)
    XButton mContinueBtn;

    ResultAdapter mAdapter;

    Bundle extras;
    /**
     * Starts as an empty list and is replaced by the intent's extra when extras are present.
     */
    ArrayList<String> orders = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        extras = getIntent().getExtras();
        if (extras != null) {
            orders = extras.getStringArrayList("orders");
        }
        enableTitle(true, "派件列表");
        enableBack(true);

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_receive_result);
    }

    @Override
    public void initViews() {
        // Stored so that saveClick can pass the client to SendLogic.
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));

        mRecyclerView.setAdapter(mAdapter = new ResultAdapter(mContext));
        mContinueBtn.setText("继续扫描");

    }

    @OnClick(R.id.btn_continue)
    public void goContinue() {
        // Hands the current orders back to the scanning screen, so scanning continues with the
        // same list.
        IntentManager.getInstance().goScanningActivity(this, 2, orders);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mAdapter.update(orders);
    }

    @OnClick(R.id.btn_save)
    public void saveClick() {

        // The indicator is hidden in loadFinish, not here.
        showLoading("保存中");

        SendLogic.Instance().addScan(this, httpClient, this,
                orders);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }


    @Override
    public void success(int code, Object object) {
        // Ignores code and object; any success leads to the main screen, and this activity is then
        // closed.
        IntentManager.getInstance().goMainActivity(this);
        closeActivity();
    }

    @Override
    public void onError(String error) {
        // Defers to the interface's default error handling.
        BaseLogic.KJLogicHandle.super.onError(error);
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void failed() {
    }
}
