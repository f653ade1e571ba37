/*
 * Connects ServiceAreasActivity's list, area label and keyword box to their views. Taps on the
 * area label go to areaClick and taps on btn_check go to checkClick. unbind sets the fields to
 * null, detaches both listeners, then nulls target, so a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class ServiceAreasActivity_ViewBinding<T extends ServiceAreasActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296307;

  /**
   * Holds btn_check, kept for the same reason as the field above.
   */
  private View view2131296350;

  public ServiceAreasActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout, so a layout that drops one
    // of these views fails as soon as the activity binds.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_areas, "field 'mRecyclerView'", XRecyclerView.class);
    // One lookup serves both the mArea field and the areaClick handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.area, "field 'mArea' and method 'areaClick'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'", TextView.class);
    view2131296307 = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so the
    // picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaClick();
      }
    });
    // A view at the keyword id that is not a ClearEditText fails this type check.
    target.mKeyword = finder.findRequiredViewAsType(source, R.id.keyword, "field 'mKeyword'", ClearEditText.class);
    // btn_check has no field. It is only held here for unbind.
    view = finder.findRequiredView(source, R.id.btn_check, "method 'checkClick'");
    view2131296350 = view;
    // The query button is debounced too, so a double tap sends one search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mArea = null;
    target.mKeyword = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the released activity.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    this.target = null;
  }
}
