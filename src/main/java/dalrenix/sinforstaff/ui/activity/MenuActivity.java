/*
 * Shows a grid menu whose entries and tap actions depend on the OPEN_TYPE extra: 4, 3, 2 and 1
 * each select their own list, and any other value falls back to the scanning list. initTop reads
 * OPEN_TYPE and BAGE and sets the title. initViews builds mList with a full-width header at
 * position 0 and attaches the adapter. The click listener maps each tapped position to a screen
 * opened through IntentManager, so real entries begin at position 1. For openType 4, a scan result
 * comes back through onActivityResult, which opens ExchangedInfoActivity with the type chosen
 * before the scan.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BusinessAdapter;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.domain.model.objectmodel.LoginInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.adapter.MultiTypeSupport;
import dalrenix.sinforstaff.utils.LogUtils;

public class MenuActivity extends BaseActivity {
	@BindView(R.id.rv_scan_menu)
	RecyclerView mRecyclerView;
	/**
	 * Selects the menu variant. It is read in initTop and checked by both initViews and the click
	 * listener, so it must be set before initViews fills mList.
	 */
	private int openType;
	/**
	 * Set by the openType 4 entries just before the scanner opens and read later in
	 * onActivityResult, where it is forwarded as OPENTYPE: 1 for position 1, 0 for position 2.
	 */
	int resultType;
	/**
	 * Read from the BAGE extra, or 0 when it is absent. It is passed as the third MenuItem
	 * argument of one entry, and to openScanServiceActivity in the openType 1 branch.
	 */
	private int bage;
	List<MenuItem> mList = new ArrayList<>();
	private BusinessAdapter mAdapter;
	/**
	 * Loaded in initViews; only the openType 2 branch consults it.
	 */
	LoginInfo.AppRoleValue roleAuth;
	/**
	 * Dispatches a tap first by openType and then by position. No case handles position 0, the
	 * header, so a tap reported there does nothing, as does any position past a branch's last
	 * case.
	 */
	BaseRecyclerAdapter.OnItemClickListener lisener = new BaseRecyclerAdapter.OnItemClickListener<MenuItem>() {
		@Override
		public void onItemClick(int position, MenuItem item) {
			if (openType == 4) {
				switch (position) {
					// Positions 1 and 2 open the scanner with the same arguments and differ only
					// in resultType, which decides the OPENTYPE sent once the scan returns.
					case 1:
						resultType = 1;
						IntentManager.getInstance().goScanningActivity(MenuActivity.this, 0);
						break;
					case 2:
						resultType = 0;
						IntentManager.getInstance().goScanningActivity(MenuActivity.this, 0);
						break;
					case 3:
						// Positions 3 and 4 open the same query screen and tell it apart by the
						// second argument, 0 or 1.
						IntentManager.getInstance().openActivity(getContext(), 0, ExchangedQueryActivity.class);
						break;
					case 4:
						IntentManager.getInstance().openActivity(getContext(), 1, ExchangedQueryActivity.class);
						break;
				}
			} else if (openType == 3){
				switch (position) {
					case 1:
						IntentManager.getInstance().openActivity(getContext(),0 ,SecurityQueryActivity.class);
						break;
					case 2:
						IntentManager.getInstance().openActivity(getContext(),0 ,SecurityHistoryActivity.class);
						break;
				}


			} else if (openType == 2) {
				// Each case passes position minus one to goBaseCheckInActivity; for example,
				// position 3 checks getDrench and opens with 2.
				switch (position) {
					case 1://"破损/损毁"
						// Only an explicit 0 blocks the entry with a toast and an early return; a
						// null roleAuth or a null warehouse value lets the tap through.
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getDamaged() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 0);
						break;
					case 2://"渗漏/泄漏"
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getLeaked() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 1);
						break;
					case 3://"淋湿/浸湿"
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getDrench() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 2);
						break;
					case 4://"无单货物"
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getUnknown() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 3);
						break;
					case 5://"错分登记"
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getMistaken() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 4);
						break;
					case 6://"目的地错误"
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getAreaError() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 5);
						break;
					case 7:
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getProblem() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 6);
						break;
					case 8:
						if(roleAuth != null && roleAuth.getWarehouseValue() != null && roleAuth.getWarehouseValue().getDualOrder() == 0){
							ToastUtil.show("无权限使用此功能");
							return;
						}
						IntentManager.getInstance().goBaseCheckInActivity(mContext, 7);
						break;
				}
			} else if (openType == 1) {
				switch (position) {
					case 1:
						IntentManager.getInstance().goBreakageActivity(mContext);
						break;
					case 2:
						IntentManager.getInstance().goUfoActivity(mContext);
						break;
					case 3:
						IntentManager.getInstance().goWrongAreaActivity(mContext);
						break;
					case 4:
						// Unlike the other cases in this branch, this one passes the activity
						// itself together with 4 and bage.
						IntentManager.getInstance().openScanServiceActivity(MenuActivity.this, 4, bage);
						break;
				}
			} else {
				// Each position pairs with a scan code and either SendScanActivity or
				// ReceiveScanActivity. Positions 1 to 8 map to codes 3 to 10, while position 9
				// maps to code 2.
				switch (position) {
					case 1:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 3, SendScanActivity.class);
						break;
					case 2:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 4, ReceiveScanActivity.class);
						break;
					case 3:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 5, SendScanActivity.class);
						break;
					case 4:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 6, ReceiveScanActivity.class);
						break;
					case 5:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 7, ReceiveScanActivity.class);
						break;
					case 6:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 8, ReceiveScanActivity.class);
						break;
					case 7:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 9, SendScanActivity.class);
						break;
					case 8:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 10, SendScanActivity.class);
						break;
					case 9:
						IntentManager.getInstance().openScanServiceActivity(getContext(), 2, ReceiveScanActivity.class);
						break;
				}
			}
		}
	};

	@Override
	public void initTop() {
		enableBack(true);
		// A missing OPEN_TYPE extra yields 0, which selects the scanning menu and title.
		openType = getIntent().getIntExtra("OPEN_TYPE", 0);
		bage = getIntent().getIntExtra("BAGE", 0);
		if (openType == 4) {
			enableTitle(true, "转退件登记");

		}
		else if (openType == 3) {
			enableTitle(true, "防伪码查询");
		}
		else if (openType == 2) {
			enableTitle(true, "分拨仓登记");
		} else if (openType == 1) {
			enableTitle(true, "分公司登记");
		} else {
			enableTitle(true, "分公司扫描");
		}
	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_scan_service);
	}

	@Override
	public void initViews() {
		// Fetched each time the views are built; only the openType 2 permission checks use it.
		roleAuth = AccountManager.newInstance(this).getAppRoleAuth();

		if (openType == 4) {
			// Every list begins with a header entry whose first argument is 0. It sits at position
			// 0, which the span and view-type lookups below key on.
			mList.add(new MenuItem(0, "查询业务", 0));
			mList.add(new MenuItem(R.mipmap.menu_switch, "转件登记", 0));
			mList.add(new MenuItem(R.mipmap.menu_back, "退件登记", 0));
			mList.add(new MenuItem(R.mipmap.menu_deal, "已确认列表", bage));
			mList.add(new MenuItem(R.mipmap.menu_history, "登记查询", 0));
		} else if (openType == 3) {
			mList.add(new MenuItem(0, "查询业务", 0));
			mList.add(new MenuItem(R.mipmap.menu_scan2, "我要查询", 0)); //查询
			mList.add(new MenuItem(R.mipmap.menu_history, "历史查询", 0));	//历史查询
		} else if (openType == 2) {
			mList.add(new MenuItem(0, "登记处理", 0));
			mList.add(new MenuItem(R.mipmap.menu_badpic, "破损/损毁", 0));
			mList.add(new MenuItem(R.mipmap.menu_leakage, "渗漏/泄漏", 0));
			mList.add(new MenuItem(R.mipmap.menu_soaked, "淋湿/浸湿", 0));
			mList.add(new MenuItem(R.mipmap.menu_no_order2, "无单货物", 0));
			mList.add(new MenuItem(R.mipmap.menu_error, "错分登记", 0));
			mList.add(new MenuItem(R.mipmap.menu_address, "目的地错误", 0));
			mList.add(new MenuItem(R.mipmap.menu_problem, "问题件", 0));
			mList.add(new MenuItem(R.mipmap.menu_more_goods, "一货多单", 0));
		} else if (openType == 1) {
			mList.add(new MenuItem(0, "登记业务", 0));
			mList.add(new MenuItem(R.mipmap.menu_badpic, "破损件登记", 0));
			mList.add(new MenuItem(R.mipmap.menu_unknown, "不明物登记", 0));
			mList.add(new MenuItem(R.mipmap.menu_error, "错分件登记", 0));
			mList.add(new MenuItem(R.mipmap.menu_transfer, "转退件登记", bage));
		} else {
			mList.add(new MenuItem(0, "扫描业务", 0));
			mList.add(new MenuItem(R.mipmap.menu_sender, "发件扫描", 0));
			mList.add(new MenuItem(R.mipmap.menu_arrive, "到件扫描", 0));
			mList.add(new MenuItem(R.mipmap.menu_back_order_send, "回单发件", 0));
			mList.add(new MenuItem(R.mipmap.menu_back_order_arrive, "回单到件", 0));
			mList.add(new MenuItem(R.mipmap.menu_return_goods_send, "退件发件", 0));
			mList.add(new MenuItem(R.mipmap.menu_return_goods_arrive, "退件到件", 0));
			mList.add(new MenuItem(R.mipmap.menu_car_lock, "锁车扫描", 0));
			mList.add(new MenuItem(R.mipmap.menu_car_unlock, "解锁扫描", 0));
			mList.add(new MenuItem(R.mipmap.menu_keep_house, "留仓件扫描", 0));
		}

		// Four columns per row. Because the header takes a whole row, the nine fallback entries
		// lay out as rows of 4, 4 and 1.
		final GridLayoutManager manager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (position == 0)  return 4;
				else return 1;
			}
		});

		// Position 0 gets view type 1 and inflates title_text_view; every other position gets type
		// 2 and inflates layout_business_item. The type numbers only need to agree between these
		// two methods.
		mAdapter = new BusinessAdapter(this, true, mList, new MultiTypeSupport<MenuItem>() {
			@Override
			public int getItemViewType(int position, MenuItem menuItem) {
				if (position == 0)
					return 1;
				else {
					return 2;
				}
			}

			@Override
			public int getLayoutId(int i) {
				if (i == 1)
					return R.layout.title_text_view;
				return R.layout.layout_business_item;
			}
		});
		mAdapter.setOnItemClickListener(lisener);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs for any returned Intent, whatever the requestCode or resultCode. It sends the
		// result string as ORDERID along with the resultType chosen before the scan.
		if(data != null) {
			String result = data.getStringExtra("result");
			LogUtils.e("orderId: " + result);
			// 扫一扫结果，打开对应的登记详情
			Intent intent = new Intent(this, ExchangedInfoActivity.class);
			intent.putExtra("ORDERID", result);
			intent.putExtra("OPENTYPE", resultType);
			startActivity(intent);
		}
	}

	/**
	 * Nothing is loaded here; the menu comes entirely from initViews.
	 */
	@Override
	public void initData() {

	}

	@Override
	public void initListeners() {

	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}

}
