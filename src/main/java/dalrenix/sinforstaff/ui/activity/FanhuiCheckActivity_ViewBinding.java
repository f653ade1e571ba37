/*
 * Binds FanhuiCheckActivity's views. It finds both radio buttons, the radio group, the result list
 * and the count text in source, stores them in the activity's fields, and routes clicks on rb0 and
 * rb1 to rb0Click and rb1Click. unbind clears every bound field and both listeners, and it may run
 * once.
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

public class FanhuiCheckActivity_ViewBinding<T extends FanhuiCheckActivity> implements Unbinder {
  protected T target;

  private View rb0View;

  private View rb1View;

  public FanhuiCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the string names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0View = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a double tap runs the handler once.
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
    // The first unbind nulls target at the end, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mResultRecyclerView = null;
    target.mCount = null;

    // The views are kept in fields only so that their listeners can be detached here.
    rb0View.setOnClickListener(null);
    rb0View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;

    this.target = null;
  }
}
