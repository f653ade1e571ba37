/*
 * Shows one order's details and offers actions on it. initViews reads the order id, state and a
 * serialized OrderNewInfo from the fragment arguments, and initData then renders it through
 * initView or shows a not-found toast. initView fills the bound views and also builds phoneItems
 * and smsItems from the order's number lists. The call and SMS click handlers read those two lists
 * and share one lazily created CallUtils. The sign and register buttons open other screens with
 * the order id and then finish the host activity.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.ui.activity.SmsTempleActivity;
import dalrenix.sinforstaff.ui.activity.YundanDetailActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.utils.CallUtils;

public class OrderInfoFragment extends BaseFragment {

	@BindView(R.id.tv_order_state) TextView tvOrderState;
	@BindView(R.id.tv_number) TextView tvNumber;
	@BindView(R.id.tv_weight) TextView tvWeight;
	@BindView(R.id.tv_thing) TextView tvThing;
	@BindView(R.id.tv_pay) TextView tvPay;
	@BindView(R.id.tv_huokuan) TextView tvHuokuan;
	@BindView(R.id.tv_money) TextView tvMoney;
	@BindView(R.id.tv_huidan) TextView tvHuidan;
	@BindView(R.id.tv_transport) TextView tvTransport;
	@BindView(R.id.tv_val) TextView tvValue;
	@BindView(R.id.tv_fee) TextView tvFee;
	@BindView(R.id.rev_man) TextView revMan;
	@BindView(R.id.rev_phone) TextView revPhone;
	@BindView(R.id.rev_company) TextView revCompany;
	@BindView(R.id.rev_address) TextView revAddress;
	@BindView(R.id.send_man) TextView sendMan;
	@BindView(R.id.send_phone) TextView sendPhone;
	@BindView(R.id.send_company) TextView sendCompany;
	@BindView(R.id.send_address) TextView sendAddress;
	@BindView(R.id.tv_remark) TextView tvRemark;
	@BindView(R.id.tv_send_time) TextView tvSendTime;
	@BindView(R.id.ll_state) LinearLayout llState;
	@BindView(R.id.tv_upgoodsid) TextView tvUpgoodsid;

	/**
	 * Read from the "orderid" argument; passed on by signClick and registerClick.
	 */
	String orderid;

	int orderState;

	/**
	 * Set from the arguments, or later by OrderInfoFragmentLoadHandler through setOrderInfo; every
	 * render and SMS path reads it.
	 */
	private OrderNewInfo orderInfo;

	/**
	 * Each entry pairs a phone number with its privacy flag as a string; filled by initView and
	 * shown by revCallClick.
	 */
	List<ItemInfo> phoneItems = new ArrayList<>();
	/**
	 * Each entry pairs a number with its online flag as a string; sendMS treats the value "0" as
	 * "send through the system SMS composer".
	 */
	List<ItemInfo> smsItems = new ArrayList<>();

	private CallUtils callUtils;

	/**
	 * Pattern gives hours and minutes with Chinese unit characters, used only by gettimeToString.
	 */
	SimpleDateFormat sf_time = new SimpleDateFormat("HH时mm分");

	@Override
	public void initTop() {
		enableTop(false);
	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.fragment_order_info);
	}

	@Override
	public void initViews() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			orderid = bundle.getString("orderid");
			orderState = bundle.getInt("orderState", 0);
			orderInfo = (OrderNewInfo) bundle.getSerializable("orderInfo");
		}
	}

	@Override
	public void initListeners() {

	}

	/**
	 * Read by getType, which maps it to a string code.
	 */
	int type = 0;

	/**
	 * Maps type to a code string: 1 gives "1", 4 gives "2", 5 and 8 both give "3", and 6 gives
	 * "4"; any other value, including the initial 0, falls back to "1".
	 */
	public String getType() {
		String str = "1";
		switch (type) {
		case 1:
			str = "1";
			break;
		case 4:
			str = "2";
			break;
		case 5:
			str = "3";
			break;
		case 6:
			str = "4";
			break;
		case 8:
			str = "3";
			break;
		default:
			str = "1";
			break;
		}
		return str;
	}

	@Override
	public void initData() {
		// With no order from the arguments nothing is rendered; the views keep their layout
		// defaults.
		if (orderInfo != null) {
			initView();
		} else {
			ToastUtil.show("未找到订单信息!");
		}
	}

	/**
	 * Package-private so the load handler in this package can swap in a freshly fetched order
	 * before calling initView.
	 */
	void setOrderInfo(OrderNewInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	/**
	 * Writes into the bound views, so it must run only after binding; the null guard lets the load
	 * handler call it safely.
	 */
	public void initView() {
		if (orderInfo == null) {
			return;
		}
		tvSendTime.setText("寄件时间: " + orderInfo.getSenddate());
		// Status 1 is the only case that reveals the state panel; it is never hidden again here.
		if (orderInfo.getOrderstatus() == 1) {
			llState.setVisibility(View.VISIBLE);
		}
		tvOrderState.setText(Html.fromHtml(
				"运单状态: <font color='#f00f00'>" + orderInfo.getOrderstatusdesc() + "</font>"));
		tvNumber.setText("" + orderInfo.getPacknum());
		tvWeight.setText(orderInfo.getWeight() + "KG");
		tvThing.setText(orderInfo.getMattdesc());
		tvPay.setText(orderInfo.getPaymentdesc());
		tvHuokuan.setText(orderInfo.getGoodsmoney() + "元");
		tvMoney.setText(orderInfo.getMoney() + "元");
		tvHuidan.setText(orderInfo.getGoodsid());
		tvTransport.setText(orderInfo.getTranchanneldesc());
		tvValue.setText(orderInfo.getMoneyvalue() + "元");
		tvFee.setText(orderInfo.getInsurancefee() + "元");
		// Only the value 1 shows "是"; any other value shows "否".
		tvUpgoodsid.setText(orderInfo.getUpGoodsId()==1?"是":"否");
		revMan.setText(orderInfo.getReceman());
		// A privacy number wins over the plain phone, with each comma turned into 转 and a red
		// label appended, so "100,2" shows as "100转2" followed by the label.
		if (!TextUtils.isEmpty(orderInfo.getRecetelx())) {
			revPhone.setText(Html.fromHtml(orderInfo.getRecetelx().replace(",", "转")
					+ "(<font color='#f00f00'>隐私号</font>)"));
		} else {
			revPhone.setText(orderInfo.getRecephone());
		}

		List<OrderNewInfo.TelNumber> telnumber = orderInfo.getTelnumber();
		List<OrderNewInfo.TelNumber> smsnumber = orderInfo.getSmsnumber();
		// Blank numbers are skipped, so the lists hold only dialable entries; a null list leaves
		// its item list untouched.
		if (telnumber != null) {
			for (OrderNewInfo.TelNumber number : telnumber) {
				if (!TextUtils.isEmpty(number.getPhone())) {
					phoneItems.add(new ItemInfo(number.getPhone(), number.getPrivacy() + ""));
				}
			}
		}
		if (smsnumber != null) {
			for (OrderNewInfo.TelNumber number : smsnumber) {
				if (!TextUtils.isEmpty(number.getPhone())) {
					smsItems.add(new ItemInfo(number.getPhone(), number.getOnline() + ""));
				}
			}
		}
		// Company rows appear only when a company is given; otherwise the layout's visibility
		// stays as it is.
		if (!TextUtils.isEmpty(orderInfo.getRececompany())) {
			revCompany.setText(orderInfo.getRececompany());
			revCompany.setVisibility(View.VISIBLE);
		}
		revAddress.setText(orderInfo.getRecvAddress());
		sendMan.setText(orderInfo.getSendman());
		if (!TextUtils.isEmpty(orderInfo.getSendtelx())) {
			sendPhone.setText(Html.fromHtml(orderInfo.getSendtelx().replace(",", "转")
					+ "(<font color='#f00f00'>隐私号</font>)"));
		} else {
			sendPhone.setText(orderInfo.getSendphone());
		}
		if (!TextUtils.isEmpty(orderInfo.getSendcompany())) {
			sendCompany.setText(orderInfo.getSendcompany());
			sendCompany.setVisibility(View.VISIBLE);
		}

		sendAddress.setText(orderInfo.getSendAddress());
		tvRemark.setText(orderInfo.getMemotext());

	}

	@OnClick(R.id.btn_sign)
	public void signClick() {
		// The detail screen receives the id under the key "order", not "orderid".
		Intent intent = new Intent(mContext, YundanDetailActivity.class);
		intent.putExtra("order", orderid);
		startActivity(intent);
		// Finishing the host removes this screen from the back stack after the next one starts.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@OnClick(R.id.tv_send_ms)
	public void sendMS() {
		// No SMS numbers: fall back to the receiver phone in the system composer, with a body that
		// includes the order id and the courier's own phone from AccountManager.
		if (smsItems.size() == 0) {
			// Without an order there is no receiver phone to send to.
			if (orderInfo == null) {
				ToastUtil.show("未找到订单信息!");
				return;
			}
			Uri smsToUri = Uri.parse("smsto:" + orderInfo.getRecephone());
			Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
			mIntent.putExtra("sms_body",
					"【示例快运】您好，您的快件已到了单号: " + orderInfo.getOrderid()
							+ "，有问题请联系收派员" + AccountManager.newInstance(mContext).getPhone() + "。");
			startActivity(mIntent);
		} else if (smsItems.size() == 1) {
			if (smsItems.get(0).getItemValue().equals("0")) {
				Uri smsToUri = Uri.parse("smsto:" + smsItems.get(0).getItemName());
				Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
				mIntent.putExtra("sms_body",
						"【示例快运】您好，您的快件已到了单号: " + orderInfo.getOrderid() + "，有问题请联系收派员"
								+ AccountManager.newInstance(mContext).getPhone() + "。");
				startActivity(mIntent);
			} else {
				Intent intent = new Intent(mContext, SmsTempleActivity.class);
				intent.putExtra("send_phone", smsItems.get(0).getItemName());
				intent.putExtra("type", 2);
				intent.putExtra("orderid", orderInfo.getOrderid());
				startActivity(intent);
			}
		} else {
			// One CallUtils instance serves both the SMS and call buttons, so its items are set
			// again before every show.
			if (callUtils == null) {
				callUtils = new CallUtils(mContext);
			}
			callUtils.setPhoneItems(smsItems);
			callUtils.show(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog position which is used directly as an index into smsItems.
					if (smsItems.get(which).getItemValue().equals("0")) {
						Uri smsToUri = Uri.parse("smsto:" + smsItems.get(which).getItemName());
						Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
						mIntent.putExtra("sms_body",
								"【示例快运】您好，您的快件已到了单号: " + orderInfo.getOrderid() + "，有问题请联系收派员"
										+ AccountManager.newInstance(mContext).getPhone() + "。");
						startActivity(mIntent);
					} else {
						Intent intent = new Intent(mContext, SmsTempleActivity.class);
						intent.putExtra("send_phone", smsItems.get(which).getItemName());
						intent.putExtra("type", 2);
						intent.putExtra("orderid", orderInfo.getOrderid());
						startActivity(intent);
					}
				}
			});
		}
	}



	@OnClick(R.id.btn_register)
	public void registerClick() {
		IntentManager.getInstance().goUnsendActivity(mContext, orderid);
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@OnClick(R.id.ib_rev_telephone)
	public void revCallClick() {
		if (callUtils == null) {
			callUtils = new CallUtils(mContext);
		}
		callUtils.setPhoneItems(phoneItems);
		callUtils.show();
	}

	

	/**
	 * Formats a millisecond timestamp as hours and minutes with sf_time, in the formatter's
	 * default time zone.
	 */
	public String gettimeToString(long ctime) {
		Date date = new Date(ctime);
		String t = sf_time.format(date);
		return t;
	}

}
