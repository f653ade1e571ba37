/*
 * Binds six views of a PayOrderActivity to its fields, and binds the pay button both to btnNext
 * and to the onNext method; unbind releases them all. Each lookup fails with its quoted
 * description if the view is missing or has the wrong class. unbind may run once: it nulls the
 * fields and removes the button's listener. PayOrderActivity's network callbacks check
 * mRecyclerView for null, so they skip view updates once the fields are nulled.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the pay button so unbind can remove its listener after btnNext has been nulled.
   */
  private View view2131296367;

  public PayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rlTop = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'rlTop'", RelativeLayout.class);
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.roll_pager_view, "field 'rlSearch'", RelativeLayout.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.v_lines, "field 'tvTip'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_shoujian, "field 'tvPrice'", TextView.class);
    target.cbSure = finder.findRequiredViewAsType(source, R.id.center_horizontal, "field 'cbSure'", CheckBox.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_rcv_order, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnNext' and method 'onNext'");
    target.btnNext = finder.castView(view, R.id.btn_pay, "field 'btnNext'", Button.class);
    view2131296367 = view;
    // A debounced listener, so a quick double tap does not call onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTop = null;
    target.rlSearch = null;
    target.tvTip = null;
    target.tvPrice = null;
    target.cbSure = null;
    target.mRecyclerView = null;
    target.btnNext = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
