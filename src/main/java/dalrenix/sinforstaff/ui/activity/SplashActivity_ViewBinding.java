/*
 * SplashActivity has no bound views, so the constructor only keeps the target and unbind only
 * checks and clears it; unbinding twice still throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
