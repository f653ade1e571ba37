/*
 * Looks up the radio group and its two buttons by id, stores them in the activity's fields, and
 * nulls them on unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BindOrderActivity_ViewBinding<T extends BindOrderActivity> implements Unbinder {
  protected T target;

  public BindOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has another type, and the text
    // names the field in that error.
    target.mRadioButton0 = finder.findRequiredViewAsType(source, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    target.mRadioButton1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;

    this.target = null;
  }
}
