/*
 * Stores the R.id.rv_menu view of source, as a RecyclerView, in a BusinessFragment's mRecyclerView
 * and fails if the view is absent. unbind drops that reference and the target, and calling it
 * twice throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BusinessFragment_ViewBinding<T extends BusinessFragment> implements Unbinder {
  protected T target;

  public BusinessFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
