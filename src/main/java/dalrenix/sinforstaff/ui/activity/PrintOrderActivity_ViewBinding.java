/*
 * Looks up PrintOrderActivity's recycler view and print button in the given source and stores them
 * in its fields. It sends clicks on the print button and the check-all view to printClick and
 * checkAll. unbind undoes all of this.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class PrintOrderActivity_ViewBinding<T extends PrintOrderActivity> implements Unbinder {
  protected T target;

  private View btnPrintView;

  private View checkAllView;

  public PrintOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_printorder, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    // One lookup serves both the mBtn field and the printClick handler; ButterKnife's debouncing
    // listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_print, "field 'mBtn' and method 'printClick'");
    target.mBtn = finder.castView(view, R.id.btn_print, "field 'mBtn'", XButton.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printClick();
      }
    });
    view = finder.findRequiredView(source, R.id.check_all, "method 'checkAll'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Clearing the listeners as well as the fields removes the views'
    // references to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBtn = null;

    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;

    this.target = null;
  }
}
