/*
 * Assigns and clears BaseCheckInActivity's five bound views: the fragment container, the radio
 * group and the three radio buttons whose visibility initViews sets. Construction resolves each id
 * through the Finder. unbind nulls the fields and the target, so it can run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BaseCheckInActivity_ViewBinding<T extends BaseCheckInActivity> implements Unbinder {
  protected T target;

  public BaseCheckInActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the field named in the message.
    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.fragment_main, "field 'mFrameLayout'", FrameLayout.class);
    target.mRadioGroup = finder.findRequiredViewAsType(source, R.id.rg_check, "field 'mRadioGroup'", RadioGroup.class);
    target.rbtSave = finder.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", RadioButton.class);
    target.rbtDuty = finder.findRequiredViewAsType(source, R.id.rbt_duty, "field 'rbtDuty'", RadioButton.class);
    target.rbtDeal = finder.findRequiredViewAsType(source, R.id.rbt_deal, "field 'rbtDeal'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding an already cleared binding throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mRadioGroup = null;
    target.rbtSave = null;
    target.rbtDuty = null;
    target.rbtDeal = null;

    this.target = null;
  }
}
