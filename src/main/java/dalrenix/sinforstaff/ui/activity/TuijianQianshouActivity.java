/*
 * Records the signing of a returned item: the user enters or scans a waybill number, types or
 * picks a signer, adds a reason, and saves through LogisticLogic.returnSign. initData requests two
 * option sources, dictionary entries from BaseDataLogic and the contact list from ContactLogic,
 * and both feed one OptionPop. Picking an option fills both signer fields, and getCustomer prefers
 * the typed name over the picked one. A successful save closes the screen, and loadFinish hides
 * the loading dialog that saveClick shows.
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

/**
 * 退件签收
 */

public class TuijianQianshouActivity extends BaseActivity implements
        BaseLogic.KJLogicHandle {
    @BindView(R.id.number)
    ClearEditText mNumber;
    @BindView(R.id.name)
    ClearEditText mName;
    @BindView(R.id.select_name)
    TextView mSelectName;
    @BindView(R.id.reason)
    MultiEditInputView mReasonEt;
    /**
     * Shared picker for signer names, filled by both lookups in initData.
     */
    OptionPop optionPop;

    /**
     * Both stay null until their lookups succeed; initData requests only the ones that are still
     * null.
     */
    ContactModel contactModel;
    DataModel dataModel;
    //退件扫描
    static final int SCAN_1 = 1;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "退件签收");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_tuijianqianshou);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        optionPop = new OptionPop(this);
        // Only the first selection index is passed to save; the text read back from optionPop then
        // goes into both the label and the editable name field.
        optionPop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                optionPop.save(options1);
                mSelectName.setText(optionPop.getText());
                mName.setText(optionPop.getText());
            }
        });
    }

    /**
     * Returns the typed name when it is not blank, otherwise the picked label, otherwise null; for
     * example, an empty name with label "A" gives "A".
     */
    public String getCustomer() {
        if (StringUtils.isBlank(mName.getText().toString())) {
            if (StringUtils.isBlank(mSelectName.getText().toString())) {
                return null;
            } else {
                return mSelectName.getText().toString();
            }
        } else {
            return mName.getText().toString();
        }
    }

    public String getMemotext(){
      return mReasonEt.getContentText().toString();
    }


    @OnClick(R.id.select_name)
    public void selectClick() {
        // Opens the picker only when at least one option has loaded; otherwise a toast says there
        // are no frequent signers.
        if (optionPop.getData().size() > 0) {
            optionPop.showDialog();
        } else {
            ToastUtil.show("没有常用签收人");
        }
    }

    @Override
    public void initData() {
        // When both models are loaded this only shows the picker; otherwise each missing one is
        // requested with its own callback, so those results never reach this activity's success(),
        // which closes the screen.
        if ((dataModel == null) || (contactModel == null)) {
            if (dataModel == null) {

                BaseDataLogic.Instance().baseData(this, httpClient,
                        new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int code, Object data) {
                                dataModel = DataModel.getData(data.toString(),
                                        DataModel.class);
                                // Each dictionary entry contributes its DICTNAME; this assumes a
                                // parsed model with a non-null list.
                                List<DataInfo> list = dataModel.getData();
                                List<String> s = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    s.add(list.get(i).getDICTNAME());
                                }
                                // Whichever lookup finds the picker empty calls initData on it,
                                // and a later one calls addData, so the picker ends up holding
                                // both sets.
                                if (optionPop.getData().size() > 0) {
                                    optionPop.addData(s);
                                } else {
                                    optionPop.initData(s);
                                }
                            }

                            @Override
                            public void loadFinish() {
                            }

                            @Override
                            public void failed() {

                            }
                        }, "1043");
            }
            if (contactModel == null) {
                ContactLogic.Instance().list(this, httpClient,
                        new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int code, Object data) {
                                contactModel = ContactModel.getData(
                                        data.toString(), ContactModel.class);
                                List<String> list = new ArrayList<>();
                                // A response with no contact list leaves the picker untouched.
                                if (contactModel.getData() == null) {
                                    return;
                                }
                                if (contactModel.getData() != null) {
                                    if (optionPop.getData().size() > 0) {
                                        optionPop.addData(contactModel
                                                .getContactList());
                                    } else {
                                        optionPop.initData(contactModel
                                                .getContactList());
                                    }
                                }
                            }

                            @Override
                            public void loadFinish() {
                            }

                            @Override
                            public void failed() {
                            }
                        }, "");
            }
        } else {
            optionPop.showDialog();
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick() {
        // The checks run in order: signer, then waybill number, then order format. A failed
        // isDalrenixOrder check stops the save here without a toast.
        if (StringUtils.isBlank(getCustomer())) {
            ToastUtil.show("请填写签收人");
            return;
        }
        if (StringUtils.isBlank(mNumber.getText().toString())) {
            ToastUtil.show("请填写运单号");
            return;
        }
        if (!CustomUtils.isDalrenixOrder(mContext, mNumber.getText().toString())) {
            return;
        }
        // loadFinish hides this dialog, and success closes the screen.
        showLoading("保存中");
        LogisticLogic.Instance().returnSign(this, httpClient, this, mNumber.getText().toString(), getCustomer(), getMemotext());
    }

    @OnClick(R.id.scan_1)
    public void scan() {
        // SCAN_1 is the request code that onActivityResult checks before taking the scanned
        // number.
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN_1, 100, "退件签收扫描");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnIntent) {
        // Any result with request code SCAN_1 and a returned Intent replaces the waybill number
        // with its "result" extra, whatever the resultCode.
        if (requestCode == SCAN_1 && imageReturnIntent != null) {
            mNumber.setText(imageReturnIntent.getStringExtra("result"));
        }
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }

    @Override
    public void success(int code, Object data) {
        // Only returnSign from saveClick reports here; the lookups in initData use their own
        // callbacks.
        closeActivity();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void failed() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

}
