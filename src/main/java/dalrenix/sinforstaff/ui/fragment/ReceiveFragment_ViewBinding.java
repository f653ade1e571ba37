/*
 * Binds a ReceiveFragment's refresh layout, recycler view and main view from source by id. All
 * three are required, so a layout that lacks any of them fails at bind time. unbind nulls the
 * three fields and the target, and the null target is what makes a repeated unbind throw
 * IllegalStateException.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class ReceiveFragment_ViewBinding<T extends ReceiveFragment> implements Unbinder {
  protected T target;

  public ReceiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_mission, "field 'mRefreshLayout'", XRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_mission, "field 'mRecyclerView'", XRecyclerView.class);
    // mainView is taken as a plain View, with no cast.
    target.mainView = finder.findRequiredView(source, R.id.view_main, "field 'mainView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mainView = null;

    this.target = null;
  }
}
