/*
 * Gives ScanServiceActivity its rv_scan_menu list as a support-library RecyclerView, and takes it
 * back in unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ScanServiceActivity_ViewBinding<T extends ScanServiceActivity> implements Unbinder {
  protected T target;

  public ScanServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // If rv_scan_menu is missing, or is a view of another type, the lookup throws rather than
    // leave the field null.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_scan_menu, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
