/*
 * Binds LettersActivity's radio buttons and group by resource id and routes clicks on rb0, rb4,
 * rb1 and rb2 to its unprocess, refuse, finished and processed handlers. The clicked views are
 * kept in private fields so unbind can detach their listeners; unbind then nulls the activity's
 * fields and the target, so it succeeds only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class LettersActivity_ViewBinding<T extends LettersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view in the constructor.
   */
  private View mUnprocessView;

  private View mRefuseView;

  private View mFinishedView;

  private View mProcessedView;

  public LettersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'unprocess'");
    // castView checks that the found view is a RadioButton before assigning it to the activity
    // field.
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    mUnprocessView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not run a tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unprocess(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb4, "field 'mRadioButton4' and method 'refuse'");
    target.mRadioButton4 = finder.castView(view, R.id.rb4, "field 'mRadioButton4'", RadioButton.class);
    mRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refuse(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'finished'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    mFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finished(v);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    // rb2 is looked up only for its click handler; the activity keeps no field for it, so
    // mProcessedView is the only reference unbind has.
    view = finder.findRequiredView(source, R.id.rb2, "method 'processed'");
    mProcessedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.processed(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton4 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity after unbinding.
    mUnprocessView.setOnClickListener(null);
    mUnprocessView = null;
    mRefuseView.setOnClickListener(null);
    mRefuseView = null;
    mFinishedView.setOnClickListener(null);
    mFinishedView = null;
    mProcessedView.setOnClickListener(null);
    mProcessedView = null;

    this.target = null;
  }
}
