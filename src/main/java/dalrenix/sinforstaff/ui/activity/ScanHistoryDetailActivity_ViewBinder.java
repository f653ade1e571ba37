/*
 * Creates the binding that connects ScanHistoryDetailActivity's annotated view fields and upload
 * click handler to views found in source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanHistoryDetailActivity_ViewBinder implements ViewBinder<ScanHistoryDetailActivity> {
  @Override public Unbinder bind(final Finder finder, final ScanHistoryDetailActivity target,
      Object source) {
    return new ScanHistoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
