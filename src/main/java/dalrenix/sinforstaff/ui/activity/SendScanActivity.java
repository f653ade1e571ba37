/*
 * Drives one scan screen that works in one of five modes (weighing, dispatch, receipt-slip
 * dispatch, vehicle lock and unlock), picked by the "scan_type" intent extra. initTop turns that
 * extra into openType, the server scan code and the prompt noun. initViews opens Realm and shows
 * the fields for the mode, and initData loads this employee's pending records and the barcode
 * rules for the mode. Scan buttons and manual entry first run judgeData, which checks the inputs
 * and fills the shared dataInfo record. Upload builds a JSON body by hand from data, posts it, and
 * on success marks those records uploaded and reloads the list.
 */
package dalrenix.sinforstaff.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.neo.duan.ui.widget.CommonTitleBarView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.regex.Pattern;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.ScanSelectModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.scale.BTScaleSDK;
import dalrenix.sinforstaff.ui.popupWindow.InputOrderPop;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.Utils;

public class SendScanActivity extends BaseScanActivity{

    /**
     * Mode code from the intent, -1 when the extra is missing. Only 1, 3, 5, 9 and 10 get handled.
     * It is also stored on every record as scanType and used in every list query.
     */
    int openType;
    /**
     * 路线id, 路线名称
     */
    private String carLineId, carLineName;
    /**
     * 车牌号
     */
    private String carNo;

    /**
     * 工号
     */
    private String empId;
    /**
     * Opened in initViews and closed in onDestroy. initData queries it, so initViews has to run
     * before initData.
     */
    private Realm mRealm;

    /**
     * 单号输入弹窗
     */
    InputOrderPop orderPop;



    /**
     * Barcode rules that manual input is checked against. The change listener re-queries them
     * after every Realm write.
     */
    private RealmResults<ScanRuleInfo> ruleInfos;


    /**
     * Set only in weighing mode (openType 1), so it stays null in the other modes; that is why the
     * radio listener checks for null.
     */
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Created only in weighing mode. task and judgeData call it only when isBLE is set.
     */
    private BTScaleSDK scale;

    /**
     * Schedules task for repeated scale polling.
     */
    Handler handler = new Handler();
    /**
     * Index of the chosen scale in the device list, read from the "ble_position" preference
     * (default 0). task clamps it to the last device found.
     */
    int mPosition;
    private String mWeights;
    /**
     * Number of decimal places used to format the scale value, from the "ble_digits" preference
     * (default 1).
     */
    private int digits = 1;

    private boolean isBLE;//是否使用蓝牙秤


    @Override
    public void initTop() {
        // getIntent is checked for null; in that case openType keeps its default of 0, which
        // matches no case below.
        Intent intent = getIntent();
        if (intent != null)
            openType = intent.getIntExtra("scan_type", -1);
        enableBack(true);
        // Maps the mode to a title, the server scan code stored in scanType, and tip. tip is the
        // noun used in the input popup title and in the "not our company's" error.
        switch (openType) {
            case 1:
                enableTitle(true, "称重扫描");
                enableRightNav(true, "电子秤设置");
                scanType = "01";
                break;
            case 3:
                enableTitle(true, "发件扫描");
                scanType = "02";
                break;
            case 5:
                enableTitle(true, "回单发件扫描");
                scanType = "16";
                tip = "回单号";
                break;
            case 9:
                enableTitle(true, "锁车扫描");
                scanType = "23";
                tip = "锁车码";
                break;
            case 10:
                enableTitle(true, "解锁扫描");
                scanType = "24";
                tip = "锁车码";
                break;
        }
    }

    @Override
    public void initViews() {
        mRealm = Realm.getDefaultInstance();
        // Shows only the rows each mode uses. Modes 9 and 10 reuse the station label to show the
        // licence plate.
        switch (openType) {
            case 1:
                mLlStation.setVisibility(View.GONE);
                mLlWeightType.setVisibility(View.VISIBLE);
                mView3.setVisibility(View.VISIBLE);
                mLlWeight.setVisibility(View.VISIBLE);
                mStation.setText("重量(KG)");
                break;
            case 3:
                mLlCar.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                mLlCarRoute.setVisibility(View.VISIBLE);
                mView2.setVisibility(View.VISIBLE);
                break;
            case 5:
                mLlCar.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                mLlCarRoute.setVisibility(View.VISIBLE);
                mView2.setVisibility(View.VISIBLE);
                mOrderNo.setText("回单号");
                break;
            case 9:
                mLlCar.setVisibility(View.VISIBLE);
                mLlStation.setVisibility(View.GONE);
                mStation.setText("车牌");
                mOrderNo.setText("锁车码");
                break;
            case 10:
                mLlCar.setVisibility(View.VISIBLE);
                mLlStation.setVisibility(View.GONE);
                mStation.setText("车牌");
                mOrderNo.setText("锁车码");
                break;
        }
        // The scale settings screen is started with request code 6. onActivityResult handles that
        // code by reloading the scale index and digits.
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // 电子秤的设置
                if (openType == 1) {
                    Intent intent = new Intent(getApplicationContext(), BleScaleActivity.class);
                    startActivityForResult(intent, 6);
                }
            }
        });
        /** 称重选择 */
        rgWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking Bluetooth clears the weight field, turns the adapter on if it is off and
                // starts polling. The choice is saved as "is_ble_scale". Picking manual entry
                // saves false.
                if (checkedId == R.id.rbt_ble) {
                    isBLE = true;
                    mWeight.setText("");
                    mWeight.setHint("蓝牙称未连接");
                    if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.enable();
                    }
                    handler.post(task);
                    SPUtils.put(SendScanActivity.this, "is_ble_scale", true);
                } else {
                    isBLE = false;
                    mWeight.setText("");
                    mWeight.setHint("请输入重量");
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        handler.removeCallbacks(task);
                    }
                    SPUtils.put(SendScanActivity.this, "is_ble_scale", false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // empId must be set before refreshListView, because every list query filters on "scanman".
        empId = AccountManager.newInstance(this.getApplicationContext()).getEmpId();

        refreshListView();
        // Rule type depends on mode: receipt dispatch uses type 2, lock and unlock use type 7, and
        // the rest use types 0, 1 or 5.
        if (openType == 5) {
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 2).findAll();
        } else if (openType == 9 || openType == 10)
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 7).findAll();
        else
            ruleInfos = mRealm.where(ScanRuleInfo.class)
                    .equalTo("type", 0).or()
                    .equalTo("type", 1).or()
                    .equalTo("type", 5).findAll();
        // Any Realm write, including the saves and deletes in this screen, reloads the pending
        // list and the rules with the same filters as above.
        mRealm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                data = realm.where(ScanDataInfo.class).equalTo("scanman", empId)
                        .and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                setData(data);
                if (openType == 5) {
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 2).findAll();
                } else if (openType == 9 || openType == 10)
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 7).findAll();
                else
                    ruleInfos = mRealm.where(ScanRuleInfo.class)
                            .equalTo("type", 0).or()
                            .equalTo("type", 1).or()
                            .equalTo("type", 5).findAll();
            }
        });

        // Scale objects and saved scale settings are loaded only for weighing.
        if (openType == 1) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            scale = new BTScaleSDK(SendScanActivity.this);
            mPosition = (int) SPUtils.get(this, "ble_position", 0);
            digits = (int) SPUtils.get(this, "ble_digits", 1);
        }

    }

    /**
     * Polls the scale every 500 ms. It reschedules itself first, so polling goes on even when
     * Bluetooth is off and the run returns early.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 500);// 500 毫秒查询一次蓝牙重量
            // 蓝牙未开启则跳过
            if (!scale.bleIsEnabled())
                return;
            scale.Scan(true);
            if (scale.getState() == 0) {
                mWeight.setText("蓝牙秤空闲");
            } else if (scale.getState() != 0) {
                mWeight.setText("蓝牙秤忙");
            }

            scale.updatelist();//蓝牙秤更新重量数据
            // Uses the device at mPosition, or the last one if mPosition is out of range. With 2
            // devices and mPosition 3, the index is 1. Value 12.345 with digits 1 formats as
            // "12.3". With digits 0, 12.6 formats as "  13", then is parsed and ceiled to 13.
            if (!scale.getDevicelist().isEmpty()) {
                int item = scale.getDevicelist().size();
                Float localObject = scale.getDevicelist().get(
                        mPosition < item ? mPosition : item - 1).scalevalue;
                String pos = String.format("%4." + digits + "f",
                        localObject);
                if (digits == 0)
                    mWeight.setText(((int) Math.ceil(Double.parseDouble(pos))) + "");
                else
                    mWeight.setText(pos + "");
            } else {
                // When the list is empty, a status text replaces the weight. judgeData rejects
                // that text because it fails the number pattern.
                mWeight.setText("未扫描到蓝牙秤");
            }
        }
    };

    /**
     * 删除
     */
    @Override
    public void onItemDelete(final int position) {
        // position indexes the current data list. The row is found again by id and employee inside
        // the transaction, deleted, and the list reloaded.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ScanDataInfo info = data.get(position);
                RealmResults<ScanDataInfo> results = realm.where(ScanDataInfo.class).equalTo("scanman", empId)
                        .and().equalTo("id", info.getId()).findAll();
                results.deleteAllFromRealm();
                data = realm.where(ScanDataInfo.class).equalTo("scanman", empId)
                        .and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                setData(data);
            }
        });
    }

    /**
     * 删除全部
     */
    @OnClick(R.id.btn_clean)
    public void onClean() {
        // Unlike the list queries, this one does not filter on isUpdata, so "clear all" also
        // removes records already uploaded. The confirmation dialog from showTip gates the delete.
        final RealmResults<ScanDataInfo> info = mRealm.where(ScanDataInfo.class).equalTo("scanman", empId)
                .and().equalTo("scanType", openType).findAll();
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
                        if (info.deleteAllFromRealm()) {
                            toastShow("清除成功");
                            data = realm.where(ScanDataInfo.class).equalTo("scanman", empId)
                                    .and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                            setData(data);
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传
     */

    @OnClick(R.id.btn_upload)
    public void onUpLoad() {
        // Nothing is sent when the pending list is empty.
        if (data.size() == 0) {
            toastShow("暂无数据上传");
            return;
        }
        showLoading();
        LogUtils.e("size: " + data.size());
        StringBuilder builder = new StringBuilder();
        // Weighing sends a bare JSON array, with "yyyy-MM-dd HH:mm:ss" times and getman copied
        // from scanman. The other modes wrap the records in a company and scantype object with
        // "yyyyMMddHHmmss" times. Values are inserted as raw strings.
        if (openType == 1) {
            builder.append("[");
            for (ScanDataInfo info : data) {
                builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyy-MM-dd HH:mm:ss") + "\",");
                builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                builder.append("\"getman\":\"" + info.getScanman() + "\",");
                builder.append("\"eweight\":\"" + info.getEweight() + "\"},");
            }
        } else {
            builder.append("{ \"company\": \"dalrenixApp\",");
            builder.append("  \"scantype\": \"" + scanType + "\",");
            builder.append(" \"scans\": [");
        }
        switch (openType) {
            case 3:
            case 5:
                for (ScanDataInfo info : data) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"orderid\":\"" + info.getOrderid() + "\",");
                    builder.append("\"next\":\"" + info.getNext() + "\",");
                    builder.append("\"carline\":\"" + info.getCarline() + "\",");
                    builder.append("\"carnumber\":\"" + info.getCarnumber() + "\"},");
                }
                break;
            case 9:
            case 10:
                for (ScanDataInfo info : data) {
                    builder.append("{\"scanman\":\"" + info.getScanman() + "\",");
                    builder.append("\"scantime\":\"" + Utils.getDate(info.getScantime(), "yyyyMMddHHmmss") + "\",");
                    builder.append("\"carnumber\":\"" + info.getCarnumber() + "\",");
                    builder.append("\"carcode\":\"" + info.getCarcode() + "\"},");
                }
                break;
            default:
                break;
        }
        // Every record ends with a comma, so this removes the comma after the last one. For two
        // dispatch records, "...[{..},{..}," becomes "...[{..},{..}", and then "]}" closes it.
        builder.delete(builder.length() - 1, builder.length());
        if (openType == 1) {
            builder.append("]");
        } else {
            builder.append("]}");
        }
        LogUtils.e("body: " + builder.toString());
        // Weighing posts to the "CreateGetOrderScanData" action and treats any success callback as
        // uploaded. The other modes must get retcode 0 in the parsed response before updataInfo
        // runs.
        if (openType == 1) {
            showLoading();
            ScanningLogic.Instance().upDataScanInfo(SendScanActivity.this, "CreateGetOrderScanData",
                    builder.toString(), getHttpClient(),
                    new KJHttpClient.DHResponseHandler() {

                        @Override
                        public void dhsuccess(int code, String response) {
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
            ScanningLogic.Instance().post(SendScanActivity.this, builder.toString(), getHttpClient(), new KJHttpClient.DHResponseHandler() {
                @Override
                public void dhsuccess(int code, String response) {
                    ScanSelectModel model = ScanSelectModel.getData(response);
                    if (model.getRetcode() == 0) {
                        toastShow("上传成功!");
                        updataInfo();
                    } else {
                        toastShow("上传失败!");
                    }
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
        }
    }

    /**
     * 更改本地数据状态为已上传
     */
    private void updataInfo() {
        // In a background transaction, sets isUpdata to 1 on this employee's pending records of
        // this mode. The list is refreshed whether the transaction succeeds or fails.
        if (mRealm == null)
            return;
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ScanDataInfo> realmResults = realm.where(ScanDataInfo.class).equalTo("scanman", empId)
                        .and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                for (ScanDataInfo result : realmResults) {
                    result.setIsUpdata(1);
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
                toastShow("本地数据同步失败!");
                refreshListView();
            }
        });
    }

    /**
     * 刷新list
     */
    private void refreshListView() {
        // The list shows only records that are not yet uploaded (isUpdata 0), for this employee
        // and mode.
        data = mRealm.where(ScanDataInfo.class).equalTo("scanman", empId)
                .and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
        setData(data);
    }

    /**
     * 选择路线
     */
    @OnClick(R.id.ll_car_route)
    public void onSelectRoute() {
        // Route picker with request code 2; the result fills carLineId and carLineName.
        Intent intent = new Intent(this, RouteActivity.class);
        intent.putExtra("open_type", 2);
        startActivityForResult(intent, 2);
    }

    /**
     * 选择车牌
     */
    @OnClick(R.id.ll_car_no)
    public void onSelectCarNo() {
        // Plate picker with request code 4; the result fills carNo.
        Intent intent = new Intent(this, SelectCarNoActivity.class);
        intent.putExtra("open_type", 4);
        startActivityForResult(intent, 4);
    }

    /**
     * 选择站点
     */
    @OnClick(R.id.tv_next_station)
    public void onNextStation() {
        // Next-station picker with request code 1; the result fills selectPrvId and selectPrvName.
        Intent intent = new Intent(this, RouteActivity.class);
        intent.putExtra("open_type", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * 单次扫描
     */
    @OnClick(R.id.btn_sign_scan)
    public void onSignScan() {
        // Single scan opens the scanner with mode 0, and continuous scan uses 1. Both pass the
        // dataInfo that judgeData just filled.
        if (judgeData())
            IntentManager.getInstance().goNewScanActivity(SendScanActivity.this, 0, dataInfo);
    }

    /**
     * Returns false, with a toast, when the mode's required input is missing. Otherwise it writes
     * the mode's fields plus scanType, isUpdata 0 and scanman into the shared dataInfo, which
     * every scan path then uses.
     */
    private boolean judgeData() {
        // 称重扫描
        if (openType == 1) {
            // In Bluetooth mode, weighing is refused when Bluetooth is off or no scale has been
            // found yet.
            if (isBLE && (!scale.bleIsEnabled() || scale.getDevicelist().isEmpty())) {
                toastShow("蓝牙秤不可以用!");
                return false;
            }
            // 验证重量，最多两位小数
            Pattern pattern = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
            // The pattern accepts "0", "12" and "12.34". It rejects "012", "1.234", "." and any
            // scale status text.
            mWeights = mWeight.getText().toString().trim();
            if (TextUtils.isEmpty(mWeights)) {
                toastShow("重量为空, 或格式不对!");
                return false;
            } else if (!pattern.matcher(mWeights).matches()) {
                toastShow("输入有误, 最多只能输入两位小数!");
                return false;
            }
            dataInfo.setEweight(mWeights);
            dataInfo.setItemName(mWeights);
        } else if (openType != 9 && openType != 10) {
            // 发件 & 回单发件
            if (TextUtils.isEmpty(selectPrvName)) {
                toastShow("请选择下一站!");
                return false;
            }
            dataInfo.setCarnumber(carNo);
            dataInfo.setNext(selectPrvId);
            dataInfo.setCarline(carLineId);
            dataInfo.setItemName(selectPrvName);
        } else {
            // 锁车 & 解锁
            if (TextUtils.isEmpty(carNo)) {
                toastShow("请选择车牌!");
                return false;
            }
            dataInfo.setCarnumber(carNo);
            dataInfo.setItemName(carNo);
        }
        dataInfo.setScanType(openType);
        dataInfo.setIsUpdata(0);
        dataInfo.setScanman(empId);
        return true;
    }

    /**
     * 连续扫描
     */
    @OnClick(R.id.btn_more_scan)
    public void onMoreScan() {
        if (judgeData())
            IntentManager.getInstance().goNewScanActivity(SendScanActivity.this, 1, dataInfo);
    }

    /**
     * 手动输入单号，扫码规则为空时重新获取
     */
    @OnClick(R.id.iv_input)
    public void onInput() {
        // When no rules are loaded, ScanningLogic is asked to fetch them into Realm. The change
        // listener then re-queries ruleInfos.
        if (ruleInfos.size() == 0)
            ScanningLogic.Instance().getBarExp(this, mRealm, null);
        if (judgeData()) {
            orderPop = new InputOrderPop(SendScanActivity.this, true, new ReasonPopListener() {
                @Override
                public void ok(String input) {
                    // Input must be non-empty and contain only letters and digits before it is
                    // checked against the rules.
                    if (TextUtils.isEmpty(input)) {
                        toastShow("输入信息为空!");
                        return;
                    }
                    // 单号只允许数字和字母
                    if (!StringUtils.isNumAndLetter(input)) {
                        toastShow("单号有误，重新扫描");
                        return;
                    }
                    if (BaseApplication.getInstance().isRuleOrder(ruleInfos, input)) {
                        if (openType == 9 ||
                                openType == 10) {
                            dataInfo.setCarcode(input);
                        }
                        dataInfo.setScantime(System.currentTimeMillis());
                        // The id is the number followed by the mode code, so "AB123" in mode 3
                        // becomes "AB1233". copyToRealmOrUpdate then overwrites an earlier scan of
                        // the same number in the same mode instead of adding a second record.
                        dataInfo.setId(input + openType);
                        dataInfo.setOrderid(input);
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(dataInfo);
                                toastShow("已保存!");
                                data = realm.where(ScanDataInfo.class).equalTo("scanman", empId)
                                        .and().equalTo("scanType", openType).and().equalTo("isUpdata", 0).findAll();
                                setData(data);
                            }
                        });
                        // The popup is closed only after a successful save, so after an error the
                        // user can correct the input.
                        if (orderPop != null)
                            orderPop.dismiss();
                    } else {
                        toastShow("不是本公司的" + tip);
                    }
                }

                @Override
                public void cancel() {
                }
            });
            orderPop.setDiss(false);
            orderPop.setTitle("请输入" + tip);
            orderPop.setShowAsCenter(ivInput);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent changes no selection. Only request code 1 reloads the list in
        // that case.
        if (data == null) {
            if (requestCode == 1) {
                refreshListView();
            }
            return;
        }
        // For code 6, the scale index and digits are reloaded only in Bluetooth mode.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    selectPrvId = data.getStringExtra("id");
                    selectPrvName = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(selectPrvName))
                        mNextRoute.setText(selectPrvName);
                    break;
                case 2:
                    carLineId = data.getStringExtra("id");
                    carLineName = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(carLineName))
                        mCarRoute.setText(carLineName);
                    break;
                case 4:
                    carNo = data.getStringExtra("car_no");
                    if (!TextUtils.isEmpty(carNo))
                        mCarNo.setText(carNo);
                    break;
                case 6:
                    if (isBLE) {
                        mPosition = (int) SPUtils.get(this, "ble_position", 0);
                        digits = (int) SPUtils.get(this, "ble_digits", 1);
                    }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before Realm is closed, and polling is stopped, so no callbacks
        // reach this destroyed screen.
        if (mRealm != null) {
            mRealm.removeAllChangeListeners();
            mRealm.close();
        }
        if (openType == 1) {
            handler.removeCallbacks(task);
        }
    }
}
