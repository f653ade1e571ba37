/*
 * Binds QiandaoActivity's map view and sign button, and routes button taps to submitClick. unbind
 * clears both fields and detaches the tap listener.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.R;

public class QiandaoActivity_ViewBinding<T extends QiandaoActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  public QiandaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // The submit view is looked up once, serving both the mSignBtn field and the click handler;
    // castView then checks that it is an FButton.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSignBtn' and method 'submitClick'");
    target.mSignBtn = finder.castView(view, R.id.submit, "field 'mSignBtn'", FButton.class);
    // viewSubmit is held only so that unbind can take the listener off again.
    viewSubmit = view;
    // Debouncing stops a quick double tap from opening the photo step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mSignBtn = null;

    // The listener comes off before the reference is dropped, so the button cannot call
    // submitClick on a released activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
