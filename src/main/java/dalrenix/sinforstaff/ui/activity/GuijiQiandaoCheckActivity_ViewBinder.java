/*
 * Binds a GuijiQiandaoCheckActivity by creating a GuijiQiandaoCheckActivity_ViewBinding that fills
 * its views from the source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuijiQiandaoCheckActivity_ViewBinder implements ViewBinder<GuijiQiandaoCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, GuijiQiandaoCheckActivity target, Object source) {
    return new GuijiQiandaoCheckActivity_ViewBinding<>(target, finder, source);
  }
}
