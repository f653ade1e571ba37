/*
 * Binds the map view and the submit button to the activity's fields and routes button clicks to
 * submitClick through a debouncing listener. unbind nulls both fields, removes the listener and
 * drops the target, and throws IllegalStateException on a second call.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.R;

public class GuijiQiandaoActivity_ViewBinding<T extends GuijiQiandaoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View submitClickView;

  public GuijiQiandaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    View view;
    // One view serves as both the mSignBtn field and the submitClick source; castView fails with
    // the quoted description if it is not an FButton.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSignBtn' and method 'submitClick'");
    target.mSignBtn = finder.castView(view, R.id.submit, "field 'mSignBtn'", FButton.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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

    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
