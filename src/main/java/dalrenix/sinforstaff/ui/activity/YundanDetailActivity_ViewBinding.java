/*
 * Attaches YundanDetailActivity's 37 view fields to layout views and routes clicks on twelve views
 * to its handler methods. Four views share qingming and pass the clicked view as its argument,
 * while message1 and btn_recv_msg both call messageClick without one. Views that take clicks are
 * kept in the holder fields below so unbind can detach each listener. unbind then nulls every
 * bound field and finally target, which makes a repeated unbind throw.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;

public class YundanDetailActivity_ViewBinding<T extends YundanDetailActivity> implements Unbinder {
  protected T target;

  /**
   * One holder per view with a click listener, twelve in all, declared, set and cleared in the
   * same order; they are the binder's only link to views that have no field in the activity.
   */
  private View view2131297220;

  private View view2131296983;

  private View view2131296419;

  private View view2131296988;

  private View view2131296877;

  private View view2131296367;

  private View view2131296359;

  private View view2131296355;

  private View view2131296384;

  private View view2131296372;

  private View view2131296366;

  private View view2131296377;

  /**
   * Every lookup runs eagerly in the constructor. A required view that is missing or of the wrong
   * class throws at once, and the message names the field or method it was bound for.
   */
  public YundanDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fields without click handlers are found and cast in one step and need no holder.
    target.qianshouLl = finder.findRequiredViewAsType(source, R.id.qianshou_ll, "field 'qianshouLl'", LinearLayout.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.weight = finder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.mGoodsMoney = finder.findRequiredViewAsType(source, R.id.goods_money, "field 'mGoodsMoney'", TextView.class);
    target.qianhuidan = finder.findRequiredViewAsType(source, R.id.qianhuidan, "field 'qianhuidan'", TextView.class);
    target.mRecMan = finder.findRequiredViewAsType(source, R.id.rece_man, "field 'mRecMan'", TextView.class);
    target.recePhone = finder.findRequiredViewAsType(source, R.id.rece_phone, "field 'recePhone'", TextView.class);
    target.receCompany = finder.findRequiredViewAsType(source, R.id.rece_company, "field 'receCompany'", TextView.class);
    target.mRecAddress = finder.findRequiredViewAsType(source, R.id.rec_address, "field 'mRecAddress'", TextView.class);
    target.mSendBy = finder.findRequiredViewAsType(source, R.id.send_by, "field 'mSendBy'", TextView.class);
    target.sendPhone = finder.findRequiredViewAsType(source, R.id.send_phone, "field 'sendPhone'", TextView.class);
    target.sendCompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'sendCompany'", TextView.class);
    target.mSendAddress = finder.findRequiredViewAsType(source, R.id.send_address, "field 'mSendAddress'", TextView.class);
    // A view that is both a field and a click source is found once, cast for the field, stored in
    // its holder and then given its listener; the same four steps repeat for each such view below.
    view = finder.findRequiredView(source, R.id.select_qianshou, "field 'mSelectQianshou' and method 'qianshouCheck'");
    target.mSelectQianshou = finder.castView(view, R.id.select_qianshou, "field 'mSelectQianshou'", TextView.class);
    view2131297220 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick, so each handler here
    // gets one call per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qianshouCheck();
      }
    });
    target.mEditQianshou = finder.findRequiredViewAsType(source, R.id.edit_qianshou, "field 'mEditQianshou'", TextView.class);
    // qianming is the first of four views whose clicks reach qingming with the tapped view as
    // argument. The others are btn_daiqian, btn_qianshou and btn_other, so that view is the only
    // thing passed that tells them apart.
    view = finder.findRequiredView(source, R.id.qianming, "field 'mqianming' and method 'qingming'");
    target.mqianming = finder.castView(view, R.id.qianming, "field 'mqianming'", XButton.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingming(p0);
      }
    });
    // mCheckbox and mCheckboxLl are only bound as fields; no click listener is attached to them
    // here.
    target.mCheckbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mCheckboxLl = finder.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'mCheckboxLl'", LinearLayout.class);
    // cash_pay1, queren1, message1 and btn_pay are cast to XButton, so a layout view of another
    // class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.cash_pay1, "field 'cashpayBtn' and method 'cashClick'");
    target.cashpayBtn = finder.castView(view, R.id.cash_pay1, "field 'cashpayBtn'", XButton.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashClick();
      }
    });
    view = finder.findRequiredView(source, R.id.queren1, "field 'querenBtn' and method 'querenClick'");
    target.querenBtn = finder.castView(view, R.id.queren1, "field 'querenBtn'", XButton.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.querenClick();
      }
    });
    // message1 and btn_recv_msg both call messageClick with no argument, so that handler cannot
    // see which one was tapped.
    view = finder.findRequiredView(source, R.id.message1, "field 'messageBtn' and method 'messageClick'");
    target.messageBtn = finder.castView(view, R.id.message1, "field 'messageBtn'", XButton.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'payClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", XButton.class);
    view2131296367 = view;
    // btn_pay calls payClick through the same debounced listener, so quick repeat taps produce one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    target.mGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsValue = finder.findRequiredViewAsType(source, R.id.tv_goods_value, "field 'mGoodsValue'", TextView.class);
    target.mRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);
    target.mSendTime = finder.findRequiredViewAsType(source, R.id.send_time, "field 'mSendTime'", TextView.class);
    target.tvDaiqianState = finder.findRequiredViewAsType(source, R.id.tv_daiqian_state, "field 'tvDaiqianState'", TextView.class);
    target.tvInfoTip = finder.findRequiredViewAsType(source, R.id.tv_info_tip, "field 'tvInfoTip'", TextView.class);
    // btn_fold is bound both as the btnFold field and as the onFold click source.
    view = finder.findRequiredView(source, R.id.btn_fold, "field 'btnFold' and method 'onFold'");
    target.btnFold = finder.castView(view, R.id.btn_fold, "field 'btnFold'", XButton.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFold();
      }
    });
    target.llSendInfo = finder.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
    target.llOrderInfo = finder.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llPic = finder.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // rvPicture must be the app's IRecycleView class for castView to pass.
    target.rvPicture = finder.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", IRecycleView.class);
    // btnDaiQian is the second qingming source and, unlike btn_qianshou and btn_other, also has a
    // field.
    view = finder.findRequiredView(source, R.id.btn_daiqian, "field 'btnDaiQian' and method 'qingming'");
    target.btnDaiQian = finder.castView(view, R.id.btn_daiqian, "field 'btnDaiQian'", XButton.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingming(p0);
      }
    });
    // btn_rev_tel, btn_qianshou, btn_other and btn_recv_msg get listeners but no fields, so their
    // holders are the only references kept.
    view = finder.findRequiredView(source, R.id.btn_rev_tel, "method 'callClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick();
      }
    });
    // btn_qianshou and btn_other, the last two qingming sources, reach it through the same
    // one-argument call.
    view = finder.findRequiredView(source, R.id.btn_qianshou, "method 'qingming'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingming(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_other, "method 'qingming'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingming(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recv_msg, "method 'messageClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to its views; activity code that runs
    // after unbind would find these fields null.
    target.qianshouLl = null;
    target.count = null;
    target.mNumber = null;
    target.weight = null;
    target.payType = null;
    target.money = null;
    target.mGoodsMoney = null;
    target.qianhuidan = null;
    target.mRecMan = null;
    target.recePhone = null;
    target.receCompany = null;
    target.mRecAddress = null;
    target.mSendBy = null;
    target.sendPhone = null;
    target.sendCompany = null;
    target.mSendAddress = null;
    target.mSelectQianshou = null;
    target.mEditQianshou = null;
    target.mqianming = null;
    target.mCheckbox = null;
    target.mCheckboxLl = null;
    target.cashpayBtn = null;
    target.querenBtn = null;
    target.messageBtn = null;
    target.btnPay = null;
    target.mGoodsName = null;
    target.mGoodsValue = null;
    target.mRemark = null;
    target.mSendTime = null;
    target.tvDaiqianState = null;
    target.tvInfoTip = null;
    target.btnFold = null;
    target.llSendInfo = null;
    target.llOrderInfo = null;
    target.llPic = null;
    target.rvPicture = null;
    target.btnDaiQian = null;

    // Each listener is removed before its holder is nulled, since the holder is the only way back
    // to that view.
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;

    // Clearing target last arms the check above against a second unbind.
    this.target = null;
  }
}
