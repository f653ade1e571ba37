/*
 * A full-screen dialog fragment that shows the sender and receiver of the first history record for
 * info.ORDERID, with a button that swaps the two sides. onCreate starts the request through
 * MissionLogic. Its callback keeps the first record and fills the views in their stored order.
 * Each exchange click moves clickNum one step; an odd count shows the sides swapped and an even
 * count shows them as stored. On dismiss the parity is saved under "EXCHANGE" as "YES" or "NO",
 * then the listener is called.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.HistoryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * The two-argument constructor sets info and mContext, and initData and onDismiss need both. A
 * copy the system recreates takes info from its arguments and mContext from its activity.
 */
@SuppressLint("ValidFragment")
public class ChangePop extends DialogFragment {

    private View mLayout;
    TextView sendName,sendPhone,sendCompany,sendAddress;
    TextView recName,recPhone,recCompany,recAddress;
    XButton exchange,btnOk;


    MissionModel missionData;
    MissionInfo missionInfo;
    RealNameDataInfo info;//前一个页面传入的数据
    Context mContext;

    /**
     * The first record of the history response; realShunXu and reverse read it, and it stays null
     * until the request succeeds.
     */
    HistoryInfo.DataBean historyInfo1;

    /**
     * Only the parity matters: even means the stored order, odd means swapped; e.g. three clicks
     * leave 3, which shows reversed and saves "YES".
     */
    int clickNum = 0;
    private onListener listener;
    public ChangePop() {
    }

    @SuppressLint("ValidFragment")
    public ChangePop(Context mContext, RealNameDataInfo mInfo) {
        this.info = mInfo;
        this.mContext = mContext;
        // Kept in the arguments too, so a copy the system recreates gets the order back.
        Bundle args = new Bundle();
        args.putSerializable("info", mInfo);
        setArguments(args);
    }

    /**
     * Toggles the soft keyboard through the activity's InputMethodManager.
     */
    private void autoFocus() {
        InputMethodManager manger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created from it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        if (info == null) {
            info = (RealNameDataInfo) getArguments().getSerializable("info");
            mContext = getActivity();
        }
        // Runs once per creation of the fragment, after info and mContext are set.
        initData();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Saves the orientation left on screen; the preference is written before the listener
        // runs, so the listener reads the new value.
        if(clickNum % 2 == 0){
            SPUtils.put(mContext,"EXCHANGE","NO");

        }else{
            SPUtils.put(mContext,"EXCHANGE","YES");

        }
        if(listener != null){
            listener.OnListener();
        }
    }

    public void setListener( onListener listener){
        this.listener = listener;

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {


        mLayout = inflater.inflate(R.layout.layout_history_pop, container);
        sendName = (TextView) mLayout.findViewById(R.id.sendName);
        sendAddress = (TextView) mLayout.findViewById(R.id.send_address);
        sendCompany = (TextView) mLayout.findViewById(R.id.send_company);
        sendPhone = (TextView) mLayout.findViewById(R.id.send_phone);


        recName = (TextView) mLayout.findViewById(R.id.rec_name);
        recPhone = (TextView) mLayout.findViewById(R.id.rec_phone);
        recCompany = (TextView) mLayout.findViewById(R.id.rec_company);
        recAddress = (TextView) mLayout.findViewById(R.id.rec_address);

        exchange = (XButton) mLayout.findViewById(R.id.exchange);
        btnOk = (XButton) mLayout.findViewById(R.id.btn_ok);

        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the test, so the first click gives 1, which is odd, and swaps
                // the sides.
                clickNum ++;
                if(clickNum % 2 == 0){
                    realShunXu();
                }else{
                    reverse();
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mLayout;

    }

    /**
     * Sender views take the SEND fields and receiver views the RECE fields. Each address joins
     * province, city, county, street and detail, then drops the literal "null" that joining a null
     * part produces, e.g. "X" + null + "Y" becomes "XY".
     */
    public void realShunXu(){

        sendName.setText(historyInfo1.getSENDMAN());
        sendCompany.setText(historyInfo1.getSENDCOMPANY());
        sendPhone.setText(historyInfo1.getSENDPHONE());
        sendAddress.setText((historyInfo1.getSENDPROV() + historyInfo1.getSENDCITY() + historyInfo1.getSENDCOUNTY() + historyInfo1.getSENDSTREET() + historyInfo1.getSENDADDRESS()).replace("null", ""));
        recName.setText(historyInfo1.getRECEMAN());
        recPhone.setText(historyInfo1.getRECEPHONE());
        recCompany.setText(historyInfo1.getRECECOMPANY());
        recAddress.setText((historyInfo1.getRECEPROV() + historyInfo1.getRECECITY() + historyInfo1.getRECECOUNTY() + historyInfo1.getRECESTREET() + historyInfo1.getRECEADDRESS()).replace("null", ""));
    }

    /**
     * Mirror of realShunXu: RECE fields go to the sender views and SEND fields to the receiver
     * views.
     */
    public void reverse(){
        sendName.setText(historyInfo1.getRECEMAN());//收件人
        sendCompany.setText(historyInfo1.getRECECOMPANY());
        sendPhone.setText(historyInfo1.getRECEPHONE());
        sendAddress.setText((historyInfo1.getRECEPROV() + historyInfo1.getRECECITY() + historyInfo1.getRECECOUNTY() + historyInfo1.getRECESTREET() + historyInfo1.getRECEADDRESS()).replace("null", ""));

        recName.setText(historyInfo1.getSENDMAN());
        recPhone.setText(historyInfo1.getSENDPHONE());
        recCompany.setText(historyInfo1.getSENDCOMPANY());
        recAddress.setText((historyInfo1.getSENDPROV() + historyInfo1.getSENDCITY() + historyInfo1.getSENDCOUNTY() + historyInfo1.getSENDSTREET() + historyInfo1.getSENDADDRESS()).replace("null", ""));
    }

    /**
     * 初始化历史地址数据
     */
    public void initData() {


        MissionLogic.Instance().getHistoryOrder(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int what, Object object) {
                // A missing or empty data list leaves the views as inflated and historyInfo1
                // unset.
                final HistoryInfo historyInfo = HistoryInfo.getData(object.toString(), HistoryInfo.class);
                if (historyInfo == null || historyInfo.getData() == null || historyInfo.getData().isEmpty()) {
                    return;
                }


                // Only the first record is shown.
                historyInfo1 = historyInfo.getData().get(0);
               realShunXu();

            }

            @Override
            public void failed() {
            }

            @Override
            public void loadFinish() {
            }
        }, info.ORDERID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called on every dismiss, after "EXCHANGE" has been written.
     */
    public interface  onListener{
        void OnListener();

    }

}
