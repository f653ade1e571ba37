/*
 * Wires Check2Fragment to its layout: the constructor finds seven views in source, stores four of
 * them in the fragment's XButton fields, and gives each of the seven a click listener that calls
 * the matching handler. Each view is also kept in a private field so unbind can detach its
 * listener. unbind clears the fragment's fields, removes all seven listeners and drops the target,
 * and a second call throws.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class Check2Fragment_ViewBinding<T extends Check2Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * Views are kept here only so unbind can remove their listeners; for the last three the fragment
   * has no field at all.
   */
  private View fankuanView;

  private View fanhuiView;

  private View receSendView;

  private View formView;
  private View printView;
  private View scanHistoryView;
  private View payLogView;

  public Check2Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in its
    // message, so a layout without this button cannot bind.
    view = finder.findRequiredView(source, R.id.btn_fankuan_check, "field 'mFankuanCheck' and method 'fankuanClick'");
    target.mFankuanCheck = finder.castView(view, R.id.btn_fankuan_check, "field 'mFankuanCheck'", XButton.class);
    fankuanView = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fankuanClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fanhui_check, "field 'mFanhuiCheck' and method 'fanhuiClick'");
    target.mFanhuiCheck = finder.castView(view, R.id.btn_fanhui_check, "field 'mFanhuiCheck'", XButton.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fanhuiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rece_send_check, "field 'mReceSendCheck' and method 'receSendClick'");
    target.mReceSendCheck = finder.castView(view, R.id.btn_rece_send_check, "field 'mReceSendCheck'", XButton.class);
    receSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receSendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_form, "field 'mBtnForm' and method 'formClick'");
    target.mBtnForm = finder.castView(view, R.id.btn_form, "field 'mBtnForm'", XButton.class);
    formView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.formClick();
      }
    });

    // No fragment field exists for this button, so only the lookup and the listener are set up,
    // and the description names the method alone.
    printView = finder.findRequiredView(source, R.id.btn_print_check, "method 'printClick'");
    printView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printClick();
      }
    });

    scanHistoryView = finder.findRequiredView(source, R.id.btn_scan_history, "method 'queryScanRecord'");
    scanHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryScanRecord();
      }
    });

    payLogView = finder.findRequiredView(source, R.id.btn_pay_log, "method 'queryPay'");
    payLogView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryPay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise dereference view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFankuanCheck = null;
    target.mFanhuiCheck = null;
    target.mReceSendCheck = null;
    target.mBtnForm = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // callback into the fragment.
    fankuanView.setOnClickListener(null);
    fankuanView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    receSendView.setOnClickListener(null);
    receSendView = null;
    formView.setOnClickListener(null);
    formView = null;

    printView.setOnClickListener(null);
    printView = null;
    scanHistoryView.setOnClickListener(null);
    scanHistoryView = null;
    payLogView.setOnClickListener(null);
    payLogView = null;

    // Cleared last, after every step that uses target; this is what arms the guard above.
    this.target = null;
  }
}
