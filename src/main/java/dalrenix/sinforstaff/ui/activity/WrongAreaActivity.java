/*
 * Runs a form for registering a wrongly routed item. The waybill number is typed or scanned, a
 * shift is picked from a popup, the wrong and correct destinations come back from search screens
 * as area names, and a memo is typed. initData calls getStation, which fills model with the area
 * list. getWrongSite and getRightSite later turn the shown names back into area IDs by searching
 * that list. submit runs verify and then sends every field with this activity as the handler, so
 * success here only handles the save reply.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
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
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.BaseLogic.KJLogicHandle;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.WrongSiteModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.WrongSiteInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.utils.StringUtils;

public class WrongAreaActivity extends BaseActivity  implements BaseLogic.KJLogicHandle, OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.cet_number)
    ClearEditText mclearEdit;
    @BindView(R.id.schedule)
    TextView mScheduleTv;
    @BindView(R.id.content)
    MultiEditInputView inputView;
    @BindView(R.id.wrong_site)
    TextView mWrongStation;
    @BindView(R.id.right_site)
    TextView mRightStation;
    /**
     * Area list from the server; it stays null until getStation parses a reply, and it is passed
     * as is to both destination search screens.
     */
    WrongSiteModel model;
    /**
     * Shift popup, loaded in initViews; a pick reaches onOptionsSelect, which copies its text into
     * mScheduleTv.
     */
    BaseDataPop schedulePop;
    /**
     * Area names collected by getStation; each successful load appends to it without clearing it
     * first.
     */
    List<String> data = new ArrayList<>();
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "错分件登记");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_wrong);
    }

    @Override
    public void initViews() {
        // Must be set before submit or getStation run, since both hand it to LogisticLogic.
        httpClient = getHttpClient();
        schedulePop = new BaseDataPop(this);
        schedulePop.initData("1016");
        // With this activity as listener, the chosen row index arrives in onOptionsSelect.
        schedulePop.setListener(this);

    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.scan_img)
    public void qrcode() {
        IntentManager.getInstance().goScanningActivity(WrongAreaActivity.this, 0);
    }

    @OnClick(R.id.wrong_site)
    public void station() {
        // model may still be null here if the area list has not loaded yet.
        IntentManager.getInstance().goSearchWrongSiteActivity(this, model);
    }

    //正确目的地
    @OnClick(R.id.right_site)
    public void site() {
        IntentManager.getInstance().goSearchRightSiteActivity(this, model);
    }

    /**
     * 扫码及错误/正确目的地选择的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the label text is updated here. The area ID is found later by matching this name in
        // getWrongSite or getRightSite, so a name absent from model resolves to an empty ID and
        // verify rejects it.
        switch (requestCode) {
            // Request code 0 returns the scanned text under the result key and puts it in the
            // waybill field.
            case 0:
                if (resultCode == RESULT_OK && null != data) {
                    mclearEdit.setText(data.getStringExtra("result"));
                }
                break;
            // Code 1 fills the wrong-destination label and code 2 fills the correct one, each from
            // the returned WrongSiteInfo's area name.
            case 1:
                if (resultCode == RESULT_OK && null != data && data.hasExtra(ConstKey.MODEL)) {
                    WrongSiteInfo model = (WrongSiteInfo) data.getSerializableExtra("model");
                    mWrongStation.setText(model.getAREANAME());
                }
                break;

            case 2:
                if (resultCode == RESULT_OK && null != data && data.hasExtra(ConstKey.MODEL)) {
                    WrongSiteInfo model = (WrongSiteInfo) data.getSerializableExtra("model");
                    mRightStation.setText(model.getAREANAME());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交按钮
     */
    @OnClick(R.id.btn_save)
    public void submit() {
        if (!verify()) {
            return;
        }
        // The argument order is waybill, shift text, memo, wrong area ID, right area ID; the reply
        // comes back to success below.
        LogisticLogic.Instance().wrongDalrenix(this, httpClient, this, getOrderId(), getClasstype(), getMemo(), getWrongSite(), getRightSite());

    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. The waybill
     * is accepted if isDalrenixOrder is true for either 0 or 1.
     */
    public boolean verify() {
        if (StringUtils.isBlank(getOrderId())) {
            ToastUtil.show("请输入运单号");
            return false;
        }

        if (StringUtils.isBlank(getClasstype())) {
            ToastUtil.show("请选择班次");
            return false;
        }
        // This is also empty when the shown name has no match in model, for example before
        // getStation finishes, so this toast covers both cases.
        if (StringUtils.isBlank(getWrongSite())) {
            ToastUtil.show("请输入错误目的地");
            return false;
        }

        if (StringUtils.isBlank(getRightSite())) {
            ToastUtil.show("请输入正确目的地");
            return false;
        }
        if (BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 0) || BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 1)) {
            return true;
        } else {
            ToastUtil.show("无效的运单号");
            return false;
        }

    }

    public String getOrderId() {
        return mclearEdit.getText().toString();
    }

    public String getClasstype() {
        return mScheduleTv.getText().toString();
    }

    /**
     * Returns the AREAID of the first entry whose AREANAME equals the wrong-destination label, or
     * an empty string when model or its list is null or nothing matches. With entries
     * [(A,1),(X,7)] and label X, the loop skips A and returns 7.
     */
    public String getWrongSite() {
        if (model == null || model.getData() == null)
            return "";
        for (int i = 0; i < model.getData().size(); i++) {
            if (mWrongStation.getText().toString().equals(model.getData().get(i).getAREANAME()))
                return model.getData().get(i).getAREAID();
        }
        return "";
    }

    /**
     * Same first-match lookup as getWrongSite, applied to the correct-destination label.
     */
    public String getRightSite() {
        if (model == null || model.getData() == null)
            return "";
        for (int i = 0; i < model.getData().size(); i++) {
            if (mRightStation.getText().toString().equals(model.getData().get(i).getAREANAME()))
                return model.getData().get(i).getAREAID();
        }
        return "";
    }

    public String getMemo() {
        return inputView.getContentText().toString();
    }

    /**
     * 错误站点列表
     */
    public void getStation() {
        // The spinner shown here is hidden in the handler's loadFinish.
        showLoading();
        LogisticLogic.Instance().wrongSiteDalrenix(this, httpClient, new KJLogicHandle() {
            @Override
            public void success(int result, Object object) {
                model = WrongSiteModel.getData(object.toString(), WrongSiteModel.class);
                // Without braces the else pairs with this if, so the load-failed toast shows only
                // when parsing gave null or a null list.
                if(model!=null&&model.getData()!=null)
                for (int i = 0; i < model.getData().size(); i++) {
                    data.add(model.getData().get(i).getAREANAME());
                }
                else {
                    ToastUtil.show("加载失败");
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.schedule)
    public void scheduleClick() {
        schedulePop.showDialog();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initData() {
        getStation();

    }

    @Override
    public void success(int result, Object object) {
        // A null parse shows a save-failed toast, a successful reply closes the screen, and any
        // other reply shows the server's error message.
        BaseModel model = BaseModel.getData(object.toString(), BaseModel.class);
        if (model == null) {
            ToastUtil.show("保存失败");
        } else if (model.isSuccess()) {
            finish();
        } else {
            ToastUtil.show(model.getErrorMessage());
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // save must come first so that getText returns the option just picked; getClasstype later
        // reads that text back from mScheduleTv.
        schedulePop.save(options1);
        mScheduleTv.setText(schedulePop.getText());
    }
}
