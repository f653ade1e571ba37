/*
 * Butter Knife entry point that binds an ExchangedActivity by creating an
 * ExchangedActivity_ViewBinding, whose unbind later releases the views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 转件/退件
 */

public final class ExchangedActivity_ViewBinder implements ViewBinder<ExchangedActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ExchangedActivity target, Object source) {
    return new ExchangedActivity_ViewBinding<>(target, finder, source);
  }
}
