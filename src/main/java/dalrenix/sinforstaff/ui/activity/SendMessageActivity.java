/*
 * Form for sending an OA message about a waybill. The question type is picked from a BaseDataPop
 * loaded in initViews, and the waybill number is typed in or filled from the scan screen through
 * onActivityResult. saveClick checks the inputs and sends the number, the picker's value, the
 * reason text and the checkbox flag through LogisticLogic. On success the activity returns
 * RESULT_OK and closes. On failure it stays open with its inputs intact.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SendQuestionInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class SendMessageActivity extends BaseActivity implements BaseLogic.KJLogicHandle{
    @BindView(R.id.number)
    ClearEditText mNumber;
    @BindView(R.id.reason)
    MultiEditInputView mReason;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.cb)
    CheckBox mCheckbox;
    /**
     * Request code for the scan screen; onActivityResult matches on it.
     */
    static final int SCAN_1 = 1;
    BaseDataPop optionPop;
    int currentIndex = 1;
    List<SendQuestionInfo> datas = new ArrayList<>();
    CheckTableInfo data = new CheckTableInfo("1");
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "发送OA消息");
        enableBack(true);
    }
    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_send_message);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        optionPop = new BaseDataPop(this);
        // selectClick later checks whether this load produced any options.
        optionPop.initData("1024");
        optionPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2,
                                        int options3) {

                // The picked index is saved before getText is read, and saveClick later sends
                // getValue rather than the shown label.
                optionPop.save(options1);
                String text = optionPop.getText();
                // Only the part after the first dash is shown: "A-B" displays "B", and "-B" also
                // displays "B".
                if (text.indexOf("-") != -1) {
                    String[] texts = text.split("-");
                    text = texts[1];
                }
                mQuestion.setText(text);
            }
        });
    }
    @OnClick(R.id.btn_save)
    public void saveClick() {


        // Checks run in order: question type, then a non-blank number, then CustomUtils's
        // order-number check, which stops the save without a toast here.
        if (StringUtils.isBlank(mQuestion.getText().toString())) {
            ToastUtil.show("请填写问题类型");
            return;
        }
        if (StringUtils.isBlank(mNumber.getText().toString())) {
            ToastUtil.show("请填写运单号");
            return;
        }
        if (!CustomUtils.isDalrenixOrder(mContext, mNumber.getText().toString())) {
            return;
        }
        showLoading("保存中");

        // The checkbox is sent as "1" or "0".
        LogisticLogic.Instance().sendOAMessage(this, httpClient,this, mNumber.getText().toString(), (optionPop.getValue()), mReason.getContentText().toString(),
                mCheckbox.isChecked()?"1":"0");

    }
    @OnClick(R.id.scan_1)
    public void scan() {
        // Result comes back to onActivityResult under SCAN_1.
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN_1, 100,"OA信息运单号扫描");

    }
    @OnClick(R.id.question)
    public void selectClick() {

        // The picker opens only once options have loaded; otherwise a toast reports that there are
        // none.
        if (optionPop.getData().size() > 0) {

            optionPop.showDialog();
        } else {
            ToastUtil.show("没有问题类型");
        }
    }
    public void getData(){

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked; any returned intent under SCAN_1 fills the number from its
        // "result" extra, and a null intent is skipped.
        if (requestCode == SCAN_1 && data != null) {
            mNumber.setText(data.getStringExtra("result"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void success(int serialNumber, Object responseObj) {
        // An empty intent with RESULT_OK tells the caller that the message was sent.
        setResult(RESULT_OK, new Intent());
        closeActivity();
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {

        // Hides the loading dialog shown by saveClick, whatever the outcome.
        hideLoading();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }


}
