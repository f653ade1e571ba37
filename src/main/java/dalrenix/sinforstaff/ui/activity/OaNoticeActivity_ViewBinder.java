/*
 * Implements ButterKnife's ViewBinder for OaNoticeActivity by building an
 * OaNoticeActivity_ViewBinding from the finder, target and source, and returning it as the
 * Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OaNoticeActivity_ViewBinder implements ViewBinder<OaNoticeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final OaNoticeActivity target, Object source) {
    return new OaNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
