/*
 * Sends a reply for the question whose seqId came in the intent. saveClick shows a loading dialog
 * and passes seqId and the typed content to QuestionLogic. On success it posts
 * ReplySuccessEvent(0) on the event bus and closes. loadFinish hides the dialog, and failed leaves
 * the screen open so the user can try again.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QuestionLogic;
import dalrenix.sinforstaff.event.ReplySuccessEvent;
import dalrenix.sinforstaff.ui.BaseActivity;

public class ReplyQuestionActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.btn_save)
    XButton saveBtn;

    @BindView(R.id.content)
    MultiEditInputView mContentTxt;

    /**
     * Stays empty when the activity is started without extras.
     */
    String seqId = "";

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "寄件问题件回复");
        enableBack(true);

        if (getIntent().getExtras() != null) {
            seqId = getIntent().getExtras().getString(ConstKey.SEQID);
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_reply_question);
    }

    @Override
    public void initViews() {
        httpClient = this.getHttpClient();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.btn_save)
    public void saveClick(){
        showLoading("保存中");
        QuestionLogic.Instance().replyQuestion(this, httpClient, this, seqId,
                mContentTxt.getContentText().toString());
    }

    @Override
    public void success(int action, Object object) {
        // Other screens can learn of the reply through this event, which is posted before the
        // activity closes.
        EventBusUtil.postEvent(new ReplySuccessEvent(0));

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
