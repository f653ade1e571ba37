/*
 * Lets the user choose and connect a Bluetooth printer, listing already-bonded devices in one list
 * and devices found by discovery in another, both filtered by a fixed name prefix. getsimple fills
 * the bonded list, and tapping a row connects the shared zpBluetoothPrinter on a pool thread, then
 * caches the device id and name through CacheManager and shows them in the mBding label. The
 * search button starts discovery; found devices arrive as greenrobot EventBus events that fill the
 * second list, where tapping an unbonded row starts pairing. A pairing-success event then connects
 * in the background, and a discovery-finished event restores the button. Subscriptions are
 * registered in initListeners and removed in onDestroy, and onPause disconnects the printer.
 */
package dalrenix.sinforstaff.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;
import com.neo.duan.utils.preferences.PreferencesUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BtAdapter;
import dalrenix.sinforstaff.domain.model.objectmodel.BtInfo;
import dalrenix.sinforstaff.event.BluetoothEvent;
import dalrenix.sinforstaff.event.BluetoothPeiduiEvent;
import dalrenix.sinforstaff.event.BluetoothPiduiingEvent;
import dalrenix.sinforstaff.event.BluetoothfinalEvent;
import dalrenix.sinforstaff.event.CleanBindEvent;
import dalrenix.sinforstaff.event.ConnectedBluetoothEvent;
import dalrenix.sinforstaff.event.ConnectedEvent;
import dalrenix.sinforstaff.receiver.BlueToothReceiver;
import dalrenix.sinforstaff.receiver.BluetoothStateBroadcastReceiver;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.ClsUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.utils.Utils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class BlueToothActivity extends BaseActivity {
    /**
     * Static adapter reference that only ListBluetoothDevice assigns; getsimple uses the instance
     * field blueToothAdapter instead.
     */
    public static BluetoothAdapter myBluetoothAdapter;
    @BindView(R.id.ok_bluetooth)
    XRecyclerView mOkList;
    @BindView(R.id.no_bluetooth)
    XRecyclerView mNoList;
    /**
     * Request code for the runtime permission request in initViews; onRequestPermissionsResult
     * switches on the same literal value.
     */
    int MY_PERMISSION_REQUEST_CONSTANT = 1000;
    private String[] OSImageFileForPrintArray = {"lion.bmp", "dragon.bmp", "color.bmp", "color.jpg"};
    @BindView(R.id.search)
    XButton mSearchBtn;
    @BindView(R.id.pesent_bt)
    TextView mBding;
    /**
     * Default adapter stored by getsimple; it stays null on hardware without Bluetooth, which
     * seacherBluetooth checks before starting discovery.
     */
    BluetoothAdapter blueToothAdapter;
    /**
     * Snapshot of bonded devices taken by the latest getsimple call; peiduievent iterates this
     * snapshot rather than querying the adapter again.
     */
    Set<BluetoothDevice> blueToothDevices;
    /**
     * Recreated empty on each getsimple call that finds an adapter, then appended to by
     * peiduievent.
     */
    List<Map<String, String>> blueTooth_devices_info;
    BaseApplication application;
    /**
     * Selected name and address, written by the row click handler in ListBluetoothDevice before it
     * attempts a connection.
     */
    public String SelectedBDName;
    public String SelectedBDAddress;
    /**
     * Identifies the return from the location settings screen opened by openNotify, so
     * onActivityResult can reload the bonded list.
     */
    private static final int GPS_REQUEST_CODE = 222 ;
    private static final String IP = "IP";
    private static final String NAME = "NAME";
    private static final String DEVICE_NAME = "DEVICE_NAME";
    private static final String DEVICE_IP = "DEVICE_IP";
    /**
     * Device most recently tapped in either list; the connect runnable and the delayed pairing
     * retry read these fields when they run, so a newer tap changes what they use.
     */
    private String bluetooth_connect_ip;
    private String bluetooth_connect_name;
    BlueToothReceiver  receiver ;
    BluetoothStateBroadcastReceiver receiver1;
    /**
     * Remote device for the latest pairing tap; the delayed retry reads this field when it fires,
     * not when it was scheduled.
     */
    BluetoothDevice device1 ;
    @Override
    public void initTop() {
        enableTitle(true, "设置打印机");
        enableBack(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayouts() {
        this.setContentView(R.layout.activity_bluetooth);
    }

    @Override
    public void initViews() {
        // Runtime permissions and the location prompt only apply from API 23; only permissions not
        // yet granted are requested, and nothing is requested when all are held.
        if(Build.VERSION.SDK_INT>=23){

            List<String> missions  = new ArrayList<>() ;
            for (int i = 0; i < BaseApplication.BLE_PERMISSIONS.length; i++) {
                if (checkSelfPermission(BaseApplication.BLE_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    missions.add(BaseApplication.BLE_PERMISSIONS[i]);
                }
            }
            if (missions.size() > 0) {
                ActivityCompat.requestPermissions(this, missions.toArray(new String[]{}), MY_PERMISSION_REQUEST_CONSTANT);
            }
            // When GPS is off a dialog offers the location settings screen; coming back from it
            // triggers getsimple again through onActivityResult.
            if (!checkGPSIsOpen()) {
                openNotify() ;
            }

        }
        // The click listeners set up in getsimple read zpPrint only when a row is tapped, so
        // creating the printer on the next line is still in time.
        getsimple() ;
        zpPrint = new zpBluetoothPrinter(mContext) ;
        application = (BaseApplication) getApplication();
        mNoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mNoList.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        this.getIntent().getExtras().getBoolean("ISCONNECTED") ;
        // The label prefers the device cached by CacheManager and falls back to AccountManager's
        // default; any exception is swallowed, which leaves the label as it was.
        try{
            String id = CacheManager.newInstance(mContext).geteBindDevice() ;
            if(!Utils.isEmpty(id)){
                // Label format is name, two spaces, address; the same format is written after
                // every successful connect.
                mBding.setText( CacheManager.newInstance(mContext).getBinddeviceName()+"  "+id);
            }else{
                if(!Utils.isEmpty(AccountManager.newInstance(mContext).getDefaultBluetoothIp()) ){
                    mBding.setText(AccountManager.newInstance(mContext).getDefaultBluetoothName()+"  "+AccountManager.newInstance(mContext).getDefaultBluetoothIp() );
                }
            }
        }catch (Exception e){

        }
    }


    /**
     * bluetooth holds filtered bonded devices and bluetooth2 holds filtered discovered devices;
     * both lists live for the whole activity and grow across calls, with isInclude preventing
     * duplicate addresses.
     */
    BtAdapter blueToothDataAdapter ;
    BtAdapter blueToothDataAdapter2 ;
    List<BtInfo> bluetooth = new ArrayList<>() ;
    List<BtInfo> bluetooth2 = new ArrayList<>() ;
    /**
     * Reads bonded devices, keeps those matching the name filter, and binds them to mOkList with a
     * tap-to-connect listener; seacherBluetooth and the location-settings return also call it.
     */
    public void getsimple(){
        blueToothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (blueToothAdapter == null) {
            ToastUtil.show("蓝牙不可用");
            return;
        }
        // Turns the adapter on without asking the user; the call returns before the adapter is
        // actually on, so the bonded set read next may still be empty.
        blueToothAdapter.enable() ;

        blueToothDevices = blueToothAdapter.getBondedDevices();
        blueTooth_devices_info = new ArrayList<Map<String, String>>();
                // With no bonded devices, no adapter is built and mOkList keeps whatever it showed
                // before.
                if (blueToothDevices.size() > 0) {
                    for (BluetoothDevice bluetoothDevice : blueToothDevices) {
                        BtInfo info = new BtInfo() ;
                        String name = bluetoothDevice.getName();
                        try {
                            // getAliasName is looked up by reflection because it is not public
                            // BluetoothDevice API; if it is missing or fails, the exception is
                            // logged and the plain getName value is kept.
                            Method method = bluetoothDevice.getClass().getMethod("getAliasName");
                            if (method != null) {
                                name = (String) method.invoke(bluetoothDevice);
                            }
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        info.setName(name);
                        info.setAddress(bluetoothDevice.getAddress());
                        // Addresses already in the list are skipped, so calling getsimple again,
                        // as each search does, adds no duplicate rows.
                        if(isInclude(bluetooth , info)){
                                continue ;
                        }
                        if(info.getName()!=null){
                            // The name must be longer than the five-character prefix and start
                            // with it; a name equal to the bare prefix fails the length test and
                            // is left out.
                            if(info.getName().length()>5&&info.getName().startsWith("XF518")){
                                bluetooth.add(info) ;
                            }
                        }
                    }
                    // A new adapter and listener are created on every call, replacing the previous
                    // ones on mOkList.
                    blueToothDataAdapter = new BtAdapter(mContext) ;
                    blueToothDataAdapter.setNewData(bluetooth);
                    mOkList.setAdapter(blueToothDataAdapter);
                    blueToothDataAdapter.setmLisnter(new BtAdapter.onClickLister() {
                        @Override
                        public void onClick(BtInfo bean) {
                            // First guard against overlapping attempts, checked on the UI thread
                            // before any work is queued.
                            if( connecting  ){
                                ToastUtil.show("正在连接蓝牙中,请稍后");
                                return;
                            }
                            try{
                                // Any previous connection is dropped first; exceptions from
                                // Disconnect are ignored so the new attempt still goes ahead.
                                if(zpPrint!=null){
                                    zpPrint.Disconnect();
                                }
                            }catch (Exception e){

                            }
                            if( mBding.getText().toString().length()>0 && mBding.getText().toString().equals(bean.getName()+"   "+bean.getAddress()) ){
                                ToastUtil.show("已经连接了此蓝牙设备");
                                return ;
                            }
                            // Stored in fields because the worker runnable reads them later, after
                            // this callback has returned.
                            bluetooth_connect_ip = bean.getAddress() ;
                            bluetooth_connect_name = bean.getName() ;
                            PreferencesUtils.putBoolean(mContext, "connected", true);
                            // Connect runs on a pool thread, and every view change is posted back
                            // with runOnUiThread.
                            ThreadPoolUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                   // Second check on the worker thread; connecting stays true for
                                   // the whole blocking Connect call, so taps made meanwhile are
                                   // rejected with the toast above.
                                   if(!connecting){
                                       connecting = true ;
                                       if (zpPrint.Connect(bluetooth_connect_ip,bluetooth_connect_name) == true) {

                                           // The connected printer object is handed to
                                           // CacheManager only on success.
                                           CacheManager.newInstance(mContext).cachezpBluetoothPrinter(zpPrint);
                                           BlueToothActivity.this.runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   mBding.setText(bluetooth_connect_name+"  "+bluetooth_connect_ip);
                                                   // Cached id and name are what initViews shows as the
                                                   // bound device the next time this screen opens.
                                                   CacheManager.newInstance(mContext).cacheBinddevice(bluetooth_connect_ip) ;
                                                   CacheManager.newInstance(mContext).cacheBinddeviceName(bluetooth_connect_name) ;

                                               }
                                           });
                                           // Cleared on the worker right after the UI update is
                                           // posted, which can be before that update has run.
                                           connecting = false ;
                                       } else {
                                           BlueToothActivity.this.runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   ToastUtil.show("无法成功连接到此蓝牙");
                                               }
                                           });
                                           connecting = false ;
                                       }
                                   }else{
                                       // Reached when another attempt claimed the flag first; the
                                       // toast is posted and the flag is cleared on the UI thread.
                                       BlueToothActivity.this.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               ToastUtil.show("正在连接蓝牙中,请稍后");
                                               connecting = false ;
                                           }
                                       });
                                   }
                                }
                            });
                        }
                    });
                }
    }
    /**
     * Alternative listing that binds bonded devices to a SimpleAdapter keyed by DeviceName and
     * BDAddress, using the same name filter. It returns false when there is no adapter or no
     * bonded device, and true otherwise.
     */
    public boolean ListBluetoothDevice() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        ListView lv = (ListView) findViewById(R.id.ok_bluetooth);

        SimpleAdapter adapter = new SimpleAdapter(this, list,
                R.layout.item_bluetooth_devices, new String[]{
                "DeviceName", "BDAddress"}, new int[]{
                R.id.bluetooth_device_name, R.id.bluetooth_device_ip});
        // The adapter is attached while the list is still empty; rows are added to that same list
        // object afterwards.
        lv.setAdapter(adapter);

        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            Toast.makeText(this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
            return false;
        }

        // If Bluetooth is off, the system enable dialog opens with request code 2, while this
        // method carries on with the current bonded set.
        if (!myBluetoothAdapter.isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, 2);
        }

        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {

                Map<String, String> map = new HashMap<String, String>();

                map.put("DeviceName", device.getName());
                map.put("BDAddress", device.getAddress());

                if (device.getName() != null && device.getName().length() > 5 && device.getName().startsWith("XF518")) {
                    list.add(map);
                }
            }
        } else {
            return false;
        }


        // The clicked position indexes list directly, because that list is the adapter's backing
        // data.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                SelectedBDAddress = list.get(arg2).get("BDAddress");
                SelectedBDName = list.get(arg2).get("DeviceName");
                AccountManager.newInstance(mContext).getDefaultBluetoothIp();
                ListView lv1 = (ListView) arg0;
                // The previously highlighted row is kept in the ListView tag, so its background is
                // cleared before the new row is marked blue.
                if (null != lv1.getTag()) {
                    View prev = (View) lv1.getTag();
                    prev.setBackgroundDrawable(null);
                }
                lv1.setTag(arg1);
                arg1.setBackgroundColor(Color.BLUE);


                // Connects on the UI thread; PrinterAuth is called only when Connect returns true,
                // because && short-circuits.
                if (zpPrint.Connect(SelectedBDAddress,SelectedBDName) == true && zpPrint.PrinterAuth() == true) {
                    CacheManager.newInstance(mContext).cacheBinddevice(SelectedBDAddress) ;
                    CacheManager.newInstance(mContext).cacheBinddeviceName(SelectedBDName) ;
                    mBding.setText(SelectedBDName+"  "+SelectedBDAddress);
                    PreferencesUtils.putBoolean(mContext, "connected", true);
                } else {
                    ToastUtil.show("蓝牙连接异常,请重试");
                }
            }
        });

        return true;
    }

    @Subscribe
    public void peiduievent(BluetoothPeiduiEvent event) {
        final BluetoothDevice bluetoothDevice = (BluetoothDevice) event.getData();
        ToastUtil.show("配对成功");
        CacheManager.newInstance(mContext).cacheBinddevice(bluetoothDevice.getAddress()) ;
        CacheManager.newInstance(mContext).cacheBinddeviceName(bluetoothDevice.getName()) ;
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Connect and PrinterAuth must both succeed before the printer is cached and the
                // label is updated; otherwise only a failure toast is shown.
                if (zpPrint.Connect(bluetoothDevice.getAddress(), bluetoothDevice.getName()) == true && zpPrint.PrinterAuth() == true) {
                    CacheManager.newInstance(mContext).cachezpBluetoothPrinter(zpPrint) ;
                    BlueToothActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBding.setText(bluetoothDevice.getName()+"  "+bluetoothDevice.getAddress());
                        }
                    });
                } else {
                    BlueToothActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("无法成功连接到此蓝牙");
                        }
                    });
                }
            }
        });
        // Walks the bonded set captured by the last getsimple call, so a device bonded since then
        // is not in it.
        for (BluetoothDevice bluetoothDevice1 : blueToothDevices) {
            // blueTooth_item is a shared field used as scratch space; each pass creates a fresh
            // map, so earlier entries are not overwritten.
            blueTooth_item = new HashMap<String, String>();
            String name = bluetoothDevice1.getName();

            try {
                Method method = bluetoothDevice1.getClass().getMethod("getAliasName");
                if (method != null) {
                    name = (String) method.invoke(bluetoothDevice1);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (name != null && name.length() > 5 && name.startsWith("XF518")) {
                blueTooth_item.put(DEVICE_NAME, name);
                blueTooth_item.put(DEVICE_IP, bluetoothDevice1.getAddress());
                blueTooth_devices_info.add(blueTooth_item);
            }
        }
    }

    @Subscribe
    public void piduievent(BluetoothPiduiingEvent event) {

    }

    @Subscribe
    public void finalevent(BluetoothfinalEvent event) {
        mSearchBtn.setEnabled(true);
        mSearchBtn.setText("搜索");
        mSearchBtn.setBackgroundResource(R.drawable.selector_common_blue_btn);
        hideLoading() ;
        ToastUtil.show("搜索结束");
    }
    @Subscribe
    public void  connectedBlueTooth(ConnectedBluetoothEvent event){
        if(event!=null && event.getBtid()!=null && event.getBtid().length()>0){
            CacheManager.newInstance(mContext).cacheBinddevice(event.getBtid()) ;
            CacheManager.newInstance(mContext).cacheBinddeviceName(event.getBtname()) ;
            mBding.setText(event.getBtname()+"  "+event.getBtid());
        }
    }
    Map<String, String> blueTooth_item = null;
    /**
     * Linear scan comparing addresses; it has no early exit, and each stored item must have a
     * non-null address.
     */
    private boolean isInclude(List<BtInfo> list  , BtInfo dev){
        boolean re = false ;
        for (BtInfo item :list){
            if(item.getAddress().equals(dev.getAddress())){
                re = true ;
            }
        }
        return  re ;
    }
    boolean isConnecting = false;

    boolean isConnected = false;
    /**
     * Shared between the UI thread and the pool thread in the bonded-list click handler, and set
     * only around a Connect call.
     */
    public boolean connecting = false ;
    /**
     * Result of the latest class check in bluetooth(); it keeps its old value when an event
     * carries no BluetoothClass.
     */
    boolean isPrinter = false;
    /**
     * Single printer connection created in initViews and reused by every connect path and by
     * onPause.
     */
    zpBluetoothPrinter zpPrint ;

    private final Handler bHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "msg.what is : " + msg.what);
            switch (msg.what) {
                case 100:
                    isConnecting = true;
                    EventBusUtil.postEvent(new ConnectedEvent(false));
                    ToastUtil.show(R.string.bt_connecting);
                    break;
                case 101:
                    isConnected = true;
                    isConnecting = false;
                    hideLoading();
                    EventBusUtil.postEvent(new ConnectedEvent(true));
                    CacheManager.newInstance(mContext).cacheBinddevice(SelectedBDAddress) ;
                    CacheManager.newInstance(mContext).cacheBinddeviceName(SelectedBDName) ;
                    mBding.setText(SelectedBDName+"  "+SelectedBDAddress);
                    if (AccountManager.newInstance(mContext).getIsFirst()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("首次连接,是否进入设置默认打印机界面设置");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IntentManager.getInstance().goBindPrintTable(mContext);
                                AccountManager.newInstance(mContext).isFirst(false);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AccountManager.newInstance(mContext).isFirst(false);
                            }
                        });
                        builder.show();
                    }
                    ToastUtil.show(R.string.bt_connect_success);
                    AccountManager.newInstance(mContext).saveBluetoothName(SelectedBDName, SelectedBDAddress);
                    break;
                case 102:
                    isConnected = false;
                    isConnecting = false;
                    EventBusUtil.postEvent(new ConnectedEvent(false));
                    application.setAiyinPrinter(null);
                    ToastUtil.show(R.string.bt_connect_failed);
                    hideLoading();
                    break;
                case 103:
                    isConnected = false;
                    isConnecting = false;
                    mBding.setText("");
                    application.setAiyinPrinter(null);
                    EventBusUtil.postEvent(new ConnectedEvent(false));
                    ToastUtil.show(R.string.bt_connect_closed);
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void bluetooth(BluetoothEvent event) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) event.getData();
        if (bluetoothDevice != null) {
            BluetoothClass mBluetoothClass = getIntent().getParcelableExtra(BluetoothDevice.EXTRA_CLASS);
            if (mBluetoothClass != null) {
                mBluetoothClass.getMajorDeviceClass();
                isPrinter = true;
            }
            if (event.bluetoothClass != null) {
                int Major = event.bluetoothClass.getMajorDeviceClass();
                // 1536 equals BluetoothClass.Device.Major.IMAGING (0x0600), so any other major
                // class clears isPrinter.
                if (Major == 1536) { // 1536（打印机编码）
                    isPrinter = true;
                } else {
                    isPrinter = false;
                }
            }

            BtInfo info = new BtInfo() ;
            String name = bluetoothDevice.getName();
            try {
                Method method = bluetoothDevice.getClass().getMethod("getAliasName");
                if (method != null) {
                    name = (String) method.invoke(bluetoothDevice);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            info.setName(name);
            info.setAddress(bluetoothDevice.getAddress());
            // Checking both lists keeps a bonded device from also appearing among discovered ones.
            if(isInclude(bluetooth2 , info)){
                return ;
            }
            if(isInclude(bluetooth , info)){
                return ;
            }
            // A device is added only when the name filter passes and isPrinter is true, but the
            // adapter below is rebuilt on every event either way.
            if(info.getName()!=null&&info.getName().length()>5&&info.getName().startsWith("XF518") && isPrinter){
                bluetooth2.add(info) ;
            }
            blueToothDataAdapter2 = new BtAdapter(mContext) ;
            blueToothDataAdapter2.setNewData(bluetooth2);
            mNoList.setAdapter(blueToothDataAdapter2);
            // Single-element array so the anonymous listener can change it; it counts taps on this
            // adapter instance and starts again at zero whenever a later event rebuilds the
            // adapter.
            final int[] recyle = {0};
            blueToothDataAdapter2.setmLisnter(new BtAdapter.onClickLister() {
                @Override
                public void onClick(BtInfo bean) {
                    recyle[0] = recyle[0] +1 ;
                    try{
                        zpPrint.Disconnect() ;
                    }catch (Exception e){

                    }
                    bluetooth_connect_ip = bean.getAddress() ;
                    bluetooth_connect_name = bean.getName() ;
                    // Only unbonded devices trigger pairing; tapping a bonded row just disconnects
                    // zpPrint, and connecting after pairing is left to peiduievent.
                    device1 = blueToothAdapter.getRemoteDevice(bluetooth_connect_ip);
                    int ps=device1.getBondState() ;
                    if( ps!= BluetoothDevice.BOND_BONDED){
                        try {
                            Log.d("mylog", "NOT BOND_BONDED");
                            // Sets the PIN "0000", requests bonding, then calls pair with the same
                            // PIN, in that order, through ClsUtils.
                            ClsUtils.setPin(device1.getClass(),device1, "0000");
                            ClsUtils.createBond(device1.getClass(), device1);
                            ClsUtils.pair(bluetooth_connect_ip, "0000");
                            // Schedules one retry when the label is empty or reads "null", or when
                            // this adapter has had fewer than five taps; for example, the fifth
                            // tap with a bound device shown gives 5 < 5, which is false, so no
                            // retry.
                            if(String.valueOf(mBding.getText()).length()<1 || String.valueOf(mBding.getText()).equals("null") ||recyle[0]<5){
                                // The Handler is created on the UI thread, so the retry runs there
                                // one second later; any exception from it is swallowed.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            ClsUtils.setPin(device1.getClass(),device1, "0000");
                                            ClsUtils.createBond(device1.getClass(), device1);
                                            ClsUtils.pair(bluetooth_connect_ip, "0000");
                                        }catch (Exception e){

                                        }
                                    }
                                }, 1000);
                            }
                        } catch (Exception e) {
                            Log.d("mylog", "setPiN failed!");
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    @Subscribe
    public void cleanBind(CleanBindEvent event) {
        isConnected = false;
    }

    @OnClick(R.id.search)
    public void seacherBluetooth() {
        getsimple() ;
        if (blueToothAdapter == null) {
            return;
        }
        // startDiscovery's return value is not checked, so the button is disabled even if
        // discovery did not start.
        blueToothAdapter.startDiscovery();
        mSearchBtn.setEnabled(false);
        mSearchBtn.setText("开始搜索");
        showLoading("正在搜索");
        mSearchBtn.setBackgroundResource(R.drawable.selector_common_gray_btn);
    }


    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {
        // Subscriptions begin here and end in onDestroy; events posted while the activity is not
        // registered are not delivered to it.
        registerEventBus();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(blueToothDataAdapter!=null) {
            blueToothDataAdapter.notifyDataSetChanged();
        }
        if(blueToothDataAdapter2!=null) {
            blueToothDataAdapter2.notifyDataSetChanged();
        }
        if(GPS_REQUEST_CODE==requestCode){
            getsimple() ;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000:
               if(grantResults.length>0){
                   int re = grantResults[0];
               }

                break;
        }
    }

    @Override
    protected void onPause() {
        try{
            // Leaving the screen always drops the printer connection; an exception, such as
            // zpPrint still being null, is caught so onPause still reaches super.
            zpPrint.Disconnect();
        }catch (Exception e){
            e.getMessage() ;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the registration made in initListeners.
        unRegisterEventBus();
    }
    /**
     * Only the GPS provider is checked, so location coming from the network provider alone still
     * counts as off.
     */
    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }
    private void openNotify() {
        // The dialog cannot be dismissed by touching outside it; the settings button opens
        // location settings with GPS_REQUEST_CODE so the return can be recognised.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用需要打开定位功能, \n\n请点击\"设置\"-\"定位服务\"-打开定位功能!")
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                            }
                        }).setCancelable(false).show();
    }


    private void connectBT(){
    }



}
