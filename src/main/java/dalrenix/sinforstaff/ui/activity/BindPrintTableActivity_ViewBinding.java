/*
 * Binds BindPrintTableActivity's annotated fields and click handlers. The constructor finds each
 * view by id in the source through the Finder and assigns it to the target. For the six clickable
 * rows it also keeps the view in its own field and attaches a debounced listener that calls the
 * target's handler. unbind reverses this once, nulling the target's fields and detaching those
 * listeners; a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class BindPrintTableActivity_ViewBinding<T extends BindPrintTableActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields keep each clickable row so that unbind can remove its listener after the
   * target's own reference has been cleared.
   */
  private View view2131296972;

  private View view2131296971;

  private View view2131297218;

  private View view2131296534;

  private View view2131296537;

  private View view2131297090;

  public BindPrintTableActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so every
    // bound id must exist there.
    view = finder.findRequiredView(source, R.id.print_type, "field 'viewPrintType' and method 'printTypeClick'");
    target.viewPrintType = view;
    view2131296972 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one's
    // handling is done, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.print_template, "field 'viewPrintTemplate' and method 'printTemplateClick'");
    target.viewPrintTemplate = view;
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTemplateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.select_logo, "field 'viewSelectLogo' and method 'selectLogoClick'");
    target.viewSelectLogo = view;
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLogoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.default_print2, "field 'defaultPrint2' and method 'defaultClick'");
    target.defaultPrint2 = view;
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultClick();
      }
    });
    view = finder.findRequiredView(source, R.id.delaytime, "field 'viewDelaytime' and method 'delayTimeClick'");
    target.viewDelaytime = view;
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayTimeClick();
      }
    });
    // connectedPrint and defaultPrintBtn get only a typed lookup and no click listener, so they
    // need no view field for unbind.
    target.connectedPrint = finder.findRequiredViewAsType(source, R.id.connected_print, "field 'connectedPrint'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.reprint, "field 'rePrint' and method 'reprintClick'");
    target.rePrint = view;
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reprintClick();
      }
    });
    target.defaultPrintBtn = finder.findRequiredViewAsType(source, R.id.default_print_btn, "field 'defaultPrintBtn'", XButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is set to null at the end, so a second unbind fails
    // here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPrintType = null;
    target.viewPrintTemplate = null;
    target.viewSelectLogo = null;
    target.defaultPrint2 = null;
    target.viewDelaytime = null;
    target.connectedPrint = null;
    target.rePrint = null;
    target.defaultPrintBtn = null;

    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;

    this.target = null;
  }
}
