/*
 * Entry point for binding OfflineDownloadActivity: bind creates the binding object that wires its
 * views and returns it as the Unbinder used to release them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfflineDownloadActivity_ViewBinder implements ViewBinder<OfflineDownloadActivity> {
  @Override public Unbinder bind(Finder finder, OfflineDownloadActivity target, Object source) {
    return new OfflineDownloadActivity_ViewBinding<>(target, finder, source);
  }
}
