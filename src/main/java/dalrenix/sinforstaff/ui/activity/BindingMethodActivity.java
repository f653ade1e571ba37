/*
 * Lets the user choose how to bind the mission passed in the "model" extra: by scanning an order
 * id, or by using the mission's own order for electronic printing. Both routes build a
 * RealNameDataInfo from an order id and the mission's CALLID and call
 * ReceiveLogic.checkSiteEnableFlag. Only the success callback moves on, to the entry screen or to
 * the electronic binding screen. The activity listens on EventBus from onCreate until onDestroy
 * and closes on any NormalEvent.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.event.NormalEvent;
import dalrenix.sinforstaff.network.KJHttpClient;

public class BindingMethodActivity extends AppCompatActivity {

    /**
     * Mission from the launching intent; every click path reads it, and initData finishes the
     * screen when it is missing.
     */
    MissionInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingmethod);
        ButterKnife.bind(this);
        // Registering before initData means the activity is subscribed even when initData finishes
        // it at once; onDestroy still unregisters it.
        initListeners();
        initData();
    }

    public void initListeners() {
        EventBusUtil.register(this);
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            info = (MissionInfo) bundle.getSerializable("model");
        }
        if (info == null) {
            ToastUtil.show("数据错误");
            finish();
            return;
        }
    }

    @OnClick(R.id.classical)
    public void classicalClick() {
        IntentManager.getInstance().goScanningActivity(BindingMethodActivity.this, 0, info.getCALLID(), 0);
    }

    /**
     * Only an OK result that carries data continues. The "result" extra is taken as the order id
     * and paired with the mission's CALLID; on a successful site check the entry screen opens and
     * this one closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String orderid = data.getStringExtra("result");
            final RealNameDataInfo realNameInfo = new RealNameDataInfo();
            realNameInfo.setORDERID(orderid);
            realNameInfo.setCALLID(info.getCALLID());
            ReceiveLogic.Instance().checkSiteEnableFlag(BindingMethodActivity.this, new KJHttpClient(BindingMethodActivity.this), new BaseLogic.KJLogicHandle() {
                @Override
                public void onError(String msg) {
                    // Errors go to the interface's default onError; failed and loadFinish do
                    // nothing here.
                    BaseLogic.KJLogicHandle.super.onError(msg);
                }

                @Override
                public void success(int what, Object obj) {
                    IntentManager.getInstance().goEntryActivity(BindingMethodActivity.this, realNameInfo);
                    BindingMethodActivity.this.finish();
                }

                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {

                }
            });
        }
    }

    /**
     * Uses the mission's own ORDERID rather than a scanned one, and stays open after starting the
     * electronic binding screen; it can close later through bindSuccess or cancel.
     */
    @OnClick(R.id.elePrint)
    public void elePrintClick() {
        final RealNameDataInfo realNameInfo = new RealNameDataInfo();
        realNameInfo.setORDERID(info.getORDERID());
        realNameInfo.setCALLID(info.getCALLID());
        ReceiveLogic.Instance().checkSiteEnableFlag(BindingMethodActivity.this, new KJHttpClient(BindingMethodActivity.this), new BaseLogic.KJLogicHandle() {
            @Override
            public void onError(String msg) {
                BaseLogic.KJLogicHandle.super.onError(msg);
            }

            @Override
            public void success(int what, Object obj) {
                IntentManager.getInstance().goEleBind(BindingMethodActivity.this, realNameInfo);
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
     * Any NormalEvent posted while this activity is registered closes it, whatever the event
     * holds.
     */
    @Subscribe
    public void bindSuccess(NormalEvent event) {
        finish();
    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @BindView(R.id.cancel)
    TextView cancel;
}
