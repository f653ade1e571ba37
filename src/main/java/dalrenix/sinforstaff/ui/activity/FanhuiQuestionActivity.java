/*
 * Records a problem with a signed waybill. The user enters or scans the number, picks a problem
 * type from a BaseDataPop set up with base-data type "1024", may edit the reason, and saves
 * through LogisticLogic.signBackQST. Picking a type fills both the type label and the reason
 * field. The activity is its own KJLogicHandle for the save, so success closes the screen and
 * loadFinish hides the loading indicator shown by saveClick.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class FanhuiQuestionActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    static final int SCAN_1 = 1;

    @BindView(R.id.number)
    ClearEditText mNumber;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.reason)
    ClearEditText mReason;

    BaseDataPop optionPop;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "代签货单问题登记");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_fanhuiquestion);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        optionPop = new BaseDataPop(this);
        // The picker is set up here with type "1024", so initData has nothing to fetch;
        // selectClick needs entries in it by the time it is tapped.
        optionPop.initData("1024");
        optionPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                optionPop.save(options1);
                String text = optionPop.getText();
                // show only the part after the dash
                if (text.indexOf("-")!=-1){
                    // For example, "03-Damaged" becomes "Damaged". With several dashes only the
                    // second piece is kept, so "a-b-c" gives "b"; a label with no dash is kept
                    // whole.
                    text = text.split("-")[1];
                }
                mQuestion.setText(text);
                // The reason starts as the trimmed label but stays editable, and its text at save
                // time is what gets sent.
                mReason.setText(text);
            }
        });
    }

    /**
     * Returns the shown label, not the picker value that saveClick sends.
     */
    public String getType() {
        return mQuestion.getText().toString();
    }

    @OnClick(R.id.question)
    public void selectClick(){
        if (optionPop.getData().size()>0){
            optionPop.showDialog();
        } else {
            ToastUtil.show("没有问题类型");
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick(){
        // Checks run in order: problem type, then number, then isDaiqianRule. Nothing is sent
        // unless all pass.
        if (StringUtils.isBlank(mQuestion.getText().toString())){
            ToastUtil.show("请填写问题类型");
            return;
        }
        if(StringUtils.isBlank(mNumber.getText().toString())){
            ToastUtil.show("请填写代签单号");
            return;
        }
        if (!CustomUtils.isDaiqianRule(mContext, mNumber.getText().toString())) return;
        showLoading("保存中");
        // Sends the picker's value for the chosen type rather than the shown label, together with
        // the current reason text.
        LogisticLogic.Instance().signBackQST(this, httpClient, this, mNumber.getText().toString(), optionPop.getValue(), mReason.getText().toString(), "");
    }

    @OnClick(R.id.scan_1)
    public void scan(){
        IntentManager.getInstance().goScanningActivity(this, 0, 1,
                2, "代签货单扫描");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The number field is filled only for SCAN_1 with non-null data, whatever the resultCode;
        // super runs for every result.
        if (requestCode == SCAN_1 && null != data) {
            mNumber.setText(data.getStringExtra("result"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(int opt, Object object) {
        ToastUtil.show("保存成功");
        closeActivity();
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

}
