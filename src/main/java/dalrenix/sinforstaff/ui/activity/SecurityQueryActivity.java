/*
 * Lets the user check a security code against a waybill number and keeps a running list of the
 * results on screen. onQuery validates both inputs and calls getData, which sends them through
 * QueryDealLogic.checkSecurityCode. Each successful answer is parsed into a SecurityInfo, put at
 * the front of mList and shown with an updated count. The scan button opens ScanActivity with
 * request code 0, and onActivityResult copies the scanned text into orderId and the waybill field.
 * Tapping a result row opens SecurityLogActivity for that entry's seqid.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SecurityListAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.SecurityInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SecurityQueryActivity extends BaseActivity {

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_security_query);
    }

    @BindView(R.id.ll_query)
    LinearLayout llQuery;
    @BindView(R.id.et_order_no)
    ClearEditText etOrderNo;
    @BindView(R.id.et_security)
    ClearEditText etSecurity;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_record)
    RecyclerView mRecyclerView;
    SecurityListAdapter mAdapter;
    /**
     * mList lives as long as the activity and gathers every result, newest first; nothing in this
     * class clears it.
     */
    List<SecurityInfo> mList = new ArrayList<>();
    /**
     * orderId is shared by onQuery, onActivityResult and getData; getData reads it when sending
     * the request rather than taking it as a parameter.
     */
    String orderId;

    @Override
    public void initTop() {

    }

    @Override
    public void initViews() {
        enableBack(true);
        enableTitle(true, "我要查询");
        mAdapter = new SecurityListAdapter(this, new ArrayList<>(), R.layout.layout_security_item, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SecurityInfo>() {
            @Override
            public void onItemClick(int position, SecurityInfo mData) {
                Intent intent = new Intent(SecurityQueryActivity.this, SecurityLogActivity.class);
                // The SEQID extra is what SecurityLogActivity.initData reads; an empty seqid there
                // ends in a toast instead of a request.
                intent.putExtra("SEQID", mData.getSeqid());
                IntentManager.getInstance().goActivity(getContext(), intent);
            }
        });
    }

    @OnClick(R.id.btn_query)
    public void onQuery() {
        // Both inputs are trimmed, so input of only spaces counts as empty and is rejected with a
        // toast before any request is sent.
        orderId = etOrderNo.getText().toString().trim();
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.show("请输入运单号");
            return;
        }
        String scode = etSecurity.getText().toString().trim();
        if (TextUtils.isEmpty(scode)) {
            ToastUtil.show("请输入防伪码");
            return;
        }
        getData(scode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used in clickScan. A cancelled scan or a null intent
        // leaves orderId and the field unchanged, while an empty result still overwrites orderId
        // but not the field.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            orderId = data.getStringExtra("result");
            if (!TextUtils.isEmpty(orderId))
                etOrderNo.setText(orderId);
        }
    }

    @OnClick(R.id.scan_img)
    public void clickScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 0);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    public void getData(String code) {
        showLoading();
        QueryDealLogic.Instance().checkSecurityCode(this, orderId, code, getHttpClient(), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object data) {
                // The result area becomes visible on any success call, even when the payload is
                // null or cannot be parsed.
                llQuery.setVisibility(View.VISIBLE);
                if (data != null) {
                    SecurityInfo mData = BaseDataModel.getData(data.toString(), SecurityInfo.class);
                    if (mData != null) {
                        // The inputs are cleared only after a parsable result, so an empty reply
                        // leaves them in place for another try.
                        etOrderNo.setText("");
                        etSecurity.setText("");
                        // Inserting at index 0 puts the newest check on top; after three
                        // successful checks, tvSum shows a count of 3.
                        mList.add(0, mData);
                        mAdapter.setData(mList);
                        tvSum.setText("已查" + mList.size() + "单");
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

}
