/*
 * Screen for registering a waybill as forwarded (转件) or returned (退件). Three option pickers drive
 * the form. Their select listeners write the chosen text into TextViews, show or hide the forward
 * and return sections, and call hideOrShowSizeLin. The other methods then read that displayed text
 * back as the form's state. Station data loaded in initData fills model, which getNextsiteid uses
 * to turn the chosen destination name into a site ID. submit runs verify and then sends the
 * request; the reply arrives in success, which closes the screen when the save succeeds.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.SiteModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteInfo;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 转/退件登记
 */
public class BounceActivity extends BaseActivity implements BaseLogic.KJLogicHandle, FinishUploadListener {
    /**
     * Waybill number, either typed or filled with the scan result in onActivityResult; getOrderId
     * returns its text unchanged.
     */
    @BindView(R.id.cet_number)
    ClearEditText mclearEdit;

    /**
     * 扫描类型（转件/退件）
     */
    @BindView(R.id.type)
    TextView mtype;

    /**
     * 退件类别
     */
    @BindView(R.id.return_type)
    TextView mReturnType;
    /**
     * 转件类型（内部/同行）
     */

    @BindView(R.id.typecontent)
    TextView mtypecontent;
    /**
     * 目的地
     */

    @BindView(R.id.station)
    TextView mstation;

    /**
     * 内部/同行商线
     */
    @BindView(R.id.zhuantype)
    LinearLayout zhuanlin;

    /**
     * Section holding the return category; typeListener makes it visible only when 退件 is chosen.
     */
    @BindView(R.id.return_type_ll)
    LinearLayout mReturnTypeLl;

    /**
     * Shown by hideOrShowSizeLin under the same two conditions for which getNextsiteid resolves a
     * destination and verify demands one.
     */
    @BindView(R.id.size_lin)
    LinearLayout sizelin;

    /**
     * 内容
     */

    @BindView(R.id.content)
    MultiEditInputView inputView;

    /**
     * typedata and zhuandata feed the pickers in initViews. Their strings are the exact texts that
     * the listeners, getters and verify compare against, so changing an entry changes which
     * branches match.
     */
    List<String> typedata = new ArrayList<>();
    List<String> zhuandata = new ArrayList<>();
    List<String> returnTypeData = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> siteid = new ArrayList<>();

    /**
     * Created in initViews. The listeners below dereference these pickers and only fire after
     * showDialog, so the pickers must exist before any dialog opens.
     */
    OptionPop typePop;
    OptionPop zhuanjianPop;
    BaseDataPop returnTypePop;

    /**
     * Site list from getStation. It stays null until that request parses, and while it is null
     * getNextsiteid returns "".
     */
    SiteModel model;


    /**
     * Stores the chosen forward type, shows it, and recomputes whether the destination section is
     * visible.
     */
    public OptionsPickerView.OnOptionsSelectListener zhuanListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            zhuanjianPop.save(options1);
            mtypecontent.setText(zhuanjianPop.getText());
            hideOrShowSizeLin();
            // A forward to a peer (同行) needs no destination, so a name left over from an earlier
            // 内部 choice is cleared here.
            if (mtypecontent.getText().toString().equals("同行")) {
                mstation.setText("");
            }
        }
    };
    /**
     * Switching between 转件 and 退件 swaps the visible section and resets the forward type, so stale
     * choices from the other mode are not submitted.
     */
    public OptionsPickerView.OnOptionsSelectListener typeListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            typePop.save(options1);
            mtype.setText(typePop.getText());
            if (mtype.getText().toString().equals("转件")) {
                //转件
                zhuanlin.setVisibility(View.VISIBLE);
                mReturnTypeLl.setVisibility(View.GONE);

                // Defaults to 内部 so that hideOrShowSizeLin, called next, shows the destination
                // section right away.
                mtypecontent.setText("内部");
                hideOrShowSizeLin();
            }
            if (mtype.getText().toString().equals("退件")) {
                //退件
                zhuanlin.setVisibility(View.GONE);
                hideOrShowSizeLin();
                mReturnTypeLl.setVisibility(View.VISIBLE);

                // Clearing the forward type makes getTrans return "" for returns.
                mtypecontent.setText("");
            }
        }
    };

    /**
     * Stores the chosen return category; getReturnType later reads its value through
     * returnTypePop.
     */
    public OptionsPickerView.OnOptionsSelectListener returntypeListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            returnTypePop.save(options1);
            mReturnType.setText(returnTypePop.getText());
            hideOrShowSizeLin();
        }
    };

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "转/退件登记");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_bounce);
    }

    @Override
    public void initViews() {
        // getStation and submit both send their requests through this client.
        httpClient = getHttpClient();

        typePop = new OptionPop(this);
        zhuanjianPop = new OptionPop(this);
        returnTypePop = new BaseDataPop(this);

        typedata.add("转件");
        typedata.add("退件");

        zhuandata.add("内部");
        zhuandata.add("同行");
        returnTypeData.add("退始发站");
        returnTypeData.add("退中心");
        returnTypeData.add("其他");

        // Return categories are loaded by returnTypePop from base data selected by this code;
        // returnTypeData is not passed to any picker.
        returnTypePop.initData("1046");
        returnTypePop.setListener(returntypeListener);

        zhuanjianPop.initData(zhuandata);
        zhuanjianPop.setListener(zhuanListener);
        typePop.initData(typedata);
        typePop.setListener(typeListener);
    }


    @OnClick(R.id.type)
    public void type() {
        typePop.showDialog();
    }

    @OnClick(R.id.typecontent)
    public void typecontent() {
        zhuanjianPop.showDialog();
    }


    @OnClick(R.id.station)
    public void station() {
        // Hands over the loaded site list so the search screen can offer those sites; the
        // selection comes back in onActivityResult.
        IntentManager.getInstance().goSearchSiteActivity(BounceActivity.this, model);
    }

    /**
     * For example, 转件 with 内部 shows the section, while 转件 with 同行 hides it; the same condition is
     * repeated in getNextsiteid and verify.
     */
    public void hideOrShowSizeLin() {
        if ((mtype.getText().toString().equals("转件") && mtypecontent.getText().toString().equals("内部"))
                || (mtype.getText().toString().equals("退件") && mReturnType.getText().toString().equals("退其它"))) {
            sizelin.setVisibility(View.VISIBLE);
        } else {
            sizelin.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.scan_img)
    public void qrcode() {
        // Request code 0 is the one onActivityResult treats as a scan result.
        IntentManager.getInstance().goScanningActivity2(BounceActivity.this, 0, "转/退件扫描");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 0:
                //扫描结果
                if (resultCode == RESULT_OK && intent != null) {
                    mclearEdit.setText(intent.getStringExtra("result"));
                }
                break;
            case 1:
                //选择的目的地
                if (resultCode == RESULT_OK && intent != null && intent.hasExtra(ConstKey.MODEL)) {
                    // Only the site name is displayed; getNextsiteid later maps that name back to
                    // an ID by searching model.
                    SiteInfo siteInfo = (SiteInfo) intent.getSerializableExtra("model");
                    mstation.setText(siteInfo.getSITENAME());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void submit() {
        // Nothing is sent unless every check passes; verify shows its own toast when it fails.
        if (!verify())
            return;
        // This activity is the response handler, so the reply is delivered to success below.
        LogisticLogic.Instance().backTranDalrenix(mContext, httpClient, BounceActivity.this, getOrderId(), getScantype(), getNextsiteid(), getTrans(), getMemo(), getReturnType());
    }


    @OnClick(R.id.return_type)
    public void returnTypeClick() {
        returnTypePop.showDialog();
    }


    /**
     * Checks run in a fixed order and stop at the first failure: number present, scan type,
     * forward type, destination, return category, destination, memo, then number format. For
     * example, 转件 with 内部 and a station text that matches no loaded site makes getNextsiteid
     * return "", which gives 请选择正确目的地.
     */
    public boolean verify() {
        if (StringUtils.isBlank(getOrderId())) {
            ToastUtil.show("请输入运单号");
            return false;
        }
        if (StringUtils.isBlank(getScantype())) {
            ToastUtil.show("请选择扫描类型");
            return false;
        }
        if (isTurnsType() && StringUtils.isBlank(mtypecontent.getText().toString())) {
            ToastUtil.show("请选择转件类型");
            return false;
        }
        if (isTurnsType() && mtypecontent.getText().toString().equals("内部") && StringUtils.isBlank(getNextsiteid())) {
            ToastUtil.show("请选择正确目的地");
            return false;
        }

        if (isReturnType() && StringUtils.isBlank(mReturnType.getText().toString())) {
            ToastUtil.show("请选择退件类别");
            return false;
        }
        if (isReturnType() && mReturnType.getText().toString().equals("退其它") && StringUtils.isBlank(getNextsiteid())) {
            ToastUtil.show("请选择正确目的地");
            return false;
        }

        if (getMemo().equals("")) {
            ToastUtil.show("请描述原因");
            return false;
        }

        // The number is accepted when isDalrenixOrder passes in either mode, 0 or 1.
        if (!BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 0) && !BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 1)) {
            ToastUtil.show("无效的运单号");
            return false;
        }
        return true;
    }

    public String getOrderId() {
        return mclearEdit.getText().toString();
    }

    public String getMemo() {
        return inputView.getContentText().toString();
    }

    /**
     * Maps 退件 to "0" and 转件 to "1". "" means nothing has been chosen, and verify rejects it.
     */
    public String getScantype() {
        if (isReturnType()) {
            return "0";
        }
        if (isTurnsType()) {
            return "1";
        }
        return "";
    }

    public boolean isReturnType() {
        return mtype.getText().toString().equals("退件");
    }

    public boolean isTurnsType() {
        return mtype.getText().toString().equals("转件");
    }

    /**
     * Maps 同行 to "1" and 内部 to "0". During a return the field is cleared, so the result is "".
     */
    public String getTrans() {
        if (mtypecontent.getText().toString().equals("同行")) {
            return "1";
        } else if (mtypecontent.getText().toString().equals("内部")) {
            return "0";
        }
        return "";
    }

    public String getReturnType() {
        return returnTypePop.getValue();
    }


    /**
     * Returns an ID only when a destination applies. It is the first loaded site whose name equals
     * the displayed station text. With no match, or before stations load, it returns "".
     */
    public String getNextsiteid() {
        if (model == null || model.getData() == null) {
            return "";
        }
        //转件 且为内部 或者 退件 退其它
        if ((mtype.getText().toString().equals("转件") && mtypecontent.getText().toString().equals("内部"))
                || (mtype.getText().toString().equals("退件") && mReturnType.getText().toString().equals("退其它"))) {
            for (int i = 0; i < model.getData().size(); i++) {
                if (mstation.getText().toString().equals(model.getData().get(i).getSITENAME())) {
                    return model.getData().get(i).getSITEID();
                }
            }
        }
        return "";
    }

    @Override
    public BasePresenter initPresents() {
        // Returns no presenter; the screen calls the logic singletons directly instead.
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        getStation();
    }

    /**
     * Fills model and the name list from the station request. On a reply that does not parse it
     * shows 加载失败 and leaves model null.
     */
    public void getStation() {
        BaseDataLogic.Instance().stationData(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int status, Object response) {
                model = SiteModel.getData(response.toString(), SiteModel.class);
                if (model == null || model.getData() == null) {
                    toastShow("加载失败");
                } else {
                    for (int i = 0; i < model.getData().size(); i++) {
                        data.add(model.getData().get(i).getSITENAME());
                    }
                }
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
     * Handles the save reply. If it does not parse, or the server sends no error message, the
     * generic 保存失败! is shown; only a successful save closes the screen.
     */
    @Override
    public void success(int status, Object response) {
        BaseModel model = BaseModel.getData(response.toString(), BaseModel.class);
        if (model == null) {
            toastShow("保存失败!");
        } else {
            if (model.isSuccess()) {
                toastShow("保存成功!");
                finish();
            } else {
                String msg = model.getErrorMessage();
                toastShow(TextUtils.isEmpty(msg) ? "保存失败!" : msg);
            }
        }
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void failed() {

    }

    /**
     * Completing an upload closes the screen; the result list is not read.
     */
    @Override
    public void finish(List<String> successResult) {

        finish();
    }

}
