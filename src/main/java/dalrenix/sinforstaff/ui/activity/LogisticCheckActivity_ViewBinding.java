/*
 * Binds LogisticCheckActivity's five view fields and two click handlers through Butter Knife, and
 * undoes both in unbind. The check button and the scan_1 view get debounced click listeners. Their
 * views are held in private fields so unbind can remove the listeners before dropping every
 * reference, and a second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.TitleTextView;

public class LogisticCheckActivity_ViewBinding<T extends LogisticCheckActivity> implements Unbinder {
  protected T target;

  private View view2131297185;

  private View view2131296350;

  public LogisticCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.logistic_ll, "field 'mLinearLayout'", LinearLayout.class);
    target.mOrderId = finder.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", ClearEditText.class);
    // btn_check is both a field and a click source. Its clicks reach checkClick, which is also
    // where the scan result's performClick lands.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'mCheckBtn' and method 'checkClick'");
    target.mCheckBtn = finder.castView(view, R.id.btn_check, "field 'mCheckBtn'", XButton.class);
    view2131296350 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkClick();
      }
    });
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TitleTextView.class);
    target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // scan_1 is assigned to no activity field, so this private reference is the only one unbind
    // can use to detach its listener.
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scanClick'");
    view2131297185 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the activity's own null check on mOrderId skip late events.
    target.mLinearLayout = null;
    target.mOrderId = null;
    target.mCheckBtn = null;
    target.tvInfo = null;
    target.rvGoods = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
