/*
 * Wires a BindingMethodActivity to its layout. The constructor looks up three required views,
 * stores the cancel TextView in the activity and gives each view a debounced listener that calls
 * onViewClicked, classicalClick or elePrintClick. The views are kept in private fields so that
 * unbind can detach every listener, and unbind works once per binding.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BindingMethodActivity_ViewBinding<T extends BindingMethodActivity> implements Unbinder {
  protected T target;

  private View cancelClickView;

  private View classicalView;

  private View elePrintView;

  public BindingMethodActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing and castView checks that the view is a
    // TextView. The description strings name the binding in the error Butter Knife raises.
    target.cancel = finder.castView(view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'"), R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.classical, "method 'classicalClick'");
    classicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classicalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ele_print, "method 'elePrintClick'");
    elePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.elePrintClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second call throws here before it can touch the
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;

    // Each anonymous listener captures target. Detaching them stops the views from keeping the
    // activity reachable after unbind.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    classicalView.setOnClickListener(null);
    classicalView = null;
    elePrintView.setOnClickListener(null);
    elePrintView = null;
  }
}
