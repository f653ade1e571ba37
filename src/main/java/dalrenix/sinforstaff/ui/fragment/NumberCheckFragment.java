/*
 * Shows one input labelled with the "number_name" argument and turns the entered text into a
 * CheckEvent posted through EventBusUtil. A check starts from the check button, from a search,
 * done or enter action on the keyboard, or when a returned Intent fills the field and clicks the
 * button. The scan icon opens the scanning screen with number_type. initViews reads the bound
 * views, so the views must already be bound when it runs.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class NumberCheckFragment extends BaseFragment {


    @BindView(R.id.txt_number)
    TextView nameTxt;
    @BindView(R.id.cet_number)
    ClearEditText numberEditTxt;
    @BindView(R.id.btn_check)
    XButton mCheckBtn;

    /**
     * Used as the label text with a trailing colon, as the input hint and as the prefix of the
     * blank-input toast.
     */
    String number_name;
    /**
     * Stays 0 unless the arguments carry ConstKey.TYPE; it is passed to the scanning screen.
     */
    int number_type;
    MissionInfo info;

    @Override
    public void initTop() {
        enableTop(false);

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_order_check);

    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            number_name = bundle.getString("number_name");
            nameTxt.setText(number_name + ":");
            numberEditTxt.setHint(number_name);
            if (bundle.containsKey(ConstKey.TYPE)) {
                number_type = bundle.getInt(ConstKey.TYPE, 0);
            }
        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListeners() {
        numberEditTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // A null keyEvent is a soft-keyboard action, while a hardware Enter arrives as
                // IME_NULL with both down and up events; requiring ACTION_DOWN keeps one key press
                // from checking twice.
                if ((actionId == EditorInfo.IME_NULL ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE) &&
                        (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN))
                    check();
                // Returns true for every action, including ones that did not trigger a check, so
                // the listener consumes all keyboard actions from this field.
                return true;
            }
        });
    }


    @Override
    public BasePresenter initPresents() {
        // Returns no presenter, so this fragment keeps no presenter state.
        return null;
    }


    @OnClick(R.id.scan_img)
    public void scanClick() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, number_type, "");
    }

    @OnClick(R.id.btn_check)
    public void checkClick() {
        check();
    }

    public void check() {

        // A blank field only shows a toast. Input that fails isDalrenixOrder posts nothing here.
        if (StringUtils.isBlank(numberEditTxt.getText().toString())) {
            ToastUtil.show(number_name + "不能为空");

        } else if (CustomUtils.isDalrenixOrder(mContext, numberEditTxt.getText()
                .toString())) {
            // The event carries only the entered number as the item id, and both times and the
            // status are empty strings.
            CheckTableInfo checktabelInfo = new CheckTableInfo();
            checktabelInfo.setTime1("");
            checktabelInfo.setTime2("");
            checktabelInfo.setItemId(numberEditTxt.getText().toString());
            checktabelInfo.setStatus("");
            EventBusUtil.postEvent(new CheckEvent(checktabelInfo));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returned Intent fills the field from
        // its "result" extra. performClick then goes through the bound click listener to
        // checkClick, which checks the new text at once.
        if (data != null) {
            numberEditTxt.setText(data.getStringExtra("result"));
            mCheckBtn.performClick();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
