/*
 * Lists scanned order numbers passed in through the intent and lets the user save them or return
 * to scanning. The type extra picks the title, and the orders extra seeds ordersAll. The adapter
 * shows ordersAll, and scanning results replace it in onActivityResult. Saving uploads ordersAll
 * with extra_str through ReceiveLogic.addScan, with this activity as callback. At the same time it
 * writes one local ScanDataInfo row per order to Realm. When the upload succeeds, a single order
 * starts a site-flag check before the screen closes, while several orders lead to the main screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ResultAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;

public class ReceiveResultActivity extends BaseActivity
        implements CommonDialog.OnButtonClickListener, BaseLogic.KJLogicHandle {
    @BindView(R.id.rlv_mission)
    XRecyclerView mRecyclerView;
    ResultAdapter mAdapter;
    CommonDialog commonDialog;
    private Realm mRealm;

    /**
     * Orders currently shown and saved; orders keeps only the list the intent brought in.
     */
    ArrayList<String> ordersAll = new ArrayList<>();
    ArrayList<String> orders = new ArrayList<>();
    Bundle extras;
    int type = 0;
    /**
     * Extra value from the intent, passed along with every upload and scan request; it stays empty
     * when the key is absent.
     */
    String extra_str = "";

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
            orders = extras.getStringArrayList("orders");
            if (extras.containsKey("extras"))
                extra_str = extras.getString("extras");
        }

        enableTop(true);
        // type 0 selects the first title, and any other value selects the second.
        if (type == 0) {
            enableTitle(true, "绑单结果");
        } else {
            enableTitle(true, "扫描结果");
        }
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_receive_result);
    }

    @Override
    public void initViews() {
        // Realm instance held for the activity's lifetime and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        httpClient = getHttpClient();
        commonDialog = new CommonDialog(mContext, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new ResultAdapter(mContext));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
            orders = extras.getStringArrayList("orders");
            if (extras.containsKey("extras"))
                extra_str = extras.getString("extras");
        }
        // Copied into ordersAll so that replacing the shown list later leaves orders untouched.
        ordersAll.addAll(orders);
        mAdapter.update(ordersAll);
    }

    @OnClick(R.id.btn_save)
    public void saveBtn() {
        showLoading("保存中");
        ReceiveLogic.Instance().addScan(this, httpClient, this, ordersAll, extra_str);

        // Realm runs this transaction on a background thread, alongside the upload and regardless
        // of its outcome.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String empId = AccountManager.newInstance(getContext()).getEmpId();
                String empName = AccountManager.newInstance(getContext()).getEmpName();
                List<ScanDataInfo> list = new ArrayList<ScanDataInfo>();
                for (String item : ordersAll) {
                    ScanDataInfo info = new ScanDataInfo();
                    // The id is the order number with 11 appended, matching scan type 11. For
                    // example, order 123 gets id 12311, so saving the same order again updates its
                    // row through copyToRealmOrUpdate.
                    info.setId(item + "11");
                    info.setScanType(11);
                    info.setIsUpdata(0);
                    info.setScantime(System.currentTimeMillis());
                    info.setScanman(empId);
                    info.setOrderid(item);
                    info.setItemName(empName);
                    list.add(info);
                }
                realm.copyToRealmOrUpdate(list);
            }
        });
    }

    @OnClick(R.id.btn_continue)
    public void goContinue() {
        IntentManager.getInstance().goScanningActivity(this, 5, ordersAll, extra_str, 0);
    }

    @Override
    public void cancel() {
        IntentManager.getInstance().goMainActivity(this);
        closeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the current list.
        if (data == null || data.getExtras() == null)
            return;
        // The returned list replaces ordersAll instead of being merged, so the scanning screen has
        // to send back the full set.
        ordersAll = data.getExtras().getStringArrayList("result");
        mAdapter.update(ordersAll);
    }

    @Override
    public void ok() {
        showLoading();
        ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object result) {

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
    public void success(int code, Object result) {
        // With exactly one order, a RealNameDataInfo is filled with that order and extra_str
        // before the site-flag check. In both branches the activity closes right after.
        if (ordersAll.size() == 1) {
            RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
            realNameDataInfo.setORDERID(ordersAll.get(0));
            realNameDataInfo.setCALLID(extra_str);
            showLoading();
            ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int code, Object result) {

                }

                @Override
                public void loadFinish() {
                    hideLoading();
                }

                @Override
                public void failed() {

                }

            });
        } else {
            IntentManager.getInstance().goMainActivity(this);
        }
        closeActivity();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mRealm stays null if initViews never ran.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public void failed() {

    }
}
