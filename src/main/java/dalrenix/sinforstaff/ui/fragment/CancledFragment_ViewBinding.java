/*
 * Butter Knife binding that fills CancledFragment's three view fields from the source and clears
 * them again on unbind.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class CancledFragment_ViewBinding<T extends CancledFragment> implements Unbinder {
  protected T target;

  public CancledFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail when an id is absent, so the layout must contain all three views.
    target.mainView = finder.findRequiredView(source, R.id.view_main, "field 'mainView'");
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_mission, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_mission, "field 'mRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
