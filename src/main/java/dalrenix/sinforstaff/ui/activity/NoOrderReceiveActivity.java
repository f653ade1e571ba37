/*
 * Entry screen for pickup without an order, where each of six buttons opens another screen through
 * IntentManager. The scanning and entry buttons first call checkSiteEnableFlag and navigate only
 * when it succeeds. A result that comes back through onActivityResult is passed on to the no-order
 * result screen. initData stores the value 2 under "VOPERATIONTYPE" through SPUtils.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.SPUtils;

public class NoOrderReceiveActivity extends BaseActivity {
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "无订单揽件");
        enableBack(true);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_no_order_receive);
    }

    @Override
    public void initViews() {
        // httpClient is set here because both checkSiteEnableFlag requests use it.
        httpClient = getHttpClient();
    }

    @Override
    public void initData() {
        SPUtils.put(mContext, "VOPERATIONTYPE", 2);
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.real_name)
    public void realnameClick() {
        // When isLimitUser returns false, a no-permission toast is shown. Only when it returns
        // true does the options screen open.
        if (!AccountManager.newInstance(mContext).isLimitUser()) {
            ToastUtil.show("无权限使用此功能");
        } else {
            IntentManager.getInstance().goFandanOptionsActivity(mContext);
        }
    }

    @OnClick(R.id.scanning)
    public void scanningClick() {
        showLoading();
        // Navigation happens only in success. failed shows nothing, and loadFinish hides the
        // loading indicator in either case.
        ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object o) {
                IntentManager.getInstance().goScanningActivity(NoOrderReceiveActivity
                        .this, 5, 3, "");
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned Intent that has extras is forwarded, whatever the requestCode or
        // resultCode. If there is no "result" list, getStringArrayList passes null along.
        if (data != null && data.getExtras() != null) {
            IntentManager.getInstance().goNoOrderResultAcitivty(mContext, data.getExtras()
                    .getStringArrayList("result"));
        }
    }

    @OnClick(R.id.entry)
    public void entryClick() {
        showLoading();
        // Uses the same site check as scanningClick, so entry is also blocked when the check
        // fails.
        ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object o) {
                IntentManager.getInstance().goEntryActivity(NoOrderReceiveActivity.this);
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
            }
        });

    }

    @OnClick(R.id.return_btn)
    public void returnClick() {
        IntentManager.getInstance().goReturnActivity(this);
    }

    @OnClick(R.id.weight_btn)
    public void weightClick() {
        // Unlike the other buttons, this one names the SendScanActivity class directly instead of
        // using a dedicated IntentManager method.
        IntentManager.getInstance().openScanServiceActivity(getContext(), 1, SendScanActivity.class);
    }

    @OnClick(R.id.datoubi_btn)
    public void datoubiClick() {
        IntentManager.getInstance().goDatoubiActivity(this);
    }
}
