/*
 * Connects ReceiveCheckActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the target. The two radio buttons also get debounced listeners that call
 * rb0Click and rb1Click. unbind nulls the fields, detaches both listeners and clears target, so a
 * second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class ReceiveCheckActivity_ViewBinding<T extends ReceiveCheckActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View rb0View;

  private View rb1View;

  public ReceiveCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout. The description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mGoodsMoneyCount = finder.findRequiredViewAsType(source, R.id.goods_money_count, "field 'mGoodsMoneyCount'", TextView.class);
    target.mYunfeiCount = finder.findRequiredViewAsType(source, R.id.yunfei_count, "field 'mYunfeiCount'", TextView.class);
    target.mResultRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_result, "field 'mResultRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this catches double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mCount = null;
    target.mGoodsMoneyCount = null;
    target.mYunfeiCount = null;
    target.mResultRecyclerView = null;

    rb0View.setOnClickListener(null);
    rb0View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;

    this.target = null;
  }
}
