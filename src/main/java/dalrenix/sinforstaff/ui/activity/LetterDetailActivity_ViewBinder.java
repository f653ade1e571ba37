/*
 * Supplies ButterKnife's bind step for LetterDetailActivity: it builds a
 * LetterDetailActivity_ViewBinding, which fills the views, and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LetterDetailActivity_ViewBinder implements ViewBinder<LetterDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LetterDetailActivity target, Object source) {
    return new LetterDetailActivity_ViewBinding<>(target, finder, source);
  }
}
