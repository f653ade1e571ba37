/*
 * Binds views in a ReceiveFailedCheckActivity layout to that activity's fields. It also routes
 * clicks on the two radio buttons to rb0Click and rb1Click. The constructor finds each required
 * view in source through the Finder and assigns it to its field. It keeps the two clickable views
 * in rb0View and rb1View so their listeners can be removed later. unbind nulls every bound field,
 * detaches both click listeners and clears target.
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

public class ReceiveFailedCheckActivity_ViewBinding<T extends ReceiveFailedCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can take this view's click listener off again.
   */
  private View rb0View;

  private View rb1View;

  public ReceiveFailedCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0View = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click until the one being handled
    // has been released, so quick double taps reach rb0Click once.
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
    target.mResultRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_result, "field 'mResultRecyclerView'", XRecyclerView.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call stops
    // here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mResultRecyclerView = null;
    target.mCount = null;

    rb0View.setOnClickListener(null);
    rb0View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;

    this.target = null;
  }
}
