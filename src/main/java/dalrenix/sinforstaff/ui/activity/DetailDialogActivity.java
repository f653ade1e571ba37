/*
 * Shows one pickup order in a dialog-style activity and lets the courier act on it. onCreate takes
 * the order and its list position from the intent extras. initData then sets the status badge and
 * the visible action buttons from ORDERSTATUS, and requests the full detail through MissionLogic.
 * The first entry returned fills the sender, receiver and goods fields. Action buttons post a
 * MissionEvent through EventBusUtil or open the transfer screen, then close. The phone icon dials
 * the sender's number.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.Util;
import com.neo.duan.utils.EventBusUtil;

import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * Extends AppCompatActivity rather than the app's BaseActivity, so layout inflation, view binding
 * and setup are all done here in onCreate.
 */
public class DetailDialogActivity extends AppCompatActivity {
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.iv_telephone)
    ImageView ivTelephone;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.status)
    FButton status;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.qujianshijian)
    TextView qujianshijian;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.rece_name)
    TextView receName;
    @BindView(R.id.rece_telephone)
    TextView receTelephone;
    @BindView(R.id.rece_company)
    TextView receCompany;
    @BindView(R.id.rece_address)
    TextView receAddress;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.daishou)
    TextView daishou;
    @BindView(R.id.daiqian)
    TextView daiqian;
    @BindView(R.id.jieshou)
    Button jieshou;
    @BindView(R.id.jujue)
    Button jujue;
    @BindView(R.id.zhuandan)
    Button zhuandan;
    @BindView(R.id.smContentView2)
    RelativeLayout smContentView2;
    @BindView(R.id.smContentView3)
    RelativeLayout smContentView3;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The order passed in by the caller; initData reads it for status and the detail request, and
     * every posted event carries it.
     */
    MissionInfo info;
    @BindView(R.id.order_id_real)
    TextView orderIdReal;
    @BindView(R.id.ordeid_ll)
    LinearLayout ordeidLl;
    @BindView(R.id.ordeid_line)
    View ordeidLine;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.paytype)
    TextView paytype;
    @BindView(R.id.isbaojia)
    TextView isbaojia;
    @BindView(R.id.memory)
    TextView memory;
    @BindView(R.id.cancel_re)
    TextView cancelRe;
    @BindView(R.id.cancel_rell)
    LinearLayout cancelRell;
    @BindView(R.id.cancel_rell_line)
    View cancelRellLine;
    @BindView(R.id.cancel_time)
    TextView cancelTime;
    @BindView(R.id.cancel_time_line)
    View cancelTimeLine;
    @BindView(R.id.cancel_time_ll)
    LinearLayout cancelTimeLl;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.ll_rece)
    LinearLayout llRece;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_detail);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        WindowManager m = getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        // The launching intent has to carry extras: "model" holds a serializable MissionInfo and
        // "postion" the list position, defaulting to -1 when absent.
        bundle = getIntent().getExtras();

        info= (MissionInfo) bundle.getSerializable("model");
        mPos = bundle.getInt("postion",-1);

        // Runs only after binding and after info is read, since it writes to bound views and reads
        // info.
        initData();
    }

    /**
     * Position supplied by the caller, handed back in accept and reject events and to the transfer
     * screen.
     */
    private int mPos;
    Bundle bundle;

    private void initData() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Status "2" shows pending pickup with the main button as "绑单", or "录单" with reject and
        // transfer hidden when the order is bound. "5" shows pending acceptance. "1" hides all
        // three buttons. "7", "8" and "3" show cancelled. Any other value, null included, is shown
        // as pending pickup with the layout's button text.
        String status = info.getORDERSTATUS();
        if("2".equals(status)){
            this.status.setText("待揽收");
            jieshou.setText("绑单");
            this.status.setButtonColor(getResources().getColor(R.color.dailanshou));
            if(info.isBind()){
                jieshou.setText("录单");
                // INVISIBLE rather than GONE keeps the hidden buttons' space, so the remaining
                // button stays in place.
                zhuandan.setVisibility(View.INVISIBLE);
                jujue.setVisibility(View.INVISIBLE);
            }

        }else if("5".equals(status)){
            this.status.setText("待接受");
            this.status.setButtonColor(getResources().getColor(R.color.daijieshou));
        }else if("1".equals(status)){
            this.status.setText("已收件");
            this.status.setButtonColor(getResources().getColor(R.color.yishoujian));
            zhuandan.setVisibility(View.INVISIBLE);
            jujue.setVisibility(View.INVISIBLE);
            jieshou.setVisibility(View.INVISIBLE);
        }else if("7".equals(status) || "8".equals(status) || "3".equals(status)){
            this.status.setText("已取消");
            jieshou.setVisibility(View.INVISIBLE);
            zhuandan.setVisibility(View.INVISIBLE);
            jujue.setVisibility(View.INVISIBLE);

            cancelRell.setVisibility(View.VISIBLE);
            cancelRellLine.setVisibility(View.VISIBLE);
            cancelTimeLine.setVisibility(View.VISIBLE);
            cancelTimeLl.setVisibility(View.VISIBLE);
            // A timestamp joined by "T" is shown with a space instead; the date field also shows
            // the cancel time until the detail response overwrites it with COLTIME.
            cancelTime.setText(info.getCANCELTIME().replace("T"," "));
            cancelRe.setText(info.getCANCELREASON());
            data.setText(info.getCANCELTIME().replace("T"," "));

            this.status.setButtonColor(getResources().getColor(R.color.yiquxiao));
            // The button row is removed entirely, and vLine gets a fixed 6 dp height converted to
            // pixels for the screen's density.
            btnLl.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = vLine.getLayoutParams();
            layoutParams.height = Util.dip2px(this,6);
            vLine.setLayoutParams(layoutParams);

        }else {
            this.status.setText("待揽收");
            this.status.setButtonColor(getResources().getColor(R.color.dailanshou));
        }

        //获取详情
        MissionLogic.Instance().detail(this, new KJHttpClient(this), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int id, Object obj) {
                MissionModel model = MissionModel.getData(obj.toString(), MissionModel.class);
                if (model != null && model.getData() != null && !model.getData().isEmpty()) {
                    // Only the first entry is used. An empty list or a null entry leaves everything
                    // as set above.
                    MissionInfo i = model.getData().get(0);
                    if (i == null) {
                        return;
                    }
                    orderId.setText(i.getCALLID());
                    time.setText(i.getREALENTERTIME());
                    data.setText(i.getCOLTIME());
                    name.setText(i.getSENDMAN());
                    // An empty real order id hides both its row and the divider under it.
                    if(TextUtils.isEmpty(i.getORDERID())){
                        ordeidLl.setVisibility(View.GONE);
                        ordeidLine.setVisibility(View.GONE);
                    }else {
                        orderIdReal.setText(i.getORDERID());
                    }

                    // The mobile number is preferred; the landline is shown only when the mobile
                    // is empty, and the phone icon dials whichever is shown.
                    telephone.setText(TextUtils.isEmpty(i.getSENDMOBILE())?i.getSENDPHONE():i.getSENDMOBILE());
                    if(TextUtils.isEmpty(i.getSENDCOMPANY())){
                        company.setVisibility(View.GONE);
                    }else {
                        company.setText(i.getSENDCOMPANY());
                    }
                    // The address parts are concatenated with no separator between them.
                    address.setText(i.getSENDPROV() + i.getSENDCITY() + i.getSENDTOWN() + i.getSENDSTREET() + i.getSENDADDRESS());
                    receName.setText(i.getRECEMAN());
                    receTelephone.setText(TextUtils.isEmpty(i.getRECEMOBILE())?i.getRECEPHONE():i.getRECEMOBILE());
                    if(TextUtils.isEmpty(i.getRECECOMPANY())){
                        receCompany.setVisibility(View.GONE);
                    }else {
                        receCompany.setText(i.getRECECOMPANY());
                    }
                    receAddress.setText(i.getRECEPROV() + i.getRECECITY() + i.getRECETOWN() + i.getRECESTREET() + i.getRECEADDRESS());

                    count.setText(String.valueOf(i.getPACKNUM()));
                    daishou.setText( i.getGOODSMONEY() + "");
                    weight.setText( i.getWEIGHT());

                    // 是否代签：1 为代签
                    if(i.getGOODSFLAG() == 1){
                        daiqian.setText( "是");
                    }else {
                        daiqian.setText("否");
                    }

                    // "P01" shows 寄付, "P02" shows 到付, any other non-empty id shows 月结, and an
                    // empty or null id leaves the field blank.
                    String payType = "";
                    if("P01".equals(i.getPAYMENTID())){
                        payType = "寄付";
                    }else if("P02".equals(i.getPAYMENTID())){
                        payType = "到付";
                    }else if(!TextUtils.isEmpty(i.getPAYMENTID())){
                        payType = "月结";
                    }

                    paytype.setText(payType);

                    // Only an INSURED value of exactly 0 shows 否; any other number shows 是.
                    isbaojia.setText(i.getINSURED() == 0 ? "否" : "是");
                    goodsName.setText(i.getGOODSNAME());
                    memory.setText(i.getMEMOTEXT());
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        }, info.getCALLID(),"","0");
    }


    @OnClick({R.id.iv_telephone, R.id.jieshou, R.id.jujue, R.id.zhuandan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_telephone:
                toCall(telephone.getText().toString().trim());
                break;
            case R.id.jieshou:
                // The action follows the button's current text, so these strings must match those
                // set in initData or the layout. "接受" posts event 5 with the position, "打印" 6,
                // "录单" 2 and "绑单" 1. Text matching no case posts nothing but the screen still
                // closes.
                switch (jieshou.getText().toString()){
                    case "接受":
                        //接受
                        EventBusUtil.postEvent(new MissionEvent(5,info,mPos));
                        break;
                    case "打印":
                        //打印
                        EventBusUtil.postEvent(new MissionEvent(6,info));
                        break;
                    case "录单":
                        //录单
                        EventBusUtil.postEvent(new MissionEvent(2,info));
                        break;
                    case "绑单":
                        //绑单

                        SPUtils.put(this,"VOPERATIONTYPE",1);
                        EventBusUtil.postEvent(new MissionEvent(1,info));

                        break;
                }
                if(info.getDATAORDERFLAG().equals("1")){

                }else {
                    if(info.isBind()){

                    }
                }
                // The screen closes after any tap on the main button, whichever case ran.
                finish();
                break;
            case R.id.jujue:
                //拒绝
                EventBusUtil.postEvent(new MissionEvent(4,info,mPos));
                finish();
                break;
            case R.id.zhuandan:
                //转单
                IntentManager.getInstance().goZhuanDanActivity(DetailDialogActivity.this,info,mPos);
                finish();
                break;
        }
    }

    //拨打电话
    private void toCall(String telephone) {
        // An empty number does nothing. Without CALL_PHONE permission the method returns silently
        // without asking for it, because ACTION_CALL dials directly and needs that permission.
        if(TextUtils.isEmpty(telephone)){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone));
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
}
