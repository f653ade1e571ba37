/*
 * Shows a password-reset form. The reset button sends the three fields' text to
 * UserLogic.forgetPwd, with this activity as the callback. On success it shows a toast and closes;
 * when the request finishes it hides the loading dialog. failed does nothing, so after a failure
 * the form stays open for another try.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.UserLogic;
import dalrenix.sinforstaff.ui.BaseActivity;

public class ForgetPwdActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.emp_code)
    ClearEditText mEmpCode;
    @BindView(R.id.password)
    ClearEditText mPassword;
    @BindView(R.id.registerCode)
    ClearEditText mRegisterCode;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "忘记密码");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public void initViews() {
        // resetPwd sends its request with this client, so it must be set before the button is
        // used.
        httpClient = getHttpClient();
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

    @OnClick(R.id.btn_reset)
    public void resetPwd() {
        showLoading("正在重置密码");
        // The text is sent as entered, empty strings included.
        UserLogic.Instance().forgetPwd(httpClient, this, mEmpCode.getText().toString(), mPassword.getText().toString(), mRegisterCode.getText().toString());
    }

    @Override
    public void failed() {

    }


    @Override
    public void success(int returnCode, Object returnData) {
        ToastUtil.show("重置成功");
        closeActivity();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void onError(String error) {
        BaseLogic.KJLogicHandle.super.onError(error);
    }
}
