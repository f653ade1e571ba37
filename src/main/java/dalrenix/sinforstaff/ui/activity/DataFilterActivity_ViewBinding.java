/*
 * Binds DataFilterActivity's filter container and keyword field, and routes btn_ok clicks to
 * okClick. unbind reverses each step and throws if it is called twice.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class DataFilterActivity_ViewBinding<T extends DataFilterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewBtnOk;

  public DataFilterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFilterLl = finder.findRequiredViewAsType(source, R.id.ll_filter, "field 'mFilterLl'", LinearLayout.class);
    target.mKeyword = finder.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeyword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'okClick'");
    viewBtnOk = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so rapid taps do not run okClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFilterLl = null;
    target.mKeyword = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
