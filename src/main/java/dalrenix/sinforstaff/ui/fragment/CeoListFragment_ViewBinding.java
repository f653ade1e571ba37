/*
 * Butter Knife binding that fills CeoListFragment's three view fields from the source and clears
 * them again on unbind.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class CeoListFragment_ViewBinding<T extends CeoListFragment> implements Unbinder {
  protected T target;

  public CeoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The typed lookup also casts, so view_main must be a LinearLayout, and every id must be
    // present in the layout.
    target.mainView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'mainView'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_ceo, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_ceo, "field 'mRefreshLayout'", XRefreshLayout.class);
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
