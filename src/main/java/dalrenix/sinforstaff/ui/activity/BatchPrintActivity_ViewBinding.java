/*
 * Extends the base batch-print binding: the superclass binds the shared views first, then
 * btn_print is found and its debounced clicks call onPrint.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BatchPrintActivity_ViewBinding<T extends BatchPrintActivity> extends BaseBatchPrintActivity_ViewBinding<T> {

  private View viewBtnPrint;

  public BatchPrintActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_print, "method 'onPrint'");
    viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrint();
      }
    });
  }

  @Override
  public void unbind() {
    // super.unbind runs first and throws if already unbound, so the print listener is cleared only
    // once.
    super.unbind();

    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
  }
}
