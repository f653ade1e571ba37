/*
 * Creates a ScanHistoryActivity_ViewBinding for the target; that object does the binding and is
 * returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanHistoryActivity_ViewBinder implements ViewBinder<ScanHistoryActivity> {
  @Override public Unbinder bind(Finder finder, ScanHistoryActivity target, Object source) {
    return new ScanHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
