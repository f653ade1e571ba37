/*
 * Binds ElePackageActivity's five buttons by id, each to its own no-argument handler through a
 * debouncing listener. Each view is kept so unbind can remove its listener. No field of the
 * activity is set, so unbind only has listeners and its own references to clear. Every view is
 * required, so the layout must contain all five ids.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ElePackageActivity_ViewBinding<T extends ElePackageActivity> implements Unbinder {
  protected T target;

  private View elePackageView;

  private View daikeView;

  private View historyView;

  private View changeView;

  private View vipOderView;

  public ElePackageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.elepackage, "method 'elecPackage'");
    elePackageView = view;
    // The clicked view passed to doClick is ignored, because each handler takes no argument and
    // serves a single button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.elecPackage();
      }
    });
    view = finder.findRequiredView(source, R.id.daike, "method 'daike'");
    daikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daike();
      }
    });
    view = finder.findRequiredView(source, R.id.history, "method 'history'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    view = finder.findRequiredView(source, R.id.change, "method 'change'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_vip_order, "method 'vipOder'");
    vipOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipOder();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    // Nothing on the activity needs clearing, so only the listeners, the kept views and the target
    // are dropped.
    elePackageView.setOnClickListener(null);
    elePackageView = null;
    daikeView.setOnClickListener(null);
    daikeView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    vipOderView.setOnClickListener(null);
    vipOderView = null;

    this.target = null;
  }
}
