/*
 * Butter Knife entry point: bind() creates a WriteLetterActivity_ViewBinding, which looks up the
 * form's views and attaches its click handlers.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteLetterActivity_ViewBinder implements ViewBinder<WriteLetterActivity> {
  @Override public Unbinder bind(Finder finder, WriteLetterActivity target, Object source) {
    return new WriteLetterActivity_ViewBinding<>(target, finder, source);
  }
}
