/*
 * The process-wide application object. On start it sets up the local Realm database and the push,
 * crash and map SDKs, then reads screen, version and device identity. It also matches scanned
 * numbers against cached rule lists and holds the Bluetooth printer shared between screens. Other
 * code reaches it through getInstance.
 */
package dalrenix.sinforstaff;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.mapapi.SDKInitializer;
import com.jalvabex.android_print_sdk.bluetooth.BluetoothPrinter;
import com.neo.duan.AppBaseApplication;
import com.neo.duan.manager.ScreenManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import dalrenix.sinforstaff.domain.model.NoRulesModel;
import dalrenix.sinforstaff.domain.model.objectmodel.NoRulesInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.domain.type.ERule;
import dalrenix.sinforstaff.utils.PreferencesUtils;

/**
 * The application: sets up Realm, JPush, Bugly and the Baidu SDK, keeps the device id, the
 * connected Aiyin printer, and checks waybill numbers against the cached number rules.
 */
public class BaseApplication extends AppBaseApplication {
    /**
     * Preferences key under which a generated fallback id is kept.
     */
    private static final String DEVICE_ID = "device_id";

    /** Runtime permissions asked for at start (camera, location, phone state, calls, storage). */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** Permissions Bluetooth device discovery needs. */
    public static final String[] BLE_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Cached after the first read; recomputed only while empty.
     */
    private String deviceId;
    private BluetoothPrinter aiyinPrinter;

    public static BaseApplication getInstance() {
        return (BaseApplication) AppBaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm must be initialised before a default configuration can be set or any Realm opened.
        Realm.init(this);
        // When the stored schema differs from the model classes, the local database file is
        // deleted and recreated instead of migrated, so cached data is lost after a schema change.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        JPushInterface.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        SDKInitializer.initialize(this);
        initDeviceAndApp();
    }

    /** Reads the screen size, the app version and the device id (again after permissions change). */
    public void initDeviceAndApp() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixel size taken once, at the orientation the app starts in.
        mDeviceInfo = new DeviceInfo(dm.widthPixels, dm.heightPixels);
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            mAppInfo = new AppInfo(pi.versionCode, pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read again on each call, so an id that was blank before a permission grant can now come
        // from the IMEI.
        deviceId = readDeviceId();
    }

    /**
     * The device id sent as SN/BarId: the IMEI when readable, else ANDROID_ID, else an id made once
     * and kept in the preferences.
     */
    public String getDeviceId_2() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readDeviceId();
        }
        return deviceId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String readDeviceId() {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The call can throw without READ_PHONE_STATE; the catch leaves id null, and the next
            // source is tried.
            id = tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            // no READ_PHONE_STATE, or not allowed on this Android version
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            // A generated id is reused across launches until the app data is cleared, so the
            // device keeps the same id.
            id = PreferencesUtils.getString(this, DEVICE_ID, "");
            if (TextUtils.isEmpty(id)) {
                // A random UUID without dashes: 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                PreferencesUtils.putString(this, DEVICE_ID, id);
            }
        }
        return id;
    }

    /**
     * True when the number matches a cached number rule (CacheManager.getRules) of the given type
     * (ERule value); ERule.ALL_RULE matches a rule of any type.
     */
    public boolean isDalrenixOrder(String orderNo, int byteType) {
        if (TextUtils.isEmpty(orderNo)) {
            return false;
        }
        NoRulesModel rules = CacheManager.newInstance(this).getRules();
        // With no rules cached yet, every number is rejected.
        if (rules == null || rules.getData() == null) {
            return false;
        }
        // ALL_RULE checks the full list; any other value checks only the rules getTypeRules
        // returns for that type.
        List<NoRulesInfo> list = byteType == ERule.ALL_RULE.getValue() ? rules.getData() : rules.getTypeRules(byteType);
        for (NoRulesInfo rule : list) {
            // Rules with no head are skipped; a match needs fixNumber to accept the number.
            if (rule.getHEADSTR() != null && rule.fixNumber(orderNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The cached-rule check of the scan screen: 0, 1, 2 and 5 are the ERule types, 3 any ordinary
     * number (types 0, 1 and 5, as the scan screens' rule queries take them), 4 any company number.
     */
    public boolean isMainRuleOrder(int type, String orderNo) {
        // Type 3 accepts a number if any of the three rule types matches; each check reads the
        // rule cache again.
        if (type == 3) {
            return isDalrenixOrder(orderNo, ERule.NORMAL_RULE.getValue()) || isDalrenixOrder(orderNo, ERule.SUB_RULE.getValue())
                    || isDalrenixOrder(orderNo, ERule.XINSHIDAI_RULE.getValue());
        }
        // Type 4 becomes ALL_RULE. Every other type is passed through unchanged as the rule type,
        // so isMainRuleOrder(2, no) equals isDalrenixOrder(no, 2).
        return isDalrenixOrder(orderNo, type == 4 ? ERule.ALL_RULE.getValue() : type);
    }

    /** True when the number has the length and starts with the head of one of the scan rules. */
    public boolean isRuleOrder(RealmResults<ScanRuleInfo> rules, String orderNo) {
        if (rules == null || TextUtils.isEmpty(orderNo)) {
            return false;
        }
        for (ScanRuleInfo rule : rules) {
            // Both the length and the prefix must match. A rule with a null head has prefix "", so
            // a rule of length 12 accepts any 12-character number.
            if (orderNo.length() == rule.getLength() && orderNo.startsWith(rule.getHeadStr() == null ? "" : rule.getHeadStr())) {
                return true;
            }
        }
        return false;
    }

    /** The activity in front (top of ScreenManager's stack), or null. */
    public Activity getTopActivity() {
        return ScreenManager.getInstance().currentActivity();
    }

    public BluetoothPrinter getAiyinPrinter() {
        return aiyinPrinter;
    }

    public void setAiyinPrinter(BluetoothPrinter printer) {
        this.aiyinPrinter = printer;
    }

    /** Forgets the connected printer (Bluetooth was switched off). */
    public void clearPrinter() {
        // After this, getAiyinPrinter returns null until a printer is set again.
        aiyinPrinter = null;
    }
}
