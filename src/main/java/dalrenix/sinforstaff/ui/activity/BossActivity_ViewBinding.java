/*
 * Butterknife binding for BossActivity: it finds the required XRecyclerView rlv_tools for
 * mToolsRlv, throwing if the layout lacks it, and unbind sets it back to null.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class BossActivity_ViewBinding<T extends BossActivity> implements Unbinder {
  protected T target;

  public BossActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolsRlv = finder.findRequiredViewAsType(source, R.id.rlv_tools, "field 'mToolsRlv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolsRlv = null;

    this.target = null;
  }
}
