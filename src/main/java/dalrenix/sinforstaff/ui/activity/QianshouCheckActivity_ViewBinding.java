/*
 * Butter Knife binding for QianshouCheckActivity. The constructor finds each required view by id,
 * stores it in the activity's matching field, and gives rb0 and rb1 debouncing click listeners
 * that call rb0Click and rb1Click. unbind nulls every bound field, detaches both listeners and
 * drops the target; a second unbind throws IllegalStateException.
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

public class QianshouCheckActivity_ViewBinding<T extends QianshouCheckActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here only so that unbind can detach their listeners.
   */
  private View rb0View;

  private View rb1View;

  public QianshouCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent from the layout, it fails with this description
    // naming both the field and the click method.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0View = view;
    // Butter Knife's debouncing listener ignores rapid repeated clicks, so a quick double tap runs
    // rb0Click once.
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
    target.mGoodsMoneyCount = finder.findRequiredViewAsType(source, R.id.goods_count, "field 'mGoodsMoneyCount'", TextView.class);
    target.mYunfeiCount = finder.findRequiredViewAsType(source, R.id.yunfei_count, "field 'mYunfeiCount'", TextView.class);
    target.mResultRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_result, "field 'mResultRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mCount = null;
    target.mGoodsMoneyCount = null;
    target.mYunfeiCount = null;
    target.mResultRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer keep a
    // listener that points back at the activity.
    rb0View.setOnClickListener(null);
    rb0View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;

    this.target = null;
  }
}
