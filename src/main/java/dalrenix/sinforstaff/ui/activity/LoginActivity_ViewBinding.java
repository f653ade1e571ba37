/*
 * Wires a LoginActivity's views and listeners through Butter Knife. The constructor looks up each
 * required view, stores it in the activity's field and attaches focus or debounced click listeners
 * that forward to the activity's handler methods. Views that carry listeners are also kept in
 * private fields so that unbind can detach the listeners before it clears every reference.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field below keeps a view that has a listener so unbind can remove it. The
   * tv_net and forget_pwd views are assigned to no activity field, so these are their only
   * references.
   */
  private View view2131297598;

  private View view2131296362;

  private View view2131296382;

  private View view2131297449;

  private View view2131296613;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the given description when the id is not in
    // the source, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName' and method 'focusChange'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'", ClearEditText.class);
    view2131297598 = view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1
      ) {
        target.focusChange(p0, p1
        );
      }
    });
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClickLogin'");
    target.mLoginBtn = finder.castView(view, R.id.btn_login, "field 'mLoginBtn'", XButton.class);
    view2131296362 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_request, "field 'mRequestBtn' and method 'onClickRequest'");
    target.mRequestBtn = finder.castView(view, R.id.btn_request, "field 'mRequestBtn'", XButton.class);
    view2131296382 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequest(p0);
      }
    });
    target.mVersionTv = finder.findRequiredViewAsType(source, R.id.version, "field 'mVersionTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_net, "method 'onSetNetWork'");
    view2131297449 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetNetWork(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd, "method 'forgetPwdClick'");
    view2131296613 = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // forgetPwdClick takes no arguments, so the clicked view is not passed on.
        target.forgetPwdClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserName = null;
    target.mPassword = null;
    target.mLoginBtn = null;
    target.mRequestBtn = null;
    target.mVersionTv = null;

    // Listeners are removed before the references are dropped so that the views stop calling into
    // the activity after unbinding.
    view2131297598.setOnFocusChangeListener(null);
    view2131297598 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;

    this.target = null;
  }
}
