/*
 * Shows a static registration-info screen. It sets a title bar with a back button and inflates
 * activity_exchanged_deal. It loads no data, adds no listeners and supplies no presenter.
 */
package dalrenix.sinforstaff.ui.activity;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

public class DealExchangedActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "登记信息");
        enableBack(true);
    }

    @Override
    public void initViews() {

    }



    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_exchanged_deal);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
