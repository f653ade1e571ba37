/*
 * Butter Knife ViewBinder for ProblemReasonsActivity: bind wraps the target and source in a
 * ProblemReasonsActivity_ViewBinding and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemReasonsActivity_ViewBinder implements ViewBinder<ProblemReasonsActivity> {
  @Override
  public Unbinder bind(Finder finder, ProblemReasonsActivity target, Object source) {
    return new ProblemReasonsActivity_ViewBinding<>(target, finder, source);
  }
}
