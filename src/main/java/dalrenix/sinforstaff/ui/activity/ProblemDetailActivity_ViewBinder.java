/*
 * Creates the binding that attaches ProblemDetailActivity's view fields to views found through the
 * finder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemDetailActivity_ViewBinder implements ViewBinder<ProblemDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProblemDetailActivity target, Object source) {
    return new ProblemDetailActivity_ViewBinding<>(target, finder, source);
  }
}
