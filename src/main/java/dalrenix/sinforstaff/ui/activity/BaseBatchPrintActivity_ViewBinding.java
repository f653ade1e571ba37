/*
 * Assigns and later releases BaseBatchPrintActivity's thirteen bound views. The constructor
 * resolves each id in the source through the Finder, checks the view's type and writes it straight
 * into the target's field. unbind sets the same fields to null and drops the target, so one
 * binding can be released only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class BaseBatchPrintActivity_ViewBinding<T extends BaseBatchPrintActivity> implements Unbinder {
  protected T target;

  public BaseBatchPrintActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type, so layout mismatches fail at bind time.
    target.tvTopTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTopTip'", TextView.class);
    target.cbMainOrder = finder.findRequiredViewAsType(source, R.id.cb_main_order, "field 'cbMainOrder'", CheckBox.class);
    target.cbHKOrder = finder.findRequiredViewAsType(source, R.id.cb_hk_order, "field 'cbHKOrder'", CheckBox.class);
    target.cbZDOrder = finder.findRequiredViewAsType(source, R.id.cb_zd_order, "field 'cbZDOrder'", CheckBox.class);
    // Id and field names need not match: cb_cg_order is stored in cbWDOrder.
    target.cbWDOrder = finder.findRequiredViewAsType(source, R.id.cb_cg_order, "field 'cbWDOrder'", CheckBox.class);
    target.cbHDOrder = finder.findRequiredViewAsType(source, R.id.cb_hd_order, "field 'cbHDOrder'", CheckBox.class);
    target.cbKHOrder = finder.findRequiredViewAsType(source, R.id.cb_kh_order, "field 'cbKHOrder'", CheckBox.class);
    target.cbTip = finder.findRequiredViewAsType(source, R.id.cb_tip, "field 'cbTip'", CheckBox.class);
    target.tvOrderCount = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.btnPrint = finder.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", Button.class);
    target.llSelect = finder.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopTip = null;
    target.cbMainOrder = null;
    target.cbHKOrder = null;
    target.cbZDOrder = null;
    target.cbWDOrder = null;
    target.cbHDOrder = null;
    target.cbKHOrder = null;
    target.cbTip = null;
    target.tvOrderCount = null;
    target.tvCount = null;
    target.mRecyclerView = null;
    target.btnPrint = null;
    target.llSelect = null;

    // Dropping the reference lets the activity be collected and marks this binding as spent.
    this.target = null;
  }
}
