/*
 * Fills WaybillDetailActivity.mTabRadioGroup from the required view rg, which the activity then
 * hides, and nulls it in unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class WaybillDetailActivity_ViewBinding<T extends WaybillDetailActivity> implements Unbinder {
  protected T target;

  public WaybillDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, as target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabRadioGroup = null;

    this.target = null;
  }
}
