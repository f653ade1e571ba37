/*
 * Shows one dispatch problem item. initTop reads its id from the launching intent, initData
 * requests it through QuestionLogic.questionDetail, and initViews copies the model's REASON,
 * DICTNAME and ORDERID into the text views. initViews runs once on an empty model and again after
 * the first returned item is stored. An empty reply closes the screen with a toast, and a
 * ReplySuccessEvent on the event bus also closes it.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QuestionLogic;
import dalrenix.sinforstaff.domain.model.SendQuestionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SendQuestionInfo;
import dalrenix.sinforstaff.event.ReplySuccessEvent;
import dalrenix.sinforstaff.ui.BaseActivity;

public class SendQuestionDetailActivity extends BaseActivity {

    @BindView(R.id.reply)
    TextView mReply;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.btn_reply)
    XButton replyBtn;
    @BindView(R.id.reason)
    TextView mReason;

    @BindView(R.id.orderid)
    TextView mOrderId;

    SendQuestionInfo model = new SendQuestionInfo();
    String sid = "";

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "问题件详情");
        enableBack(true);
        // getExtras() is null when the intent carries no extras, so a launch without them throws
        // here.
        sid = getIntent().getExtras().getString(ConstKey.ID);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        replyBtn.setVisibility(View.GONE);
        // Replaces the title set in initTop.
        enableTitle(true, "派件问题件详情");
        // On the first call, model is a fresh SendQuestionInfo, so these views show its defaults
        // until data arrives.
        mContent.setText(model.getREASON());
        mReason.setText(model.getDICTNAME());
        mOrderId.setText(model.getORDERID());
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {
        registerEventBus();
    }

    @Override
    public void initData() {
        showLoading();
        QuestionLogic.Instance().questionDetail(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errorCode, Object object) {
                SendQuestionModel model = SendQuestionModel.getData(object.toString(), SendQuestionModel.class);
                if (model == null || model.getData() == null || model.getData().size() == 0) {
                    ToastUtil.show("问题件未找到");
                    closeActivity();
                } else {
                    SendQuestionDetailActivity q = SendQuestionDetailActivity.this;
                    // The outer field is reached through q because the local model above shadows
                    // it; only the first item is kept.
                    q.model = model.getData().get(0);
                    initViews();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
            }
        }, sid);
    }

    @OnClick(R.id.btn_reply)
    public void replyClick() {
        // Opens the reply screen for the loaded item's SEQID.
        IntentManager.getInstance().goReplyQuestionActivity(this, model.getSEQID());
    }

    @Subscribe
    public void replySuccess(ReplySuccessEvent event) {
        closeActivity();
    }

    @OnClick(R.id.orderid)
    public void orderClick() {
        IntentManager.getInstance().goLogisticActivity(this, model.getORDERID());
    }
}
