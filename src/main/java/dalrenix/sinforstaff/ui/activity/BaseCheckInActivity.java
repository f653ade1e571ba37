/*
 * Hosts a check-in flow whose title and visible tabs depend on the integer open_type extra. A
 * radio group switches an AndroidDisplay between register, query, deal, duty and save fragments,
 * and a fragment is recreated when its field is null. Fragments reply through RegisterEvent on the
 * event bus: doClick clicks a radio child to change tab and hands the event data to the matching
 * fragment. The bus registration made while the layout is built ends in onDestroy.
 */
package dalrenix.sinforstaff.ui.activity;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AndroidDisplay;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.RegisterEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.DealFragment;
import dalrenix.sinforstaff.ui.fragment.DutyFragment;
import dalrenix.sinforstaff.ui.fragment.QueryFragment;
import dalrenix.sinforstaff.ui.fragment.RegisterFragment;
import dalrenix.sinforstaff.ui.fragment.SaveGoodsFragment;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;

public class BaseCheckInActivity extends BaseActivity {


	/**
	 * Shows one fragment at a time in the container; every tab change goes through switchContent.
	 */
	private AndroidDisplay mDisplay;
	@BindView(R.id.fragment_main)
	FrameLayout mFrameLayout;
	@BindView(R.id.rg_check)
	RadioGroup mRadioGroup;
	@BindView(R.id.rbt_save)
	RadioButton rbtSave;
	@BindView(R.id.rbt_duty)
	RadioButton rbtDuty;
	@BindView(R.id.rbt_deal)
	RadioButton rbtDeal;
	/**
	 * Read in initTop and used by initViews to build fragments. If initViews ran first, every
	 * fragment would be built with 0.
	 */
	private int openType;
	private DealFragment dealFragment;
	private DutyFragment dutyFragment;
	private SaveGoodsFragment saveGoodsFragment;
	private RegisterFragment registerFragment;
	private QueryFragment queryFragment;

	public BaseCheckInActivity() {
	}

	@Override
	public void initData() {

	}

	@Override
	public void initTop() {
		enableTop(true);
		enableBack(true);
		enableTitle(true, "破损/损毁件");
		// A missing extra gives 0, which keeps the first title. Values 1 to 7 replace it, and any
		// other value also keeps it.
		openType = getIntent().getIntExtra("open_type", 0);
		if (openType == 1) {
			enableTitle(true, "液体粉末渗漏/泄漏件");
		} else if (openType == 2) {
			enableTitle(true, "包装淋湿/浸湿件");
		} else if (openType == 3) {
			enableTitle(true, "无单货物");
		} else if (openType == 4) {
			enableTitle(true, "错分件登记");
		} else if (openType == 5) {
			enableTitle(true, "无目的地/目的地错件");
		} else if (openType == 6) {
			enableTitle(true, "问题件");
		} else if (openType == 7) {
			enableTitle(true, "一货多单");
		}
	}

	@Override
	public void initLayouts() {
		// Paired with the unregister in onDestroy; doClick receives events only between the two.
		EventBusUtil.register(this);

		setContentView(R.layout.activity_check_goods);
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initViews() {
		// Query, deal and duty fragments are built up front for every type, even when their tab
		// ends up hidden.
		queryFragment = new QueryFragment(openType);
		dealFragment = new DealFragment(openType);
		dutyFragment = new DutyFragment(openType);
		// Tab visibility by type: the save tab is made visible only for 3, duty shows only below
		// 3, and deal is hidden above 5. For example, type 6 hides both duty and deal, while type
		// 3 shows save and hides duty.
		if (openType == 3) {
			rbtSave.setVisibility(View.VISIBLE);
			saveGoodsFragment = new SaveGoodsFragment();
		}
		if (openType < 3) {
			rbtDuty.setVisibility(View.VISIBLE);
		} else {
			rbtDuty.setVisibility(View.GONE);
			if (openType > 5) {
				rbtDeal.setVisibility(View.GONE);
			}
		}
		registerFragment = new RegisterFragment(openType);
		mDisplay = new AndroidDisplay(this);
		// The register fragment is the first one displayed, whatever the type.
		mDisplay.switchContent(registerFragment);
		mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each case builds its fragment when the field is null, so switchContent
						// is never given null.
						switch (checkedId) {
							case R.id.rbt_deal:
								if (dealFragment == null) {
									dealFragment = new DealFragment(openType);
								}
								mDisplay.switchContent(dealFragment);

								break;
							case R.id.rbt_duty:
								if (dutyFragment == null) {
									dutyFragment = new DutyFragment(openType);
								}

								mDisplay.switchContent(dutyFragment);
								break;
							case R.id.rbt_register:
								if(registerFragment == null){
									registerFragment = new RegisterFragment(openType);
								}
								mDisplay.switchContent(registerFragment);
								break;
							case R.id.rbt_query:

								if (queryFragment == null) {
									queryFragment = new QueryFragment(openType);
								}

								mDisplay.switchContent(queryFragment);
								break;
							case R.id.rbt_save:
								if (saveGoodsFragment == null) {
									saveGoodsFragment = new SaveGoodsFragment();
								}

								mDisplay.switchContent(saveGoodsFragment);
								break;
						}
					}
				});
	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while the register fragment is hidden clicks radio child 0 and consumes the key.
		// Otherwise the normal back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (registerFragment != null && registerFragment.isHidden()) {
				mRadioGroup.getChildAt(0).performClick();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Maps event codes to tab changes. -2 clicks child 4. -1 clicks child 0 and gives the data to
	 * the register fragment as an order id, so that data must be a String. 2 clicks child 2 and
	 * passes the event to the duty fragment. Any other code clicks child 3, clears the deal
	 * fragment and passes it the event.
	 */
	@Subscribe
	public void doClick(RegisterEvent event) {
		// mRadioGroup is null before binding and after unbinding, so events that arrive then are
		// dropped.
		if (event == null || mRadioGroup == null) {
			return;
		}
		int code = event.getCode();
		if (code == -2) {
			mRadioGroup.getChildAt(4).performClick();
		} else if (code == -1) {
			mRadioGroup.getChildAt(0).performClick();
			if (registerFragment != null && event.getData() != null) {
				registerFragment.setOrderId((String) event.getData());
			}

		} else if (code == 2) {
			mRadioGroup.getChildAt(2).performClick();
			if (dutyFragment != null && event.getData() != null) {
				dutyFragment.setData(event);
			}
		} else {
			mRadioGroup.getChildAt(3).performClick();
			if (dealFragment != null && event.getData() != null) {
				dealFragment.clearView();
				dealFragment.setData(event);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	/**
	 * Asks whether to continue with unsaved input. Cancel with pos -1 finishes the activity.
	 * Otherwise it clicks radio child pos, and for pos 0, 1 or 3 it also shows the query, deal or
	 * register fragment and clears another fragment's input. Ok with type 1 clicks child 3, and
	 * with type 2 clicks child 0.
	 */
	private void showSave(final int type,final int pos) {
		CommonDialog dialog = new CommonDialog(BaseCheckInActivity.this,
				new CommonDialog.OnButtonClickListener() {
					@Override
					public void cancel() {
						if(mRadioGroup!=null&&pos!=-1){
							mRadioGroup.getChildAt(pos).performClick();
							if(pos==0&&queryFragment!=null){
								mDisplay.switchContent(queryFragment);

								// Type 1 clears the deal fragment; any other type clears the
								// register fragment.
								if(type==1){
									if(dealFragment!=null){
										dealFragment.clearView();
									}
								}else{
									if(registerFragment!=null){
										registerFragment.clearView();
									}
								}
							}
							else if(pos==1&&dealFragment!=null){
								mDisplay.switchContent(dealFragment);
								if(registerFragment!=null){
									registerFragment.clearView();
								}
							}else if(pos==3&&registerFragment!=null){
								mDisplay.switchContent(registerFragment);
								if(dealFragment!=null){
									dealFragment.clearView();
								}
							}
						}
						else{
							finish();
						}
					}

					@Override
					public void ok() {


						switch (type) {
							case 1:
								if (dealFragment != null) {
									mRadioGroup.getChildAt(3).performClick();
								}
								break;
							case 2:
								if (registerFragment != null) {
									mRadioGroup.getChildAt(0).performClick();
								}
								break;
						}
					}
				});
		dialog.setBtnCancelText(Html
				.fromHtml("<font color='#EE666666'>" + "取消" + "</font>"));
		dialog.setBtnOkText(Html.fromHtml("<font color='#ff0000'>" + "继续"+ "</font>"));
		dialog.displayOkBtn();
		dialog.setMessage("信息还未保存, 是否继续?");
		dialog.show();
	}
}
