/*
 * Looks up delivery-area details for a waybill number. The number is typed in, or filled in from
 * the scanning screen. The save and scan buttons both open the scanner with request code 11.
 * onActivityResult writes the scanned text into the number field and calls search. search checks
 * the field, shows a loading indicator, clears old results and hands the number to LogisticLogic
 * with this activity as the callback. success then fills the area, delivery-time and address
 * fields, and loadFinish hides the indicator.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.DatoubiInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Implementing KJLogicHandle lets the activity pass itself as the handler of the lookup that
 * search starts.
 */
public class DatoubiCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.shixiao)
    TextView mShixiao;
    @BindView(R.id.datoubi)
    TextView mDatoubi;

    final static int SCAN_1 = 1;


    boolean isRadioBtnChecked = true;

    @Override
    public void initData() {


    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "电子单大头笔解析");
        enableBack(true);

    }

    @Override
    public void initViews() {
        // search passes this client to the lookup call, so it has to be set before any search
        // runs.
        httpClient = getHttpClient();
    }


    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_datoubi_check);
    }

    @Override
    public void initListeners() {

    }


    /**
     * The number is read from the text field each time, so a scanned value and a typed one take
     * the same path.
     */
    public void search() {
        if (StringUtils.isBlank(mNumber.getText().toString())) {
            ToastUtil.show("请填写运单号");
            return;
        }

        showLoading("查询中");
        // Clearing before the request means a lookup that never reaches success leaves empty
        // fields rather than the previous order's values.
        resetData();
        LogisticLogic.Instance().getOrderAreaAddress(this, httpClient, this, mNumber.getText().toString());
    }


    @OnClick(R.id.btn_save)
    public void saveClick() {
        // The save button does exactly what the scan button does.
        scan();
    }

    @OnClick(R.id.scan_1)
    public void scan() {
        // Request code 11 has to match the check in onActivityResult, or the scanned result is
        // ignored.
        IntentManager.getInstance().goScanningActivity(this, 11);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void resetData() {
        mDatoubi.setText("");
        // The label prefix is kept so success can append the delivery-time value after it.
        mShixiao.setText("派送时效: ");
        mAddress.setText("");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and non-null data are checked; the string under "result" replaces
        // the number field and immediately triggers a lookup.
        if (requestCode == 11 && data != null) {
            mNumber.setText(data.getStringExtra("result"));
            search();
        }
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void success(int id, Object obj) {
        // The response object is parsed from its toString form; the id argument is not used, and a
        // type value of "X" shows as "派送时效: X".
        DatoubiInfo info = DatoubiInfo.getData(obj.toString(), DatoubiInfo.class);
        mDatoubi.setText(info.getAreaname());
        mShixiao.setText("派送时效: " + info.getType());
        mAddress.setText(info.getReceaddress());
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        // Ends the loading indicator that search started with showLoading.
        hideLoading();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

}
