/*
 * Binds LogisticDetailActivity's radio group and two tab buttons through Butter Knife, sending
 * debounced clicks on rb0 and rb1 to rb0Click and rb1Click with the clicked view. unbind clears
 * the three fields, removes both click listeners and then the target, so calling it twice throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class LogisticDetailActivity_ViewBinding<T extends LogisticDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296997;

  private View view2131296998;

  public LogisticDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The activity's performClick calls on rb0 and rb1 reach rb0Click and rb1Click through these
    // listeners.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    view2131296997 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    view2131296998 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    // rg has no click handler and is only stored in the field.
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;

    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    this.target = null;
  }
}
