/*
 * Runs a camera barcode scanner whose behaviour is chosen by the integer scan_mode and, for order
 * validation, by scan_type, both read from the launching intent. Decoded codes arrive in
 * onScanResult and typed codes arrive through btnAddClick. Both paths validate the code, keep new
 * ones in the orders list, give sound or vibration feedback, and pass the code to processData.
 * processData then returns a result and closes, opens another screen, runs a remote query, or
 * schedules a rescan through the shared mHandler and runnable. Lifecycle callbacks and the
 * keyboard listener stop and restart the preview and reset the flash.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import java.util.ArrayList;
import java.util.regex.Pattern;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.listener.onSizeChangedListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.StringUtils;

public class ScanActivity extends BaseActivity implements ScanCallback, CommonDialog.OnButtonClickListener {

    @BindView(R.id.light_btn)
    ImageView mLightIv;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.viewfinder_view2)
    ViewfinderView3 viewfinderView2;
    @BindView(R.id.capture_preview)
    CameraPreview mCameraPreview;
    @BindView(R.id.scan_result)
    TextView mScanResult;    //扫描结果
    @BindView(R.id.success_scan)
    TextView mScanSuccess;   // 成功扫描
    @BindView(R.id.notice_msg)
    TextView mNoticeMsg;   // 提示信息
    @BindView(R.id.add_ll)
    LinearLayout mAddLl;     //单号手动添加
    @BindView(R.id.add_order_number)
    ClearEditText mOrderNumberAdd; //单号添加输入框
    @BindView(R.id.btn_add)
    XButton addButton;
    @BindView(R.id.close_camera_image)
    ImageView mCloseCameraIv; //关闭照相机

    @BindView(R.id.main_rl)
    KeyboardLayout mainRl;

    /**
     * Confirmation dialog shown when leaving by the back key with unsaved input; this activity is
     * its listener, so ok() closes the screen.
     */
    CommonDialog commonDialog;

    /**
     * Plays the success beep and vibration; updatePrefs is called on each successful camera start
     * and close on each stop.
     */
    private BeepManager beepManager;
    /**
     * Error clip used by play() for invalid or repeated codes; it is released in onDestroy.
     */
    private MediaPlayer mPlayer;

    private Vibrator vibrator;
    private static final long VIBRATE_DURATION = 1000L;

    /**
     * The handler and runnable are created together in initRunnalbe and shared by delayScan,
     * processData and the keyboard listener to restart scanning after a delay.
     */
    Handler mHandler;
    Runnable runnable;

    //传入单号列表
    private ArrayList<String> orders = new ArrayList<String>();
    //扫码模式
    private int scan_mode;
    //扫码类型  0 普通单号    1 子单号   2 代签单号  3 主单号  5 信时达单号
    private int scan_type = 100;

    /**
     * Extra value from the intent. bindOrder needs it, and when it is non-blank the back key asks
     * for confirmation.
     */
    String extras_str = "";

    //闪光灯的状态   打开 / 关闭
    boolean light_status = false;

    @Override
    public void initTop() {
        // Reads mode, type, extras and any preloaded order list from the intent before building
        // the title, since inittitle switches on scan_mode.
        enableTop(true);
        enableBack(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scan_mode = bundle.getInt("scan_mode");
            if (bundle.containsKey("extras")) {
                extras_str =bundle.getString("extras");
            }

            if (bundle.containsKey("data")) {
                // A passed list replaces the empty default, so codes given by the caller count as
                // duplicates and are returned with the new ones.
                orders = bundle.getStringArrayList("data");
            }

            if (bundle.containsKey(ConstKey.TYPE)) {

                // A missing type keeps 100, which isDalrenixOrder maps to its general rule index
                // 4.
                scan_type = bundle.getInt(ConstKey.TYPE, 100);
            }
        }
        inittitle();
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // "Done" handler: it first adds any pending typed code, then returns the collected
                // codes in the form the mode expects.
                String data = mOrderNumberAdd.getText().toString();

                //以13或18开头的14位数字只保留前12位作为单号
                if ((data.startsWith("13") || data.startsWith("18")) && data.length() == 14 && Pattern.compile("^[0-9]+$").matcher(data).matches()) {
                    data = data.substring(0, 12);
                    mOrderNumberAdd.setText(data);
                }

                if (!StringUtils.isBlank(data) && !orders.contains(data)) {
                    btnAddClick();
                }

                // With nothing collected, the button does nothing and the screen stays open.
                if (orders.size() == 0) {
                    return;
                }

                Intent data1 = new Intent();
                Bundle bun = new Bundle();
                switch (scan_mode) {
                    case 0:// 运单扫描
                    case 7:
                    case 10:// 称重扫描
                    case 11:// 大头笔解析扫描
                    case 14:// 首页扫描
                    case 15:// 数码运单扫描
                    case 16:// 历史运单扫描
                    case 17:// 纸质运单子单扫描
                    case 18:
                    case 20:// 大客户运单扫描

                        // These modes get every code joined into one string by
                        // StringUtils.joinString.
                        bun.putString("result", StringUtils.joinString(orders));
                        data1.putExtras(bun);
                        ScanActivity.this.setResult(RESULT_OK, data1);
                        break;
                    case 1:// 揽件扫描

                        // Mode 1 returns only the current field text, not the list.
                        data1.putExtra("result", data);
                        ScanActivity.this.setResult(RESULT_OK, data1);
                        break;
                    case 2:// 派件扫描
                        IntentManager.getInstance().goPaijianActivity(ScanActivity.this, orders);
                        break;
                    case 5:// 收件扫描
                        // Mode 5 gets the list itself as a string array extra.
                        bun.putStringArrayList("result", orders);
                        data1.putExtras(bun);
                        ScanActivity.this.setResult(RESULT_OK, data1);
                        break;
                    default:
                        break;
                }
                // Every mode that gets this far closes the screen, including those that set no
                // result.
                ScanActivity.this.closeActivity();
            }
        });

        setOnBackListener(new CommonTitleBarView.OnBackListener() {

            @Override
            public void onBack() {
                // Only mode 18 sets RESULT_CANCELED explicitly before finishing.
                if (scan_mode == 18) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_scan);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled. Its array holds one permission, so only
        // grantResults[0] is checked; on grant, scanning starts again, because the first start in
        // initViews ran without permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Const.MY_PERMISSION_REQUEST_CAMERA: {
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show("请手动打开相机权限");
                    } else {
                        startScan();
                        updateLightBtn();
                    }

                }
                break;
            }

        }
    }

    @Override
    public void initViews() {
        //权限灵活管理 6.0以上 动态添加权限
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and up, the camera permission is requested at runtime. Scanning is still
            // started below, and a failed start only shows a toast.
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//没有权限。
                ActivityCompat.requestPermissions(ScanActivity.this, new String[]{Manifest.permission.CAMERA}, Const.MY_PERMISSION_REQUEST_CAMERA);
            }
        }
        beepManager = new BeepManager(this);
        beepManager.setPlayBeep(true);
        commonDialog = new CommonDialog(ScanActivity.this, ScanActivity.this);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Modes 8 and 19 show the second viewfinder style; every other mode shows the first.
        if (scan_mode == 8 || scan_mode == 19) {
            viewfinderView2.setVisibility(View.VISIBLE);
            viewfinderView.setVisibility(View.GONE);
        } else {
            viewfinderView.setVisibility(View.VISIBLE);
            viewfinderView2.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        mPlayer = MediaPlayer.create(ScanActivity.this, R.raw.error);

        startScan();
        updateLightBtn();

        // Shows the last code and the count right away when the intent preloaded orders.
        updateView();
    }

    @Override
    public void initListeners() {
        // 设置扫描结果监听
        mCameraPreview.setScanCallback(this);

        // Enter on a hardware keyboard or a scanner that types into the field reports IME_NULL or
        // IME_ACTION_NONE and acts like pressing Add. Returning false leaves the default editor
        // handling in place.
        mOrderNumberAdd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NONE) {
                    addButton.performClick();
                }
                return false;
            }
        });
    }



    @Override
    public void initData() {
        // 这些模式不显示完成按钮
        if (scan_mode == 0
                || scan_mode == 18
                || scan_mode == 3
                || scan_mode == 4) {

            // These modes act on each scan in processData right away, so they need no "Done"
            // button.
            hideRightView();
        } else {
            enableRightNav(true, "完成");
        }
        // Modes 8 and 19 are camera-only: result texts, manual entry and "Done" are hidden.
        if (scan_mode == 8 || scan_mode == 19) {
            mScanResult.setVisibility(View.INVISIBLE);
            mScanSuccess.setVisibility(View.INVISIBLE);
            mNoticeMsg.setVisibility(View.INVISIBLE);
            mAddLl.setVisibility(View.INVISIBLE);
            hideRightView();
        }

        mainRl.setOnSizeChangedListener(new onSizeChangedListener() {
            @Override
            public void onChanged(boolean status) {
                // While the soft keyboard is open, a pending delayed restart is cancelled so the
                // camera stays off. The flash state is set to off and the button redrawn; closing
                // the keyboard restarts scanning.
                if (status) {  //  键盘弹起
                    if (mHandler != null && runnable != null) {
                        mHandler.removeCallbacks(runnable);
                    }
                    stopScan();
                    light_status = false;
                    turnLight();
                    updateLightBtn();
                } else {
                    startScan();
                }
            }
        });
        // Must run before any delayScan or processData call that posts the runnable, since
        // mHandler is null until then.
        initRunnalbe();
    }

    public void initRunnalbe() {
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Restarts the preview after the delay, then clears any further queued copies of
                // this runnable.
                startScan();
                if (mHandler != null)
                    mHandler.removeCallbacks(runnable);
            }
        };
    }

    @OnClick(R.id.light_btn)
    public void lightBtnClick() {
        // The switch is called first and the stored flag is then flipped so the button image
        // follows the new state.
        turnLight();
        light_status = !light_status;
        updateLightBtn();
    }

    @OnClick(R.id.btn_add)
    public void btnAddClick() {
        String data = mOrderNumberAdd.getText().toString();
        // Typed codes go through the same checks as scanned ones: non-blank, not already listed,
        // and valid for scan_type.
        if (!StringUtils.isBlank(data) && !orders.contains(data)) {
            if (isDalrenixOrder(data, scan_type)) {
                if (!orders.contains(data)) {
                    orders.add(mOrderNumberAdd.getText().toString());
                    updateView();
                    //播放声音
                    beepManager.playBeepSoundAndVibrate();
                    // The field text is read again here. It equals data, since nothing has changed
                    // it in between.
                    processData(mOrderNumberAdd.getText().toString());
                    mOrderNumberAdd.setText("");  //扫描成功 清除单号输入框
                } else {
                    ToastUtil.show("单号重复扫描!");
                    play(false);
                    mScanResult.setText("重复扫描到: " + data);
                }
            } else {
                // When the code fails the type-specific rule, it is checked again with the general
                // rule (type 100). This separates "not a company number" from "wrong kind of
                // number" for the toast, and either way the error sound and vibration play.
                if (!isDalrenixOrder(data, 100)) {
                    ToastUtil.show("不是公司单号，重新输入");
                } else {
                    if (scan_type == 2) {
                        ToastUtil.show("不是代签单号，重新输入");
                    } else if (scan_type == 0) {
                        ToastUtil.show("不是普通单号，重新输入");
                    } else if (scan_type == 1) {
                        ToastUtil.show("不是子单号，重新输入");
                    } else if (scan_type == 5) {
                        ToastUtil.show("不是信时达单号，重新输入");
                    } else if (scan_type == 3) {
                        ToastUtil.show("不是主单号，重新输入");
                    }
                }
                play(true);
            }
        } else {
            ToastUtil.show("还没有输入运单号");
        }
    }

    @Override
    public void onScanResult(String data) {
        // Dispatch order matters: modes 8, 14 and 19 are handled before the generic scan_type
        // check, so their codes never go through isDalrenixOrder.
        LogUtils.e("onScanResult", "--> " + data);

        mScanResult.setVisibility(View.VISIBLE);
        mScanResult.setText("扫描结果: " + data);

        //条形码扫描 验证id
        if (scan_mode == 8) {
            // Mode 8 accepts only codes with the fixed id prefix. It checks for duplicates but
            // does not add the code to orders, and a valid code goes straight to processData.
            if (isDalrenixId(data)) {

                if (!orders.contains(data)) {

                    //播放声音
                    beepManager.playBeepSoundAndVibrate();

                    processData(data);

                } else {
                    ToastUtil.show("单号重复扫描!");

                    mScanResult.setText("重复扫描到: " + data);

                    play(false);

                    // Duplicates play the error clip without vibration and rescan after 2000 ms.
                    delayScan(false);
                }
            } else {
                ToastUtil.show("不是正确的条形码，重新扫描");
                delayScan(true);
            }

        } else if (scan_mode == 14) {
            //播放声音
            beepManager.playBeepSoundAndVibrate();

            processData(data);
        }

        else if (scan_mode == 19) {//不验证 直接处理
            //播放声音
            beepManager.playBeepSoundAndVibrate();

            processData(data);

        } else if (isDalrenixOrder(data, scan_type)) {
            if (!orders.contains(data)) {
                orders.add(data);
                //播放声音
                beepManager.playBeepSoundAndVibrate();

                processData(data);
            } else {
                ToastUtil.show("单号重复扫描!");

                play(false);

                mScanResult.setText("重复扫描到: " + data);

                delayScan(false);
            }
        } else {
            if (scan_type == 1) {
                ToastUtil.show("不是子单号，重新扫描");
            } else if (scan_type == 2) {
                ToastUtil.show("不是回单号，重新扫描");
            } else if (scan_type == 3) {
                ToastUtil.show("不是主单号，重新扫描");
            } else if (scan_type == 5) {
                ToastUtil.show("不是信时达单号，重新扫描");
            } else {
                ToastUtil.show("不是公司单号，重新扫描");
            }
            //播放错误声音
            delayScan(true);
        }
    }

    //播放声音  是否震动
    private void play(boolean needvibrate) {
        // A clip that is still playing is stopped before start is called again.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.start();
        }
        if (needvibrate) {
            if (vibrator != null) {
                vibrator.vibrate(1000L);
            }
        }
    }

    //延迟扫描  是否播放声音
    private void delayScan(boolean needPlay) {
        // The restart is always posted; needPlay only adds the error clip with vibration.
        if (needPlay) {
            play(true);
        }

        //2秒后再扫描
        mHandler.postDelayed(runnable, 2000);
    }

    //开启扫描
    private void startScan() {

        // start() reports whether the camera opened; beep preferences are refreshed only on
        // success.
        if (mCameraPreview.start()) {
            beepManager.updatePrefs();
        } else {
            ToastUtil.show("相机打开失败!");

        }
    }

    //停止扫描
    private void stopScan() {
        // Called from onPause, onDestroy and the keyboard listener, so the camera is not held
        // while the screen is hidden or typing.
        mCameraPreview.stop();
        beepManager.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume keys set the flash flag directly and then call turnLight, and returning
                // true keeps the system volume unchanged. The light button image is not redrawn
                // here.
                light_status = true;
                turnLight();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                light_status = false;
                turnLight();
                return true;
            case KeyEvent.KEYCODE_FOCUS:  //对焦键
            case KeyEvent.KEYCODE_CAMERA: // 相机键
                // Focus and camera keys are consumed so they trigger no default action.
                return true;
            case KeyEvent.KEYCODE_BACK:

                // With collected codes or an extras value, back asks for confirmation, and ok()
                // closes the screen. Otherwise the key falls through to the default back handling.
                if (orders.size() > 0 || !StringUtils.isBlank(extras_str)) {
                    commonDialog.displayOkBtn();
                    commonDialog.setMessage("信息没有保存，是否继续返回");
                    commonDialog.show();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // 开启扫描
        startScan();
        // Scanning is started before the superclass call.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The pending rescan is removed first so it cannot reopen the camera after stopScan
        // releases it.
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        // 停止扫描
        stopScan();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopScan();
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    private void inittitle() {
        String title = "";
        // An optional title extra overrides the fixed title only in modes 0, 18, 8 and 19 and in
        // unknown modes.
        if (getIntent().getExtras().containsKey(ConstKey.TITLE)) {
            title = getIntent().getExtras().getString(ConstKey.TITLE);
        }
        switch (scan_mode) {
            case 0:
            case 18:
                if (!TextUtils.isEmpty(title)) {
                    enableTitle(true, title);
                } else {
                    enableTitle(true, "运单扫描");
                }
                break;
            case 1:
                enableTitle(true, "揽件扫描");
                break;
            case 2:
                enableTitle(true, "派件扫描");
                break;
            case 3:
                enableTitle(true, "签收扫描");
                break;
            case 4:
                enableTitle(true, "未送达扫描");
                break;
            case 5:
                enableTitle(true, "收件扫描");
                break;
            case 6:
                enableTitle(true, "绑单扫描");
                break;
            case 8:
            case 19:
                if (!TextUtils.isEmpty(title)) {
                    enableTitle(true, title);
                } else {
                    enableTitle(true, "二维码扫描");
                }
                break;
            case 10:
                enableTitle(true, "称重扫描");
                break;
            case 11:
                enableTitle(true, "大头笔解析扫描");
                break;
            case 12:
                enableTitle(true, "电子面单揽件");
                break;
            case 14:
                enableTitle(true, "首页扫描");
                break;
            case 15:
                enableTitle(true, "数码运单扫描");
                break;
            case 16:
                enableTitle(true, "历史运单扫描");
                break;
            case 17:
                enableTitle(true, "纸质运单子单扫描");
                break;
            case 20:
                enableTitle(true, "大客户运单扫描");
                break;
            default:
                // Unknown modes get the passed title when one exists and keep the default title
                // otherwise.
                if (title != null) {
                    enableTitle(true, title);
                }
                break;
        }
    }

    public void hideRightView() {
        enableRightNav(false);
    }

    //切换闪光灯
    public void turnLight() {
        // Both branches call switchLight once; the meaning of light_status is kept by the callers
        // that set it.
        if (!light_status) {
            mCameraPreview.switchLight();
        }
        else {
            mCameraPreview.switchLight();
        }
    }

    //根据闪光灯状态更新按钮
    public void updateLightBtn() {

        PackageManager packageManager = getPackageManager();
        // Devices without a flash hide the button; otherwise its image shows light_status.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {//判断是否具有闪光灯功能
            mLightIv.setVisibility(View.INVISIBLE);
        } else {

            if (light_status) {
                mLightIv.setImageResource(R.mipmap.turn_on);
            } else {
                mLightIv.setImageResource(R.mipmap.turn_off);
            }
        }

    }

    @Override
    public void ok() {
        // Confirming the unsaved-data dialog closes the screen and drops the collected codes;
        // cancel just dismisses it.
        closeActivity();
    }

    @Override
    public void cancel() {

    }


    /**
     * ----------------------------------
     * --------- 相关功能处理 -----------
     * ----------------------------------
     */
    public void processData(final String data) {
        Intent data1 = new Intent();
        ToastUtil.canAll();
        // The mode decides what happens to one accepted code. Single-result modes return it and
        // close; batch modes 2, 5, 7, 10 and 12 only refresh the count and rescan after 2 s,
        // leaving the list to be returned by "Done".
        switch (scan_mode) {
            case 0:// 运单扫描
            case 1:// 揽件扫描
            case 8:
            case 14:// 首页扫描
            case 15:// 数码运单扫描
            case 16:// 历史运单扫描
            case 17:// 纸质运单子单扫描
            case 18:
            case 19:
            case 20:// 大客户运单扫描
                data1.putExtra("result", data);
                ScanActivity.this.setResult(RESULT_OK, data1);
                closeActivity();
                break;
            case 2:// 派件扫描
            case 5:// 收件扫描
            case 7:
            case 10:// 称重扫描
            case 12:// 电子面单揽件
                updateView();
                delayScan(false);
                break;
            case 3:// 签收扫描  查询运单后进入详情
                // Mode 3 queries the code remotely and opens the detail screen with the result.
                CheckLogic.Instance().payOrderQuery(this, data, httpClient, new BaseLogic.KJLogicHandle() {

                    @Override
                    public void success(int code, Object result) {
                        OrderNewInfo info = BaseModel.getData(result.toString(), OrderNewInfo.class);
                        // A return code of 0 shows the server message, or a fallback text when the
                        // message is empty. The detail screen opens in every success case, even
                        // when info could not be parsed.
                        if (info != null && info.getReturnCode() == 0) {
                            ToastUtil.show(TextUtils.isEmpty(info.getReturnMsg()) ? "未录单 !" : info.getReturnMsg());
                        }
                        IntentManager.getInstance().goYundanDetailActivity(ScanActivity.this, data, info);
                        closeActivity();
                    }

                    @Override
                    public void failed() {
                        // On failure, the list is cleared so the same code can be scanned again,
                        // and scanning restarts after 3000 ms.
                        orders.clear();
                        updateView();
                        //3秒后再扫描
                        if (mHandler != null) {
                            mHandler.postDelayed(runnable, 3000L);
                        }
                    }

                    @Override
                    public void loadFinish() {
                    }
                });
                break;
            case 4:// 未送达扫描
                IntentManager.getInstance().goUnsendActivity(this, data);
                closeActivity();
                break;
            case 6:// 绑单扫描
                // The rescan is scheduled before the bind request, so the camera restarts after 2
                // s even if binding is still pending or has failed.
                updateView();
                delayScan(false);
                bindOrder(data);
                break;
            case 11:// 大头笔解析扫描
                // Mode 11 returns the whole joined list, not just the current code.
                data1.putExtra("result", StringUtils.joinString(orders));
                ScanActivity.this.setResult(RESULT_OK, data1);
                closeActivity();
                break;
            default:
                break;
        }
    }

    //刷新扫描结果显示
    public void updateView() {
        // An empty list leaves the labels as they are. Otherwise the last added code and the total
        // count are shown; views are null-checked because this can run from initViews.
        if (orders.size() == 0) {
            return;
        }
        if (mScanResult != null) {
            mScanResult.setVisibility(View.VISIBLE);
            mScanResult.setText("扫描到" + orders.get(orders.size() - 1));
        }
        if (mScanSuccess != null) {
            mScanSuccess.setText("已成功扫描到" + orders.size() + "件运单");
        }
    }

    /*******************************
     * ---------------------------
     * --------单号验证-----------
     * ---------------------------
     ********************************/

    private boolean isDalrenixOrder(String data, int method) {
        // Links with either of two fixed prefixes that contain the od marker pass only when method
        // is 0. A code with the xfqr= prefix passes for any method.
        if ((method == 0 && (data.startsWith("http://wx.courier-a.example") || data.startsWith("http://wx.courier-b.example")) && data.contains("?od=")) || data.startsWith("xfqr=")) {
            return true;
        }

        //根据当前正则表达式验证
        if (method == 3) {
            return BaseApplication.getInstance().isMainRuleOrder(0, data);
        } else if (method == 1) {
            return BaseApplication.getInstance().isMainRuleOrder(1, data);

        } else if (method == 2) {
            return BaseApplication.getInstance().isMainRuleOrder(2, data);
        } else if (method == 5) {
            return BaseApplication.getInstance().isMainRuleOrder(5, data);
        } else if (method == 0) {
            return BaseApplication.getInstance().isMainRuleOrder(3, data);
        } else {
            return BaseApplication.getInstance().isMainRuleOrder(4, data);
        }
    }

    private boolean isDalrenixId(String data) {
        // Mode 8 ids are recognised only by this fixed prefix; nothing else in the code is
        // checked.
        if (data.startsWith("ayd_qrcode_public")) {
            return true;
        }
        return false;
    }

    private void bindOrder(final String order) {
        ToastUtil.show(order);
        // Binding needs both the scanned code and the extras value. Success finishes the screen;
        // failure only shows a toast, because scanning was already rescheduled by processData.
        if (!TextUtils.isEmpty(extras_str) && !TextUtils.isEmpty(order)) {
            ReceiveLogic.Instance().bindOrder(
                    this,
                    order, extras_str,
                    getHttpClient(), new BaseLogic.KJLogicHandle() {

                        @Override
                        public void loadFinish() {
                        }

                        @Override
                        public void success(int code, Object data) {
                            ToastUtil.show("绑单成功!");
                            finish();
                        }

                        @Override
                        public void failed() {
                            ToastUtil.show("绑单失败!");
                        }
                    });
        } else {
            ToastUtil.show("单号为空!");
        }
    }
}
