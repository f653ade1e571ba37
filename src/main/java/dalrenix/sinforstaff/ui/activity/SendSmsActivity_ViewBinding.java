/*
 * Fills SendSmsActivity's tvOrder, tvTemple and llItem fields with views found by id in the
 * source, checking each view's type. unbind sets those fields back to null and releases the
 * target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SendSmsActivity_ViewBinding<T extends SendSmsActivity> implements Unbinder {
  protected T target;

  public SendSmsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTemple = finder.findRequiredViewAsType(source, R.id.tv_temple, "field 'tvTemple'", TextView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrder = null;
    target.tvTemple = null;
    target.llItem = null;

    this.target = null;
  }
}
