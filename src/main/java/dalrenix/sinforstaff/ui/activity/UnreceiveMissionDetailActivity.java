/*
 * Shows the details of one mission that has not been received yet. initData reads a serialized
 * MissionInfo under the key "model" from the launching intent. If that item is absent, it closes
 * the screen with a toast. Otherwise it calls MissionLogic.detail with that item's CALLID. On
 * success, the first record of the returned MissionModel goes to initCallInfo, which replaces the
 * model field, fills the bound TextViews and hides the optional rows. Tapping either phone field
 * places a direct call, and the views are bound in onCreate once super.onCreate returns.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.InfoAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShowInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class UnreceiveMissionDetailActivity extends BaseActivity {
    @BindView(R.id.orderid)
    TextView orderid;
    @BindView(R.id.thing_name)
    TextView thingName;
    @BindView(R.id.send_man)
    TextView sendMan;
    @BindView(R.id.send_address)
    TextView sendAddress;
    @BindView(R.id.send_phone)
    TextView sendPhone;
    @BindView(R.id.res_man)
    TextView resMan;
    @BindView(R.id.res_address)
    TextView resAddress;
    @BindView(R.id.res_phone)
    TextView resPhone;
    @BindView(R.id.isdaiqian)
    TextView isdaiqian;
    @BindView(R.id.isbaojia)
    TextView isbaojia;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.goodsvalue)
    TextView goodvalue;
    @BindView(R.id.memory)
    TextView memory;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.updoor_time)
    TextView updoorTime;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.packnum)
    TextView packnum;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.send_company)
    TextView sendCompany;
    @BindView(R.id.rece_company)
    TextView receCompany;
    @BindView(R.id.ll_sendcompany)
    LinearLayout llSendcompany;
    @BindView(R.id.line_company)
    View lineCompany;
    @BindView(R.id.ll_rececompany)
    LinearLayout llRececompany;
    @BindView(R.id.line_rececompany)
    View lineRececompany;

    @BindView(R.id.good_line)
    View goodL;
    @BindView(R.id.good_ll)
    View good_LL;


    InfoAdapter mAdapter;

    List<ShowInfo> infos = new ArrayList<>();
    /**
     * Holds the intent's item until the detail request succeeds, after which initCallInfo replaces
     * it with the server copy.
     */
    MissionInfo model;//传过来的数据

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "订单信息");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_unreceive_mission_detail);
    }



    @Override
    public void initViews() {
        // Stores the client that initData hands to the detail request.
        httpClient = getHttpClient();
    }

    @Override
    public void initListeners() {


    }

    @Override
    public void initData() {
        // getExtras returns null when the intent carries no extras, so the lookup is guarded; a
        // missing bundle and a missing "model" both end at the check below.
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            model = (MissionInfo) bundle.getSerializable("model");
        }
        if(model == null){
            ToastUtil.show("数据错误");
            closeActivity();
            return ;
        }
        // After the handler come the passed-in item's CALLID, an empty string and "0".
        MissionLogic.Instance().detail(mContext,httpClient,new BaseLogic.KJLogicHandle(){
            @Override
            public void success(int code, Object bean) {
                // This local model shadows the field; the field only changes when initCallInfo
                // runs.
                MissionModel model = MissionModel.getData(bean.toString(), MissionModel.class);
                // A null parse, a null list or an empty list all return without touching any view.
                if(model==null || model.getData()==null || model.getData().size()==0 ){
                  return;
                }
                // Only the first record is used and any others are ignored; the cast expects the
                // list to hold MissionInfo elements.
                MissionInfo search = (MissionInfo)model.getData().get(0);

                initCallInfo(search);
            }

            @Override
            public void loadFinish() {
                // failed below does nothing, so any hiding of the loading indicator depends on
                // this callback.
                hideLoading();
            }

            @Override
            public void failed() {}
        },model.getCALLID(),"","0");

    }



    /**
     * Overwrites the model field, then writes each value into its view; the bound fields must
     * already be set by ButterKnife.bind.
     */
    public void initCallInfo(MissionInfo callInfo){
        model = callInfo;
        orderid.setText(model.getCALLID());
        thingName.setText(model.getGOODSNAME());
        sendMan.setText(model.getSENDMAN());
        sendAddress.setText(model.getSendFullAddress());
        sendPhone.setText(model.getSENDMOBILE());
        resMan.setText(model.getRECEMAN());
        resAddress.setText(model.getReceFullAddress());
        resPhone.setText(model.getRECEMOBILE());
        time.setText(model.getENTERTIME2());
        updoorTime.setText(model.getCOLTIME());
        // Only 0 shows 否 and any other value shows 是; INSURED below follows the same rule.
        if (model.getGOODSFLAG() == 0){
            isdaiqian.setText("否");
        }else{
            isdaiqian.setText("是");
        }
        // Appending "" turns the value into text, so the String overload of setText is the one
        // called.
        goodsMoney.setText(model.getGOODSMONEY()   +"");
        // Null and "P01" both show 寄付, "P02" shows 到付, and any other non-null code shows 月结.
        if (model.getPAYMENTID() == null){
            payType.setText("寄付");
        }else {
            if (model.getPAYMENTID().equals("P01")){
                payType.setText("寄付");
            }else if (model.getPAYMENTID().equals("P02")){
                payType.setText("到付");
            }else{
                payType.setText("月结");
            }
        }
        if (model.getINSURED() == 0){
            isbaojia.setText("否");
        }else{
            isbaojia.setText("是");
        }
        // Visibility is decided from the text just set, so the goods-value row and its divider
        // show only when INSURED is nonzero.
        if (isbaojia.getText().toString().equals("是")){
            goodvalue.setText(StringUtils.nullToString(model.getGOODSVALUE()));
            good_LL.setVisibility(View.VISIBLE);
            goodL.setVisibility(View.VISIBLE);

        }else{
            good_LL.setVisibility(View.GONE);
            goodL.setVisibility(View.GONE);

        }
        // A null or empty weight leaves the view's text unchanged; otherwise "2.5", for example,
        // becomes "2.5kg".
        if (!TextUtils.isEmpty(model.getWEIGHT())){
            weight.setText(model.getWEIGHT()+"kg");
        }
        memory.setText(model.getMEMOTEXT());
        // A blank sender company hides both the row and its divider, and the receiver company
        // below works the same way; no branch here makes them visible again.
        if (TextUtils.isEmpty(model.getSENDCOMPANY())){
            llSendcompany.setVisibility(View.GONE);
            lineCompany.setVisibility(View.GONE);
        }else{
            sendCompany.setText(model.getSENDCOMPANY());
        }
        // For example, PACKNUM 3 is shown as "3件".
        packnum.setText(model.getPACKNUM()+"件");
        if (TextUtils.isEmpty(model.getRECECOMPANY())){
            llRececompany.setVisibility(View.GONE);
            lineRececompany.setVisibility(View.GONE);
        }else{
            receCompany.setText(model.getRECECOMPANY());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the annotated fields and click handlers through
        // UnreceiveMissionDetailActivity_ViewBinding; until this returns, those fields are null.
        ButterKnife.bind(this);
    }




    /**
     * 界面对象事件监听
     * @param view
     */
    @OnClick({R.id.send_phone, R.id.res_phone})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.res_phone:
                // The number is whatever text the view currently shows. Without CALL_PHONE
                // granted, the tap returns without dialing and without asking for the permission.
                Intent intent0 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + resPhone.getText()));// action与data是一组的
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent0);
                break;
            case R.id.send_phone:
                // Same as the receiver case, but uses the sender's number.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sendPhone.getText()));// action与data是一组的
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);

                break;
        }
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; the screen calls MissionLogic directly.
        return null;
    }
}
