/*
 * Shows a menu of three buttons; each one opens another screen through IntentManager, for
 * scanning, recording or checking. initViews creates an OptionPop bound to this activity.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;

public class FanhuiOptionsActivity extends BaseActivity{

    OptionPop optionPop;
    static final int SCAN_1 = 1;

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        // This screen has no presenter, so it returns null.
        return null;
    }


    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "代签货单");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_fanhuiqianoptions);
    }

    @Override
    public void initViews() {
        optionPop = new OptionPop(this);
    }

    @OnClick(R.id.btn_scan)
    public void scanClick() {
        IntentManager.getInstance().goFandanQianshouActivity(this);
    }
    @OnClick(R.id.btn_record)
    public void recordClick() {
        IntentManager.getInstance().goFandanQuestionActivity(this);
    }
    @OnClick(R.id.btn_check)
    public void checkClick() {
        IntentManager.getInstance().goFandanCheckActivity(this);
    }


}
