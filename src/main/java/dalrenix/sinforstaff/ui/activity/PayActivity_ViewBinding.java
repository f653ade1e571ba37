/*
 * Binds PayActivity's layout views to the activity's fields and sends the clicks of three buttons
 * to its onClick(View), then undoes all of this on unbind. The constructor looks up each view by
 * resource id through the Finder. A required lookup that finds no view fails, and the quoted field
 * description names the missing field. The three clickable views are kept in private fields.
 * unbind may run only once after construction: it nulls every bound field, removes the click
 * listeners from the kept views and clears target, so a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

/**
 * Generic over PayActivity subclasses so one binding serves them; target is the only link to the
 * activity and becomes null once unbound.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners; each is set once
   * in the constructor.
   */
  private View view2131296353;

  private View view2131296378;

  private View view2131296365;

  /**
   * Every lookup here is a required one, so the inflated layout must already contain each listed
   * id before this constructor runs.
   */
  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mQrCode = finder.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrCode'", ImageView.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHk = finder.findRequiredViewAsType(source, R.id.tv_hk, "field 'tvHk'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvFreight = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTip2 = finder.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.llItem2 = finder.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.cbKhOrder = finder.findRequiredViewAsType(source, R.id.cb_kh_order, "field 'cbKhOrder'", CheckBox.class);
    target.cbFreight = finder.findRequiredViewAsType(source, R.id.cb_freight, "field 'cbFreight'", CheckBox.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // btn_code is both a bound field and a click source: the view is found once, cast to Button
    // for the field, and kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131296353 = view;
    // All three listeners are debounced and call the same target.onClick, which gets the clicked
    // view so it can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCode = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llSuccess = finder.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayType = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = finder.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayOrder = finder.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // btn_refresh and btn_ok have no field on the activity; only their click handling is bound.
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners are removed through the kept views before those references are nulled, since after
   * nulling there is no way to reach them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrCode = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvHk = null;
    target.tvTip = null;
    target.vLine = null;
    target.llItem = null;
    target.tvFreight = null;
    target.tvTip2 = null;
    target.llItem2 = null;
    target.cbKhOrder = null;
    target.cbFreight = null;
    target.tvCount = null;
    target.tvMsg = null;
    target.btnCode = null;
    target.llCode = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.llSuccess = null;
    target.tvState = null;
    target.tvPayMoney = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPayOrder = null;
    target.tvSign = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    // Clearing target last marks the binding as used, which the guard at the top of unbind checks.
    this.target = null;
  }
}
