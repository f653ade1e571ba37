/*
 * Wires EleFunctionActivity's views. The constructor looks up each required view in source and
 * stores the two typed ones in the activity's fields. All three clicks go to onViewClicked through
 * debouncing listeners. The binding keeps its own reference to each view so unbind can later
 * detach the listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClickItemView;

import dalrenix.sinforstaff.R;

public class EleFunctionActivity_ViewBinding<T extends EleFunctionActivity> implements Unbinder {
  protected T target;

  private View printSettingView;

  private View balanceInquiriesView;

  private View scaleSettingView;

  public EleFunctionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.print_setting, "field 'printSetting' and method 'onViewClicked'");
    target.printSetting = finder.castView(view, R.id.print_setting, "field 'printSetting'", ClickItemView.class);
    printSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_inquiries, "field 'balanceInquiries' and method 'onViewClicked'");
    target.balanceInquiries = finder.castView(view, R.id.balance_inquiries, "field 'balanceInquiries'", ClickItemView.class);
    balanceInquiriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scale_setting is looked up only for its click, so it gets no field on the target and no
    // cast.
    view = finder.findRequiredView(source, R.id.scale_setting, "method 'onViewClicked'");
    scaleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields, the kept views and the target drops every reference this
    // binding created.
    target.printSetting = null;
    target.balanceInquiries = null;

    printSettingView.setOnClickListener(null);
    printSettingView = null;
    balanceInquiriesView.setOnClickListener(null);
    balanceInquiriesView = null;
    scaleSettingView.setOnClickListener(null);
    scaleSettingView = null;

    this.target = null;
  }
}
