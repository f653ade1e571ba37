/*
 * Shows one problem record, loaded by id through QuestionLogic.questionDetail. The id is read from
 * the intent's ConstKey.ID extra during initTop. initViews first renders the empty placeholder
 * model and runs again once the request returns the first record. The reply button opens the reply
 * screen, and a ReplySuccessEvent on the event bus closes this screen. Tapping the order number
 * opens the logistics screen for it.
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

public class QuestionDetailActivity extends BaseActivity {
	@BindView(R.id.btn_reply)
	XButton replyBtn;
	@BindView(R.id.reply)
	TextView mReply;
	@BindView(R.id.orderid)
	TextView mOrderId;
	@BindView(R.id.content)
	TextView mContent;
	@BindView(R.id.reason)
	TextView mReason;
	/**
	 * Empty placeholder until initData's callback replaces it. Until then, initViews and
	 * orderClick read its empty values.
	 */
	SendQuestionInfo model = new SendQuestionInfo();
	String sid = "";

	@Override
	public void initTop() {
		enableTop(true);
		enableTitle(true, "问题件详情");
		enableBack(true);
		// initData sends sid with its request, so sid must be set before that request is made.
		sid = getIntent().getExtras().getString(ConstKey.ID);
	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_question_detail);
	}

	@Override
	public void initViews() {
		httpClient = getHttpClient();
		// The button is hidden first and shown only when needReply is true. Because of this,
		// calling initViews again after the load resets any earlier state.
		replyBtn.setVisibility(View.GONE);
		mContent.setText(model.getREASON());
		mReason.setText(model.getDICTNAME());
		mOrderId.setText(model.getORDERID());
		if(model.needReply()){
			replyBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initListeners() {
		// Registering is what lets replySuccess receive ReplySuccessEvent.
		registerEventBus();
	}

	@Override
	public void initData() {
		showLoading();
		QuestionLogic.Instance().questionDetail(this, httpClient, new BaseLogic.KJLogicHandle() {
			@Override
			public void success(int flag, Object obj) {
				SendQuestionModel model = SendQuestionModel.getData(obj.toString(), SendQuestionModel.class);
				// Only the first record is used. A null model, missing data or an empty list shows
				// a "not found" toast and closes the screen.
				if((model != null) && (model.getData() != null) && (model.getData().size() != 0)) {
					QuestionDetailActivity.this.model = model.getData().get(0);
					initViews();
				}else {
					ToastUtil.show("问题件未找到");
					closeActivity();
				}
			}

			@Override
			public void failed() {

			}

			@Override
			public void loadFinish() {
				// The loading indicator is hidden only here. failed() does nothing.
				hideLoading();
			}
		}, sid);
	}

	@OnClick(R.id.btn_reply)
	public void replyClick() {
		IntentManager.getInstance().goReplyQuestionActivity(this, sid);
	}

	@OnClick(R.id.orderid)
	public void orderClick() {
		// Uses the loaded record's order number, which is empty before the load finishes.
		IntentManager.getInstance().goLogisticActivity(this, model.getORDERID());
	}

	@Subscribe
	public void replySuccess(ReplySuccessEvent event) {
		closeActivity();
	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}
}
