/*
 * Binds PrintActivity's cancel button. The constructor runs the base binding first, then routes
 * debounced clicks on btn_cancel to cancelClick. unbind undoes both steps.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PrintActivity_ViewBinding<T extends PrintActivity> extends BasePrintActivity_ViewBinding<T> {
  private View view2131296349;

  public PrintActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws if the layout has no btn_cancel; the text names the method for that
    // error.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // The view is kept in a field so the listener can be removed here, and then cancelClick is no
    // longer called after unbinding.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
