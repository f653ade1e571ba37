/*
 * Binds PrintTransActivity's three text views, its recycler view and its print button to views
 * looked up in the given source. Clicks on the print, all and select-none buttons go to
 * clickPrint, clickAll and clickSelectNo through ButterKnife's debouncing listener. Each view is
 * required, so a layout missing any of these ids fails at bind time, with the quoted field or
 * method names in the message. unbind nulls the fields and detaches all three listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class PrintTransActivity_ViewBinding<T extends PrintTransActivity> implements Unbinder {
  protected T target;

  private View btnPrintView;

  private View btnAllView;

  private View btnSelectNoView;

  public PrintTransActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSite = finder.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rcv_order, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    // The print button is the only clickable view also kept in a field, as btnPrint.
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'clickPrint'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrint();
      }
    });
    // The all and select-none buttons get handlers only; their views are kept here just so unbind
    // can detach the listeners.
    view = finder.findRequiredView(source, R.id.btn_all, "method 'clickAll'");
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_no, "method 'clickSelectNo'");
    btnSelectNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectNo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs twice. Clearing the fields and listeners leaves no view holding a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrder = null;
    target.tvSite = null;
    target.tvCount = null;
    target.mRecyclerView = null;
    target.btnPrint = null;

    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnSelectNoView.setOnClickListener(null);
    btnSelectNoView = null;

    this.target = null;
  }
}
