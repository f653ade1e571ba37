/*
 * Looks up the three preference spinners in source and stores them on the activity, then clears
 * them in unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PreferenceActivity_ViewBinding<T extends PreferenceActivity> implements Unbinder {
  protected T target;

  public PreferenceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a Spinner, so a missing spinner
    // fails here.
    target.mDefaultTab = finder.findRequiredViewAsType(source, R.id.sp_default_tab, "field 'mDefaultTab'", Spinner.class);
    target.mPrintBack = finder.findRequiredViewAsType(source, R.id.sp_print_back, "field 'mPrintBack'", Spinner.class);
    target.mPageSize = finder.findRequiredViewAsType(source, R.id.sp_page_size, "field 'mPageSize'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDefaultTab = null;
    target.mPrintBack = null;
    target.mPageSize = null;

    this.target = null;
  }
}
