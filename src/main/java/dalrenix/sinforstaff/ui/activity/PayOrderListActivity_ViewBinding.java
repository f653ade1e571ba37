/*
 * Looks up the activity's list, pay button and count label by id, stores them in its fields, and
 * attaches debounced click listeners that call onNext, clickScan and selectOrder. unbind reverses
 * this once: it clears those fields and listeners, and a second call throws because target is
 * already null.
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

public class PayOrderListActivity_ViewBinding<T extends PayOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View btnPayView;

  private View btnSendView;

  private View btnShibieView;

  public PayOrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_rcv_order, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    // The pay button is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnNext' and method 'onNext'");
    target.btnNext = finder.castView(view, R.id.btn_pay, "field 'btnNext'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_send, "method 'clickScan'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shibie, "method 'selectOrder'");
    btnShibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.btnNext = null;
    target.tvCount = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnShibieView.setOnClickListener(null);
    btnShibieView = null;

    this.target = null;
  }
}
