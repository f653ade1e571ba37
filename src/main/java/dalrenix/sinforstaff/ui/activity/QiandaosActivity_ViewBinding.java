/*
 * Binds QiandaosActivity's two radio buttons and their group, and sends clicks on rb0 and rb1 to
 * rb0Click and rb1Click, passing the clicked view. unbind nulls the three fields and removes both
 * click listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class QiandaosActivity_ViewBinding<T extends QiandaosActivity> implements Unbinder {
  protected T target;

  private View viewRb0;

  private View viewRb1;

  public QiandaosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // rb0 serves both the mRadioButton0 field and rb0Click, so one lookup does for both and the
    // description names each.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    viewRb0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed on as the handler's argument.
        target.rb0Click(p0);
      }
    });
    // rb1 is wired the same way as rb0, with its own view reference kept for unbind.
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    // The group is bound as a plain field with no listener; tab clicks reach the activity only
    // through the two buttons.
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;

    // Both listeners are removed before their views are dropped, so neither button calls into a
    // released activity.
    viewRb0.setOnClickListener(null);
    viewRb0 = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;

    this.target = null;
  }
}
