/*
 * Runs the print preview screen and its exits. The title bar shows back, a fixed title and a right
 * button that opens the Bluetooth screen, and initTop also sets isPrintHuokuan. Each resume makes
 * the print button clickable again. initPresents can preselect the mRb4 option and returns no
 * presenter. The cancel button may first save an edited mDatoubi value to the server, then goes to
 * the main screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import butterknife.OnClick;

import com.neo.duan.manager.ScreenManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.StatusBox;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class PrintActivity extends BasePrintActivity implements CommonDialog.OnButtonClickListener {
	public static BluetoothAdapter myBluetoothAdapter;
	public String SelectedBDAddress;
	private AlertDialog dialog;
	private TextView txt;
	zpBluetoothPrinter zpSDK;
	int index = -1;
	int testa = 0;
	@Override
	public void initTop() {
		enableBack(true);
		enableTitle(true, "打印预览");
		enableRightNav(true, "设置打印机");
		this.setOnNavRightListener(new CommonTitleBarView.OnNavRightListener(){		
			@Override
			public void onNavRight() {
				// The saved "connected" flag is read at tap time, so the Bluetooth screen gets the
				// current value, not one from when the bar was set up.
				boolean isConnect = PreferencesUtils.getBoolean(mContext, "connected");
				IntentManager.getInstance().goBlueToothActivity(mContext,isConnect);
			}
		});
		isPrintHuokuan = true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including the return from the printer setup screen opened by
		// the right button.
		mPrintBtn.setClickable(true);
	}
	@Override
	public BasePresenter initPresents() {
		// A goods id flag of 2 selects mRb4 by a simulated click, so its own listener runs as if
		// the user had tapped it.
		if (model.getGoodsIdFlag()==2){
			mRb4.performClick();
		}
		return null;
	}
	@Override
	@OnClick({R.id.btn_cancel})
	public void cancelClick() {
		// Only a changed, non-blank value is sent; blank or unchanged text goes straight to the
		// main screen.
		if (isTextChange&&!"".equals(mDatoubi.getText().toString().trim())){//修改了大头笔
			// Navigation happens only in success; failed and loadFinish do nothing, so a failed
			// save leaves the user on this screen.
			ThingLogic.Instance().autoSetOrderArea(mContext, httpClient, new BaseLogic.KJLogicHandle() {
				@Override
				public void success(int code, Object result) {
					ToastUtil.show("可以在查询-打印电子面单查询中打印");
					IntentManager.getInstance().goMainActivity(PrintActivity.this);
					ScreenManager.getInstance().popAllActivity(MainActivity.class);
				}
				@Override
				public void failed() {

				}
				@Override
				public void loadFinish() {

				}
			},model.getvOrderID(),mDatoubi.getText().toString().trim());
		}else {
			IntentManager.getInstance().goMainActivity(mContext);
			ToastUtil.show("可以在查询-打印电子面单查询中打印");
			ScreenManager.getInstance().popAllActivity(MainActivity.class);
		}
	}
    StatusBox statusBox;
	boolean isEnd = false;
}
