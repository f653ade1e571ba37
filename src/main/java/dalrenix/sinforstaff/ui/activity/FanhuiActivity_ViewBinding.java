/*
 * Binds FanhuiActivity's views. It finds both radio buttons, the radio group and the result list
 * in source, stores them in the activity's fields, and routes clicks on rb0 and rb1 to rb0Click
 * and rb1Click. unbind clears those fields and listeners and may run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class FanhuiActivity_ViewBinding<T extends FanhuiActivity> implements Unbinder {
  protected T target;

  private View rb0View;

  private View rb1View;

  public FanhuiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0View = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap runs rb0Click once.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mResultRecyclerView = null;

    // The clicked views are kept in fields so that their listeners can be removed here.
    rb0View.setOnClickListener(null);
    rb0View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;

    this.target = null;
  }
}
