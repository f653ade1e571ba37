/*
 * Shows the current employee's locally stored scan records of one kind within a time window, lets
 * a record be deleted, and re-uploads the window's records. initTop reads the kind and window from
 * the launching intent, initViews opens the Realm and wires the list, and initData, which needs
 * both to have run first, runs the queries and installs a change listener that re-runs them after
 * every write. Clicking upload asks for a password, upData builds a JSON body by hand and posts
 * it, and on success updataInfo flags the pending records as uploaded in a background transaction.
 * onDestroy drops the listener and closes the Realm.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.OrderAdapter;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.ScanSelectModel;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.InputOrderPop;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.Utils;

public class ScanHistoryDetailActivity extends BaseActivity {

    /**
     * Kind of record shown, from the "scan_type" extra (0 when absent); it picks the title, upload
     * code, column headers and body layout, and is the value every Realm query matches against the
     * scanType column.
     */
    private int openType;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_no_updata)
    TextView tvNoUpdata;
    @BindView(R.id.tv_order_item_no)
    TextView mState;
    @BindView(R.id.tv_order_no)
    TextView mNo;
    @BindView(R.id.tv_order_car_station)
    TextView mStation;
    @BindView(R.id.rv_rcv_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    private Realm mRealm;

    private OrderAdapter adapter;
    /**
     * Empty list the adapter starts with; the rows shown later come from adapter.setData calls
     * with the Realm results.
     */
    private List<ScanDataInfo> info = new ArrayList<>();
    /**
     * Bounds of the scantime window in milliseconds, set once in initData and reused by every
     * later query and by updataInfo, so all of them cover the same records.
     */
    private long start;
    private long end;
    private String empId;
    /**
     * Every record of this employee and kind in the window, whatever its upload flag; delete
     * positions index into it and upData serializes all of it.
     */
    private RealmResults<ScanDataInfo> allData;
    private RealmResults<ScanDataInfo> noUpdata;
    private String startTime;
    private String endTime;
    /**
     * Two-digit code sent as "scantype" in the wrapped upload body; types 1 and 11 share "01", and
     * an openType outside 0–11 leaves it null.
     */
    private String scanType;

    @Override
    public void initTop() {
        // Both time extras must be present, because initData calls equals on them; an empty string
        // means the default bound.
        Intent intent = getIntent();
        openType = intent.getIntExtra("scan_type", 0);
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        switch (openType) {
            case 0:
                enableTitle(true, "派件记录查询");
                scanType = "04";
                break;
            case 1:
                enableTitle(true, "称重记录查询");
                scanType = "01";
                break;
            case 2:
                enableTitle(true, "留仓件记录查询");
                scanType = "08";
                break;
            case 3:
                enableTitle(true, "发件记录查询");
                scanType = "02";
                break;
            case 4:
                enableTitle(true, "到件记录查询");
                scanType = "03";
                break;
            case 5:
                enableTitle(true, "回单发件记录查询");
                scanType = "16";
                break;
            case 6:
                enableTitle(true, "回单到件记录查询");
                scanType = "15";
                break;
            case 7:
                enableTitle(true, "退件发件记录查询");
                scanType = "21";
                break;
            case 8:
                enableTitle(true, "退件到件记录查询");
                scanType = "17";
                break;
            case 9:
                enableTitle(true, "锁车记录查询");
                scanType = "23";
                break;
            case 10:
                enableTitle(true, "解锁记录查询");
                scanType = "24";
                break;
            case 11:
                enableTitle(true, "收件记录查询");
                scanType = "01";
                break;
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_scan_history_detail);
    }

    @Override
    public void initViews() {
        mRealm = Realm.getDefaultInstance();
        adapter = new OrderAdapter(getApplicationContext(), true, info, R.layout.activity_send_scan_item_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // getItemOffsets returns the same decoration for any position, so every row gets a light
        // gray bottom divider of size 1.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                decoration.bottom = 1;
                return decoration;
            }
        });

        // A click on a child view inside a row deletes that row's record.
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener<ScanDataInfo>() {
            @Override
            public void onItemChildViewClick(View v, int position, ScanDataInfo data) {
                onItemDelete(position);
            }
        });
        mRecyclerView.setAdapter(adapter);

        initListTitle();
    }

    /**
     * The third column shows weight instead of scan time for type 1, and the number column is
     * relabeled for the receipt types 5 and 6 and for the lock-code types 9 and 10.
     */
    private void initListTitle() {
        mState.setText("状态");
        mNo.setText("运单号");
        mStation.setText("扫描时间");
        if (openType == 1) {
            mStation.setText("重量(KG)");
        }

        if (openType == 6 || openType == 5)
            mNo.setText("回单号");
        if (openType == 9 || openType == 10)
            mNo.setText("锁车码");
    }

    /**
     * Deletes the record at this position of allData, matching on both employee and id; position
     * must still be valid in allData when the transaction runs. refreshListView runs inside the
     * same synchronous transaction, and the change listener updates both counters after the
     * commit.
     */
    public void onItemDelete(final int position) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ScanDataInfo info = allData.get(position);
                realm.where(ScanDataInfo.class)
                        .equalTo("scanman", empId)
                        .and()
                        .equalTo("id", info.getId())
                        .findAll()
                        .deleteAllFromRealm();
                refreshListView();
            }
        });
    }

    @Override
    public void initData() {
        empId = AccountManager.newInstance(getApplicationContext()).getEmpId();
        start = Utils.getDayTimeInMillis();
        // Default window is one day: from Utils.getDayTimeInMillis() to 86,400,000 ms (24 × 60 ×
        // 60 × 1000) later.
        end = Utils.getDayTimeInMillis() + 24 * 60 * 60 * 1000;

        // Each non-empty string overrides only its own bound, so a caller may give just a start or
        // just an end.
        if (!startTime.equals("")) {
            start = Utils.getMillis(startTime);
        }

        if (!endTime.equals("")) {
            end = Utils.getMillis(endTime);
        }


        // The int openType is matched against the scanType column, not the string code held in the
        // scanType member.
        allData = mRealm.where(ScanDataInfo.class)
                .equalTo("scanman", empId)
                .and()
                .equalTo("scanType", openType)
                .between("scantime", start, end)
                .findAll();

        tvRecord.setText(allData.size() + "");
        adapter.setData(allData);

        // Same filter plus isUpdata == 0, i.e. records not yet marked as uploaded; only its count
        // is used.
        noUpdata = mRealm.where(ScanDataInfo.class)
                .equalTo("scanman", empId)
                .and()
                .equalTo("scanType", openType)
                .and()
                .equalTo("isUpdata", 0)
                .between("scantime", start, end)
                .findAll();

        tvNoUpdata.setText(noUpdata.size() + "");

        // Fires after every commit to this Realm, including deletes from onItemDelete and the flag
        // updates from updataInfo, and re-runs both queries so the list and both counters stay
        // current; refreshListView alone updates only the list.
        mRealm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {
                allData = mRealm.where(ScanDataInfo.class)
                        .equalTo("scanman", empId)
                        .and()
                        .equalTo("scanType", openType)
                        .between("scantime", start, end)
                        .findAll();

                tvRecord.setText(allData.size() + "");
                adapter.setData(allData);

                noUpdata = mRealm.where(ScanDataInfo.class)
                        .equalTo("scanman", empId)
                        .and()
                        .equalTo("scanType", openType)
                        .and()
                        .equalTo("isUpdata", 0)
                        .between("scantime", start, end)
                        .findAll();

                tvNoUpdata.setText(noUpdata.size() + "");
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before close so none fires on a closed Realm.
        if (mRealm != null) {
            mRealm.removeAllChangeListeners();
            mRealm.close();
        }
        super.onDestroy();
    }

    /**
     * Kept in a field so the ok callback, which runs after the popup is built, can dismiss it.
     */
    InputOrderPop orderPop;
    @OnClick(R.id.btn_upload)
    public void onUpdate() {
        // Besides skipping an empty upload, this guarantees upData sees at least one record, which
        // its trailing-comma removal depends on.
        if (allData.size() == 0) {
            ToastUtil.show("暂无数据上传");
            return;
        }
        orderPop = new InputOrderPop(this, true, new ReasonPopListener() {
            @Override
            public void ok(String reason) {
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("密码不能为空");
                    return;
                }

                // The password must equal the current time formatted as MMddHH, e.g. 14:20 on 5
                // March gives "030514"; an empty or wrong entry shows a toast and returns without
                // dismissing, so the popup stays open.
                if (!reason.equals(Utils.getDate(System.currentTimeMillis(), "MMddHH"))) {
                    ToastUtil.show("密码不正确");
                    return;
                }

                upData();
                if (orderPop != null) {
                    orderPop.dismiss();
                }
            }

            @Override
            public void cancel() {

            }
        });

        orderPop.setTitle("请输入重传密码");
        orderPop.setShowAsCenter(btnUpload);
    }

    /**
     * Builds the request body by string concatenation from every record in allData, uploaded or
     * not, then picks the endpoint by kind. Types 0 and 1 produce a bare JSON array with times as
     * yyyy-MM-dd HH:mm:ss; all other kinds produce an object with company, scantype and a scans
     * array, with times as yyyyMMddHHmmss.
     */
    private void upData() {
        showLoading();
        StringBuilder builder = new StringBuilder();
        // Type 0 uses upper-case keys and type 1 lower-case keys with scanman repeated as getman;
        // both fill the array here, and the switch below has no case for them.
        if (openType == 0) {
            builder.append("[");
            for (ScanDataInfo info : allData) {
                builder.append("{\"SCANMAN\":\"" + info.getScanman() + "\",");
                builder.append("\"SCANTIME\":\"" + Utils.getDate(info.getScantime(), "yyyy-MM-dd HH:mm:ss") + "\",");
                builder.append("\"ORDERID\":\"" + info.getOrderid() + "\",");
                builder.append("\"SENDMAN\":\"" + info.getSendman() + "\"},");
            }
        }
        else if (openType == 1) {
            builder.append("[");
            for (ScanDataInfo info : allData) {
                builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyy-MM-dd HH:mm:ss") + "\",");
                builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                builder.append("\"getman\":\"" + info.getScanman() + "\",");
                builder.append("\"eweight\":\"" + info.getEweight() + "\"},");
            }
        }
        else {
            // Every other kind opens the wrapper object here, and the switch then appends one
            // object per record with that kind's own field set.
            builder.append("{ \"company\": \"dalrenixApp\",  \"scantype\": \"" + scanType + "\", \"scans\": [");
        }

        switch (openType) {
            case 2: //留仓件
                for (ScanDataInfo info : allData) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"first\":\"" + info.getFirst() + "\",");
                    builder.append("\"second\":\"" + info.getSecond() + "\"},");
                }
                break;
            case 5: //回单发件
            case 3: //发件
                for (ScanDataInfo info : allData) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"next\":\"" + info.getNext() + "\",");
                    builder.append("\"carline\":\"" + info.getCarline() + "\",");
                    builder.append("\"carnumber\":\"" + info.getCarnumber() + "\"},");
                }
                break;
            case 4: //到件
            case 8: //退件到件
            case 6: //回单到件
                for (ScanDataInfo info : allData) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"prev\":\"" + info.getPrev() + "\"},");
                }
                break;
            case 7: //退件发件
                for (ScanDataInfo info : allData) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"next\":\"" + info.getNext() + "\"},");
                }
                break;

            case 9: //锁车
            case 10: //解锁
                for (ScanDataInfo info : allData) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"carnumber\":\"" + info.getCarnumber() + "\",");
                    builder.append("\"carcode\":\"" + info.getCarcode() + "\"},");
                }
                break;
            case 11: //收件
                for (ScanDataInfo info : allData) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"getman\":\"" + info.getScanman() + "\",");
                    builder.append("\"eweight\":\"" + info.getEweight() + "\"},");
                }
                break;
        }
        // Every record object ends with a comma, so the last character is dropped before closing.
        // With two type 0 records "[{…},{…}," becomes "[{…},{…}" and then "[{…},{…}]"; wrapped
        // kinds end as "…"scans": [{…},{…}]}". This needs at least one record.
        builder.delete(builder.length() - 1, builder.length());

        if (openType == 0 || openType == 1)
            builder.append("]");
        else
            builder.append("]}");

        LogUtils.e("body: " + builder.toString());
        // Types 0 and 1 go through upDataScanInfo with an action name and count any dhsuccess as
        // success; the others go through post and count as successful only when the response's
        // retcode is 0. Local records are flagged only after a success, so on failure they stay
        // pending.
        if (openType == 0 || openType == 1) {
            String action = "CreateSendScanData";
            if (openType == 1)
                action = "CreateGetOrderScanData";

            ScanningLogic.Instance().upDataScanInfo(this, action, builder.toString(), getHttpClient(), new KJHttpClient.DHResponseHandler() {
                @Override
                public void dhsuccess(int i, String s) {
                    LogUtils.e("statusCode: " + s);
                    ToastUtil.show("上传成功!");
                    updataInfo();
                }

                @Override
                public void dhfinish() {
                    hideLoading();
                }

                @Override
                public void dhfailed() {

                }

            });
        }
        else {
            ScanningLogic.Instance().post(this, builder.toString(), getHttpClient(), new KJHttpClient.DHResponseHandler() {
                @Override
                public void dhsuccess(int i, String s) {
                    int code = ScanSelectModel.getData(s).getRetcode();
                    if (code == 0) {
                        ToastUtil.show("上传成功!");
                        updataInfo();
                    }
                    else {
                        ToastUtil.show("上传失败!");
                    }
                }

                @Override
                public void dhfinish() {
                    hideLoading();
                }

                @Override
                public void dhfailed() {
                    ToastUtil.show("上传失败!");
                }

            });
        }
    }


    /**
     * Flags every still-pending record of this employee, kind and window as uploaded (isUpdata =
     * 1) in an asynchronous transaction on the Realm passed to execute, then reloads the list on
     * success, or after a failure toast; the change listener refreshes the counters once the
     * commit lands. Does nothing once mRealm is null.
     */
    private void updataInfo() {
        if (mRealm == null)
            return;

        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ScanDataInfo> info = realm.where(ScanDataInfo.class)
                        .equalTo("scanman", empId)
                        .and()
                        .equalTo("scanType", openType)
                        .and()
                        .equalTo("isUpdata", 0)
                        .between("scantime", start, end)
                        .findAll();

                for (ScanDataInfo item : info) {
                    item.setIsUpdata(1);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                refreshListView();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ToastUtil.show("本地数据同步失败!");
                refreshListView();
            }
        });
    }

    /**
     * Re-runs the all-records query for the same window and hands it to the adapter; the counters
     * are left to the change listener.
     */
    private void refreshListView() {
        allData = mRealm.where(ScanDataInfo.class)
                .equalTo("scanman", empId)
                .and()
                .equalTo("scanType", openType)
                .between("scantime", start, end)
                .findAll();
        adapter.setData(allData);
    }

}
