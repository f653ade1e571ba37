/*
 * Binds BlueToothActivity's views. A TextView, two XRecyclerViews and the search XButton are
 * stored in the activity's fields, and the search button gets a debounced listener that calls
 * seacherBluetooth. unbind nulls those fields, removes the listener and throws if it is called
 * twice.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class BlueToothActivity_ViewBinding<T extends BlueToothActivity> implements Unbinder {
  protected T target;

  private View searchClickView;

  public BlueToothActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBding = finder.findRequiredViewAsType(source, R.id.pesent_bt, "field 'mBding'", TextView.class);
    // Both lists are required, so a layout that lacks either id fails when the binding is built.
    target.mOkList = finder.findRequiredViewAsType(source, R.id.ok_bluetooth, "field 'mOkList'", XRecyclerView.class);
    target.mNoList = finder.findRequiredViewAsType(source, R.id.no_bluetooth, "field 'mNoList'", XRecyclerView.class);
    // The button is both a field and a click target, so the raw view is also kept in
    // searchClickView for unbind.
    target.mSearchBtn = finder.castView(view = finder.findRequiredView(source, R.id.search, "field 'mSearchBtn' and method 'seacherBluetooth'"), R.id.search, "field 'mSearchBtn'", XButton.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seacherBluetooth();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBding = null;
    target.mOkList = null;
    target.mNoList = null;
    target.mSearchBtn = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
