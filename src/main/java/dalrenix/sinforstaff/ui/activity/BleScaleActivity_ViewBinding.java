/*
 * Connects BleScaleActivity to its layout. The constructor assigns four required TextViews to the
 * activity's fields. It hooks debounced listeners on the type and decimal labels and on the match
 * and read buttons to the matching handler methods. Each clicked view is kept so that unbind can
 * remove its listener. unbind also nulls the four view fields and may run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BleScaleActivity_ViewBinding<T extends BleScaleActivity> implements Unbinder {
  protected T target;

  private View typeClickView;

  private View decimalClickView;

  private View bleMatchView;

  private View readView;

  public BleScaleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tvMac and tvWeight only display text, so they are fetched and typed in one step and get no
    // listener.
    target.tvMac = finder.findRequiredViewAsType(source, R.id.tv_scale_mac, "field 'tvMac'", TextView.class);
    target.tvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // The label is both the tvType field and the onSelectType target. Assigning view inside the
    // call keeps the raw View for the listener and for unbind.
    target.tvType = finder.castView(view = finder.findRequiredView(source, R.id.tv_scale_type, "field 'tvType' and method 'onSelectType'"), R.id.tv_scale_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    target.tvDecimal = finder.castView(view = finder.findRequiredView(source, R.id.tv_decimal, "field 'tvDecimal' and method 'onSelectDecimal'"), R.id.tv_decimal, "field 'tvDecimal'", TextView.class);
    decimalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDecimal();
      }
    });
    // The buttons have no field in the activity, only a click method, so they are found but never
    // cast.
    view = finder.findRequiredView(source, R.id.btn_ble_match, "method 'onBleMatch'");
    bleMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBleMatch();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_read, "method 'onRead'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRead();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read and cleared before anything else, so a repeated unbind throws rather than
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMac = null;
    target.tvWeight = null;
    target.tvType = null;
    target.tvDecimal = null;

    // Detaching the listeners drops their captured reference to the activity.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    decimalClickView.setOnClickListener(null);
    decimalClickView = null;
    bleMatchView.setOnClickListener(null);
    bleMatchView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}
