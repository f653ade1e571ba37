/*
 * Shows a settings menu of four rows whose clicks, bound through ButterKnife, each open another
 * screen through IntentManager with this context. The screen loads nothing, keeps no state and has
 * no presenter.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 系统设置: entry to the courier's own lists (signees, goods names, problem reasons) and the
 * offline maps.
 */
public class SystemSettingActivity extends BaseActivity {

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "系统设置");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_system_setting);
    }

    @OnClick(R.id.clv_contacts)
    public void contactsClick() {
        IntentManager.getInstance().goContactsActivity(mContext);
    }

    @OnClick(R.id.clv_goods)
    public void goodsClick() {
        IntentManager.getInstance().goGoodsActivity(mContext);
    }

    @OnClick(R.id.clv_reasons)
    public void reasonsClick() {
        IntentManager.getInstance().goProblemReasonsActivity(mContext);
    }

    @OnClick(R.id.clv_offline)
    public void offlineClick() {
        IntentManager.getInstance().goDownloadOffline(mContext);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
