/*
 * Shows one registered return record, looked up by the "seqid" extra, and lets the user act on it
 * according to its status. initData fetches the record through LogisticLogic, parses it with Gson
 * into transInfo and calls setView, which fills the texts and picks which buttons show. The save
 * button is shared: for a confirmed record it opens printing, otherwise it submits a cancellation
 * whose reason is entered after the cancel button reveals the input. Every request shows a loading
 * dialog that its loadFinish callback hides.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.TransInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 返货查询详情
 */

public class RecordTransActivity extends BaseActivity {

    @BindView(R.id.tv_set_print)
    TextView tvSetPrint;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_reason)
    MultiEditInputView etReason;


    @BindView(R.id.ll_sure)
    LinearLayout llSure;


    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_recorder)
    TextView tvRecorder;
    @BindView(R.id.tv_record_time)
    TextView tvRecorderTime;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_name)
    TextView tvAnswerName;
    @BindView(R.id.tv_deal_person)
    TextView tvDealPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Last loaded record; it is null until the first successful load, and the handlers that use
     * it, except submit, check for that.
     */
    TransInfo transInfo;

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(true);
        enableTitle(true,"登记详情");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_trans_record_info);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Without a seqid nothing is requested and the screen stays empty apart from the toast.
        String seqid = getIntent().getStringExtra("seqid");
        if(TextUtils.isEmpty(seqid)){
            ToastUtil.show("详情查询失败!");
            return;
        }
        showLoading();
        LogisticLogic.Instance().getTransInfo(mContext, httpClient, seqid, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int i, Object o) {
                if(o!=null){
                    // A null response and one that Gson parses to null both end in the same
                    // failure toast instead of an update.
                    transInfo = new Gson().fromJson(o.toString(),TransInfo.class);
                    if(transInfo!=null){
                        setView();
                    }else{
                        ToastUtil.show("详情查询失败!");
                    }
                }else{
                    ToastUtil.show("详情查询失败!");
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
                ToastUtil.show("详情查询失败!");
            }
        });

    }

    public void setView(){
        // Any exception while filling the views is only logged, so the screen may be left partly
        // filled.
        try{
            int status = transInfo.getStatus();
            int printflag = transInfo.getPrintflag();

            tvOrder.setText(transInfo.getOrderid());
            tvType.setText(transInfo.getScantypedesc());
            tvAddress.setText(transInfo.getNextdesc());
            tvDesc.setText(transInfo.getMemo());
            tvRecorder.setText(transInfo.getEnteruser());
            tvRecorderTime.setText(transInfo.getEntertime());
            tvAnswer.setText(StringUtils.nullStrToEmpty(transInfo.getModifymemo()));
            tvDealPerson.setText(StringUtils.nullStrToEmpty(transInfo.getModifyuser())); //操作人
            tvTime.setText(StringUtils.nullStrToEmpty(transInfo.getModifytime())); //操作时间
            // Status 3 and 2 hide the save button and relabel the answer field as the cancel or
            // refusal reason. Status 1 shows the save button, which then means print. Any other
            // status counts as pending: it shows the tip, cancel and modify buttons and hides
            // llSure. Each branch sets only the views it names, leaving the rest as the layout or
            // an earlier call left them.
            if(status ==3){ //已取消
                tvState.setText("--已取消--");
                tvState.setTextColor(Color.parseColor("#999999"));
                tvAnswerName.setText("取消原因：");
                btnSave.setVisibility(View.GONE);
            }else if(status ==2){//不同意
                tvState.setText("--不同意--");
                tvState.setTextColor(Color.parseColor("#E24F39"));
                tvAnswerName.setText("拒绝原因：");
                btnSave.setVisibility(View.GONE);
            }else if(status == 1){ //已确认
                tvState.setText("--已确认--");
                tvState.setTextColor(Color.parseColor("#08C445"));
                btnSave.setVisibility(View.VISIBLE);
            }else{//待确认
                tvState.setText("--待确认--");
                tvState.setTextColor(Color.parseColor("#FFAE00"));
                tvTip.setVisibility(View.VISIBLE);
                llSure.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnModify.setVisibility(View.VISIBLE);
            }
            // The print-flag link appears only for a confirmed record not yet flagged: status 1
            // with printflag 0 shows it, while status 1 with printflag 1 does not.
            if((printflag==0)&&(status ==1)){
                tvSetPrint.setVisibility(View.VISIBLE);
            }

            }catch (Exception e){
            LogUtils.e("--RecordTransActivity--",""+e.getMessage());
        }
    }

    @OnClick(R.id.btn_save)
    public void submit(){
        // Reads transInfo without a null check, so it relies on the record having loaded. Status 1
        // opens PrintTransActivity with the seqid and scan type; any other status takes the cancel
        // path.
        if(transInfo.getStatus()==1){ //已经同意才能进行打印
            //前往打印
            Intent intent = new Intent(mContext, PrintTransActivity.class);
            intent.putExtra("seqid",transInfo.getSeqid());
            intent.putExtra("type",transInfo.getScantype());
            startActivity(intent);

        }else{
            //取消登记
            cancelBackTran();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void showReson(){
        // Turns the pending-state buttons into cancel-confirm mode: only the relabelled save
        // button stays and the reason input appears, so the next save tap reaches cancelBackTran.
        btnCancel.setVisibility(View.GONE);
        btnSave.setVisibility(View.VISIBLE);
        btnModify.setVisibility(View.GONE);
        btnSave.setText("确认取消");
        llReason.setVisibility(View.VISIBLE);

    }


    @OnClick(R.id.btn_modify)
    public void toFix(){
        if(transInfo!=null){
            Intent intent = new Intent(this,ExchangedActivity.class);
            intent.putExtra("SEQID",transInfo.getSeqid());
            intent.putExtra("OPENTYPE",transInfo.getScantype());
            intent.putExtra("ISMODIFY",true);
            startActivity(intent);
            // This detail screen closes once the editor opens, so going back does not return to
            // the old record.
            finish();
        }
    }

    @OnClick(R.id.tv_order)
    public void toInfo(){
        if(transInfo!=null){
            Intent it = new Intent(this,ExchangedInfoActivity.class);
            it.putExtra("ORDERID",transInfo.getOrderid());
            it.putExtra("SHOWTYPE",1);
            startActivity(it);
        }
    }

    @OnClick(R.id.tv_set_print)
    public void setPrint(){
        if(transInfo!=null){
            showLoading();
            LogisticLogic.Instance().setBackTranPrintFlag(mContext, httpClient, transInfo.getSeqid(), new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int i, Object o) {
                    ToastUtil.show("设置成功!");
                    // After the flag is set, the record is fetched again so that setView reflects
                    // the new printflag.
                    initData();
                }

                @Override
                public void loadFinish() {
                    hideLoading();
                }

                @Override
                public void failed() {
                    ToastUtil.show("设置失败!");
                }
            });
        }
    }

    public void cancelBackTran(){
        if(transInfo!=null){
            // The reason is trimmed, so input of only spaces is rejected with a prompt and no
            // request is sent.
            String reason = etReason.getContentText().trim();
            if(TextUtils.isEmpty(reason)){
                ToastUtil.show("请输入取消原因!");
                return;
            }
            showLoading();
            LogisticLogic.Instance().cancelBackTran(mContext, httpClient, transInfo.getSeqid(), reason, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int i, Object o) {
                    ToastUtil.show("提交成功!");
                    // A successful cancel closes the screen instead of reloading the record.
                    finish();
                }

                @Override
                public void loadFinish() {
                    hideLoading();
                }

                @Override
                public void failed() {
                    ToastUtil.show("提交失败!");
                }
            });
        }
    }
}
