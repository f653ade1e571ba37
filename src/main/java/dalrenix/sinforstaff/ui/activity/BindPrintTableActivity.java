/*
 * Shows and edits print settings: template size, printer brand, delay mode, reprint on error, logo
 * printing and the default Bluetooth printer. Each choice row opens a BaseDataPop picker.
 * initViews, run from onStart, fills the pickers from MockService lists, looks up each saved
 * choice in SPUtils to preselect it and fill its row, and attaches listeners that write any new
 * pick straight back under the same key. The default-printer row opens the Bluetooth screen
 * instead. getsimple lists bonded devices in connectedPrint and stores a tapped one as the default
 * through AccountManager.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.MockService;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BtAdapter;
import dalrenix.sinforstaff.adapter.ConnectedPrintAdapter;
import dalrenix.sinforstaff.domain.model.objectmodel.BtInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DelayTimeInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PrintTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PrinterTypeInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ReprintInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.utils.SPUtils;

public class BindPrintTableActivity extends BaseActivity {

    @BindView(R.id.print_type)
    View viewPrintType;
    @BindView(R.id.print_template)
    View viewPrintTemplate;
    @BindView(R.id.select_logo)
    View viewSelectLogo;
    @BindView(R.id.default_print2)
    View defaultPrint2;
    @BindView(R.id.delaytime)
    View viewDelaytime;
    @BindView(R.id.connected_print)
    XRecyclerView connectedPrint;
    @BindView(R.id.default_print_btn)
    XButton defaultPrintBtn;
    /**
     * Template options, replaced from MockService both in initViews and on every template-row
     * click, and searched by DICTID to preselect the saved template.
     */
    List<PrintTableInfo> datas = new ArrayList<>();
    List<PrintTableInfo> savedatas = new ArrayList<>();
    List<PrinterTypeInfo> datas1 = new ArrayList<>();
    List<DelayTimeInfo> datas2 = new ArrayList<>();
    List<DataInfo> selectLogo = new ArrayList<>();
    List<ReprintInfo> rePrintSelect = new ArrayList<>();
    @BindView(R.id.reprint)
    View rePrint;

    /**
     * One picker per row: pop1 template, pop2 logo yes/no, pop3 printer brand, pop4 delay mode,
     * pop5 reprint on error; all five are recreated on each initViews.
     */
    BaseDataPop pop1, pop2, pop3, pop4, pop5;
    int currentIndex = 1;

    ConnectedPrintAdapter connectedPrintAdapter;
    BluetoothAdapter blueToothAdapter;
    Set<BluetoothDevice> blueToothDevices;
    List<Map<String,String>> blueTooth_devices_info;
    /**
     * Request code sent with the fine-location permission request in getsimple.
     */
    int MY_PERMISSION_REQUEST_CONSTANT=1000;
    /**
     * Bonded devices shown in connectedPrint; it is never cleared, so it builds up over repeated
     * getsimple calls, with isInclude keeping one entry per address.
     */
    List<BtInfo> bluetooth = new ArrayList<>();
    private String bluetooth_connect_name;
    private String bluetooth_connect_ip;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "电子面单设置");
        enableBack(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_bind_print_table);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Building the rows here rather than once in onCreate means each return to this screen, such
     * as from the Bluetooth screen opened by defaultClick, re-reads the stored settings and the
     * default printer name.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initViews();
    }

    @Override
    public void initViews() {
        pop1 = new BaseDataPop(mContext);
        pop2 = new BaseDataPop(mContext);
        pop3 = new BaseDataPop(mContext);
        pop4 = new BaseDataPop(mContext);
        pop5 = new BaseDataPop(mContext);
        datas = MockService.mockPrintTableInfos();
        datas1 = MockService.mockPrintTypeInfos();
        datas2 = MockService.delayTimeInfos();
        rePrintSelect = MockService.reprintInfos();
        // Saved choices are DICTID strings; the second argument is the default used before
        // anything was picked, so a fresh install looks for template "1", printer type "1", delay
        // "0" and reprint "1".
        String selectId = (String) SPUtils.get(mContext, "SELECTTABLEID", "1");
        String printType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");
        String delayTime = (String) SPUtils.get(mContext, "DELAYTIME", "0");
        String reprint = (String) SPUtils.get(mContext, "REPRINT", "1");
        selectLogo.clear();
        selectLogo.add(new DataInfo("0", "否", "logo"));
        selectLogo.add(new DataInfo("1", "是", "logo"));
        pop1.initData(datas);
        pop2.initData(selectLogo);
        pop3.initData(datas1);
        pop4.initData(datas2);
        pop5.initData(rePrintSelect);
        // The loop does not stop at a match, so with repeated DICTIDs the last one wins; with no
        // match the row value keeps its layout text and the picker gets no saved position.
        for (PrintTableInfo info : datas) {
            if (info.getDICTID().equals(selectId)) {
                BindPrintTableActivity.this.setCommonSelectValue(viewPrintTemplate, info.getDICTNAME());
                pop1.save(datas.indexOf(info));
            }
        }
        for (PrinterTypeInfo info : datas1) {
            if (info.getDICTID().equals(printType)) {
                BindPrintTableActivity.this.setCommonSelectValue(viewPrintType, info.getDICTNAME());
                pop3.save(datas1.indexOf(info));
            }
        }
        for (DelayTimeInfo info : datas2) {
            if (info.getDICTID().equals(delayTime)) {
                BindPrintTableActivity.this.setCommonSelectValue(viewDelaytime, info.getDICTNAME());
                pop4.save(datas2.indexOf(info));
            }
        }
        for (ReprintInfo info : rePrintSelect) {
            if (info.getDICTID().equals(reprint)) {
                BindPrintTableActivity.this.setCommonSelectValue(rePrint, info.getDICTNAME());
                pop5.save(rePrintSelect.indexOf(info));
            }
        }
        // LOGO is kept as a boolean, not an id: true maps to position 1 of selectLogo ("1", 是) and
        // false to position 0 ("0", 否), which matches the order the two entries were added above.
        pop2.save((boolean) SPUtils.get(mContext, "LOGO", false) ? 1 : 0);
        BindPrintTableActivity.this.setCommonSelectTitle(viewPrintTemplate, "模板规格：");
        BindPrintTableActivity.this.setCommonSelectTitle(viewSelectLogo, "打印LOGO：");
        BindPrintTableActivity.this.setCommonSelectTitle(viewPrintType, "打印机品牌：");
        BindPrintTableActivity.this.setCommonSelectTitle(viewDelaytime, "延时模式：");
        BindPrintTableActivity.this.setCommonSelectTitle(rePrint,"异常重打：");
        // Prefer the default printer saved through AccountManager; when that name is null or
        // empty, fall back to the bound device name held by CacheManager.
        if(AccountManager.newInstance(mContext).getDefaultBluetoothName()==null||"".equals(AccountManager.newInstance(mContext).getDefaultBluetoothName())){
            BindPrintTableActivity.this.setCommonSelectBluetooth(defaultPrint2, CacheManager.newInstance(mContext).getBinddeviceName());
        }else{
            BindPrintTableActivity.this.setCommonSelectBluetooth(defaultPrint2, AccountManager.newInstance(mContext).getDefaultBluetoothName());
        }
        // The logo row text comes from isLogo, that is from the stored flag, rather than from
        // pop2.
        BindPrintTableActivity.this.setCommonSelectValue(viewSelectLogo, isLogo());
        // Each listener records the picked position in its pop, shows the pop's text in the row,
        // and stores the pop's value under the key read above, so the next initViews restores the
        // same choice.
        pop1.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                pop1.save(options1);
                setCommonSelectValue(viewPrintTemplate, pop1.getText());
                SPUtils.put(mContext, "SELECTTABLEID", pop1.getValue());
            }
        });
        pop3.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                pop3.save(options1);
                setCommonSelectValue(viewPrintType, pop3.getText());
                SPUtils.put(mContext, "PRINTTYPE", pop3.getValue());
            }
        });
        pop4.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                pop4.save(options1);
                setCommonSelectValue(viewDelaytime, pop4.getText());
                SPUtils.put(mContext, "DELAYTIME", pop4.getValue());
            }
        });
        pop2.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                pop2.save(options1);
                setCommonSelectValue(viewSelectLogo, pop2.getText());
                // Stores true only when the picked value is "1"; any other value stores false,
                // which keeps LOGO a boolean for isLogo and for the pop2.save call above.
                SPUtils.put(mContext, "LOGO", pop2.getValue().equals("1"));
            }
        });
        pop5.setListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                pop5.save(options1);
                setCommonSelectValue(rePrint, pop5.getText());
                SPUtils.put(mContext, "REPRINT", pop5.getValue());
            }
        });


    }

    /**
     * Label for the logo row: 是 when the stored LOGO flag is true, 否 when it is false or was never
     * set.
     */
    public String isLogo() {
        return (boolean) SPUtils.get(mContext, "LOGO", false) ? "是" : "否";
    }

    @OnClick(R.id.print_type)
    public void printTypeClick() {
        pop3.showDialog();
    }

    /**
     * Unlike the other rows, the template list is reloaded from MockService and handed to pop1
     * again before the dialog opens.
     */
    @OnClick(R.id.print_template)
    public void printTemplateClick() {
        datas = MockService.mockPrintTableInfos();
        pop1.initData(datas);
        pop1.showDialog();
    }

    @OnClick(R.id.reprint)
    public void reprintClick() {
        pop5.showDialog();
    }

    @OnClick(R.id.delaytime)
    public void delayTimeClick() {
        pop4.showDialog();
    }

    @OnClick(R.id.select_logo)
    public void selectLogoClick() {
        pop2.showDialog();
    }

    /**
     * Opens the Bluetooth screen; any default name stored there is shown once initViews runs again
     * in onStart.
     */
    @OnClick(R.id.default_print2)
    public void defaultClick() {
        IntentManager.getInstance().goBlueToothActivity(mContext, false);
    }
    /**
     * Turns Bluetooth on if needed and asks for fine location. It then turns the adapter's bonded
     * devices into BtInfo entries in bluetooth and shows them in connectedPrint, with a tap
     * handler that makes the tapped device the default printer.
     */
    public void getsimple() {
        blueToothAdapter = BluetoothAdapter.getDefaultAdapter();
        //蓝牙设配器处于未开启状态
        if (!blueToothAdapter.isEnabled()) {
            //强制开启蓝牙
            blueToothAdapter.enable();
        }
        //动态申请权限
        if (Build.VERSION.SDK_INT >= 6.0) {
            //精确定位授权
            ActivityCompat.requestPermissions(BindPrintTableActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CONSTANT);
        }
        //获取已经配对的蓝牙设备
        blueToothDevices = blueToothAdapter.getBondedDevices();
        blueTooth_devices_info = new ArrayList<>();
        // With no bonded devices nothing is listed, and any adapter already on connectedPrint
        // stays as it was.
        if (blueToothDevices.size() > 0) {
            //遍历已配对的蓝牙设备
            for (BluetoothDevice device : blueToothDevices) {
                BtInfo info = new BtInfo();
                String name = device.getName();
                //返回蓝牙设备的别名，获取设备昵称
                try {
                    // getAliasName is looked up by reflection; if it is missing or the call
                    // throws, the exception is printed and name keeps the value from getName.
                    Method method = device.getClass().getMethod("getAliasName");
                    if (method != null) {
                        name = (String) method.invoke(device);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                info.setName(name);
                info.setAddress(device.getAddress());
                // Entries are keyed by address, so a device already listed from an earlier call is
                // not added twice.
                if(!isInclude(bluetooth,info)){
                    bluetooth.add(info);
                }else{

                    return;
                }
            }
            connectedPrintAdapter = new ConnectedPrintAdapter(mContext);
            connectedPrintAdapter.setNewData(bluetooth);
            connectedPrint.setAdapter(connectedPrintAdapter);
            connectedPrintAdapter.setmLisnter(new BtAdapter.onClickLister() {
                @Override
                public void onClick(BtInfo info) {
                    bluetooth_connect_ip =info.getAddress();
                    bluetooth_connect_name = info.getName();
                    AccountManager.newInstance(mContext).saveBluetoothName(bluetooth_connect_name,bluetooth_connect_ip);
                    setCommonSelectBluetooth(defaultPrint2,AccountManager.newInstance(mContext).getDefaultBluetoothName());
                    connectedPrint.setVisibility(View.GONE);
                    ToastUtil.show("设置成功");
                }
            });

        }
    }



    /**
     * True when any entry has the same address as info; names are ignored, and every entry is
     * checked without stopping early. Example: with entries at addresses A and B, an info at B
     * returns true and one at C returns false.
     */
    private boolean isInclude(List<BtInfo> bluetooth, BtInfo info) {
        boolean b = false;
        for(BtInfo b1:bluetooth){
            if(b1.getAddress().equals(info.getAddress())){
                b = true;
            }
        }
        return b;
    }

    /**
     * The rows are the same included select row: tv_title is its label and tv_value the chosen
     * value, which for the default-printer row is the Bluetooth device name.
     */
    private void setCommonSelectTitle(View view, String title) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Sets the value text of a select row; it is used for every row, including the default-printer
     * row through setCommonSelectBluetooth.
     */
    private void setCommonSelectValue(View view, String value) {
        ((TextView) view.findViewById(R.id.tv_value)).setText(value);
    }

    private void setCommonSelectBluetooth(View view, String name) {
        setCommonSelectValue(view, name);
    }
}
