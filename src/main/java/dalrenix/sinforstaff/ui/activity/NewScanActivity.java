/*
 * Runs a camera scanning screen that takes codes from the camera preview or from a typed entry and
 * records them into the ScanDataInfo passed in the intent. onScanResult and btnAddClick apply the
 * same checks: the code must be non-empty, letters and digits only, match a stored scan rule, and
 * not already be in orderSet. An accepted code goes to saveData. In continuous mode each code is
 * written to Realm and the camera restarts after 2 s through delayScan. In single mode the record
 * is written and the screen closes. For weighing scans the weight comes from a Bluetooth scale
 * polled every 500 ms, or from the incoming record, and the camera stops while the soft keyboard
 * is open.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.client.android.KeyboardLayout;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.ViewfinderView3;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.ToastUtil;
import com.yanzhenjie.zbar.camera.CameraPreview;
import com.yanzhenjie.zbar.camera.ScanCallback;
import com.yzq.zxinglibrary.android.BeepManager;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.listener.onSizeChangedListener;
import dalrenix.sinforstaff.scale.BTScaleSDK;
import dalrenix.sinforstaff.scale.ScaleDevice;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.ConvertUtils;
import dalrenix.sinforstaff.utils.CopyPropertiesUtil;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 新 扫描界面
 */

public class NewScanActivity extends BaseActivity implements ScanCallback, CommonDialog.OnButtonClickListener {

    @BindView(R.id.light_btn)
    ImageView mLightIv;
    @BindView(R.id.capture_preview)
    CameraPreview mCameraPreview;
    @BindView(R.id.scan_result)
    TextView mScanResult;
    @BindView(R.id.success_scan)
    TextView mScanSuccess;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.viewfinder_view2)
    ViewfinderView3 viewfinderView2;
    @BindView(R.id.notice_msg)
    TextView mNoticeMsg;
    @BindView(R.id.close_camera_image)
    ImageView mCloseCameraIv;
    @BindView(R.id.main_rl)
    KeyboardLayout mainRl;
    @BindView(R.id.add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.add_order_number)
    ClearEditText mOrderNumberAdd;
    @BindView(R.id.btn_add)
    XButton addButton;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Created in initRunnalbe (called from initData); delayScan posts runnable on mHandler without
     * a null check, so initData must run before any scan result arrives.
     */
    Handler mHandler;
    Runnable runnable;

    private Realm mRealm;

    /**
     * Taken from dataInfo; it picks the title, which rule types are loaded, and whether saveData
     * needs a weight.
     */
    private int scan_type;  // 1:称重扫描


    private Vibrator vibrator;
    private MediaPlayer mPlayer;
    /**
     * Codes accepted on this screen; it drives duplicate detection, the success count, and whether
     * the back key asks for confirmation.
     */
    private Set<String> orderSet = new HashSet<>(); //扫描的单号的记录
    private int scan_mode;  // 扫描模式  1：连续 0:单个
    private BeepManager beepManager;
    CommonDialog commonDialog;
    boolean light_status = false;
    /**
     * Re-queried by the Realm change listener, so it always points at the latest result for the
     * current scan type.
     */
    private RealmResults<ScanRuleInfo> ruleInfos;
    private List<ScanDataInfo> saveInfos = new ArrayList<>();
    /**
     * Word inserted into rejection toasts; initTitle replaces it for scan types 5, 6, 9 and 10.
     */
    private String tip = "单号";

    /**
     * Drives the scale polling task, separate from mHandler, which only restarts the camera.
     */
    private Handler handler = new Handler();

    /**
     * Index into the scale device list; task clamps it to the last device when the list is
     * shorter.
     */
    private int mPosition;  //选中的蓝牙秤位置

    private Boolean isBleScale;
    /**
     * Kept as text so saveData can reject empty, "0", "0.0" or negative readings before storing
     * it.
     */
    private String currWeight;
    private BluetoothAdapter bluetoothAdapter;
    private BTScaleSDK scale;

    /**
     * Number of decimal places used to format the scale value; 0 switches task to rounding up to a
     * whole number.
     */
    private int digits = 1;  //几位小数点

    /**
     * One record reused for every accepted code; saveData overwrites its id, order fields, time
     * and weight each time.
     */
    private ScanDataInfo dataInfo;

    @Override
    public void initTop() {
        enableBack(true);
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            scan_mode = bundle.getInt("scan_model", 0);

            // A bundle without a "data" record closes the screen; otherwise its scan type decides
            // the rest of the setup.
            dataInfo = (ScanDataInfo) bundle.getSerializable("data");
            if (dataInfo == null)
                finish();
            else
                scan_type = dataInfo.getScanType();
        }
        // Must follow the bundle read because initTitle switches on scan_mode and scan_type.
        initTitle();
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_scan);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A camera grant starts the preview that failed in initViews while the permission was
        // still missing.
        if (requestCode == Const.MY_PERMISSION_REQUEST_CAMERA && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("请手动打开相机权限");
            } else {
                startScan();
                updateLightBtn();
            }
        }

        // Only the first result is checked, even when several Bluetooth permissions were requested
        // together.
        if (requestCode == Const.MY_PERMISSION_REQUEST_BLE && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("请手动打开蓝牙权限");
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null)
                    bluetoothAdapter.enable();
            }
        }
    }

    @Override
    public void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        Const.MY_PERMISSION_REQUEST_CAMERA);
            }
        }

        mRealm = Realm.getDefaultInstance();
        // Any commit to this Realm reruns the rule query with the same type selection as initData,
        // so rules stored after the screen opens are used by later scans.
        mRealm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                if (scan_type == 5 || scan_type == 6)
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 2).findAll();
                else if (scan_type == 9 || scan_type == 10)
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 7).findAll();
                else
                    ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 0).or()
                            .equalTo("type", 1).or().equalTo("type", 5).findAll();
            }
        });

        beepManager = new BeepManager(this);
        // 是否开启声音,震动
        beepManager.setPlayBeep(true);
        commonDialog = new CommonDialog(this, this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    // 屏幕保持常亮

        viewfinderView.setVisibility(View.VISIBLE);
        viewfinderView2.setVisibility(View.GONE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Error sound played for rejected and duplicate codes.
        mPlayer = MediaPlayer.create(this, R.raw.error);

        // Called even while the camera permission request is pending; the permission callback
        // calls startScan again once it is granted.
        startScan();
        updateLightBtn();

        // Scan type 1 is the weighing scan and shows the weight line.
        if (1 == scan_type) {
            isBleScale = (Boolean) SPUtils.get(this, "is_ble_scale", false);

            tvWeight.setVisibility(View.VISIBLE);

            if (isBleScale) {
                mPosition = (int) SPUtils.get(this, "ble_position", 0);
                digits = (int) SPUtils.get(this, "ble_digits", 1);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    List<String> permissions = new ArrayList<String>();
                    // Only permissions not yet granted are requested; if none are missing, the
                    // adapter is enabled right away.
                    for (int loop = 0; loop < BaseApplication.BLE_PERMISSIONS.length; loop++) {
                        if (checkSelfPermission(BaseApplication.BLE_PERMISSIONS[loop]) !=
                                PackageManager.PERMISSION_GRANTED) {
                            permissions.add(BaseApplication.BLE_PERMISSIONS[loop]);
                        }
                    }

                    if (permissions.size() > 0)
                        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), Const
                                .MY_PERMISSION_REQUEST_BLE);
                    else {
                        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter != null)
                            bluetoothAdapter.enable();
                    }
                } else {
                    //打开蓝牙
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // Below Android M permissions are granted at install, so the adapter is
                    // switched on directly.
                    if (!bluetoothAdapter.isEnabled())
                        bluetoothAdapter.enable();
                }

                scale = new BTScaleSDK(this);
                // The task reposts itself every 500 ms until onDestroy removes it.
                handler.post(task);

            } else {
                // Without a scale, the weight stored on the record is used; saveData still refuses
                // it if empty or zero.
                currWeight = dataInfo.getEweight();
                tvWeight.setText("当前重量(kg): " + currWeight);
            }

        }

        // orderSet is still empty here, so this returns without changing the views.
        updateView("");
        inputListener();
    }

    @Override
    public void initListeners() {
        mCameraPreview.setScanCallback(this);

        mOrderNumberAdd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter key, so typed or keyboard-wedge input submits
                // through the same handler as the add button; returning false keeps default
                // handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NONE) {
                    addButton.performClick();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        if (scan_type == 5 || scan_type == 6)
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 2).findAll();
        else if (scan_type == 9 || scan_type == 10)
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 7).findAll();
        else
            ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 0).or().equalTo("type", 1)
                    .or().equalTo("type", 5).findAll();

        // With no rules stored, ScanningLogic is asked for them using this Realm; until ruleInfos
        // fills, every code is rejected as not matching.
        if (ruleInfos.size() == 0)
            ScanningLogic.Instance().getBarExp(this, mRealm, null);

        mainRl.setOnSizeChangedListener(new onSizeChangedListener() {
            @Override
            public void onChanged(boolean visible) {
                // While the layout reports the keyboard visible, the camera is stopped and the
                // light button is reset to its off icon.
                if (visible) {
                    stopScan();
                    light_status = false;
                    turnLight();
                    updateLightBtn();
                } else {
                    startScan();
                }
            }
        });

        // Must run before any result can call delayScan.
        initRunnalbe();
    }

    public void initRunnalbe() {
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Restarts the preview and drops any further pending copies of this runnable so
                // repeated rejections restart only once.
                startScan();
                if (mHandler != null)
                    mHandler.removeCallbacks(runnable);
            }
        };
    }

    @OnClick(R.id.light_btn)
    public void lightBtnClick() {
        // turnLight toggles the torch on every call, so light_status is flipped afterwards to keep
        // the icon in step.
        turnLight();
        light_status = !light_status;
        updateLightBtn();
    }

    @OnClick(R.id.btn_add)
    public void btnAddClick() {
        // Follows the same checks as onScanResult. For example, "AB123" matching a rule is beeped
        // and saved; entering it again shows the duplicate text and plays the error sound without
        // vibration.
        String orderNo = mOrderNumberAdd.getText().toString();

        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.show("不是本公司的" + tip + "，重新扫描");
            delayScan(true);
            return;
        }

        if (!StringUtils.isNumAndLetter(orderNo)) {
            ToastUtil.show("单号有误，重新扫描");
            delayScan(true);
            return;
        }

        if (BaseApplication.getInstance().isRuleOrder(ruleInfos, orderNo)) {
            if (orderSet.contains(orderNo)) {
                ToastUtil.show("单号重复扫描!");
                mScanResult.setText("重复扫描到: " + orderNo);
                play(false);
                // The duplicate already sounded via play(false), so the delayed restart adds no
                // vibration.
                delayScan(false);
                return;
            }
            beepManager.playBeepSoundAndVibrate();
            saveData(orderNo);

        } else {
            ToastUtil.show("不是本公司的" + tip + "，重新扫描");
            delayScan(true);
        }
    }


    @Override
    public void onScanResult(String result) {
        LogUtils.e("onScanResult", "--> " + result);

        // Every branch ends either in delayScan, which schedules the camera restart, or in
        // saveData.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.show("不是本公司的" + tip + "，重新扫描");
            delayScan(true);
            return;
        }

        if (!StringUtils.isNumAndLetter(result)) {
            ToastUtil.show("单号有误，重新扫描");
            delayScan(true);
            return;
        }

        if (BaseApplication.getInstance().isRuleOrder(ruleInfos, result)) {
            // 已经扫描过的编号提示重复
            if (orderSet.contains(result)) {
                ToastUtil.show("单号重复扫描!");
                mScanResult.setText("重复扫描到: " + result);
                play(false);
                delayScan(false);
                return;
            }
            beepManager.playBeepSoundAndVibrate();
            saveData(result);
        } else {
            ToastUtil.show("不是本公司的" + tip + "，重新扫描");
            delayScan(true);
        }
    }

    private void play(boolean new_result) {
        // true vibrates for VIBRATE_DURATION (1000 ms) and then plays the error sound; false plays
        // only the sound.
        if (new_result) {
            if (vibrator != null)
                vibrator.vibrate(VIBRATE_DURATION);
        }
        if (mPlayer != null)
            mPlayer.start();
    }

    private static final long VIBRATE_DURATION = 1000L;

    /**
     * 延迟2秒后继续扫描
     */
    private void delayScan(boolean error) {
        if (error) {
            play(true);
        }
        // Restarts scanning 2000 ms later through runnable; error only decides whether vibration
        // and sound come first.
        mHandler.postDelayed(runnable, 2000);
    }


    /**
     * 开始摄像头预览和扫描
     */
    private void startScan() {
        // Prefs are refreshed only when the preview really opened.
        boolean bRet = mCameraPreview.start();
        if (bRet) {
            beepManager.updatePrefs();
        } else {
            ToastUtil.show("相机打开失败!");
        }
    }

    /**
     * 停止摄像头预览和扫描
     */
    private void stopScan() {
        // Removing the pending restart first keeps a delayed runnable from reopening the camera
        // after pause or while the keyboard is open.
        if (mHandler != null && runnable != null)
            mHandler.removeCallbacks(runnable);

        mCameraPreview.stop();
        beepManager.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With codes already accepted, back opens a confirmation dialog whose ok() closes
                // the screen; with none, back behaves normally.
                if (orderSet.size() > 0) {
                    commonDialog.displayOkBtn();
                    commonDialog.setMessage("是否停止扫描?");
                    commonDialog.show();
                    return true;
                }
                break;
            // These key codes are consumed so the hardware camera and focus buttons do nothing
            // here.
            case 27: // camera
            case 80: // focus
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume up and down set the icon state and toggle the torch; turnLight does not
                // read light_status.
                light_status = true;
                turnLight();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                light_status = false;
                turnLight();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        startScan();
        super.onResume();
    }

    @Override
    protected void onPause() {
        stopScan();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopScan();
        if (mHandler != null && runnable != null)
            mHandler.removeCallbacks(runnable);

        if (mRealm != null) {
            // Listeners are removed before closing so no rule query runs on a closed Realm.
            mRealm.removeAllChangeListeners();
            mRealm.close();
        }
        // Stops the scale polling; removing a runnable that was never posted does nothing.
        handler.removeCallbacks(task);
        super.onDestroy();
    }

    private void initTitle() {
        // Continuous mode adds a "完成" button that finishes the screen; single mode closes on its
        // own after one save.
        if (scan_mode == 1) {
            enableRightNav(true, "完成");
            setOnNavRightListener(listener);
        }

        // Types outside 0 to 10 leave the title unset and tip at its default.
        switch (scan_type) {
            case 0:
                enableTitle(true, "派件扫描");
                break;
            case 1:
                enableTitle(true, "称重扫描");
                break;
            case 2:
                enableTitle(true, "留仓件扫描");
                break;
            case 3:
                enableTitle(true, "发件扫描");
                break;
            case 4:
                enableTitle(true, "到件扫描");
                break;
            case 5:
                enableTitle(true, "回单发件扫描");
                tip = "回单号";
                break;
            case 6:
                enableTitle(true, "回单到件扫描");
                tip = "回单号";
                break;
            case 7:
                enableTitle(true, "退件发件扫描");
                break;
            case 8:
                enableTitle(true, "退件到件扫描");
                break;
            case 9:
                enableTitle(true, "锁车扫描");
                tip = "锁车码";
                break;
            case 10:
                enableTitle(true, "解锁扫描");
                tip = "锁车码";
                break;
        }
    }

    CommonTitleBarView.OnNavRightListener listener = new CommonTitleBarView.OnNavRightListener() {
        @Override
        public void onNavRight() {
            finish();
        }
    };

    public void turnLight() {
        // Both branches call switchLight, so each call toggles the torch.
        if (!light_status)
            mCameraPreview.switchLight();
        else
            mCameraPreview.switchLight();

    }

    public void updateLightBtn() {
        // Devices without a flash hide the button instead of showing an icon that does nothing.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            mLightIv.setVisibility(View.INVISIBLE);
        } else {
            if (light_status)
                mLightIv.setImageResource(R.mipmap.turn_on);
            else
                mLightIv.setImageResource(R.mipmap.turn_off);
        }
    }


    @Override
    public void cancel() {

    }

    @Override
    public void ok() {
        closeActivity();
    }

    public void updateView(String result) {
        // Nothing is shown until the first code is accepted; after three codes the line reads
        // "已成功扫描到3件".
        if (orderSet.size() == 0)
            return;

        mScanResult.setVisibility(View.VISIBLE);
        mScanResult.setText("扫描到: " + result);
        mScanSuccess.setText("已成功扫描到" + orderSet.size() + "件");
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    private void saveData(String orderid) {

        // A weighing scan needs a valid reading. For example, "1.5" is stored as both eweight and
        // itemName, while "0" or "-0.2" shows a re-weigh toast and restarts scanning.
        if (scan_type == 1) {
            if (TextUtils.isEmpty(currWeight) || currWeight.equals("0.0") || currWeight.equals("0") || currWeight
                    .startsWith("-")) {
                ToastUtil.show("请重新称重");
                delayScan(true);
                return;
            }

            dataInfo.setEweight(currWeight);
            dataInfo.setItemName(currWeight);
        }

        // The code enters orderSet before the Realm write, so it counts as a duplicate even if
        // storing fails.
        orderSet.add(orderid);
        updateView(orderid);

        dataInfo.setScantime(System.currentTimeMillis());
        // The id joins the code and the scan type, e.g. "AB123" with type 1 gives "AB1231", so
        // copyToRealmOrUpdate overwrites only a row with the same code and type.
        dataInfo.setId(orderid + scan_type);
        // Lock and unlock scans also store the code as the car code.
        if (scan_type == 9 || scan_type == 10) {
            dataInfo.setCarcode(orderid);
            dataInfo.setOrderid(orderid);
        } else {
            dataInfo.setOrderid(orderid);
        }

        if (scan_mode == 1) {
            // Each record is written from a fresh copy of dataInfo; a failed copy is only printed,
            // and scanning still restarts after 2 s.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ScanDataInfo dataInfo1 = new ScanDataInfo();
                    try {
                        CopyPropertiesUtil.copyProperties(dataInfo, dataInfo1);
                        realm.copyToRealmOrUpdate(dataInfo1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    delayScan(false);
                }
            });
        } else {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(dataInfo);
                    // Clearing orderSet before finishing keeps the back-key confirmation from
                    // appearing.
                    orderSet.clear();
                    finish();
                }
            });
        }
    }

    private void inputListener() {
        View activityRoot = getWindow().getDecorView();
        if (activityRoot == null)
            return;

        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            // 100 dp in pixels; a smaller gap between root and visible heights counts as closed.
            private final int visibleThreshold = Math.round(ConvertUtils.dip2px(getContext(), 100));
            private boolean wasOpened;

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(r);

                // For example, root 1920 px and visible frame 1100 px gives 820 px, above a 300 px
                // threshold at 3x density, so the keyboard counts as open and the camera stops.
                int heightDiff = activityRoot.getRootView().getHeight() - r.height();
                boolean isOpen = heightDiff > visibleThreshold;
                if (isOpen) {
                    wasOpened = true;

                    stopScan();
                } else {
                    // wasOpened limits the restart to the change from open to closed instead of
                    // every layout pass.
                    if (wasOpened) {
                        startScan();
                    }

                    wasOpened = false;
                }
            }
        });
    }

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Rescheduling first keeps polling alive even when the early return below is taken.
            handler.postDelayed(this, 500);

            if (!scale.bleIsEnabled())
                return;

            scale.Scan(true);
            if (scale.getState() == 0)
                tvWeight.setText("蓝牙秤空闲");
            else if (scale.getState() != 0)
                tvWeight.setText("蓝牙秤忙");

            scale.updatelist();
            if (!scale.getDevicelist().isEmpty()) {
                int size = scale.getDevicelist().size();
                // The device at mPosition is used, clamped to the last one; mPosition 2 with two
                // devices reads index 1. With digits 1, 12.34 formats as "12.3".
                String weigth = String.format("%4." + digits + "f", ((ScaleDevice) scale.getDevicelist().get(mPosition < size ?
                        mPosition : size -
                        1)).scalevalue);
                if (digits == 0) {
                    // With digits 0, 12.4 formats as "  12", then it is parsed, rounded up and
                    // trimmed to "12".
                    currWeight = ((int) Math.ceil(Double.parseDouble(weigth)) + "").trim();
                    tvWeight.setText("当前称重(kg): " + currWeight);
                } else {
                    currWeight = weigth.trim();
                    tvWeight.setText("当前称重(kg): " + weigth);
                }
            } else {
                tvWeight.setText("未扫描到蓝牙秤");
            }
        }
    };
}
