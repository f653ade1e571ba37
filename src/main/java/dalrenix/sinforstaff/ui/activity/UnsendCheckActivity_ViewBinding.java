/*
 * Binds UnsendCheckActivity's annotated fields and click handlers. The constructor looks up each
 * view through the Finder, casts it to its field's type, and wires the two radio buttons to
 * rb0Click and rb1Click. unbind reverses this by clearing the fields and click listeners, and it
 * may run only once per binding.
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

public class UnsendCheckActivity_ViewBinding<T extends UnsendCheckActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked view is kept so that unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View view2131296997;

  private View view2131296998;

  public UnsendCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    view2131296997 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run rb0Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mResultRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_result, "field 'mResultRecyclerView'", XRecyclerView.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mGoodsMoneyCount = finder.findRequiredViewAsType(source, R.id.goods_count, "field 'mGoodsMoneyCount'", TextView.class);
    target.mYunfeiCount = finder.findRequiredViewAsType(source, R.id.yunfei_count, "field 'mYunfeiCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mResultRecyclerView = null;
    target.mCount = null;
    target.mGoodsMoneyCount = null;
    target.mYunfeiCount = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    this.target = null;
  }
}
