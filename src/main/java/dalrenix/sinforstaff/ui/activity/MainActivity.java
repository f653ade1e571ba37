/*
 * Hosts the four-tab home screen and runs the background work that goes with it. At startup it
 * registers the push receiver, starts the notice service, asks for missing permissions, loads area
 * and address data and deletes week-old scan records. On every resume it fetches system settings,
 * and these decide whether periodic location upload runs and at what interval. It checks the
 * server version, offers an optional or forced update and downloads the package behind a progress
 * dialog. Photos returned from camera screens are uploaded for waybill recognition or signing, and
 * an order-number popup feeds the confirmed number back into uploadFile or on to the handwriting
 * screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.neo.duan.AppBaseApplication;
import com.neo.duan.manager.ScreenManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.MainNavTabBarView;
import com.neo.duan.utils.AppUtils;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;
import com.neo.duan.utils.preferences.PreferencesUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AndroidDisplay;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CacheLogic;
import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.VersionLogic;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.VersionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.domain.model.objectmodel.DianziqianshouInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo2;
import dalrenix.sinforstaff.event.ScanEvent;
import dalrenix.sinforstaff.event.XgloginEvent;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.receiver.JpushReceiver;
import dalrenix.sinforstaff.service.NoticeService;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.BusinessFragment;
import dalrenix.sinforstaff.ui.fragment.Check2Fragment;
import dalrenix.sinforstaff.ui.fragment.MeFragment;
import dalrenix.sinforstaff.ui.fragment.ToolsFragment;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.popupWindow.ErrorPop;
import dalrenix.sinforstaff.ui.popupWindow.InputOrderPop;
import dalrenix.sinforstaff.ui.popupWindow.ProgressDialog;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.DownloadUtil;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.utils.UploadFileForDalrenixUtils;
import dalrenix.sinforstaff.utils.Utils;
import dalrenix.sinforstaff.utils.XmlUtils;

/**
 * The activity is itself the listener for the tab bar, the order popup (ReasonPopListener) and
 * CommonDialog, so those widgets call back into onTabSelected, cancel, ok and ok(String) below.
 */
public class MainActivity extends BaseActivity implements MainNavTabBarView.OnTabSelectedListener,ReasonPopListener,CommonDialog.OnButtonClickListener{

    /** 首页页面 */
    private BusinessFragment mBusinessFragment;
    /** 校验页面 */
    private Check2Fragment mCheckFragment;
    /** 工具页面*/
    private ToolsFragment mToolsFragment;
    /** 我的页面 */
    private MeFragment mMeFragment;
    /** 当前显示的 */
    private Fragment mCurrentFragment;

    /** Fragment 显示管理 */
    AndroidDisplay mDisplay;



    /** FragmentManager */
    private FragmentManager mFragmentManager;
    @BindView(R.id.main_ll)
    LinearLayout mMainView;
    @BindView(R.id.fragment_main)
    FrameLayout fragmentMain;
    @BindView(R.id.main_tab_bar)
    MainNavTabBarView mTabBar;
    /**
     * Window in milliseconds within which a second back press exits; see onKeyDown.
     */
    private static final  long INTERVAL = 2000;
    /**
     * Time of the back press that last showed the exit hint. Starting at 0 means the first press
     * only shows the hint.
     */
    private long exitTime = 0;
    String result = "";
    /**
     * These values are sent as typeid with the upload. A type of 0 instead means electronic
     * signing, which uploads through the barcode-reading action.
     */
    int TYPEPJ = 1; // 运单拍照
    int TYPEQS = 2; // 签收拍照
    /**
     * Set when an e-signature photo returns (request 7). ok(String) reads it to send the confirmed
     * order to the handwriting screen instead of uploading again, and clears it there.
     */
    boolean isDianziQianshou = false; // 是否是电子签收

    ErrorPop errorPop = new ErrorPop();
    boolean isUpdate = false;

    /**
     * Set only when the forced dialog's update button is pressed; cancelling the download
     * afterwards then finishes this activity.
     */
    boolean isForcedUpdate; // 判断是否是强制升级, 标记是否升级到一半是否要求强制退出
    /**
     * Latest version data from checkVersion; downLoadApk needs it non-null with a download
     * address.
     */
    VersionInfo2 model2; // 版本更新
    int localVersion2; // 当前软件版本
    JpushReceiver jpushReceiver;
    Intent startIntent;
    // Kept open until onDestroy: the base-data loaders use it in their HTTP callbacks.
    private Realm realm;


    // GPS相关变量
    public LocationClient mLocationClient;
    private BDLocation nowLocation;
    /**
     * Location interval in seconds taken from the server settings. It is 0 until the first
     * settings response, and getCommInfo only ever raises it.
     */
    private int dist = 0; // 时间间隔
    /**
     * Lower bound in seconds between uploads when the server interval is positive but smaller than
     * this; see MyLocationListener.
     */
    private int minDelay = 10;
    /**
     * Interval the client was last started with. initLocation starts or restarts the client only
     * when dist differs from it or the client is stopped.
     */
    private int lastDelay;// 记录最后一个delay用于做对比使用
    private static final String LAST_TIME = "last_time";
    /**
     * Millisecond time of the last location upload. initData restores it from preferences so the
     * upload spacing survives a restart.
     */
    long lastTime;
    /**
     * Makes initLocation check the GPS provider only on its first run.
     */
    boolean isFirst = true; // 是否是第一次上传经纬度

    UploadFileForDalrenixUtils uploadTools;

    InputOrderPop inputOrderPop;

    /**
     * True from a camera result until the next onPause. While it is true, onResume leaves the
     * dalrenix directory alone, because a returned photo is still being uploaded.
     */
    boolean isImageUse;


    CommonDialog commonDialog;

    ProgressDialog progressDialog;
    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initViews() {
        BaseApplication.getInstance().initDeviceAndApp();

        //registerEventBus
        registerEventBus();

        // The location client is created once with the application context, then reused by
        // initLocation, getCommInfo and onDestroy.
        if (null == mLocationClient)
            mLocationClient = new LocationClient(getApplicationContext());
        mFragmentManager = getSupportFragmentManager();

        // 注册广播, 目的是获取推送信息
        register();
        // Background photo upload, stopped again in onDestroy.
        startIntent = new Intent(this, NoticeService.class);
        startService(startIntent);

        // The dialog starts with this activity as its listener, whose ok and cancel do nothing.
        // checkVersion sets its own listener before showing it.
        commonDialog = new CommonDialog(mContext,this);
        // progressButtonClick is a field with an initializer, so it is already assigned when this
        // line runs.
        progressDialog = new ProgressDialog(mContext, progressButtonClick);

        // 6.0及以上版本的动态权限要求
        checkPermission();

    }

    private void checkPermission() {
        // Runtime permissions exist only from API 23. Below that, nothing is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            // 申请多个权限
            List<String> mPermissionList = new ArrayList<>();
            // Only permissions not yet granted are collected. A fully granted set makes no request
            // and triggers no callback.
            for(int i=0; i<BaseApplication.PERMISSIONS.length; i++){
                int permission = checkSelfPermission(BaseApplication.PERMISSIONS[i]);
                if(permission!= PackageManager.PERMISSION_GRANTED){
                    mPermissionList.add(BaseApplication.PERMISSIONS[i]);
                }
            }
            if(mPermissionList.size()>0){
                // All missing permissions share the camera request code, which is the only code
                // onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(this,mPermissionList.toArray(new String[]{}), Const.MY_PERMISSION_REQUEST_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Const.MY_PERMISSION_REQUEST_CAMERA: {
                boolean isDis = false;
                // One denial among the results is enough for the warning toast. Which permission
                // was denied is not reported.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isDis = true;
                        break;
                    }
                }
                if (isDis) {
                    ToastUtil.show("请手动打开拒绝的权限, 否则影响部分功能使用!");
                }
                break;
            }
        }
    }

    /**
     * Registers the push receiver at runtime for the app's own action and for the push SDK's
     * registration, message and notification actions. onDestroy unregisters it, so this must run
     * once per creation.
     */
    public void register() {
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction("dalrenix.sinforstaff.receiver.JpushReceiver");
        jpushReceiver = new JpushReceiver();
        myFilter.addAction("cn.jpush.android.intent.REGISTRATION");
        myFilter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        myFilter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        myFilter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        registerReceiver(jpushReceiver, myFilter);
    }

    /**
     * Index of the tab last chosen through onTabSelected; updateVersion reselects it.
     */
    int btnPosition = 0;

    @Override
    public void initListeners() {
        // Created with this activity as its listener, so the order the user confirms arrives in
        // ok(String).
        inputOrderPop = new InputOrderPop(this, this);
        inputOrderPop.setDiss(false);
        httpClient = new KJHttpClient(mContext);
        uploadTools = new UploadFileForDalrenixUtils(this, new FinishUploadListener() {
            @Override
            public void finish(List<String> strings) {
                ToastUtil.show("上传成功");
            }
        });
        mTabBar.setOnTabSelectedListener(this);

        // When neither location permission is granted the method returns here, and push is not
        // resumed on this start.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (JPushInterface.isPushStopped(mContext)) { // 判断是否关闭推送, 如果关闭, 则开启极光推送
            JPushInterface.resumePush(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 直接进入页面去获取设置信息
        getCommInfo();
        // onActivityResult runs before onResume and sets isImageUse, so the delete is skipped
        // right after a camera result. onPause clears the flag again.
        if (!isImageUse) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    try{
                        // 删除sinfor文件夹以及其中的图片
                        File file = new File(Environment
                                .getExternalStorageDirectory().getPath()
                                + "/dalrenix");
                        // Runs on a pool thread so the recursive delete does not hold the UI;
                        // failures are only logged. downLoadApk saves into this same directory.
                        FileUtils.deleteDirWihtFile(file);
                    }catch (Exception e){
                        LogUtils.e("delete--file",e.getMessage()+"");
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isImageUse = false;
    }

    /**
     * Runs the one-time startup loading: area and address data, the version check, cleanup of old
     * scans and, after an update, a full base-data refresh.
     */
    @Override
    public void initData() {
        // 省市区数据
        initArea();

        // 读取地址数据
        loadAddress();

        // 页面初始化后请求一次更新版本
        updateVersion();

        // 删除超过一周的数据
        realm = Realm.getDefaultInstance();
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week. Records whose scantime is more than a
        // week before Utils.getDayTimeInMillis() are deleted in one transaction.
        final RealmResults<ScanDataInfo> scans = realm.where(ScanDataInfo.class).lessThan("scantime", Utils.getDayTimeInMillis() - 604800000).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                scans.deleteAllFromRealm();
            }
        });
        // The stored time seeds the upload spacing. A first run reads 0, so the first valid fix is
        // uploaded at once.
        lastTime = (long) PreferencesUtils.getData(
                getApplicationContext(), LAST_TIME, (long) 0);

        String expType = (String) SPUtils.get(this,"EXPTYPE","");
        // 1. 是否刚安装了新版本, 如果是, 在依次执行下面操作
        // 2. EXPTYPE 为空的话重新获取
        if (TextUtils.isEmpty(expType)) {
            ScanningLogic.Instance().getExpType(this, null);
        }

        // isUpDated is set by a successful package download. On the next start all base data is
        // fetched once more and the flag is then cleared.
        if (PreferencesUtils.getBoolean(this,"isUpDated", false)) {
            try {
                // 更新禁运规则
                CacheLogic.Instance().getNoRules(mContext,getHttpClient(),null);

                // 挂号原因
                ScanningLogic.Instance().getStayQuestion(this,realm,null);

                // 超标
                ScanningLogic.Instance().getBarExp(this, realm, null);

                // 网点信息
                ScanningLogic.Instance().getSites(this, realm, null);

                // 营销人员列表
                ScanningLogic.Instance().getSaleMan(this,realm,null);

                // 运输路线信息
                ScanningLogic.Instance().getCarLine(this,realm,null);

                // 快件类型
                ScanningLogic.Instance().getExpType(this,null);

                // 数据字典
                ScanningLogic.Instance().getDataDictionary(this,null);
            }catch (Exception e) {
                LogUtils.e("updata data",e.getMessage());
            }

            // Cleared outside the try, so an exception in one loader does not repeat the whole
            // refresh on every later start.
            PreferencesUtils.putBoolean(this,"isUpDated", false);
        }
    }

    /**
     * 位置上传初始化
     */
    private void initLocation() {
        // initLocation is called again each time getCommInfo accepts an interval, but the GPS
        // warning is shown only on the first call.
        if(isFirst){
            openGPS();
            isFirst = false;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationMode.Hight_Accuracy);// 设置高精度
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        // dist is in seconds, so a server rate of 30 gives a span of 30000 ms, and a dist of 0
        // gives 0.
        option.setScanSpan(dist * 1000);// 设置定位间隔，单位毫秒
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开GPS
        option.setLocationNotify(false);// GPS有效时不按1S频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 返回的定位结果包含手机机位置描述
        option.setIsNeedLocationPoiList(true);// 返回的定位结果包含周边POI信息
        option.setIgnoreKillProcess(true);// stop时不杀死定位服务进程
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(myListener);
        // The client is started or restarted only when the interval changed or the client is
        // stopped. For example, dist 30 with lastDelay 30 on a running client only updates the
        // options. lastDelay starts at 0, so the first positive dist always starts it.
        if (lastDelay != dist || !mLocationClient.isStarted()) {
            if (mLocationClient.isStarted()) {
                // get a different scan span,reset locationclient
                mLocationClient.restart();
            } else {
                mLocationClient.start();
            }
            lastDelay = dist;
        }
    }


    //GPS 相关上传方法
    private void upLoadLocation(String lng, String lat, String adress,
                                String orderid) {
        // The fixed label and the device-based order id mark this as a timed sign-in. The handler
        // ignores the result, and lastTime has already advanced, so the next upload waits a full
        // interval either way.
        QiandaoLogic.Instance().fiveMapSign(mContext,httpClient,new BaseLogic.KJLogicHandle(){

            @Override
            public void loadFinish() {

            }

            @Override
            public void failed() {

            }

            @Override
            public void success(int code, Object body) {

            }
        },lng,lat,adress,"定时签到",orderid);

    }

    /**
     * 定位监听
     */
    public BDAbstractLocationListener myListener = new MyLocationListener();

    /**
     * Starts the server version check, reselects the remembered tab and sets the red dot on tab 3
     * from the stored newVersion.
     */
    private void updateVersion() {
        checkVersion();
        mTabBar.setItemSelected(btnPosition);

        int localVersion = AppBaseApplication.mAppInfo.versionCode;
        try {
            // 获取对象中版本号, 并移除小数点
            int neVersion = Integer.parseInt(PreferencesUtils.getData(mContext,"newVersion",localVersion).toString().replace(".",""));
            // The dot shows only when the stored build exceeds the installed version code. A parse
            // failure jumps to the catch and leaves the dot as it was.
            mTabBar.setRedDotDisplay(3, neVersion > localVersion);
        }catch (Exception ex){

        }

    }

    /**
     * 请求版本信息
     */
    private void checkVersion() {
        // The response chooses between a forced update dialog, an optional dialog shown once per
        // build, and no dialog.
        VersionLogic.Instance().getVersion2(mContext, httpClient,new BaseLogic.KJLogicHandle() {
            @Override
            public void loadFinish() {

            }

            @Override
            public void success(int code, Object body) {
                VersionModel model = VersionModel.getData(body.toString(), VersionModel.class);
                // A body that cannot be parsed, or one without data, ends the check with no
                // message.
                if(model==null){
                    return;
                }
                model2 = model.getData();
                if (model2 == null) {
                    return;
                }

                // 区分新版本更新和强制更新
                int build = model2.getBuild();
                int minCode = 0; // 服务器强制更新版本号
                int newCode = 0; // 本地版本号

                localVersion2 = AppBaseApplication.mAppInfo.versionCode;

                // The minimum-version rule compares dotless version strings as integers. For
                // example, minVersion 1.2.3 gives 123 and a local name 1.2.4 gives 124.
                if (!TextUtils.isEmpty(model2.getMinVersion())) {
                    try {
                        String minVersion = model2.getMinVersion().replace(".","").trim();
                        String versionName = AppUtils.getVersionName(mContext).replace(".","").trim();
                        minCode = Integer.parseInt(minVersion);
                        newCode = Integer.parseInt(versionName);
                        // Both numbers are scaled by the same factor chosen from the length of
                        // minVersion, so 123 and 124 become 1230 and 1240 and their order is kept.
                        // If minVersion itself fails to parse, both stay 0 and the rule cannot
                        // fire.
                        int length = minVersion.length(); // 计算版本号的位数, 拿判断前后所加的0
                        if (length<4) {
                            minCode = minCode * 10;
                            newCode = newCode * 10;
                        } else if(length<3) {
                            minCode = minCode * 100;
                            newCode = newCode * 100;
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }

                // 计算版本更新;
                if ((model2.getAutoupdate() == 1 && build > localVersion2) || (!TextUtils.isEmpty(model2.getMinVersion()) && minCode > newCode && build > localVersion2)) {

                    commonDialog.setTitle("发现新版本");
                    commonDialog.setMessage(Html.fromHtml(model2.getDescription()));
                    commonDialog.setMessageGravity(Gravity.LEFT);
                    commonDialog.setCanceledOnOutside(false);//点击对话框外不消失
                    commonDialog.setBtnOkText("立即更新");
                    // The forced dialog offers no way to stay: cancel closes every activity, and
                    // ok starts the download and marks it as forced.
                    commonDialog.setBtnCancelText("退出");
                    commonDialog.displayOkBtn();
                    commonDialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void cancel() {
                            // 退出系统
                            ScreenManager.getInstance().popAllActivity();
                        }
                        @Override
                        public void ok() {
                            downLoadApk();
                            isForcedUpdate = true;
                        }
                    });
                    commonDialog.show();
                } else if (build > localVersion2) {
                    // The newer build is remembered for the red dot in updateVersion.
                    PreferencesUtils.putData(mContext,"newVersion",build);
                    // The key is per build and defaults to true, so each new build prompts until
                    // the user declines it.
                    if (PreferencesUtils.getBoolean(mContext, "newVersionUpdate"+build,true)) {
                        // 不要强制更新
                        commonDialog.setTitle("发现新版本");
                        commonDialog.setMessage(Html
                                .fromHtml(model2.getDescription()));
                        commonDialog.setMessageGravity(Gravity.LEFT);
                        commonDialog.setCanceledOnOutside(false);//点击对话框外不消失
                        commonDialog.setBtnOkText("立即更新");
                        commonDialog.displayOkBtn();
                        commonDialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void cancel() {
                                if (model2.getAutoupdate() == 1) {
                                    if (!isUpdate) {
                                        closeActivity();
                                        ScreenManager.getInstance()
                                                .popAllActivity();
                                    }
                                }
                                // Declining stores false for this build only, so a later, higher
                                // build shows the dialog again.
                                PreferencesUtils.putBoolean(mContext, "newVersionUpdate"+build,false);
                            }

                            @Override
                            public void ok() {
                                downLoadApk();
                            }
                        });
                        commonDialog.show();
                    }
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void onError(String error) {
                BaseLogic.KJLogicHandle.super.onError(error);
            }
        });
    }

    /**
     * 获取通用设置信息 传递到该页面去
     */
    private void getCommInfo() {
        // 调用接口获取信息信息
        VersionLogic.Instance().getVersion(mContext,httpClient,new BaseLogic.KJLogicHandle(){

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }

            @Override
            public void success(int code, Object body) {
                // The parsed settings go to the cache before the null check, so a body that cannot
                // be parsed is handed over as null.
                VersionInfo info = VersionInfo.getData(body.toString(),VersionInfo.class);
                // 将设置信息缓存到本地
                CacheManager.newInstance(mContext).cacheSystemSetting(info);
                if(info!=null){
                    // 判断是否开启位置上报
                    if (info.getLocationSwitch() > 0) {
                        // 开启后获取间隔时间
                        int delay = info.getLocationRate();
                        // The interval only grows. With dist 60, a rate of 30 is ignored and the
                        // client is left alone. An equal rate still calls initLocation, which then
                        // leaves a running client as it is.
                        if (delay >= dist) {
                            dist = delay;
                            initLocation();
                        }
                    } else {
                        // When the server switches location off, a running client is stopped.
                        // Switching it on again later starts it through initLocation.
                        if (mLocationClient != null && mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                BaseLogic.KJLogicHandle.super.onError(error);
            }
        });
    }

    /**
     * 获取省市区等信息
     */
    private void initArea() {
        // Area data is requested only when the cache holds none. The success handler does not use
        // the body.
        AreaModel areas = CacheManager.newInstance(this).getNewAreas();
        if(areas==null||areas.getData()==null){
            // Area缓存为空
            BaseDataLogic.Instance().areaData(getContext(), new KJHttpClient(getContext()), new BaseLogic.KJLogicHandle() {

                @Override
                public void loadFinish() {
                    hideLoading();
                }

                @Override
                public void failed() {

                }

                @Override
                public void success(int code, Object body) {
                }
            });
        }
    }

    @Subscribe
    public void scanEvent(ScanEvent event) {

    }

    @Subscribe
    public void Loginout(XgloginEvent event) {
        // Code 0 from the login event closes this activity; other codes are ignored.
        if(event.getCode() == 0){
            closeActivity();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // When the system recreates the activity, fragments are attached again before any tab is
        // chosen. The first of the four types to attach becomes current and the tab bar moves to
        // its index. After that, later attachments change nothing.
        if (mCurrentFragment == null && fragment instanceof BusinessFragment) {
            mCurrentFragment = fragment;

            if (mTabBar != null) {
                mTabBar.setCurrentPosition(0);
            }
        }
        if (mCurrentFragment == null && fragment instanceof Check2Fragment) {
            mCurrentFragment = fragment;

            if (mTabBar != null) {
                mTabBar.setCurrentPosition(1);
            }
        }
        if (mCurrentFragment == null && fragment instanceof ToolsFragment) {
            mCurrentFragment = fragment;

            if (mTabBar != null) {
                mTabBar.setCurrentPosition(2);
            }
        }
        if (mCurrentFragment == null && fragment instanceof MeFragment) {
            mCurrentFragment = fragment;

            if (mTabBar != null) {
                mTabBar.setCurrentPosition(3);
            }
        }
    }
    /**
     * tabbar切换
     *
     * @param position
     */
    @Override
    public void onTabSelected(int position) {
        // The display helper and each fragment are created on first use and then kept, so
        // switching tabs reuses the same instance. The position string serves as the fragment tag.
        // An unknown position keeps the previous fragment and passes it again under that
        // position's tag.
        if (mDisplay == null) {
            mDisplay = new AndroidDisplay(this);
        }
        switch (position) {
            case 0:
                if (mBusinessFragment == null) {
                    mBusinessFragment = new BusinessFragment();
                }
                mCurrentFragment = mBusinessFragment;
                btnPosition = 0;
                break;
            case 1:
                if (mCheckFragment == null) {
                    mCheckFragment= new Check2Fragment();
                }
                mCurrentFragment = mCheckFragment;
                btnPosition = 1;
                break;
            case 2:
                if (mToolsFragment== null) {
                    mToolsFragment = new ToolsFragment();
                }
                mCurrentFragment = mToolsFragment;
                btnPosition = 2;
                break;
            case 3:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                }
                mCurrentFragment = mMeFragment;
                btnPosition = 3;
                break;
            default:
                break;
        }

        mDisplay.showFragment2Tag(mCurrentFragment,""+position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，同时没有重复
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms of the hint closes all activities. Presses at t
            // and t+1500 exit; presses at t and t+2500 only show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > INTERVAL) {
                exitTime = System.currentTimeMillis();
                ToastUtil.show("再按一次退出程序");
            } else {
                ScreenManager.getInstance().popAllActivity();
            }
            // Returning true consumes the key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The scanner result only fills the order number into the popup; nothing is uploaded
            // here.
            case 0: // 跳转二维码/条形码返回, 自动识别条形码
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        inputOrderPop.setOrderId(data.getStringExtra("result"));
                    }
                }
                break;
            case 2: // 拍照识别运单号
                if (resultCode == RESULT_OK) {
                    // Set before the upload so the directory cleanup in onResume, which runs after
                    // this callback, is skipped.
                    isImageUse = true;
                    String filePath = data.getStringExtra("output");
                    if (!StringUtils.isBlank(filePath)) {
                        uploadFile(filePath, TYPEPJ, "");
                    }
                }
                break;
            case 5: // 图片签收
                if (resultCode == RESULT_OK) {
                    isImageUse = true;
                    String filePath = data.getStringExtra("output");
                    if (!StringUtils.isBlank(filePath)) {
                        uploadFile(filePath, TYPEQS, "");
                    }
                }
                break;
            case 7: // 电子签收
                if (resultCode == RESULT_OK) {
                    isDianziQianshou = true;
                    isImageUse = true;
                    String filePath = data.getStringExtra("output");
                    if (!StringUtils.isBlank(filePath)) {
                        // Type 0 selects the barcode-reading upload. The flag set above makes the
                        // later order confirmation open the handwriting screen.
                        uploadFile(filePath, 0 , "");
                    }
                }
                break;
            default :
                break;
        }
    }

    /**
     * 上传文件
     *
     * @param imagePath
     */
    public void uploadFile(final String imagePath, final int type,String order) {
        // Type 0 sends only the image to the barcode-reading action. Positive types use the
        // waybill-image action with typeid and, when given, orderid. For example, type 2 with an
        // empty order sends typeid 2 and no orderid.
        String uploadBuffer = "AutoReadBarcode";
        String action = "";

        Map<String, Object> paras = new HashMap<>();
        List<MenuItem> list = new ArrayList<>();
        if (type > 0) {
            uploadBuffer = "UploadWaybillImage";
            if (!TextUtils.isEmpty(order)) {
                paras.put("orderid", order);
            }
            paras.put("typeid", type);
        }


        // Every type sends the image path as a single file item.
        list.add(new MenuItem("图片", imagePath, "file"));
        action = uploadBuffer;


        showLoading();
        SendLogic.Instance().uploadFile(this, getHttpClient(), action, paras, list,new BaseLogic.KJLogicHandle(){

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
                // Retry sends the same image and type again but with an empty order id, so an
                // order typed into the popup is not sent a second time.
                errorPop.setListener(new ReasonPopListener() {
                    @Override
                    public void cancel() {
                        errorPop.dismiss();
                    }

                    @Override
                    public void ok(String reason) {
                        uploadFile(imagePath,type,"");
                        errorPop.dismiss();
                    }
                });
                errorPop.show(getFragmentManager(), "ErrorPop");
            }

            @Override
            public void success(int code, Object body) {
                // For electronic signing the response only proposes an order id. The popup keeps
                // the image path as its guid, so ok(String) can pass both on to the handwriting
                // screen.
                if (type == 0) {
                    DianziqianshouInfo VersionInfo = DianziqianshouInfo.getData(body.toString(),DianziqianshouInfo.class);

                    inputOrderPop.setGuid(imagePath);

                    // A missing level anywhere in the response makes the popup ask for manual
                    // entry with an empty field.
                    if (VersionInfo == null
                            || VersionInfo.getData() == null
                            || TextUtils.isEmpty(VersionInfo.getData()
                            .getOrderid())) {
                        inputOrderPop.setOrderId("");
                        inputOrderPop.setTitle("识别失败,请输入运单号:");
                    } else {
                        inputOrderPop.setOrderId(VersionInfo.getData().getOrderid());
                        inputOrderPop.setTitle("请核实运单号:");
                    }

                    ToastUtil.canAll();
                    inputOrderPop.setShowAsCenter(mMainView);
                } else {
                    DianziqianshouInfo data = DianziqianshouInfo.getData(body.toString(), DianziqianshouInfo.class);
                    // A code of 1, or a body that cannot be parsed, counts as success and closes
                    // the popup.
                    if (data == null || data.getCode() == 1) {
                        inputOrderPop.dismiss();
                        ToastUtil.show("上传成功!");
                    } else {
                        switch (data.getCode()) {
                            // Code 101 with an order id opens the waybill detail screen with that
                            // order and the image path. Without an order id, only the server
                            // message is shown.
                            case 101:
                                if (data.getData() == null
                                        || TextUtils.isEmpty(data.getData()
                                        .getOrderid())) {
                                    ToastUtil.show(StringUtils.nullStrToEmpty(data
                                            .getMsg()));
                                } else {
                                    Intent intent = new Intent(MainActivity.this,
                                            YundanDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order", data.getData()
                                            .getOrderid());
                                    bundle.putString("imagePath", imagePath);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    if (inputOrderPop != null) {
                                        inputOrderPop.dismiss();
                                    }
                                }
                                break;
                            default:
                                ToastUtil.canAll();
                                // Any other code reopens the popup for manual entry and stores the
                                // type, so ok(String) can upload again with the typed order id.
                                inputOrderPop.setGuid(imagePath);
                                inputOrderPop.setType(type);
                                inputOrderPop.setOrderId("");
                                inputOrderPop.setTitle("识别失败,请输入运单号:");
                                inputOrderPop.setShowAsCenter(mMainView);
                                break;
                        }
                    }

                }
            }

            @Override
            public void onError(String error) {
                BaseLogic.KJLogicHandle.super.onError(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases what initViews and initData set up: the service, the push receiver, the
        // location client and the realm, and only then the base class. Each is null-checked in
        // case setup never reached it.
        CacheManager.newInstance(this).clearBanner();
        if (startIntent != null) {
            stopService(startIntent);
        }
        if (jpushReceiver != null) {
            unregisterReceiver(jpushReceiver);
        }

        if (mLocationClient != null) {
            // 退出时销毁定位
            mLocationClient.stop();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }


    @Override
    public void cancel() {

    }

    @Override
    public void ok() {

    }

    /**
     * 确认输入的运单号
     * @param reason
     */
    @Override
    public void ok(String reason) {
        // Input that CustomUtils rejects returns here without any action.
        if (!CustomUtils.isDalrenixOrder(mContext, reason)) {
            return;
        }
        // In the signing flow the order id is read from the popup, not from reason, and is passed
        // with the image path stored as guid.
        if (isDianziQianshou) {
            IntentManager.getInstance().goHandWriteActivity(mContext, inputOrderPop.getOrderId(), 1,inputOrderPop.getGuid());
            isDianziQianshou = false;
            if (inputOrderPop != null && inputOrderPop.isShowing()) {
                inputOrderPop.dismiss();
            }
        } else {
            showLoading();
            // Other flows upload the stored image again with the stored type and the entered
            // order. uploadFile shows the loading view itself as well.
            uploadFile(inputOrderPop.getGuid(), inputOrderPop.getType(),reason);
        }
    }
    private boolean isCancle;
    /**
     * 下载apk文件 并安装
     */
    protected void downLoadApk() {
        // Without version data or a download address, no download is started.
        if (model2 == null || TextUtils.isEmpty(model2.getDownload())) {
            ToastUtil.show("下载地址出错!");
            return;
        }
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        // The package is saved under the same external dalrenix directory that onResume deletes.
        DownloadUtil.getInstance().download(model2, Environment.getExternalStorageDirectory().getAbsolutePath() + "/dalrenix", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                ToastUtil.show("下载成功, 正在安装...");
                // Marks that base data must be refreshed on the next start (see initData) before
                // installation begins.
                PreferencesUtils.putBoolean(MainActivity.this,"isUpDated",true);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                installApk(new File(path));
            }

            @Override
            public void onDownloading(int progress) {
                progressDialog.setProgress(progress);
                progressDialog.setText(progress);
            }

            @Override
            public void onDownloadFailed() {
                // isCancle separates a cancellation from the progress dialog from an ordinary
                // failure.
                if (isCancle) {
                    ToastUtil.show("下载已取消!");
                } else {
                    ToastUtil.show("下载失败!");
                }
            }
        });
    }

    /**
     * Buttons of the download progress dialog. Cancel stops the download and, for a forced update,
     * finishes this activity. Ok only hides the dialog and does not cancel the download.
     */
    public ProgressDialog.OnButtonClickListener progressButtonClick=new ProgressDialog.OnButtonClickListener(){

        @Override
        public void cancel() {
            isCancle = true;
            DownloadUtil.getInstance().cancleDownLoad();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isForcedUpdate) {
                finish();
            }
        }

        @Override
        public void ok() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    public void loadAddress(){
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Address data is parsed into the static Const.item only while it is still
                    // null, on a pool thread. A string saved under ADDRESSUPDATE takes precedence
                    // over the bundled areas_order.xml asset. On an exception Const.item stays
                    // null, and the next call tries again.
                    if (Const.item == null) {
                        // 解析xml文件获取数据
                        if (SPUtils.get(MainActivity.this, "ADDRESSUPDATE", "").toString().equals("")) {
                            Const.item = XmlUtils.getInstance().startParsing(getAssets().open("areas_order.xml"));
                        } else {
                            Const.item = (CountryItem) XmlUtils.String2Object((String) SPUtils.get(MainActivity.this, "ADDRESSUPDATE", ""));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查GPS是否打开
     */
    private void openGPS() {
        //获取系统的定位服务
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only warns when the GPS provider is off; nothing is blocked.
        boolean isSuccess= locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isSuccess) {
            ToastUtil.show("请打开GPS, 否则定位分功能无法使用!");
        }
    }

    /*
	 * 定位结果回调
	 */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Each callback may replace nowLocation and, when the spacing rules allow, upload it.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Only GPS, network and offline results replace nowLocation. Any other result type
            // keeps the previous fix, which may then be uploaded again.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                nowLocation = location;

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());


                sb.append("网络定位成功");
                nowLocation = location;

            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

                nowLocation = location;
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());

            //上传经纬度
            if (nowLocation != null && System.currentTimeMillis() - lastTime >= dist * 1000) {
                // With a positive interval below minDelay, uploads stay at least 10 seconds apart:
                // dist 5 with 6000 ms elapsed passes the first test but returns here. A dist of 0
                // skips this test, so every callback uploads.
                if (dist > 0 && dist < minDelay
                        && System.currentTimeMillis() - lastTime < minDelay * 1000) {
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                    // Saved at once so a restart keeps the spacing.
                    PreferencesUtils.putData(MainActivity.this,LAST_TIME,lastTime);
                    double lat = nowLocation.getLatitude();
                    double lng = nowLocation.getLongitude();
                    String addres = nowLocation.getAddrStr();
                    // Longitude is passed first, matching upLoadLocation's parameter order. The
                    // order id field carries a fixed tag plus the device id.
                    upLoadLocation(lng + "", lat + "", addres, "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
                }

            }

        }
    }

    @Override
    public BasePresenter initPresents() {
        // This activity uses no presenter, so null is returned to the base class.
        return null;
    }
}
