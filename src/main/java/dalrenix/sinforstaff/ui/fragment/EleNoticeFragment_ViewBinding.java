/*
 * Assigns each of the fragment's @BindView fields from the inflated view and clears them again on
 * unbind. The constructor resolves every id through the Finder with the expected widget type and
 * writes straight into the target's package-visible fields, so this class must share the
 * fragment's package. unbind nulls the same fields and then drops the target reference, so calling
 * it twice fails.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class EleNoticeFragment_ViewBinding<T extends EleNoticeFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup is required: a view missing from the layout or of another type makes the Finder
   * fail, and the quoted field name describes which field it was.
   */
  public EleNoticeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.weight = finder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.transport = finder.findRequiredViewAsType(source, R.id.transport, "field 'transport'", TextView.class);
    target.paytype = finder.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.backorder = finder.findRequiredViewAsType(source, R.id.backorder, "field 'backorder'", TextView.class);
    target.baojiafee = finder.findRequiredViewAsType(source, R.id.baojiafee, "field 'baojiafee'", TextView.class);
    // cancel and next are bound here too, but initView attaches their listeners through separate
    // findViewById calls on the same layout.
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.tvHideTel = finder.findRequiredViewAsType(source, R.id.tv_hide_tel, "field 'tvHideTel'", TextView.class);
    target.tvWeightTip = finder.findRequiredViewAsType(source, R.id.tv_weight_tip, "field 'tvWeightTip'", TextView.class);
    // Container rows that setDta shows or hides; the TextViews bound above receive the compared
    // text.
    target.weightLl = finder.findRequiredViewAsType(source, R.id.weight_ll, "field 'weightLl'", LinearLayout.class);
    target.countLl = finder.findRequiredViewAsType(source, R.id.count_ll, "field 'countLl'", LinearLayout.class);
    target.transportLl = finder.findRequiredViewAsType(source, R.id.transport_ll, "field 'transportLl'", LinearLayout.class);
    target.paytypeLl = finder.findRequiredViewAsType(source, R.id.paytype_ll, "field 'paytypeLl'", LinearLayout.class);
    target.priceLl = finder.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.moneyLl = finder.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
    target.backorderLl = finder.findRequiredViewAsType(source, R.id.backorder_ll, "field 'backorderLl'", LinearLayout.class);
    target.baojiaLl = finder.findRequiredViewAsType(source, R.id.baojia_ll, "field 'baojiaLl'", LinearLayout.class);
    target.hideTel = finder.findRequiredViewAsType(source, R.id.hide_tel_ll, "field 'hideTel'", LinearLayout.class);
  }

  /**
   * Clears every field the constructor set, so the fragment keeps no references to the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weight = null;
    target.count = null;
    target.transport = null;
    target.paytype = null;
    target.price = null;
    target.money = null;
    target.backorder = null;
    target.baojiafee = null;
    target.cancel = null;
    target.next = null;
    target.tvHideTel = null;
    target.tvWeightTip = null;
    target.weightLl = null;
    target.countLl = null;
    target.transportLl = null;
    target.paytypeLl = null;
    target.priceLl = null;
    target.moneyLl = null;
    target.backorderLl = null;
    target.baojiaLl = null;
    target.hideTel = null;

    // Dropping the target last is what the null check above uses to detect a repeated unbind.
    this.target = null;
  }
}
