/*
 * A scan screen for several shipment scan modes, chosen by the "scan_type" intent extra: arrival,
 * dispatch, held-in-warehouse, receipt arrival, return arrival and return dispatch. initTop reads
 * the mode and the server scan code, initViews opens Realm and sets labels, and initData loads
 * lists through that Realm, so they depend on being called in that order. Each scanned or typed
 * order number is checked against ScanRuleInfo rules and saved as a ScanDataInfo keyed to the
 * employee and mode. Records not yet uploaded (isUpdata 0) are listed, sent as a hand-built JSON
 * string, and then marked isUpdata 1 so they drop out of the list. The held-in-warehouse mode also
 * needs a two-level category and reason taken from ScanStayInfo rows.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.ScanSelectModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanStayInfo;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.popupWindow.InputOrderPop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.Utils;

public class ReceiveScanActivity extends BaseScanActivity {

    /**
     * Mode code read from the intent, -1 when absent; it is the scanType value saved on every
     * record and filtered on in every query.
     */
    private int openType;
    /**
     * Opened in initViews and closed in onDestroy; every query, transaction and change listener
     * here runs on this instance.
     */
    private Realm mRealm;
    /**
     * Logged-in employee id, used as the scanman filter so each employee only sees and deletes
     * their own records.
     */
    private String empId;
    private String fistReason;
    /**
     * Second-level reason text, id and main type chosen in the picker; all three are cleared
     * together when the first-level category changes.
     */
    private String secReason, reasonId, reasonType;
    private ArrayList<String> mOptions; //存放一级原因
    private ArrayList<String> mOptionSec; //存放二级原因
    /**
     * Order-number rules used by isRuleOrder; mode 6 uses type 2 rules and every other mode uses
     * types 0, 1 and 5.
     */
    private RealmResults<ScanRuleInfo> ruleInfos;
    /**
     * Rows of the chosen category; its index order matches mOptionSec, so a picker index selects
     * the same row in both.
     */
    private RealmResults<ScanStayInfo> stayReason;
    /**
     * Kept as a field so the OK callback can dismiss the popup only after a valid number has been
     * saved.
     */
    InputOrderPop orderPop;

    /**
     * Maps the mode to a title and a server scan code, e.g. mode 4 gives "03" and mode 7 gives
     * "21"; an unmatched mode such as -1 changes neither.
     */
    @Override
    public void initTop() {
        Intent intent = getIntent();
        if (intent != null) {
            openType = intent.getIntExtra("scan_type", -1);
        }
        enableBack(true);
        switch (openType) {
            case 4://到件
                enableTitle(true, "到件扫描");
                scanType = "03";
                break;
            case 0://派件
                enableTitle(true, "派件扫描");
                scanType = "04";
                break;
            case 2://留仓件
                enableTitle(true, "留仓件扫描");
                scanType = "08";
                break;
            case 6://回单到件
                enableTitle(true, "回单到件扫描");
                scanType = "15";
                tip = "回单号";
                break;
            case 8://退件到件
                enableTitle(true, "退件到件扫描");
                scanType = "17";
                break;
            case 7://退件发件
                enableTitle(true, "退件发件扫描");
                scanType = "21";
                break;
        }
    }

    @Override
    public void initViews() {
        // initData and every later query rely on this instance being opened here.
        mRealm = Realm.getDefaultInstance();
        AccountManager mAccountManager = AccountManager.newInstance(ReceiveScanActivity.this);
        switch (openType) {
            case 4://到件
                mRouteName.setText("上一站: ");
                mNextRoute.setHint("请选择上一站");
                mStation.setText("上一站");
                break;
            // The dispatch mode fills in the salesman with the logged-in employee and sets
            // selectPrvId, so judgeInput passes without using the route picker.
            case 0://派件
                mRouteName.setText("业务员: ");
                mNextRoute.setText(mAccountManager.getEmpName());
                mStation.setText("业务员");
                selectPrvId = mAccountManager.getEmpId();
                selectPrvName = mAccountManager.getEmpName();
                break;
            // The held-in-warehouse mode hides the station row and reuses the car and route fields
            // as read-only dropdowns for category and reason; their clicks open the pickers in
            // onSelectOption and onSelectReason.
            case 2://留仓件
                mLlCar.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                mLlCarRoute.setVisibility(View.VISIBLE);
                mLlStation.setVisibility(View.GONE);
                mSelectCar.setText("类别: ");
                mSelectLine.setText("原因: ");
                mCarNo.setHint("请选择类别");
                mCarRoute.setHint("请选择原因");
                mStation.setText("原因");
                mCarNo.setFocusableInTouchMode(false);
                mCarRoute.setFocusableInTouchMode(false);
                mCarNo.setClickable(true);
                mCarRoute.setClickable(true);
                mCarNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dropdown, 0);
                mCarRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dropdown, 0);
                btnSelectRoute.setVisibility(View.GONE);
                btnSelectNo.setVisibility(View.GONE);
                break;
            case 6://回单到件
                mRouteName.setText("上一站: ");
                mNextRoute.setHint("请选择上一站");
                mStation.setText("上一站");
                mOrderNo.setText("回单号");
                break;
            case 8://退件到件
                mRouteName.setText("上一站: ");
                mNextRoute.setHint("请选择上一站");
                mStation.setText("上一站");
                break;
            case 7://退件发件
                mRouteName.setText("下一站: ");
                mNextRoute.setHint("请选择下一站");
                mStation.setText("下一站");
                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {
        empId = AccountManager.newInstance(getApplicationContext()).getEmpId();
        // Reasons are taken from local rows if any exist; otherwise a server fetch is started, and
        // the change listener below builds the list once rows appear.
        if (openType == 2) {
            RealmResults<ScanStayInfo> results = mRealm.where(ScanStayInfo.class).findAll();
            if (results != null && results.size() != 0) {
                initMainReasonData(results);
            } else {
                ScanningLogic.Instance().getStayQuestion(ReceiveScanActivity.this, mRealm, null);
            }
        }
        if (openType == 6) {
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 2).findAll();
        } else {
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 0).or().equalTo("type", 1).or().equalTo("type", 5).findAll();
        }
        refreshListView();
        // Runs after every commit on this Realm, including the ones below, and rebuilds the
        // visible list, the category options and the rules, so data saved by background fetches
        // reaches the screen.
        mRealm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                // Same filter as refreshListView: this employee, this mode, not yet uploaded.
                data = realm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                setData(data);

                RealmResults<ScanStayInfo> results = realm.where(ScanStayInfo.class).findAll();
                if (results != null || results.size() > 0) {
                    initMainReasonData(results);
                }

                if (openType == 6) {
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 2).findAll();
                } else {
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 0).or().equalTo("type", 1).or().equalTo("type", 5).findAll();
                }
            }
        });
    }

    /**
     * The position is resolved against data inside the transaction before the delete, because the
     * delete changes what data holds.
     */
    @Override
    public void onItemDelete(final int position) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ScanDataInfo info = data.get(position);
                // Deletion goes by id, which is the order number plus the mode, so only this
                // mode's copy of the order is removed.
                realm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("id", info.getId()).findAll().deleteAllFromRealm();
                data = realm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                setData(data);
            }
        });
    }

    @OnClick(R.id.ll_scan_clean)
    public void onClean() {
        // Unlike the list query, this one has no isUpdata filter, so clearing also deletes records
        // already uploaded for this employee and mode.
        final RealmResults<ScanDataInfo> info = mRealm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).findAll();
        if (info.size() == 0) {
            toastShow("暂无数据");
            return;
        }
        showTip(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The list is only re-queried and refreshed when Realm reports that rows
                        // were deleted.
                        if (info.deleteAllFromRealm()) {
                            toastShow("清除成功");
                            data = realm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                            setData(data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the request body by string concatenation; every record ends with "}," and the last
     * comma is trimmed before the closing bracket is added.
     */
    @OnClick(R.id.ll_scan_upload)
    public void onUpLoad() {
        if (data.size() == 0) {
            toastShow("暂无数据上传");
            return;
        }
        showLoading();
        StringBuilder builder = new StringBuilder();
        // Dispatch uploads a bare JSON array with upper-case keys and a "yyyy-MM-dd HH:mm:ss"
        // time; the switch below has no case for mode 0, so its body stays an array.
        if (openType == 0) {//派件
            builder.append("[");
            for (ScanDataInfo info : data) {
                builder.append("{\"SCANMAN\":\"" + info.getScanman() + "\",");
                builder.append("\"SCANTIME\":\"" + Utils.getDate(info.getScantime(), "yyyy-MM-dd HH:mm:ss") + "\",");
                builder.append("\"ORDERID\":\"" + info.getOrderid() + "\",");
                builder.append("\"SENDMAN\":\"" + info.getSendman() + "\"},");
            }
        } else {
            // Every other mode wraps its records in an object carrying the scan code from initTop,
            // e.g. {"company":"dalrenixApp","scantype":"03","scans":[...]}.
            builder.append("{ \"company\": \"dalrenixApp\",  \"scantype\": \"" + scanType + "\", \"scans\": [");
        }
        // The modes differ only in the route field: prev for the arrival modes 4, 6 and 8, next
        // for mode 7, and first/second reason for mode 2.
        switch (openType) {
            case 4:
            case 6:
            case 8:
                for (ScanDataInfo info : data) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"prev\":\"" + info.getPrev() + "\"},");
                }
                break;
            case 7:
                for (ScanDataInfo info : data) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"next\":\"" + info.getNext() + "\"},");
                }
                break;
            case 2://留仓件
                for (ScanDataInfo info : data) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"first\":\"" + info.getFirst() + "\",");
                    builder.append("\"second\":\"" + info.getSecond() + "\"},");
                }
                break;
        }
        // For one record, ...,"prev":"X"}, becomes ...,"prev":"X"}, and then "]}" closes it; the
        // empty-data check above means at least one record precedes this trim for the handled
        // modes.
        builder.delete(builder.length() - 1, builder.length());
        if (openType == 0) {
            builder.append("]");
        } else {
            builder.append("]}");
        }
        LogUtils.e("body: " + builder.toString());
        // Dispatch goes to the "CreateSendScanData" call and counts any success callback as
        // accepted; the other modes go through post and setHandler, which also check the
        // response's retcode.
        if (openType == 0) {
            ScanningLogic.Instance().upDataScanInfo(ReceiveScanActivity.this, "CreateSendScanData", builder.toString(), getHttpClient(), new KJHttpClient.DHResponseHandler() {

                @Override
                public void dhsuccess(int statusCode, String response) {
                    LogUtils.e("statusCode: " + response);
                    toastShow("上传成功!");
                    updataInfo();
                }

                @Override
                public void dhfinish() {
                    hideLoading();
                }

                @Override
                public void dhfailed() {
                    toastShow("上传失败!");
                }
            });
        } else {
            ScanningLogic.Instance().post(ReceiveScanActivity.this, builder.toString(), getHttpClient(), setHandler());
        }
    }

    /**
     * Shared handler for the non-dispatch upload: the loading indicator is hidden in dhfinish, and
     * records are marked uploaded only when the parsed retcode is 0.
     */
    @NonNull
    private KJHttpClient.DHResponseHandler setHandler() {
        return new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhfinish() {
                hideLoading();
            }

            @Override
            public void dhsuccess(int statusCode, String response) {
                if (ScanSelectModel.getData(response).getRetcode() == 0) {
                    toastShow("上传成功!");
                    updataInfo();
                } else {
                    toastShow("上传失败!");
                }
            }

            @Override
            public void dhfailed() {
                toastShow("上传失败!");
            }
        };
    }

    /**
     * Marks this employee's pending records for the current mode as uploaded, off the UI thread,
     * by running the same query again inside the background transaction instead of reusing data.
     */
    private void updataInfo() {
        if (mRealm == null) return;
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               RealmResults<ScanDataInfo> info = realm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                                               for (ScanDataInfo info1 : info) {
                                                   info1.setIsUpdata(1);
                                               }
                                           }
                                       },

                                       new Realm.Transaction.OnSuccess() {
                                           @Override
                                           public void onSuccess() {
                                               refreshListView();
                                           }
                                       },

                                       new Realm.Transaction.OnError() {
                                           @Override
                                           public void onError(Throwable error) {
                                               toastShow("本地数据同步失败!");
                                               refreshListView();
                                           }
                                       });
    }

    /**
     * Single place that defines the visible list; several callbacks repeat this exact query
     * inline.
     */
    private void refreshListView() {
        data = mRealm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
        setData(data);
    }

    /**
     * mOptions stays null until reason rows have been loaded, so the picker refuses to open until
     * local or fetched data exists.
     */
    @OnClick(R.id.rl_car)
    public void onSelectOption() {
        if (mOptions == null) {
            toastShow("数据查询失败!");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView(ReceiveScanActivity.this);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                fistReason = mOptions.get(option1);
                mCarNo.setText(fistReason);
                mCarRoute.setText("");
                // A new category clears any reason chosen under the old one, so judgeInput will
                // block saving until a reason from this category is picked.
                secReason = reasonId = reasonType = null;
                initSecReasonData(fistReason);
            }
        });
        pvOptions.setPicker(mOptions);
        pvOptions.setCyclic(false);
        pvOptions.setTitle("选择");
        pvOptions.show();
    }

    /**
     * mOptionSec is only built after a category is picked, so a null value means no category has
     * been chosen yet.
     */
    @OnClick(R.id.rl_station)
    public void onSelectReason() {
        if (mOptionSec == null) {
            toastShow("请先选择类别");
            return;
        }
        OptionPop pop = new OptionPop(ReceiveScanActivity.this);
        pop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                secReason = mOptionSec.get(option1);
                mCarRoute.setText(secReason);
                // The id and main type come from stayReason at the same index, which lines up with
                // mOptionSec because both were built from the same query results.
                reasonId = stayReason.get(option1).getId();
                reasonType = stayReason.get(option1).getMainType();
            }
        });
        pop.initData(mOptionSec);
        pop.showDialog();
    }

    /**
     * Picks the route screen's mode from the scan mode: dispatch uses 3, return dispatch uses 1
     * and every other mode uses 5; the request code equals that mode so onActivityResult can match
     * it.
     */
    @OnClick(R.id.btn_next_station)
    public void onNextStation() {
        Intent route = new Intent(ReceiveScanActivity.this, RouteActivity.class);
        if (openType == 0) {
            route.putExtra("open_type", 3);
            startActivityForResult(route, 3);
        } else if (openType == 7) {
            route.putExtra("open_type", 1);
            startActivityForResult(route, 1);
        } else {
            route.putExtra("open_type", 5);
            startActivityForResult(route, 5);
        }
    }


    /*****************************
     * 签收扫描
     *****************************/
    @OnClick(R.id.sign_scan)
    public void onSignScan() {
        if (judgeInput()) {
            IntentManager.getInstance().goNewScanActivity(ReceiveScanActivity.this, 0, dataInfo);
        }
    }

    /**
     * Checks the required selection and copies it into the shared dataInfo, which the scan screens
     * and manual input then save; it returns false after showing a message if a selection is
     * missing.
     */
    private boolean judgeInput() {
        if (openType == 2) {
            if (TextUtils.isEmpty(fistReason)) {
                toastShow("请先选择类别");
                return false;
            } else if (TextUtils.isEmpty(secReason)) {
                toastShow("请选择原因");
                return false;
            }
            // In the held-in-warehouse mode the main type goes into first and the reason id into
            // second, matching the first/second fields of the upload body.
            dataInfo.setFirst(reasonType);
            dataInfo.setSecond(reasonId);
            dataInfo.setItemName(secReason);
        } else {
            if (TextUtils.isEmpty(mNextRoute.getText().toString().trim())) {
                if (openType == 0) {
                    toastShow("请先选择业务员");
                } else if (openType == 7) {
                    toastShow("请先选择下一站");
                } else {
                    toastShow("请先选择上一站");
                }
                return false;
            }

            // The chosen id goes into the field that the upload uses for this mode: sendman for
            // dispatch, next for return dispatch and prev for the arrival modes.
            if (openType == 0) {
                dataInfo.setSendman(selectPrvId);
            } else if (openType == 7) {
                dataInfo.setNext(selectPrvId);
            } else {
                dataInfo.setPrev(selectPrvId);
            }
            dataInfo.setItemName(selectPrvName);
        }
        // These are stored so the record matches the list and upload queries by mode, pending
        // state and employee.
        dataInfo.setScanType(openType);
        dataInfo.setIsUpdata(0);
        dataInfo.setScanman(empId);
        return true;
    }

    @OnClick(R.id.multiple_scan)
    public void onMoreScan() {
        if (judgeInput()) {
            IntentManager.getInstance().goNewScanActivity(ReceiveScanActivity.this, 1, dataInfo);
        }
    }

    @OnClick(R.id.data_input)
    public void onInput() {
        // When no rules are stored, a fetch is started, but input continues with the current,
        // still empty rules.
        if (ruleInfos.size() == 0) {
            ScanningLogic.Instance().getBarExp(this, mRealm, null);
        }
        if (judgeInput()) {
            orderPop = new InputOrderPop(ReceiveScanActivity.this, true, new ReasonPopListener() {
                @Override
                public void ok(String result) {
                    if (TextUtils.isEmpty(result)) {
                        toastShow("输入信息为空!");
                    } else {
                        // Only digits and letters are accepted, before the rule check.
                        if (!StringUtils.isNumAndLetter(result)) {
                            toastShow("单号有误，重新扫描");
                            return;
                        }
                        if (BaseApplication.getInstance().isRuleOrder(ruleInfos, result)) {//判断是不是本公司的包裹号
                            dataInfo.setScantime(System.currentTimeMillis());
                            // The id joins the order number and the mode, e.g. "AB12" in mode 4
                            // gives "AB124", so copyToRealmOrUpdate replaces an earlier scan of
                            // the same order in the same mode instead of adding a duplicate.
                            dataInfo.setId(result + openType);
                            dataInfo.setOrderid(result);

                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // dataInfo is reused for every entry, so each save copies its
                                    // current values, including the new time and order number.
                                    realm.copyToRealmOrUpdate(dataInfo);
                                    toastShow("已保存!");
                                    data = realm.where(ScanDataInfo.class).equalTo("scanman", empId).and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                                    setData(data);
                                }
                            });
                            if (orderPop != null) {
                                orderPop.dismiss();
                            }
                        } else {
                            toastShow("不是本公司的" + tip);
                        }
                    }
                }

                @Override
                public void cancel() {
                }
            });
            // The popup stays open after OK and is only dismissed once a valid number has been
            // saved, so a rejected number can be corrected in place.
            orderPop.setDiss(false);
            orderPop.setTitle("请输入" + tip);
            orderPop.setShowAsCenter(ivInput);
        }
    }

    /**
     * Request codes 1, 3 and 5 come from onNextStation; the returned id and name become the
     * selection that judgeInput writes into dataInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 1 returns no intent, the list is re-queried to pick up any change,
        // then the method returns because there is nothing to read.
        if (data == null) {
            if (requestCode == 1) {
                refreshListView();
            }
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 3:
                case 5:
                    selectPrvId = data.getStringExtra("id");
                    selectPrvName = data.getStringExtra("name");

                    // The label is only updated when a name came back, but the id is stored even
                    // when it is empty.
                    if (!TextUtils.isEmpty(selectPrvName)) {
                        mNextRoute.setText(selectPrvName);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            // Listeners are removed before closing so none can fire on a closed instance.
            mRealm.removeAllChangeListeners();
            mRealm.close();
        }
    }

    /**
     * Builds the distinct first-level categories: a HashMap on mainName removes repeats, e.g. rows
     * A, A, B give the options A and B. The order follows the map's iteration, not the query
     * order.
     */
    private void initMainReasonData(RealmResults<ScanStayInfo> stayInfos) {
        mOptions = new ArrayList<>();
        Map<String, String> maps = new HashMap<>();
        for (ScanStayInfo cellInfo : stayInfos) {
            maps.put(cellInfo.getMainName(), cellInfo.getMainType());
        }
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            mOptions.add(entry.getKey());
        }
    }

    /**
     * Loads all reasons whose mainName equals the chosen category and keeps their names in the
     * same order as stayReason, which onSelectReason depends on.
     */
    private void initSecReasonData(String mainName) {
        stayReason = mRealm.where(ScanStayInfo.class).equalTo("mainName",mainName).findAll();
        mOptionSec = new ArrayList<>();
        for (ScanStayInfo info : stayReason) {
            mOptionSec.add(info.getName());
        }
    }
}
