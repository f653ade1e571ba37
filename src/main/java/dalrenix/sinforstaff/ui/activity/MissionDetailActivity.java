/*
 * Shows one mission's sender and receiver details and offers two actions. initData reads a
 * serialized MissionInfo from the intent extras under "model" and closes the screen if it is
 * absent. initCallInfo then fills the bound text views. The scan button opens the scanning screen
 * with the mission's CALLID. The entry button first asks ReceiveLogic whether the site is enabled,
 * and opens the entry screen only if that request succeeds. The httpClient set in initViews is the
 * one entryClick uses.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 任务详情页
 */

public class MissionDetailActivity extends BaseActivity {
    /**
     * Set from the intent in initData, or by a direct call to initCallInfo. The click handlers
     * read it, so it must be non-null before they fire.
     */
    MissionInfo model;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.sendName)
    TextView mName;
    @BindView(R.id.telephone)
    TextView mTelephone;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.rece_address)
    TextView mReceAddress;
    @BindView(R.id.mobile_ll)
    LinearLayout mMobileLl;
    @BindView(R.id.telephone_ll)
    LinearLayout mTelephoneLl;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "绑单处理");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_mission_detail);
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter: this screen talks to the logic layer directly.
        return null;
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            model = (MissionInfo) bundle.getSerializable("model");
        }
        // Covers both a missing extras bundle and a bundle without a "model" entry; the toast
        // reports a data error and the screen closes before any view is filled.
        if (model == null) {
            ToastUtil.show("数据错误");
            closeActivity();
            return;
        }
        initCallInfo(model);
    }

    /**
     * mTelephone shows SENDMOBILE and mMobile shows SENDPHONE. The two checks below keep the same
     * number from appearing twice.
     */
    public void initCallInfo(MissionInfo model) {

        this.model = model;

        mName.setText(this.model.getSENDMAN());
        mAddress.setText(this.model.getSendFullAddress());
        mTelephone.setText(this.model.getSENDMOBILE());
        mMobile.setText(this.model.getSENDPHONE());
        // A blank SENDPHONE hides the whole mobile row. mTelephoneLl is never hidden.
        if (StringUtils.isBlank(this.model.getSENDPHONE())) {
            mMobileLl.setVisibility(View.GONE);
        }
        // For example, if SENDMOBILE and SENDPHONE are both "123", the mobile row shows 123 and
        // the telephone line shows "无". A blank SENDMOBILE also shows "无".
        if (StringUtils.isBlank(this.model.getSENDMOBILE())
                || this.model.getSENDMOBILE().equals(this.model.getSENDPHONE())) {
            mTelephone.setText("无");
        }
        mRemark.setText(StringUtils.isBlank(this.model.getMEMOTEXT()) ? "无" : this.model.getMEMOTEXT());

        mReceAddress.setText(this.model.getReceFullAddress());
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.scanning)
    public void scanningClick() {
        // Passes 1 and the mission's CALLID to the scanning screen.
        IntentManager.getInstance().goScanningActivity(this, 1, model.getCALLID());
    }

    @OnClick(R.id.entry)
    public void entryClick() {
        // Final so the success callback can pass it on. It carries only the order and call ids.
        final RealNameDataInfo m = new RealNameDataInfo();
        m.setORDERID(model.getORDERID());
        m.setCALLID(model.getCALLID());

        showLoading();
        // success ignores its index and result and just navigates; failed does nothing. loadFinish
        // hides the loading indicator shown above.
        ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {

            @Override
            public void success(int index, Object object) {
                IntentManager.getInstance().goEntryActivity(MissionDetailActivity.this, m);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        });
    }
}
