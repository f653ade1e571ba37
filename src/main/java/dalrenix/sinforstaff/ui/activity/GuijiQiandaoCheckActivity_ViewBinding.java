/*
 * Looks up the map view (map_view) and the submit button (submit) in the source, then assigns them
 * to the activity's fields. unbind clears those fields again. Each lookup requires the view to
 * exist and to have the stated type.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.R;

public class GuijiQiandaoCheckActivity_ViewBinding<T extends GuijiQiandaoCheckActivity> implements Unbinder {
  protected T target;

  public GuijiQiandaoCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mSignBtn = finder.findRequiredViewAsType(source, R.id.submit, "field 'mSignBtn'", FButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mSignBtn = null;

    this.target = null;
  }
}
