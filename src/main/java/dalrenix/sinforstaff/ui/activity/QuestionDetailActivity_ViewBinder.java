/*
 * Creates the binding that wires QuestionDetailActivity's views against the given finder and
 * source, and returns it for later unbinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailActivity_ViewBinder implements ViewBinder<QuestionDetailActivity> {
  @Override public Unbinder bind(Finder finder, QuestionDetailActivity target, Object source) {
    return new QuestionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
