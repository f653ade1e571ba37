/*
 * Binds MainActivity's root LinearLayout, fragment FrameLayout and MainNavTabBarView by id on
 * construction. unbind nulls all three and the target, so the activity keeps no view references
 * afterwards.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.MainNavTabBarView;

import dalrenix.sinforstaff.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all three.
    target.mMainView = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mMainView'", LinearLayout.class);
    target.fragmentMain = finder.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragmentMain'", FrameLayout.class);
    target.mTabBar = finder.findRequiredViewAsType(source, R.id.main_tab_bar, "field 'mTabBar'", MainNavTabBarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainView = null;
    target.fragmentMain = null;
    target.mTabBar = null;

    this.target = null;
  }
}
