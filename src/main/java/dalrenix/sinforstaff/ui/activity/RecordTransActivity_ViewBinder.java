/*
 * Hands Butter Knife the binding for RecordTransActivity by building a
 * RecordTransActivity_ViewBinding from the target, finder and source and returning it as the
 * Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordTransActivity_ViewBinder implements ViewBinder<RecordTransActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordTransActivity target, Object source) {
    return new RecordTransActivity_ViewBinding<>(target, finder, source);
  }
}
