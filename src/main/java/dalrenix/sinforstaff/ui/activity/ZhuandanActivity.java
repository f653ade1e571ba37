/*
 * Shows one order's sender details and lets the user choose a salesman from locally stored records
 * to transfer the order to. onCreate reads the MissionInfo and list position from the intent
 * extras and registers on the event bus. initData then requests the order detail, and a successful
 * reply fills the sender views and calls getSaleMan, which opens Realm and lists every
 * ScanSaleManInfo. Text typed in editext re-filters that list. A ZhuandanEvent sets bianhao, which
 * the transfer button sends with the order's CALLID, and onDestroy unregisters and closes Realm.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ZhuandanAdapter2;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.event.ZhuandanCompleteEvent;
import dalrenix.sinforstaff.event.ZhuandanEvent;
import dalrenix.sinforstaff.network.KJHttpClient;

public class ZhuandanActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields; they are null before that call.
     */
    @BindView(R.id.order_id) TextView orderId;
    @BindView(R.id.close) TextView close;
    @BindView(R.id.ll) LinearLayout ll;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.telephone) TextView telephone;
    @BindView(R.id.company) TextView company;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.iv_telephone) ImageView ivTelephone;
    @BindView(R.id.smContentView2) RelativeLayout smContentView2;
    @BindView(R.id.recycle) RecyclerView recycle;
    @BindView(R.id.jujue) Button jujue;
    @BindView(R.id.zhuandan) Button zhuandan;
    @BindView(R.id.search) ImageView search;
    @BindView(R.id.edtext) EditText editext;
    /**
     * Salesman number from the latest ZhuandanEvent, sent as the transfer target; it stays null
     * until an event arrives.
     */
    String bianhao;
    String yewuyuan;
    Bundle bundle;
    MissionInfo info;
    /**
     * Position passed in under the extras key "postion", -1 when absent, and returned unchanged in
     * ZhuandanCompleteEvent.
     */
    private int mPos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuandan);
        ButterKnife.bind(this);
        // The launching intent must carry extras with a MissionInfo under "model", since initData
        // reads info.getCALLID() straight away.
        bundle = getIntent().getExtras();
        info = (MissionInfo) bundle.getSerializable("model");
        mPos = bundle.getInt("postion", -1);
        // Paired with the unregister in onDestroy; while registered, getInfo receives each
        // ZhuandanEvent.
        EventBusUtil.register(this);
        initData();
    }
    /**
     * Stays null until getSaleMan runs after the detail request succeeds; the text watcher checks
     * it, and onDestroy closes it.
     */
    public Realm mRealm;

    private void initData() {
        // Requests the detail for the order's CALLID; the other two string arguments are passed
        // exactly as given.
        MissionLogic.Instance().detail(this, new KJHttpClient(this), new BaseLogic.KJLogicHandle(){
            @Override
            public void success(int code, Object o) {
                MissionModel model = MissionModel.getData(o.toString(),MissionModel.class);
                // An empty or unparsable reply returns here, so getSaleMan never runs, Realm stays
                // unopened and typing in editext changes nothing.
                if(model==null||model.getData()==null||model.getData().isEmpty())return;
                MissionInfo info1 = model.getData().get(0);
                orderId.setText(info1.getCALLID());
                name.setText(info1.getSENDMAN());
                // The mobile number is preferred; the landline is shown only when the mobile is
                // empty.
                telephone.setText(TextUtils.isEmpty(info1.getSENDMOBILE())?info1.getSENDPHONE():info1.getSENDMOBILE());
                if (TextUtils.isEmpty(info1.getSENDCOMPANY())){
                    company.setVisibility(View.GONE);
                }else {
                    company.setText(info1.getSENDCOMPANY());
                }
                // Province, city, town, street and address are joined with no separator; under
                // Java string concatenation a null part appears as the text "null".
                address.setText(info1.getSENDPROV()+info1.getSENDCITY()+info1.getSENDTOWN()+
                        info1.getSENDSTREET()+info1.getSENDADDRESS());
                // The salesman list is loaded only after the order detail has been shown.
                getSaleMan();
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        },info.getCALLID(),"","0");
        editext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Realm is only opened once the order detail has loaded
                if (mRealm == null) return;
                String s = editext.getText().toString().trim();
                // Matches records whose salesmanId or salesmanName contains the trimmed text,
                // sorted by id; typing "12" keeps both an id "0123" and any name containing "12".
                RealmResults<ScanSaleManInfo> result = mRealm.where(ScanSaleManInfo.class)
                        .contains("salesmanId", s)
                        .or()
                        .contains("salesmanName", s)
                        .sort("salesmanId", Sort.ASCENDING)
                        .findAll();
                // The adapter is still null when getSaleMan found no records, so the first
                // keystroke after that sets up the list.
                if (adapter == null) {
                    adapter = new ZhuandanAdapter2(ZhuandanActivity.this, result);
                    recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    recycle.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, R.drawable.line_divider));
                    recycle.setAdapter(adapter);
                }
                // The filtered results go to the adapter on every text change, including the
                // change that just created it.
                adapter.setData(result);
                adapter.reSetPosition();
            }
        });
    }
    /**
     * Shared by getSaleMan and the text watcher, whichever runs first creates it.
     */
    ZhuandanAdapter2 adapter;

    public void getSaleMan() {
        // A single Realm instance serves both the full list and later filter queries, and it is
        // closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        RealmResults<ScanSaleManInfo> result = mRealm.where(ScanSaleManInfo.class).sort("salesmanId", Sort.ASCENDING).findAll();
        // With an empty table the user is told to update the base data by hand, and the adapter is
        // left null.
        if (result == null || result.size() <= 0) {
            ToastUtil.show("派件员为空~ 请通过 我→基础资料→基础数据更新 步骤手动更新数据");
        } else {
            adapter = new ZhuandanAdapter2(this, result);
            recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            recycle.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, R.drawable.line_divider));
            recycle.setAdapter(adapter);
            adapter.setData(result);
        }
    }

    @OnClick({R.id.jujue, R.id.zhuandan, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Refusing only closes the screen; nothing is sent to the server.
            case R.id.jujue:
                finish();
                break;
            case R.id.zhuandan:
                // Sends the order's CALLID with bianhao as the new salesman; the screen closes
                // only if the request succeeds.
                MissionLogic.Instance().zhuandan(ZhuandanActivity.this, new KJHttpClient(this), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object o) {
                        ToastUtil.show("转单成功");
                        finish();
                        // Carries code 9, the MissionInfo passed in and mPos to any listener after
                        // the screen starts finishing.
                        EventBusUtil.postEvent(new ZhuandanCompleteEvent(9, info,mPos));
                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }
                }, info.getCALLID(), bianhao);
                break;
            case R.id.close:
                finish();
                finish();
                break;
        }
    }
    @Subscribe
    public void getInfo(ZhuandanEvent event) {
        // Each event overwrites both values, so the last event before the transfer click wins.
        bianhao = event.getBianhao();
        yewuyuan = event.getYewuyuan();
    }
    @Override
    protected void onDestroy() {
        // Realm is closed and nulled here, so any later text change returns early at the null
        // check.
        EventBusUtil.unregister(this);
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
        super.onDestroy();
    }
}
