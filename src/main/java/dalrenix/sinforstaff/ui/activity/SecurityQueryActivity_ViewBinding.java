/*
 * Binds five views of SecurityQueryActivity to its fields and wires the query button to onQuery
 * and the scan image to clickScan through explicit listeners. unbind nulls the fields, detaches
 * both listeners through the two kept view references and then clears target, so it can run only
 * once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class SecurityQueryActivity_ViewBinding<T extends SecurityQueryActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views, which have no field on target, so unbind can remove
   * their listeners.
   */
  private View view2131296373;

  private View view2131297192;

  public SecurityQueryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llQuery = finder.findRequiredViewAsType(source, R.id.ll_query, "field 'llQuery'", LinearLayout.class);
    target.etOrderNo = finder.findRequiredViewAsType(source, R.id.et_order_no, "field 'etOrderNo'", ClearEditText.class);
    target.etSecurity = finder.findRequiredViewAsType(source, R.id.et_security, "field 'etSecurity'", ClearEditText.class);
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // The list is looked up under the tv_record id and cast to RecyclerView, so the layout's view
    // with that id must be a RecyclerView, or the Finder throws.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.tv_record, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_query, "method 'onQuery'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_img, "method 'clickScan'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llQuery = null;
    target.etOrderNo = null;
    target.etSecurity = null;
    target.tvSum = null;
    target.mRecyclerView = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;

    this.target = null;
  }
}
