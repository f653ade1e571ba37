/*
 * Assigns three views of SecurityLogActivity found in source to its tvCode, tvState and
 * mRecyclerView fields, and clears them again in unbind. No click listeners are attached, so
 * unbind only nulls fields. Calling unbind twice throws, because target is cleared on the first
 * call.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SecurityLogActivity_ViewBinding<T extends SecurityLogActivity> implements Unbinder {
  protected T target;

  public SecurityLogActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_log, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.tvState = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
