/*
 * Wires up DatoubiCheckActivity's views. It finds the four text views and two buttons in the given
 * source, writes the text views into the activity's fields, and routes the buttons to saveClick
 * and scan through debouncing listeners. The button views are also kept in fields so unbind can
 * remove their listeners. unbind nulls everything it set, so each binding can be cleared once and
 * a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class DatoubiCheckActivity_ViewBinding<T extends DatoubiCheckActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;

  private View scan1View;

  public DatoubiCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the described field when the layout lacks that
    // id, so layout and fields must stay in step.
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mShixiao = finder.findRequiredViewAsType(source, R.id.shixiao, "field 'mShixiao'", TextView.class);
    target.mDatoubi = finder.findRequiredViewAsType(source, R.id.datoubi, "field 'mDatoubi'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    btnSaveView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls saveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scan'");
    scan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mAddress = null;
    target.mShixiao = null;
    target.mDatoubi = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // hold through target.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    scan1View.setOnClickListener(null);
    scan1View = null;

    this.target = null;
  }
}
