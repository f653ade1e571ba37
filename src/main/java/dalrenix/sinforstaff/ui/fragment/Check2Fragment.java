/*
 * Shows the query entry screen, a titled page of buttons that each open another query screen
 * through IntentManager using mContext. The ButterKnife annotations connect buttons to click
 * methods, so every id named in an @OnClick must exist in fragment_check2 or binding fails. Only
 * formClick chooses its target when clicked, from the account's getEmptitLevel value; each other
 * handler opens the same screen every time. The screen loads no data and uses no presenter.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.activity.PayRecordActivity;
import dalrenix.sinforstaff.ui.activity.ScanHistoryActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;

/**
 * 查询入口
 */

public class Check2Fragment extends BaseFragment{

    /**
     * These four fields only receive views at binding time and none of the shown methods reads
     * them; the print, scan-history and pay-log buttons are bound by click method alone.
     */
    @BindView(R.id.btn_fankuan_check)
    XButton mFankuanCheck;
    @BindView(R.id.btn_fanhui_check)
    XButton mFanhuiCheck;
    @BindView(R.id.btn_rece_send_check)
    XButton mReceSendCheck;
    @BindView(R.id.btn_form)
    XButton mBtnForm;

    @Override
    public void initViews() {

    }

    @Override
    public void initTop() {
        enableTop(true);
        // A top bar with a title but no back control.
        enableBack(false);
        enableTitle(true,"查询");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_check2);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.btn_rece_send_check)
    public void receSendClick(){
        IntentManager.getInstance().goCheckActivity(mContext);
    }

    @OnClick(R.id.btn_fanhui_check)
    public void fanhuiClick(){
        IntentManager.getInstance().goFandanCheckActivity(mContext);
    }

    @OnClick(R.id.btn_fankuan_check)
    public void fankuanClick(){
        IntentManager.getInstance().goFankuanCheckActivity(mContext);
    }

    @OnClick(R.id.btn_print_check)
    public void printClick(){
        IntentManager.getInstance().goUnprintCheckActivity(mContext);
    }

    @OnClick(R.id.btn_form)
    public void formClick(){
        // A level of exactly 1 opens the user receipt statistics; any other value, for example 0
        // or 2, opens the general receipt statistics screen.
        if (AccountManager.newInstance(getActivity()).getEmptitLevel() == 1){
            IntentManager.getInstance().goUserReceiptStatisticsActivity(mContext);
        } else {
            IntentManager.getInstance().goReceiptStatisticsActivity(mContext);
        }
    }

    @OnClick({R.id.btn_scan_history})
    public void queryScanRecord() {
        IntentManager.getInstance().startActivity(mContext, ScanHistoryActivity.class);
    }

    @OnClick({R.id.btn_pay_log})
    public void queryPay() {
        IntentManager.getInstance().startActivity(mContext, PayRecordActivity.class);
    }
}
