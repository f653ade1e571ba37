/*
 * Assigns PayOrderCancelActivity's annotated view fields from views found in source by id and
 * routes taps on the submit button to onSubmit. The required lookups throw when a view is missing
 * or of the wrong type. The binding keeps the target and the button so unbind can clear every
 * field and detach the listener. After unbind, a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PayOrderCancelActivity_ViewBinding<T extends PayOrderCancelActivity> implements Unbinder {
  protected T target;
  private View btnShouKuanView;

  public PayOrderCancelActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_problem_name, "field 'tvOrder'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.v_line_4, "field 'tvTime'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.user_addr, "field 'tvState'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_order_value_t, "field 'tvMoney'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_item_percent, "field 'tvDesc'", TextView.class);
    target.tvPayTime = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvPayTime'", TextView.class);
    target.llTime = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'llTime'", LinearLayout.class);
    target.etReason = finder.findRequiredViewAsType(source, R.id.fab_commit, "field 'etReason'", EditText.class);
    // Looked up once as a plain View and then cast, so one view gets both the field and the click
    // listener.
    View view = finder.findRequiredView(source, R.id.buttonPanel, "field 'btnShouKuan' and method 'onSubmit'");
    target.btnShouKuan = finder.castView(view, R.id.buttonPanel, "field 'btnShouKuan'", Button.class);
    btnShouKuanView = view;
    // The debouncing listener drops rapid repeat taps, so onSubmit is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvOrder = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvPayTime = null;
    target.llTime = null;
    target.etReason = null;
    target.btnShouKuan = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    btnShouKuanView.setOnClickListener(null);
    btnShouKuanView = null;

    this.target = null;
  }
}
