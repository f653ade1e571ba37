/*
 * Shows the worker's stored ID-card registration, or a prompt to register when there is none, and
 * lets the user start a new or changed registration. When the views are set up it requests the
 * ID-card info. The callback then picks one of three layouts. It shows layout3, filled with
 * source, name, card number and time, when the response parses to a record. It shows layout2 alone
 * when the response is null, parses to no record, or the request fails. Both click handlers open
 * RealNameRegistrationActivity and differ only in the open_type extra they send.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.LogUtils;

public class RealNameInfoActivity extends BaseActivity {
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.layout_3)
    LinearLayout layout3;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cardid)
    TextView tvCardId;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void initTop() {
        this.enableTop(true);
        this.enableTitle(true, "实名认证");
        this.enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_real_name_register);
    }

    @Override
    public void initViews() {
        // The system-setting value returned here is not kept; only the call itself runs before the
        // card lookup.
        CacheManager.newInstance(mContext).getSystemSetting();
        getQrcodeInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(R.id.tv_change)
    public void onChange() {
        Intent intent = new Intent(mContext, RealNameRegistrationActivity.class);
        // Both 3 (from the change link) and 2 (from the register button) are nonzero, so the
        // registration screen shows a back button. On success it opens this screen again instead
        // of the main one.
        intent.putExtra("open_type", 3);
        startActivity(intent);
    }

    @OnClick(R.id.btn_register)
    public void onBtnRegister() {
        Intent intent = new Intent(mContext, RealNameRegistrationActivity.class);
        intent.putExtra("open_type", 2);
        startActivity(intent);
    }

    private void getQrcodeInfo() {
        // The matching hideLoading is in loadFinish, not in success or failed.
        this.showLoading();
        CheckLogic.Instance().getIDCardInfo(this.mContext, this.httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object o) {
                if (o != null) {
                    LogUtils.e(o.toString());
                    try {
                        RealNameInfo info = RealNameInfo.getData(o.toString(), RealNameInfo.class);
                        // layout1 is null once the bindings have been cleared, so this check keeps
                        // a late response from touching released views. A parsed record takes the
                        // else branch and fills the four text fields.
                        if (layout1 != null && info == null) {
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.VISIBLE);
                            layout3.setVisibility(View.GONE);
                        } else {
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout3.setVisibility(View.VISIBLE);
                            tvChannel.setText(info.getSource());
                            tvName.setText(info.getName());
                            tvCardId.setText(info.getCard());
                            tvTime.setText(info.getTime());
                        }
                    } catch (Exception e) {
                        // Parse or display errors are only printed, and whichever layout was
                        // visible before stays as it is.
                        e.printStackTrace();
                    }
                } else {
                    if (layout1 != null) {
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
                LogUtils.e("----");
                if (layout1 != null) {
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.GONE);
                }
            }
        });
    }
}
