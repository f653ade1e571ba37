/*
 * Hands a LettersActivity and its view source to a new LettersActivity_ViewBinding, returned as
 * the Unbinder that later releases them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LettersActivity_ViewBinder implements ViewBinder<LettersActivity> {
  @Override
  public Unbinder bind(Finder finder, LettersActivity target, Object source) {
    return new LettersActivity_ViewBinding<>(target, finder, source);
  }
}
