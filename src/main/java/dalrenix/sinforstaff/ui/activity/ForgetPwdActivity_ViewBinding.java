/*
 * Assigns the three input fields from the view tree and routes clicks on the reset button to
 * resetPwd through a debouncing listener. unbind nulls the fields, detaches the listener and
 * throws IllegalStateException if called twice.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The reset button is not a field of the activity; it is kept only here so unbind can remove its
   * listener.
   */
  private View resetPwdView;

  public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEmpCode = finder.findRequiredViewAsType(source, R.id.emp_code, "field 'mEmpCode'", ClearEditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", ClearEditText.class);
    target.mRegisterCode = finder.findRequiredViewAsType(source, R.id.registerCode, "field 'mRegisterCode'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'resetPwd'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmpCode = null;
    target.mPassword = null;
    target.mRegisterCode = null;

    resetPwdView.setOnClickListener(null);
    resetPwdView = null;

    this.target = null;
  }
}
