/*
 * Lets the user add a new problem-piece reason or update an existing one, chosen by whether a
 * serialized "model" extra was passed in. initTop reads that extra, and initViews then uses it to
 * pick the title and prefill the reason, type text and typeId. A picker popup supplies the problem
 * type: selecting an entry sets typeId and the text shown in mQuestion. save checks both the
 * reason and typeId, then hands them to ProblemReasonLogic with this activity as the callback
 * handler. On success the screen closes, and loadFinish hides the loading indicator that save
 * showed.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ProblemReasonLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 描述:新增问题件原因
 */

public class NewQuestionReasonActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    /**
     * Null means add mode; when non-null, its SEQID is sent on save so the record is updated.
     */
    ProblemReasonInfo model = null;
    @BindView(R.id.reason)
    MultiEditInputView reasonEdit;
    @BindView(R.id.question)
    TextView mQuestion;

    /**
     * Stays blank until a type is picked or copied from model, and save stops while it is blank.
     */
    String typeId = "";
    BaseDataPop optionPop;

    @Override
    public void initTop() {
        enableTop(true);
        // Extras can be null when the activity starts without any, so model stays null and the
        // screen works in add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            model = (ProblemReasonInfo) bundle.getSerializable("model");
        }
        enableBack(true);

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_new_question_reason);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();

        if (model != null) {
            enableTitle(true, "更新问题件原因");
        } else {
            enableTitle(true, "添加问题件原因");
        }

        optionPop = new BaseDataPop(this);
        // The option list comes from a fixed code; selectClick checks that the list is not empty
        // before showing the dialog.
        optionPop.initData("1024");

        optionPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                optionPop.save(options1);
                String code = optionPop.getText();
                // typeId is read from the DataInfo at the same index as the chosen option, so it
                // matches the text shown.
                typeId = ((DataInfo) optionPop.getData().get(options1)).getDICTID();
                // Show only the part after the "-" separator
                if (code.indexOf("-") != -1) {
                    // Only the second piece is kept: "A-Damaged" shows "Damaged", and "A-B-C"
                    // shows just "B".
                    code = code.split("-")[1];
                }
                mQuestion.setText(code);
            }
        });

        if (model != null) {
            reasonEdit.setContentText(model.getREASON());
            mQuestion.setText(model.getTYPENAME());
            typeId = model.getTYPEID();
            // Keeps the popup's current text in line with the existing type name when updating.
            optionPop.setText(model.getTYPENAME());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Returns an empty string when the input is valid, otherwise "原因不能为空"; the suffix is added
     * only if some field name was appended.
     */
    public String validInput() {
        String mMessage = "";
        if (StringUtils.isBlank(reasonEdit.getContentText().toString())) {
            mMessage += "原因";
        }
        if (!StringUtils.isBlank(mMessage)) {
            mMessage += "不能为空";
        }
        return mMessage;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(R.id.question)
    public void selectClick() {
        if (optionPop.getData().size() > 0) {
            optionPop.showDialog();
        } else {
            ToastUtil.show("没有问题类型");
        }
    }

    @Override
    public void failed() {

    }

    @OnClick(R.id.btn_save)
    public void save() {
        if (StringUtils.isBlank(validInput())) {
            if (StringUtils.isBlank(typeId)) {
                ToastUtil.show("请选择问题类型");
                return;
            }
            showLoading("保存中");
            // The visible mQuestion text is sent as the type name, and an empty SEQID marks a new
            // record.
            ProblemReasonLogic.Instance().newData(this, httpClient, this, typeId,
                    mQuestion.getText().toString(), model == null ? "" : model.getSEQID(), reasonEdit.getContentText().toString());
        } else {
            ToastUtil.show(validInput());
        }

    }

    @Override
    public void success(int type, Object obj) {
        // Any successful result type closes the screen.
        closeActivity();
    }

    @Override
    public void onError(String error) {
        BaseLogic.KJLogicHandle.super.onError(error);
    }

    @Override
    public void loadFinish() {
        // Hides the loading indicator that save showed.
        hideLoading();
    }

}
