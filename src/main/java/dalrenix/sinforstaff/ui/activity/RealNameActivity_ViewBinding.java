/*
 * Connects RealNameActivity to its layout. It assigns the ID card, name, anyidi and order-number
 * fields from source. It routes taps on the save button and the two scan icons to saveClick,
 * scan1Click and scan2Click. Those three clickable views are kept in private fields so unbind can
 * detach their listeners, clear the four activity fields and drop the target. A second unbind
 * throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  private View view2131296385;

  private View view2131297185;

  private View view2131297186;

  public RealNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it, and fails with the field name if
    // the view is missing or has the wrong type.
    target.mIdcard = finder.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", ClearEditText.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
    target.mAnyidi = finder.findRequiredViewAsType(source, R.id.anyidi, "field 'mAnyidi'", TextView.class);
    target.mOrderId = finder.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view2131296385 = view;
    // Debounced listeners ignore repeat taps that come too close together, so a quick double tap
    // on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scan1Click'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_2, "method 'scan2Click'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan2Click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdcard = null;
    target.mName = null;
    target.mAnyidi = null;
    target.mOrderId = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;

    this.target = null;
  }
}
