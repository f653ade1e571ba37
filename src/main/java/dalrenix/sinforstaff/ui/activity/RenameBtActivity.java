/*
 * Lets the user rename a Bluetooth entry. initTop reads the name and address from the intent
 * extras, and initViews shows the name in the edit field. save checks that the field is not blank,
 * caches the new name against the address through CacheManager, and closes.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class RenameBtActivity extends BaseActivity{
    @BindView(R.id.name)
    ClearEditText mName;

    String name = "";
    String address = "";

    @Override
    public void initTop() {
        enableTop(true);

        Bundle bundle = getIntent().getExtras();
        // Without extras, both values stay empty strings. If a key is missing, getString returns
        // null.
        if (bundle != null) {
            name = bundle.getString("name");
            address = bundle.getString("address");
        }


        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_rename_bt);
    }

    @Override
    public void initViews() {
        httpClient = this.getHttpClient();
        enableTitle(true, "蓝牙重命名");

        mName.setText(name);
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

    /**
     * Returns an empty string when the input is valid, and otherwise "蓝牙名" followed by "不能为空".
     * Callers test the result with isBlank.
     */
    public String validInput() {
        String result = "";

        if (StringUtils.isBlank(mName.getText().toString())) {
            result += "蓝牙名";
        }

        if (!StringUtils.isBlank(result)) {
            result += "不能为空";
        }

        return result;
    }

    @OnClick(R.id.btn_save)
    public void save() {
        // validInput has no side effects, so calling it again for the toast gives the same text.
        if (!StringUtils.isBlank(validInput())) {
            ToastUtil.show(validInput());
            return;
        }

        CacheManager.newInstance(this).cacheBtname(mName.getText().toString(), address);

        closeActivity();
    }
}
