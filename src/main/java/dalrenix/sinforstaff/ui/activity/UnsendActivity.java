/*
 * Records a failed delivery for one order. The order number comes from the intent extra "order"
 * and is shown in mNumber. The user picks a problem type, either through RouteActivity, whose
 * result carries "id" and "name", or through a ReasonEvent delivered by EventBus, and can then
 * edit the reason text. Saving sends the number, the type id and the reason text through
 * SendLogic.sendCreate, with this activity as the handler. success closes the screen, and
 * loadFinish clears the in-progress flag.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.event.ReasonEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.utils.StringUtils;

public class UnsendActivity extends BaseActivity  implements BaseLogic.KJLogicHandle{

    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.reason)
    MultiEditInputView mReason;

    /**
     * Stays empty when the intent has no extras, in which case the number view shows nothing.
     */
    String order = "";
    /**
     * Request code handed to the problem-reason screen.
     */
    int SELECT_REQUEST = 1;

    /**
     * Type id sent with the report; it holds whichever was set last, the RouteActivity result or a
     * ReasonEvent.
     */
    private String questType="";

    Bundle extras;
    /**
     * True from a save until loadFinish, and used to refuse a second save.
     */
    boolean isCommiting;
    BaseDataPop questionPop;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"未送达");

        extras = getIntent().getExtras();
        if(extras!=null){
            order = extras.getString("order");
        }

        enableBack(true);
    }

    @Override
    public void failed(){}
    @Override
    public void initData() {}
    @Override
    public void loadFinish() {
        // Reopens saving once the request is over.
        isCommiting = false;
        hideLoading();
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_unsend);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        httpClient = getHttpClient();
        mNumber.setText(order);
        // Puts the arrow drawable at the right end of the question view.
        mQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_common_arrow1), null);
    }

    @Override
    public void initListeners() {
        registerEventBus();
    }


    /**
     * 界面对象事件监听
     */

    @OnClick(R.id.question)
    public void questionClick() {
        // open_type 9 and request code 9 pair with the requestCode == 9 branch in
        // onActivityResult.
        Intent intent = new Intent(mContext, RouteActivity.class);
        intent.putExtra("open_type", 9);
        startActivityForResult(intent,9);

    }

    @OnClick(R.id.btn_save)
    public void saveClick() {
        // Ignores taps while a save is pending.
        if(isCommiting){
            return ;
        }
        // Checks the shown question text rather than questType, so text set by either picker
        // passes.
        if(StringUtils.isBlank(mQuestion.getText().toString())){
            ToastUtil.show("问题类型未选取，请选取问题类型");
            return ;
        }
        showLoading("保存中");
        Const.ResType = 1;
        // Sends the number shown in mNumber, "0", questType and the reason text, with empty
        // strings in the other slots.
        SendLogic.Instance().sendCreate(this,httpClient,this,mNumber.getText().toString(),"0","",questType,mReason.getContentText().toString(),"","");
        isCommiting = true;
    }
    @OnClick(R.id.btn_select)
    public void selectClick() {
        IntentManager.getInstance().goSelectProblemReasonActivity(this,SELECT_REQUEST);
    }

    @Override
    public void success(int code, Object bean) {
        // Closes on any success callback without looking at the code or the bean.
        closeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked; resultCode is not.
        if(requestCode == 9 && data!=null){
            questType = data.getStringExtra("id");
            String content = data.getStringExtra("name");
            if(!TextUtils.isEmpty(content)){
                // Keeps only the part after the first dash, so both "A-B" and "A-B-C" become "B".
                if(content.indexOf("-")!=-1){
                    String [] array = content.split("-");
                    content = array[1];
                }
                // The label and the reason text both get the trimmed name, which replaces any
                // reason the user typed.
                mQuestion.setText(content);
                mReason.setContentText(content);
            }
        }

        if (requestCode == SELECT_REQUEST) {

        }
    }

    /**
     * Casts the event data to ProblemReasonInfo and fills the same three places as the
     * RouteActivity result: type id, reason text and shown type name.
     */
    @Subscribe
    public void selectProblemReason(ReasonEvent event){
        if(event!=null){
            ProblemReasonInfo item = (ProblemReasonInfo)event.getData();
            questType = item.getTYPEID();
            mReason.setContentText(item.getREASON());
            mQuestion.setText(item.getTYPENAME());
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
