/*
 * Sets up a Bluetooth scale. initData turns the adapter on, creates the scale SDK and restores the
 * saved decimal count and device index. Pressing match posts a Runnable that reposts itself every
 * 500 ms; on each pass it scans, refreshes the device list and shows the busy state, address and
 * weight. Pressing read settles the device index, saves it and sends a command byte to that
 * device. Two OptionPop pickers choose the device name and the decimals. onDestroy stops the loop.
 */
package dalrenix.sinforstaff.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.scale.BTScaleSDK;
import dalrenix.sinforstaff.scale.ScaleDevice;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.SPUtils;

public class BleScaleActivity extends BaseActivity
{
    @BindView(R.id.tv_scale_mac)
    TextView tvMac;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_scale_type)
    TextView tvType;
    @BindView(R.id.tv_decimal)
    TextView tvDecimal;

    /**
     * Created with the activity, so the polling task runs on the thread that builds it and may
     * update views directly.
     */
    private Handler handler = new Handler();
    private List<String> listData = new ArrayList<>();
    /**
     * Index of the device whose address and weight are shown. It is saved under ble_position and
     * reset to 0 whenever a scan finds no device.
     */
    private int postion = 0;
    /**
     * Decimal places in the weight text, 0 or 1 from the picker, saved under ble_digits.
     */
    private int digits = 1;

    private BluetoothAdapter bluetoothAdapter;

    private BTScaleSDK scale;

    @Override
    public void initTop()
    {
        enableBack(true);
        enableTitle(true, "蓝牙秤设置");
    }

    @Override
    public void initLayouts()
    {
        setContentView(R.layout.activity_ble_scale_layout);
    }

    @Override
    public BasePresenter initPresents()
    {
        return null;
    }

    @Override
    public void initViews()
    {

    }

    @Override
    public void initData()
    {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(null != bluetoothAdapter && !bluetoothAdapter.isEnabled())
        {
            bluetoothAdapter.enable();
        }

        scale = new BTScaleSDK(this);

        digits = (int)SPUtils.get(this,"ble_digits",1);
        postion  = (int)SPUtils.get(this,"ble_position",0);
    }

    @OnClick(R.id.btn_ble_match)
    public void onBleMatch()
    {
        if(null != bluetoothAdapter && !bluetoothAdapter.isEnabled())
        {
            bluetoothAdapter.enable();
        }

        // Clearing isRead keeps the weight label on scan status until read is pressed again.
        isRead = false;
        handler.post(task);

        tvWeight.setText("正在扫描蓝牙秤");
    }

    @OnClick(R.id.btn_read)
    public void onRead()
    {
        if(null != bluetoothAdapter && !bluetoothAdapter.isEnabled())
        {
            ToastUtil.show("请打开蓝牙, 再次读取!");
            return;
        }

        // The device list is refreshed only by the polling task's updatelist call, so read needs a
        // match scan that has found a device.
        if(scale.getDevicelist().isEmpty())
        {
            ToastUtil.show("请打开蓝牙秤配对, 再次读取!");
            return;
        }
        isRead = true;

        // A picker choice beyond the current device list is ignored, and the earlier index is
        // kept, clamped to the last device.
        if(selectPostion < scale.getDevicelist().size())
            postion = selectPostion;
        else if(postion >= scale.getDevicelist().size())
            postion = scale.getDevicelist().size() - 1;

        SPUtils.put(this, "ble_position", postion);

        // isRead is set first so that the next polling pass shows the weight values.
        scale.bleSend(scale.getDevicelist().get(postion), (byte)0x01);
    }

    private boolean isInit;
    private boolean isRead;
    private Runnable task = new Runnable()
    {
        @Override
        public void run()
        {
            // Rescheduling comes first, so the loop keeps running even when this pass returns
            // early because Bluetooth is off.
            handler.postDelayed(this, 500);

            if(!scale.bleIsEnabled())  return;

            scale.Scan(true);

            if(0 == scale.getState())
                tvWeight.setText("蓝牙秤空闲");
            else if(0 != scale.getState())
                tvWeight.setText("蓝牙秤忙");

            scale.updatelist();
            // listData is rebuilt on every pass. The type picker copies it when it opens, so
            // picker indices match the device list as it stood at that moment.
            listData.clear();

            if(!scale.getDevicelist().isEmpty())
            {
                int len = scale.getDevicelist().size();
                for(int i=0; i< len; i++)
                {
                    listData.add(scale.getDevicelist().get(i).devicename);
                }

                // The index is clamped to len-1 because the list can shrink between passes. For
                // example, postion 2 with 2 devices reads device 1. With digits 1, a value of 5.26
                // formats as " 5.3", padded to width 4.
                String weight = String.format("%4."+digits+"f", scale.getDevicelist().get(postion<len?postion:(len-1)).scalevalue);
                if(isRead)
                {
                    // With 0 decimals the string is already rounded, for example 5.6 gives "   6".
                    // parseDouble ignores the padding, and ceil leaves 6, which is shown as "6
                    // kg".
                    if(digits == 0) tvWeight.setText(((int)Math.ceil(Double.parseDouble(weight)))+" kg");
                    else tvWeight.setText(weight+" kg");
                }

                tvMac.setText(scale.getDevicelist().get(postion < len ?postion:(len-1)).deviceaddr);

                // Type and decimal labels are filled only on the first pass that finds a device,
                // so a later picker choice in tvType is not overwritten.
                if(!isInit)
                {
                    isInit = true ;
                    tvType.setText(scale.getDevicelist().get(postion < len ?postion:(len-1)).devicename);
                    tvDecimal.setText(""+digits);
                }
            }
            else
            {
                // The next list that is found starts again from the first device.
                postion = 0;
                tvWeight.setText("未扫描到蓝牙秤");
            }
        }
    };

    private OptionPop optionPop, typePop;

    /**
     * The user's picker choice. It becomes postion only when read is pressed and the index is
     * still inside the device list.
     */
    private int selectPostion;

    @OnClick(R.id.tv_scale_type)
    public void onSelectType()
    {
        if (typePop == null)
        {
            typePop = new OptionPop(this);
            typePop.setListener(new OptionsPickerView.OnOptionsSelectListener()
            {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3)
                {
                    selectPostion = options1;
                    tvType.setText(listData.get(options1));
                }
            });
        }

        // Reloaded on every open because listData changes with each scan.
        typePop.initData(listData);
        typePop.showDialog();
    }

    @OnClick(R.id.tv_decimal)
    public void onSelectDecimal()
    {
        if (optionPop == null)
        {
            final List<String> item = new ArrayList<>();
            item.add("0");
            item.add("1");

            optionPop = new OptionPop(this);
            optionPop.setListener(new OptionsPickerView.OnOptionsSelectListener()
            {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3)
                {
                    // The items are the strings "0" and "1", so the chosen index parses back to
                    // the same decimal count.
                    digits = Integer.parseInt(item.get(options1));
                    tvDecimal.setText(""+digits);
                    // 保存数据
                    SPUtils.put(BleScaleActivity.this,"ble_digits", digits);
                }
            });
            optionPop.initData(item);
        }
        optionPop.showDialog();
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this, the task would keep reposting itself and writing to views of the destroyed
        // activity.
        handler.removeCallbacks(task);
        if(null != bluetoothAdapter && bluetoothAdapter.isEnabled())
        {
        }
    }
}
