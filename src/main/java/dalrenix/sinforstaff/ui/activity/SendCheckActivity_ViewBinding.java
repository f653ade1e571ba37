/*
 * Fills SendCheckActivity's view fields by looking each id up in source and casting it to the
 * field's type. The two radio buttons also get click listeners that call rb0Click and rb1Click.
 * unbind reverses this by clearing the fields and listeners and then dropping the target, so a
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

public class SendCheckActivity_ViewBinding<T extends SendCheckActivity> implements Unbinder {
  protected T target;

  private View rb0ClickView;

  private View rb1ClickView;

  public SendCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string to name the field
    // and method in the error.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    // The view is kept so that unbind can detach its listener.
    rb0ClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps runs rb0Click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    rb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    // The remaining views are fields only, with no click handlers.
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mGoodsMoneyCount = finder.findRequiredViewAsType(source, R.id.goods_count, "field 'mGoodsMoneyCount'", TextView.class);
    target.mYunfeiCount = finder.findRequiredViewAsType(source, R.id.yunfei_count, "field 'mYunfeiCount'", TextView.class);
    target.mResultRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_result, "field 'mResultRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields and listener views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mCount = null;
    target.mGoodsMoneyCount = null;
    target.mYunfeiCount = null;
    target.mResultRecyclerView = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    rb0ClickView.setOnClickListener(null);
    rb0ClickView = null;
    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;

    this.target = null;
  }
}
