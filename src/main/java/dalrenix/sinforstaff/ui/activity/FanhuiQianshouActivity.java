/*
 * Records the signing of a waybill by a named signer. The user enters or scans a waybill number,
 * and either types the signer or picks one from an OptionPop list, then saves through
 * LogisticLogic.signBack. initData fills the picker from two requests: base data of type "1043"
 * and the contact list. Both success callbacks and the click handlers use optionPop, so initViews
 * must create it before any of them run. The activity is the KJLogicHandle for the save request
 * only; the two load requests use their own anonymous handlers.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.ContactModel;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class FanhuiQianshouActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    private boolean loadMore = false;

    /**
     * Request code checked in onActivityResult before the scanned text is accepted as the waybill
     * number.
     */
    static final int SCAN_1 = 1;
    /**
     * Picker shared by both load callbacks, the select click and the selection listener; it can
     * hold base-data names and contact names together.
     */
    OptionPop optionPop;
    /**
     * Stays null until the base-data request succeeds, and initData asks for it again on each call
     * while it is still null.
     */
    DataModel dataModel;
    /**
     * Stays null until the contact request succeeds; with dataModel it decides whether initData
     * fetches or just shows the picker.
     */
    ContactModel contactModel;

    @BindView(R.id.number)
    ClearEditText mNumber;
    @BindView(R.id.name)
    ClearEditText mName;
    @BindView(R.id.select_name)
    TextView mSelectName;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "代签货单签收扫描");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_fanhuiqianshou);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initData() {
        // Sends a request only for a model that is still missing and does not show the picker;
        // once both models are loaded, a call only shows the picker.
        if (dataModel == null || contactModel == null){
            if (dataModel == null){
                BaseDataLogic.Instance().baseData(this, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int opt, Object object) {
                        dataModel = DataModel.getData(object.toString(), DataModel.class);
                        List<DataInfo> dataInfoList = dataModel.getData();
                        List<String> tempList = new ArrayList<>();
                        // Each entry's DICTNAME becomes one picker label, in list order.
                        for (int i=0; i<dataInfoList.size(); i++){
                            tempList.add(dataInfoList.get(i).getDICTNAME());
                        }
                        // Whichever of the two requests finishes second sees a non-empty picker
                        // and goes through addData; the first one to finish goes through initData.
                        if (optionPop.getData().size()>0){
                            optionPop.addData(tempList);
                        } else {
                            optionPop.initData(tempList);
                        }
                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }
                }, "1043");
            }
            if (contactModel == null){
                ContactLogic.Instance().list(this, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int opt, Object object) {
                        contactModel = ContactModel.getData(object.toString(),ContactModel.class);
                        List<String> strings = new ArrayList<>();
                        // Without data in the response, the picker is left as it is.
                        if (contactModel.getData() !=null && contactModel.getData() != null){
                            if (optionPop.getData().size()>0){
                                optionPop.addData(contactModel.getContactList());
                            } else {
                                optionPop.initData(contactModel.getContactList());
                            }
                        }
                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }
                }, "");
            }
        } else {
            optionPop.showDialog();
        }
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        optionPop = new OptionPop(this);
        optionPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first-level index is used; the label from getText goes into
                // mSelectName, which getCustomer prefers over the typed name.
                optionPop.save(options1);
                mSelectName.setText(optionPop.getText());
            }
        });
    }

    /**
     * A picked signer wins over a typed one, and null comes back only when both are blank. For
     * example, blank picked and "abc" typed returns "abc".
     */
    public String getCustomer(){
        String customer = null;
        if (StringUtils.isBlank(mSelectName.getText().toString())) {
            if (StringUtils.isBlank(mName.getText().toString())) {
                return null;
            } else {
                customer = mName.getText().toString();
            }
        } else {
            customer = mSelectName.getText().toString();
        }
        return customer;
    }

    @OnClick(R.id.select_name)
    public void selectClick(){
        // Until a load callback puts entries in the picker, tapping shows a toast instead of an
        // empty dialog.
        if (optionPop.getData().size()>0){
            optionPop.showDialog();
        } else {
            ToastUtil.show("没有常用签收人");
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick(){
        // Checks run in order: signer, then waybill number, then isDaiqianRule on the number. The
        // loading indicator is shown only when all three pass.
        if (StringUtils.isBlank(getCustomer())){
            ToastUtil.show("请填写签收人");
            return;
        }
        if(StringUtils.isBlank(mNumber.getText().toString())){
            ToastUtil.show("请填写运单号");
            return;
        }
        if (!CustomUtils.isDaiqianRule(mContext, mNumber.getText().toString())) return;
        showLoading("保存中");
        // This activity is passed as the handler, so success and loadFinish below receive the save
        // result.
        LogisticLogic.Instance().signBack(this, httpClient, this, mNumber.getText().toString(), getCustomer());
    }

    @OnClick(R.id.scan_1)
    public void scan(){
        // The scanned text comes back through onActivityResult under the "result" extra.
        IntentManager.getInstance().goScanningActivity(this, 0, 1,
                2, "代签货单扫描");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The number field is filled only for SCAN_1 with non-null data, whatever the resultCode;
        // super runs for every result.
        if (requestCode == SCAN_1 && null != data) {
            mNumber.setText(data.getStringExtra("result"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(int opt, Object object) {
        ToastUtil.show("保存成功");
        closeActivity();
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

}
