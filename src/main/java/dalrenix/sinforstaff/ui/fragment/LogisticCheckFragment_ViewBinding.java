/*
 * Binds a LogisticCheckFragment's mLogisticLl to the R.id.logistic_ll LinearLayout found in source
 * and throws if it is absent. unbind sets the field and the held target to null, after which
 * another unbind throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class LogisticCheckFragment_ViewBinding<T extends LogisticCheckFragment> implements Unbinder {
  protected T target;

  public LogisticCheckFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLogisticLl = finder.findRequiredViewAsType(source, R.id.logistic_ll, "field 'mLogisticLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogisticLl = null;

    this.target = null;
  }
}
