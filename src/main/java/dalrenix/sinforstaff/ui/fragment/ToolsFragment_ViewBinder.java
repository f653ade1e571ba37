/*
 * Binds a ToolsFragment by creating a ToolsFragment_ViewBinding that looks up its views in the
 * given source.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsFragment_ViewBinder
    implements ViewBinder<ToolsFragment> {
  @Override
  public Unbinder bind(Finder finder, final ToolsFragment target, Object source) {
    return new ToolsFragment_ViewBinding<>(target, finder, source);
  }
}
