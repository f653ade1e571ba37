/*
 * Connects ChangePwdActivity's three password fields to their layout views and routes reset-button
 * clicks to resetPwd. The button view is kept so unbind can detach its listener. Unbind then nulls
 * the fields and the target, and a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  private View view2131296383;

  public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", ClearEditText.class);
    target.mNewPassword = finder.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", ClearEditText.class);
    target.mPasswordSure = finder.findRequiredViewAsType(source, R.id.new_password_sure, "field 'mPasswordSure'", ClearEditText.class);
    // The button is looked up only to attach the click handler. It is not assigned to any activity
    // field.
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'resetPwd'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.resetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPassword = null;
    target.mNewPassword = null;
    target.mPasswordSure = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    this.target = null;
  }
}
