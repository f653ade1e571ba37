/*
 * Shows the electronic waybill function menu, and each of its three entries opens another screen
 * through IntentManager. After the layout is set, ButterKnife fills the two ClickItemView fields
 * and routes all three clicks to onViewClicked.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClickItemView;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Description: 电子面单功能
 */
public class EleFunctionActivity extends BaseActivity {
    @BindView(R.id.print_setting)
    ClickItemView printSetting;
    @BindView(R.id.balance_inquiries)
    ClickItemView balanceInquiries;

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(true);
        enableTitle(true, "电子面单功能");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_printfunction);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It needs the content view already set, because every
        // bound id is looked up as a required view.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * One handler serves all three clicks and branches on the clicked view's id. scale_setting has
     * no field, so it is bound here only as a click target.
     */
    @OnClick({R.id.balance_inquiries, R.id.print_setting, R.id.scale_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_inquiries:
                //余额查询
                IntentManager.getInstance().goBalanceActivity(mContext);
                break;
            case R.id.print_setting:
                //绑定打印机
                IntentManager.getInstance().goBindPrintTable(mContext);
                break;
            case R.id.scale_setting://电子秤
                IntentManager.getInstance().startActivity(mContext, BleScaleActivity.class);
                break;
        }
    }
}
