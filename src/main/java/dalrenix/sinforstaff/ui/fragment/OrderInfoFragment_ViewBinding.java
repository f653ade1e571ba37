/*
 * Connects OrderInfoFragment to its layout. The constructor looks up each required view in source
 * and assigns it to the matching fragment field, then wires the four clickable views to the
 * fragment's handlers. unbind reverses both steps, and it may run only once per binding.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class OrderInfoFragment_ViewBinding<T extends OrderInfoFragment> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View btnSignView;

  private View tvSendMsView;

  private View btnRegisterView;

  private View ibRevTelephoneView;

  public OrderInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    // The description string names the field in the error that is raised when the view is missing
    // or has the wrong type.
    target.tvSendTime = finder.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvOrderState = finder.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvThing = finder.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvPay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvHuokuan = finder.findRequiredViewAsType(source, R.id.tv_huokuan, "field 'tvHuokuan'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvHuidan = finder.findRequiredViewAsType(source, R.id.tv_huidan, "field 'tvHuidan'", TextView.class);
    target.tvTransport = finder.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_val, "field 'tvValue'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.revMan = finder.findRequiredViewAsType(source, R.id.rev_man, "field 'revMan'", TextView.class);
    target.revPhone = finder.findRequiredViewAsType(source, R.id.rev_phone, "field 'revPhone'", TextView.class);
    target.revCompany = finder.findRequiredViewAsType(source, R.id.rev_company, "field 'revCompany'", TextView.class);
    target.revAddress = finder.findRequiredViewAsType(source, R.id.rev_address, "field 'revAddress'", TextView.class);
    target.sendMan = finder.findRequiredViewAsType(source, R.id.send_man, "field 'sendMan'", TextView.class);
    target.sendPhone = finder.findRequiredViewAsType(source, R.id.send_phone, "field 'sendPhone'", TextView.class);
    target.sendCompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'sendCompany'", TextView.class);
    target.sendAddress = finder.findRequiredViewAsType(source, R.id.send_address, "field 'sendAddress'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llState = finder.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvUpgoodsid = finder.findRequiredViewAsType(source, R.id.tv_upgoodsid, "field 'tvUpgoodsid'", TextView.class);
    // Here the description names the handler method instead, for the same missing-view error.
    view = finder.findRequiredView(source, R.id.btn_sign, "method 'signClick'");
    btnSignView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers signClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
    // Wires the SMS button to sendMS, so it runs only after initView has filled smsItems.
    view = finder.findRequiredView(source, R.id.tv_send_ms, "method 'sendMS'");
    tvSendMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMS();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'registerClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    // Wires the call button to revCallClick.
    view = finder.findRequiredView(source, R.id.ib_rev_telephone, "method 'revCallClick'");
    ibRevTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revCallClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the released view hierarchy, so any
    // later access to a view fails.
    target.tvSendTime = null;
    target.tvOrderState = null;
    target.tvNumber = null;
    target.tvWeight = null;
    target.tvThing = null;
    target.tvPay = null;
    target.tvHuokuan = null;
    target.tvMoney = null;
    target.tvHuidan = null;
    target.tvTransport = null;
    target.tvValue = null;
    target.tvFee = null;
    target.revMan = null;
    target.revPhone = null;
    target.revCompany = null;
    target.revAddress = null;
    target.sendMan = null;
    target.sendPhone = null;
    target.sendCompany = null;
    target.sendAddress = null;
    target.tvRemark = null;
    target.llState = null;
    target.tvUpgoodsid = null;

    // Each listener's anonymous class holds target, so the listener is removed before the view
    // reference is dropped.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    tvSendMsView.setOnClickListener(null);
    tvSendMsView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ibRevTelephoneView.setOnClickListener(null);
    ibRevTelephoneView = null;

    // Set last, so a failure earlier in unbind leaves target set.
    this.target = null;
  }
}
