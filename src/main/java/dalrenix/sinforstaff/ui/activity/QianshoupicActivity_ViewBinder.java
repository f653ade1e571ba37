/*
 * Creates the binding that wires QianshoupicActivity's views against the given finder and source,
 * and returns it so it can be unbound later.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QianshoupicActivity_ViewBinder implements ViewBinder<QianshoupicActivity> {
  @Override public Unbinder bind(Finder finder, QianshoupicActivity target, Object source) {
    return new QianshoupicActivity_ViewBinding<>(target, finder, source);
  }
}
