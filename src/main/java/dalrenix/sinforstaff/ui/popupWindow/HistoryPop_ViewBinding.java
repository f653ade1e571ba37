/*
 * Puts debounced click listeners on the start_time and stop_time views; they call HistoryPop's
 * fromDateClick and toDateClick. Both views are kept so that unbind can clear their listeners and
 * drop the target.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class HistoryPop_ViewBinding<T extends HistoryPop> implements Unbinder {
  protected T target;

  private View view2131297274;

  private View view2131297280;

  public HistoryPop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the description names the method
    // for that error.
    view = finder.findRequiredView(source, R.id.start_time, "method 'fromDateClick'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.stop_time, "method 'toDateClick'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDateClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners stops further clicks from reaching the released target.
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;


    this.target = null;
  }
}
