/*
 * Creates a MessagesActivity_ViewBinding for the target activity so its @BindView field is
 * assigned from the source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagesActivity_ViewBinder implements ViewBinder<MessagesActivity> {
  @Override public Unbinder bind(Finder finder, MessagesActivity target, Object source) {
    return new MessagesActivity_ViewBinding<>(target, finder, source);
  }
}
