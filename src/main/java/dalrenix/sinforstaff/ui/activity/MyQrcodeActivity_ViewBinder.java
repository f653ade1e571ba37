/*
 * Creates the MyQrcodeActivity binding that fills its views from source through finder, and
 * returns it for later unbinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQrcodeActivity_ViewBinder implements ViewBinder<MyQrcodeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyQrcodeActivity target, Object source) {
    return new MyQrcodeActivity_ViewBinding<>(target, finder, source);
  }
}
