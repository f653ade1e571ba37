/*
 * Butter Knife binding for QiandaoCheckActivity: the constructor looks up the required map_view as
 * a TextureMapView and stores it in mMapView, and unbind clears that field and then its own target
 * reference.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;

import dalrenix.sinforstaff.R;

public class QiandaoCheckActivity_ViewBinding<T extends QiandaoCheckActivity> implements Unbinder {
  protected T target;

  public QiandaoCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
