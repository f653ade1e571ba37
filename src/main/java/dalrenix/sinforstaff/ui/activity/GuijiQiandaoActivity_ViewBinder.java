/*
 * Binds a GuijiQiandaoActivity to its views by creating a GuijiQiandaoActivity_ViewBinding, which
 * is returned as the Unbinder that clears them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuijiQiandaoActivity_ViewBinder implements ViewBinder<GuijiQiandaoActivity> {
  @Override
  public Unbinder bind(Finder finder, GuijiQiandaoActivity target, Object source) {
    return new GuijiQiandaoActivity_ViewBinding<>(target, finder, source);
  }
}
