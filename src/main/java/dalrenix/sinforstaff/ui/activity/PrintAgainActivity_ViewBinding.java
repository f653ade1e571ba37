/*
 * Binds the print button's click to setmPrintBtn on top of the base activity's bindings, and
 * unbind removes that listener again.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PrintAgainActivity_ViewBinding<T extends PrintAgainActivity> extends BasePrintActivity_ViewBinding<T> {
  private View view2131296369;

  public PrintAgainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_print, "method 'setmPrintBtn'");
    view2131296369 = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so a
    // quick double tap calls setmPrintBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmPrintBtn();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listener and the field drops the button's reference to the target activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
