/*
 * Binds the views of a PayCreateLogActivity to its fields and connects one button's clicks to its
 * onNext method, then undoes all of it on unbind. The constructor finds each required view in
 * source through the Finder. If a view is missing or has the wrong class, the Finder fails with
 * the quoted description. unbind may run only once: it nulls every bound field, removes the click
 * listener and clears target, and a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class PayCreateLogActivity_ViewBinding<T extends PayCreateLogActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how unbind detects that the bindings were already
   * released.
   */
  protected T target;

  /**
   * Keeps the clicked button so unbind can still remove its listener after target.btnNext has been
   * nulled.
   */
  private View view2131296367;

  public PayCreateLogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topRl = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'topRl'", RelativeLayout.class);
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.roll_pager_view, "field 'rlSearch'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_rcv_order, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRefreshLayout'", XRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnNext' and method 'onNext'");
    target.btnNext = finder.castView(view, R.id.btn_pay, "field 'btnNext'", Button.class);
    view2131296367 = view;
    // A debounced listener drops a second tap that comes too quickly, so one double tap does not
    // run onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_shoujian, "field 'tvPrice'", TextView.class);
    target.cbSure = finder.findRequiredViewAsType(source, R.id.center_horizontal, "field 'cbSure'", CheckBox.class);
    target.llMain = finder.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topRl = null;
    target.rlSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnNext = null;
    target.tvPrice = null;
    target.cbSure = null;
    target.llMain = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
