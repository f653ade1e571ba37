/*
 * Runs real-name verification for one order, then continues to the next step of the order flow.
 * Verification starts either by scanning an ID card with the VideoActivity plugin, prepared by
 * InitialEnv in onCreate, or by scanning a QR code with ScanActivity. Both results return through
 * onActivityResult. The card path parses the scanned card fields and sends one realNameCheck
 * marked "1". The QR path first looks up the holder's details, then sends a second check marked
 * "2". mainInfo collects the holder's data between these steps. A successful check calls goOn,
 * which opens BindMethodFragment when type is "0" and otherwise starts electronic binding. Order
 * data comes from info when it is set and otherwise from checkTaskOrderItemInfo.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.aiqy.util.InitialEnv;

import com.alibaba.fastjson.JSONObject;
import com.neo.duan.utils.ToastUtil;
import com.yunmai.cc.idcard.activity.VideoActivity;
import com.yunmai.cc.idcard.vo.IdCardInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTaskOrderItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 实名制
 */
public class ShimingFragment extends DialogFragment {
    /**
     * Request code for the ID-card plugin activity. It is matched in onActivityResult, where the
     * QR scan uses the literal 8.
     */
    private static final int CAMERA_REQUEST = 110;
    private static final int IDCARD = 1;
    private static final int ERWEIMA = 2;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.idcard_btn)
    Button idcardBtn;
    @BindView(R.id.erweima_btn)
    Button erweimaBtn;
    @BindView(R.id.delay)
    TextView delay;
    @BindView(R.id.cancel)
    TextView cancel;
    private View mLayout;
    /**
     * Holds the text InitialEnv returns. Only an empty result sets dataOK, which allows the card
     * scan; any other text is shown in the failure toast.
     */
    private String res = "";
    private boolean dataOK = false;
    private Intent intent;
    String resCode;
    String danhao = "";
    String type = "0";
    private String basePath = "";
    private String imgPath = "";
    private String headPath = "";
    String resStr;
    /**
     * Filled step by step from the scan or lookup results and read when building the realNameCheck
     * arguments. The instance is reused across scans of the same dialog.
     */
    ShimingFormInfo mainInfo = new ShimingFormInfo();
    Context context;
    Unbinder unbinder;
    CheckTaskOrderItemInfo checkTaskOrderItemInfo;
    /**
     * Each argument constructor sets either info or checkTaskOrderItemInfo. goOn and both check
     * calls read checkTaskOrderItemInfo whenever info is null, so one of the two must be set.
     */
    MissionInfo info;
    public ShimingFragment(){

    }

    /**
     * Fields are set only here. The no-argument constructor leaves context, both order objects and
     * danhao empty, and type at "0".
     */
    @SuppressLint("ValidFragment")
    public ShimingFragment(Context context, CheckTaskOrderItemInfo checkTaskOrderItemInfo, String danhao, String type) {
        this.context = context;
        this.danhao = danhao;
        this.checkTaskOrderItemInfo = checkTaskOrderItemInfo;
        this.type = type;
    }

    @SuppressLint("ValidFragment")
    public ShimingFragment(Context context, MissionInfo info, String danhao, String type) {
        this.context = context;
        this.danhao = danhao;
        this.info = info;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the application context when no context was passed in. initialEnv and the
        // intents below need a non-null context.
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        res = InitialEnv.initialEnv(context);
        intent = new Intent(context, VideoActivity.class);
        if (res.equals("")) {
            dataOK = true;
        }
        // Temporary directory used as the prefix for imgPath and headPath.
        basePath = FileUtils.getTempFileUrl(context);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_shimingpop, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        mLayout.findViewById(R.id.idcard_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the host activity's window as secure before the scanner starts, which
                // blocks screenshots of that window.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                if (dataOK) {
                    // The pattern yields a 15-digit timestamp down to milliseconds, for example
                    // basePath + "img" + 15 digits + ".png". The two getTime calls are separate,
                    // so the two names can differ by a millisecond.
                    imgPath = basePath + "img" + getTime("yyMMddHHmmssSSS") + ".png";
                    headPath = basePath + "head" + getTime("yyMMddHHmmssSSS") + ".png";
                    startActivityForResult(intent, CAMERA_REQUEST);
                } else {
                    Toast.makeText(context, "插件初始化失败:" + res, Toast.LENGTH_LONG).show();
                }
            }
        });
        mLayout.findViewById(R.id.erweima_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ScanActivity.class);
                //二维码模式
                Bundle bundle = new Bundle();
                // Scan mode 8 and request code 8 are the same number. onActivityResult recognises
                // the QR result by requestCode 8.
                bundle.putInt(ConstKey.SCANMODE, 8);
                intent.putExtras(bundle);
                startActivityForResult(intent, 8);
            }
        });
        mLayout.findViewById(R.id.delay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();

            }
        });
        mLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mLayout;
    }

    /**
     * Takes the order from info if set, else from checkTaskOrderItemInfo. Type "0" opens
     * BindMethodFragment with that order's CALLID. Any other type copies ORDERID, CALLID and
     * DATAORDERFLAG into a RealNameDataInfo for goEleBind. Every branch dismisses this dialog
     * afterwards.
     */
    private void goOn() {
        if("0".equals(type)){
            if(info == null){
                BindMethodFragment bindMethodFragment = new BindMethodFragment(context,checkTaskOrderItemInfo,checkTaskOrderItemInfo.getCALLID());
                bindMethodFragment.show(getActivity().getFragmentManager(),"BindMethodFragment");
                dismiss();
            }else{
                BindMethodFragment bindMethodFragment = new BindMethodFragment(context,info,info.getCALLID());
                bindMethodFragment.show(getActivity().getFragmentManager(),"BindMethodFragment");
                dismiss();
            }
        }else{//实名登记
            if(info == null){
                RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                realNameDataInfo.setORDERID(checkTaskOrderItemInfo.getORDERID());
                realNameDataInfo.setCALLID(checkTaskOrderItemInfo.getCALLID());
                realNameDataInfo.setDATAORDERFLAG(checkTaskOrderItemInfo.getDATAORDERFLAG());
                IntentManager.getInstance().goEleBind(context,realNameDataInfo);
                dismiss();
            }else{
                RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                realNameDataInfo.setORDERID(info.getORDERID());
                realNameDataInfo.setCALLID(info.getCALLID());
                realNameDataInfo.setDATAORDERFLAG(info.getDATAORDERFLAG());
                IntentManager.getInstance().goEleBind(context,realNameDataInfo);
                dismiss();
            }

        }
    }

    /**
     * Always returns an empty string, which the QR lookup receives as its id argument.
     */
    private String getPId() {
        return "";
    }

    /**
     * getPName and getPPhone read info, and return an empty string when info is null.
     */
    private String getPName() {
        if (info == null) {
            return "";
        }
        return info.getSENDMAN();
    }

    private String getPPhone() {
        if (info == null) {
            return "";
        }
        // Prefers the sender mobile and uses the sender phone only when the mobile is null. An
        // empty, non-null mobile is still returned.
        return info.getSENDMOBILE() == null ? info.getSENDPHONE() : info.getSENDMOBILE();
    }

    /**
     * Builds a new SimpleDateFormat on each call, with the default locale and time zone.
     */
    private static String getTime(String s) {
        SimpleDateFormat format = new SimpleDateFormat(s);
        Date curDate = new Date();
        String date = format.format(curDate);
        return date;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only -1 (Activity.RESULT_OK) is handled. Cancelled or failed scans fall through with no
        // effect.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 8:
                        if (intent != null) {
                            // The QR text is read from the "result" extra and kept in resCode for
                            // the lookup.
                            resCode = intent.getStringExtra("result");
                            mainInfo.setQrcode(resCode);

                            // The first call sends the QR text, order number danhao, sender name,
                            // empty id and sender phone. Only a response whose code is 200
                            // continues: its data object fills mainInfo, mapping "sid" to the card
                            // id and "nationality" to nation. Then the second check runs, using
                            // the same argument order as the card path. Failure of the first call
                            // shows nothing.
                            CheckLogic.Instance().realNameCheck(context, new KJHttpClient(context), new BaseLogic.KJLogicHandle() {
                                @Override
                                public void success(int code, Object msg) {
                                    JSONObject jsonObject = JSONObject.parseObject(msg.toString());
                                    if (jsonObject.getInteger("code") == 200) {
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                        mainInfo.setName(jsonObject1.getString("name"));
                                        mainInfo.setSex(jsonObject1.getString("sex"));
                                        mainInfo.setNational(jsonObject1.getString("nationality"));
                                        mainInfo.setCard_address(jsonObject1.getString("card_address"));
                                        mainInfo.setCard_id(jsonObject1.getString("sid"));
                                        // Second check marks the method as "2" (QR). When info is
                                        // null, the phone and user come from
                                        // checkTaskOrderItemInfo.
                                        CheckLogic.Instance().realNameCheck(context, new KJHttpClient(context), new BaseLogic.KJLogicHandle() {
                                            @Override
                                            public void success(int code, Object msg) {
                                                ToastUtil.show("认证成功");
                                                goOn();
                                            }


                                            @Override
                                            public void failed() {
                                                ToastUtil.show("认证失败,请确认信息后重新认证");
                                            }

                                            @Override
                                            public void loadFinish() {

                                            }
                                        }, StringUtils.nullToString(info == null ? checkTaskOrderItemInfo.getUSERPHONE() : info.getUSERPHONE()), mainInfo.getName(), mainInfo.getCard_id(), "2", "身份证", mainInfo.getSex(), mainInfo.getNational(), mainInfo.getCard_address(),info == null ? checkTaskOrderItemInfo.getENTERUSER() : info.getUSERID());
                                    } else {
                                        ToastUtil.show("实名制信息为空");
                                    }
                                }

                                @Override
                                public void failed() {

                                }

                                @Override
                                public void loadFinish() {

                                }
                            }, resCode, danhao, getPName(), getPId(), getPPhone());
                        }
                        break;
                    case CAMERA_REQUEST:
                        if (intent != null) {
                            IdCardInfo personMsg = (IdCardInfo) intent.getSerializableExtra("idcardinfo");
                            if (personMsg != null) {
                                try {
                                    // The plugin returns the card fields as GBK-encoded bytes
                                    // holding a JSON text.
                                    resStr = new String(personMsg.getCharInfo(), "gbk");
                                    resStr = resStr.trim();
                                    // Takes the character 15 places after the start of Num". In
                                    // compact text such as Num":{"value":"…, the characters
                                    // Num":{"value":" fill offsets 0 to 14, so offset 15 is the
                                    // first character of the number. A quote there means the
                                    // number is empty.
                                    int index = resStr.indexOf("Num\"");
                                    //号码为空说明扫描的是反面
                                    String num = resStr.substring(index + 15, index + 16);
                                    if (num.equals("\"")) {
                                        ToastUtil.show("请扫描正面");
                                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                        if (dataOK) {
                                            imgPath = basePath + "img" + getTime("yyMMddHHmmssSSS") + ".png";
                                            headPath = basePath + "head" + getTime("yyMMddHHmmssSSS") + ".png";
                                            // this.intent is the plugin intent field; the method
                                            // parameter of the same name shadows it. The break
                                            // that follows leaves the inner switch, so a back-side
                                            // scan only restarts the scan.
                                            startActivityForResult(this.intent, CAMERA_REQUEST);
                                        } else {
                                            Toast.makeText(context, "插件初始化失败:" + res, Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                    }
                                    // Each card field is read from its object's "value" entry:
                                    // Folk becomes nation, Addr the address and Num the card id.
                                    // The head-image path comes from the plugin result.
                                    JSONObject jsonObject = JSONObject.parseObject(resStr);
                                    mainInfo.setName(jsonObject.getJSONObject("Name").getString("value"));
                                    mainInfo.setSex(jsonObject.getJSONObject("Sex").getString("value"));
                                    mainInfo.setNational(jsonObject.getJSONObject("Folk").getString("value"));
                                    mainInfo.setCard_address(jsonObject.getJSONObject("Addr").getString("value"));
                                    mainInfo.setCard_id(jsonObject.getJSONObject("Num").getString("value"));
                                    mainInfo.setImageUrl(personMsg.getHeadPath());
                                    // Sends method "1" with the order's user phone and user id.
                                    // Unlike the QR path, the phone here is not passed through
                                    // nullToString.
                                    CheckLogic.Instance().realNameCheck(context, new KJHttpClient(context), new BaseLogic.KJLogicHandle() {
                                        @Override
                                        public void success(int code, Object msg) {
                                            ToastUtil.show("认证成功");
                                            goOn();
                                        }


                                        @Override
                                        public void failed() {
                                            ToastUtil.show("认证失败,请确认信息后重新认证");
                                        }

                                        @Override
                                        public void loadFinish() {

                                        }
                                    }, info == null ? checkTaskOrderItemInfo.getUSERPHONE() : info.getUSERPHONE(), mainInfo.getName(), mainInfo.getCard_id(), "1", "身份证", mainInfo.getSex(), mainInfo.getNational(), mainInfo.getCard_address(),info == null ? checkTaskOrderItemInfo.getENTERUSER():info.getUSERID());
                                } catch (Exception e) {
                                    // Any parse, decoding or index error ends up here and is only
                                    // printed. The user sees no toast and the dialog stays open.
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
