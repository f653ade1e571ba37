/*
 * Binds NetWorkActivity's RecyclerView and time label on construction and nulls both, then the
 * target, in unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class NetWorkActivity_ViewBinding<T extends NetWorkActivity> implements Unbinder {
  protected T target;

  public NetWorkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_net, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvTime = null;

    this.target = null;
  }
}
