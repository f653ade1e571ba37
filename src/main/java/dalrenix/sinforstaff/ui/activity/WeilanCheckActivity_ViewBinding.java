/*
 * Binds WeilanCheckActivity's map view, address label and search box to views from the source.
 * Clicks on the address label go to address1Click; the search box sends clicks to searchClick and
 * editor actions to searchAction. Click listeners are debouncing ones, which drop rapid repeat
 * clicks. unbind nulls the fields, detaches all three listeners from the kept views and allows
 * only one call.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;

import dalrenix.sinforstaff.R;

public class WeilanCheckActivity_ViewBinding<T extends WeilanCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Kept views let unbind remove their listeners even after the target's fields are nulled.
   */
  private View view2131296290;

  private View view2131297202;

  public WeilanCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress' and method 'address1Click'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address1Click();
      }
    });
    // One lookup serves the field and both listeners: a tap reaches searchClick while keyboard
    // actions reach searchAction.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch', method 'searchClick', and method 'searchAction'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'", EditText.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mAddress = null;
    target.mSearch = null;

    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131297202.setOnClickListener(null);
    ((TextView) view2131297202).setOnEditorActionListener(null);
    view2131297202 = null;

    this.target = null;
  }
}
