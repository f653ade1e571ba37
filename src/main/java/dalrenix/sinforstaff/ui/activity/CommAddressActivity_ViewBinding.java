/*
 * Binds CommAddressActivity's mRecyclerView to the rlv_lists view when it is constructed. unbind
 * nulls that field and then the target, so the activity keeps no view reference afterwards.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class CommAddressActivity_ViewBinding<T extends CommAddressActivity> implements Unbinder {
  protected T target;

  public CommAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout lacks rlv_lists or that view is not an XRecyclerView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_lists, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
