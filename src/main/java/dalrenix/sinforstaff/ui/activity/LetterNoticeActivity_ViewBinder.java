/*
 * Hands a LetterNoticeActivity and its view source to a new LetterNoticeActivity_ViewBinding,
 * which is returned as the Unbinder that later clears those fields.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LetterNoticeActivity_ViewBinder implements ViewBinder<LetterNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, LetterNoticeActivity target, Object source) {
    return new LetterNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
