/*
 * Handles a worker's real-name registration through one of two inputs. A camera ID-card scan
 * yields recognized text that is parsed into name, sex, nation, number and address. A QR scan
 * yields a code that is checked with the server, and the identity fields it returns are mapped the
 * same way. Either path fills the shared params map and calls updateRealNameInfo, which submits it
 * and on success moves to the main or info screen. The open_type and identity_auth extras, read in
 * initTop, decide the title, the back button, the "later" option, and whether leaving unregistered
 * logs the user out in onDestroy.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aiqy.util.InitialEnv;

import com.alibaba.fastjson.JSONObject;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;
import com.yunmai.cc.idcard.activity.VideoActivity;
import com.yunmai.cc.idcard.vo.IdCardInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;

public class RealNameRegistrationActivity extends BaseActivity {
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.layout_3)
    LinearLayout layout3;
    @BindView(R.id.tv_later)
    TextView tvLater;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cardid)
    TextView tvCardId;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * res holds the scan plugin's initialization message; only an empty result sets dataOK, which
     * onCard checks before launching the camera.
     */
    private String res = "";
    private boolean dataOK = false;

    private String basePath = "";
    private String imgPath = "";
    private String headPath = "";
    /**
     * Request code for the card-scanning VideoActivity; the QR scan uses 8, which onRegister
     * passes.
     */
    private static final int CAMERA_REQUEST = 110;
    private Intent intent;
    /**
     * Shared by both flows: each clears it, fills the same seven keys, then calls
     * updateRealNameInfo to send it.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Stays true until the user picks "later" or a registration succeeds; onDestroy reads it to
     * decide on the forced logout.
     */
    boolean isForce = true;
    private int openType = 0;
    private int identityAuth = 0;

    @Override
    public void initTop() {
        this.enableTop(true);
        // open_type defaults to 0, the first registration, which gets no back button. The info
        // screen sends 2 or 3, and both take the "modify" title and path.
        openType = this.getIntent().getIntExtra("open_type", 0);
        identityAuth = this.getIntent().getIntExtra("identity_auth", 0);
        if (openType == 0) {
            this.enableTitle(true, "从业人员实名登记");
            this.enableBack(false);
        } else {
            this.enableTitle(true, "实名认证");
            this.enableBack(true);
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_real_name_register);
    }

    @Override
    public void initViews() {
        res = InitialEnv.initialEnv(mContext);
        intent = new Intent(mContext, VideoActivity.class);
        if (res.equals("")) {
            dataOK = true;
        }
        basePath = FileUtils.getTempFileUrl(mContext);

        // The skip option is made visible only for a first registration with identity_auth 1. With
        // 2, it is not shown here and onDestroy handles leaving instead.
        if (openType == 0 && identityAuth == 1) {
            tvLater.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_register)
    public void onRegister() {
        IntentManager.getInstance().goScanningActivity(this, 8);
    }

    @OnClick(R.id.tv_card)
    public void onCard() {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is set
        // before the plugin check and left on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (dataOK) {
            // Each name is basePath, then "img" or "head", then a 15-digit yyMMddHHmmssSSS stamp,
            // then ".png". The two getTime calls may differ by a millisecond.
            imgPath = basePath + "img" + getTime("yyMMddHHmmssSSS") + ".png";

            intent.putExtra("imgPath", imgPath);

            headPath = basePath + "head" + getTime("yyMMddHHmmssSSS") + ".png";

            intent.putExtra("headPath", headPath);

            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            Toast.makeText(getContext(), "插件初始化失败:" + res, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tv_later)
    public void onLater() {
        // Cleared before finish so onDestroy does not log the user out.
        isForce = false;
        IntentManager.getInstance().goMainActivity(mContext);
        finish();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    String resStr;
    String resCode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 8 is the request code given to goScanningActivity in onRegister; its "result" extra
            // is the code that getQrcodeInfo sends.
            case 8:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        resCode = data.getStringExtra("result");
                        getQrcodeInfo();
                    }
                }
                break;
            case CAMERA_REQUEST:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        IdCardInfo idCardInfo = (IdCardInfo) data
                                .getSerializableExtra("idcardinfo");
                        if (idCardInfo != null) {
                            try {
                                // The recognized text arrives as GBK bytes and is decoded to JSON
                                // text. Any decoding or parsing failure lands in the catch below,
                                // and nothing is submitted.
                                resStr = new String(idCardInfo.getCharInfo(), "gbk");

                                resStr = resStr.trim();

                                // An empty "Num" value means the back side of the card was scanned
                                int index = resStr.indexOf("Num\"");
                                // Takes the single character 15 positions after the start of the
                                // Num key; a quote there is treated as an empty value.
                                String num = resStr.substring(index + 15, index + 16);
                                if (num.equals("\"")) {
                                    ToastUtil.show("请扫描正面");
                                    // Relaunching the camera returns here again, so scanning
                                    // repeats until a front side is read or the user cancels.
                                    onCard();
                                    return;
                                }

                                JSONObject obj = JSONObject.parseObject(resStr);
                                params.clear();
                                // Source "1" marks the card-scan path; the QR path sends "2".
                                params.put("source", "1");
                                params.put("type", "身份证");
                                params.put("name", obj.getJSONObject("Name").getString("value"));
                                params.put("sex", obj.getJSONObject("Sex").getString("value"));
                                params.put("nation", obj.getJSONObject("Folk").getString("value"));
                                params.put("code", obj.getJSONObject("Num").getString("value"));
                                params.put("address", obj.getJSONObject("Addr").getString("value"));

                                updateRealNameInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only success leaves this screen; after a failure the user stays and can scan again.
     */
    private void updateRealNameInfo() {
        LogUtils.e("params: " + params);
        this.showLoading();
        CheckLogic.Instance().setIDCardInfo(this.mContext, this.httpClient, params, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object o) {
                // Cleared before finish() because onDestroy runs afterwards and, under
                // identity_auth 2, would otherwise log out a user who has just registered.
                isForce = false;
                if (openType == 0) {
                    ToastUtil.show("登记成功!");
                    IntentManager.getInstance().goMainActivity(mContext);
                } else {
                    ToastUtil.show("修改成功!");
                    Intent intent = new Intent(mContext, RealNameInfoActivity.class);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Sends the scanned code with the logged-in employee's name, id and phone to realNameCheck.
     * Only a response with code 200 is mapped into params and submitted. Other codes and parse
     * errors change nothing beyond hiding the loader.
     */
    private void getQrcodeInfo() {
        this.showLoading();
        CheckLogic.Instance().realNameCheck(this.mContext, this.httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object o) {
                try {
                    JSONObject obj = JSONObject.parseObject(o.toString());
                    int code = obj.getInteger("code");
                    if (code == 200) {
                        JSONObject jo = obj.getJSONObject("data");
                        params.clear();
                        params.put("source", "2");
                        params.put("type", "安易递");
                        params.put("name", jo.getString("name"));
                        params.put("sex", jo.getString("sex"));
                        params.put("nation", jo.getString("nationality"));
                        params.put("code", jo.getString("sid"));
                        params.put("address", jo.getString("card_address"));
                        updateRealNameInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        }, resCode, "", getPName(), getPId(), getPPhone());
    }

    @Override
    protected void onDestroy() {
        // Leaving a first registration under identity_auth 2, with neither success nor skip, wipes
        // preferences and cached credentials and logs out.
        if (openType == 0 && identityAuth == 2 && isForce) {
            SPUtils.clear(mContext);
            AccountManager.newInstance(getContext()).logout(false);
            CacheManager.newInstance(mContext).setPassword("");
            CacheManager.newInstance(mContext).clear();
        }
        super.onDestroy();
    }

    private String getPName() {
        return AccountManager.newInstance(mContext).getEmpName();
    }

    private String getPId() {
        return AccountManager.newInstance(mContext).getEmpId();
    }

    private String getPPhone() {
        return AccountManager.newInstance(mContext).getPhone();
    }

    /**
     * Formats the current time with the given pattern in the default locale and time zone.
     */
    private String getTime(String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(new Date());
    }
}
