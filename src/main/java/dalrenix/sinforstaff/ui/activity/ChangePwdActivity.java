/*
 * Password change screen. It checks that the new password and its confirmation match, then sends
 * the old and new passwords through UserLogic.changePwd with this activity as callback. A loading
 * view shown on submit is hidden in loadFinish. On success the cached password is blanked, the
 * login screen opened, an XgloginEvent posted and this screen closed.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.UserLogic;
import dalrenix.sinforstaff.event.XgloginEvent;
import dalrenix.sinforstaff.ui.BaseActivity;

public class ChangePwdActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.password)
    ClearEditText mPassword;
    @BindView(R.id.new_password)
    ClearEditText mNewPassword;
    @BindView(R.id.new_password_sure)
    ClearEditText mPasswordSure;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "修改密码");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
    }

    @OnClick(R.id.btn_reset)
    public void resetPwd() {
        // Only the two new-password fields are compared. Example: both empty are equal and pass,
        // and the old password is not checked locally.
        if (!mPasswordSure.getText().toString().equals(mNewPassword.getText().toString())) {
            ToastUtil.show("新密码和确认密码不一致");
            return;
        }
        showLoading("提交中");
        UserLogic.Instance().changePwd(this, httpClient, this, mPassword.getText().toString(), mNewPassword.getText().toString());
    }

    @Override
    public void success(int code, Object t) {
        // The stored password is blanked before the login screen opens.
        CacheManager.newInstance(mContext).setPassword("");
        ToastUtil.show("修改成功");
        IntentManager.getInstance().goLoginActivity(mContext);
        EventBusUtil.postEvent(new XgloginEvent());
        closeActivity();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void failed() {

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
}
