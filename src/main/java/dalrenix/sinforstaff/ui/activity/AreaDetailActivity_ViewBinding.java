/*
 * Assigns AreaDetailActivity's six text views from the source by id. unbind later sets them back
 * to null. No listeners are installed, so unbinding only clears the fields and the target
 * reference.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class AreaDetailActivity_ViewBinding<T extends AreaDetailActivity> implements Unbinder {
  protected T target;

  public AreaDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mArea = finder.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mLocation = finder.findRequiredViewAsType(source, R.id.region, "field 'mLocation'", TextView.class);
    target.mManager = finder.findRequiredViewAsType(source, R.id.manager, "field 'mManager'", TextView.class);
    target.mDetail = finder.findRequiredViewAsType(source, R.id.details, "field 'mDetail'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mCode = finder.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mArea = null;
    target.mLocation = null;
    target.mManager = null;
    target.mDetail = null;
    target.mAddress = null;
    target.mCode = null;

    this.target = null;
  }
}
