/*
 * Fills TodayFragment's three bound view fields from the layout source and clears them again. The
 * constructor looks each view up by id and fails if one is missing or, for the two typed fields,
 * of the wrong class. unbind nulls the fields and the stored target, so unbinding twice throws
 * IllegalStateException.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class TodayFragment_ViewBinding<T extends TodayFragment> implements Unbinder {
  protected T target;

  public TodayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_mission, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_mission, "field 'mRefreshLayout'", XRefreshLayout.class);
    target.mainView = finder.findRequiredView(source, R.id.view_main, "field 'mainView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mainView = null;

    this.target = null;
  }
}
