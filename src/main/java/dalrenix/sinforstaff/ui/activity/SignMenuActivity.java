/*
 * Menu screen whose three rows each open another screen: the list reached through
 * IntentManager.goQiandaoListActivity, SignRecordActivity and SupplySignActivity. It loads no
 * data. The click bindings send all three rows to onClickMenu, which picks the destination by view
 * id.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

public class SignMenuActivity extends BaseActivity {

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_sign_menu);
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "签到查询");
        enableBack(true);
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

    /**
     * The three ids must match rows in activity_sign_menu; any other view id reaching this method
     * falls to default and does nothing.
     */
    @OnClick({R.id.rl_sign_record, R.id.rl_sign_record_b, R.id.rl_supply_sign
    })
    public void onClickMenu(View v) {
        switch (v.getId()) {
            case R.id.rl_sign_record:
                // 签到查询
                IntentManager.getInstance().goQiandaoListActivity(mContext);
                break;
            case R.id.rl_sign_record_b:
                //补签查询
                IntentManager.getInstance().startActivity(mContext,SignRecordActivity.class);
                break;
            case R.id.rl_supply_sign:
                //补签
                IntentManager.getInstance().startActivity(mContext,SupplySignActivity.class);
                break;
            default:
                break;
        }
    }
}
