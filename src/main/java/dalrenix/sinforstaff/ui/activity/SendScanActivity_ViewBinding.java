/*
 * Butter Knife binding for SendScanActivity, layered on BaseScanActivity_ViewBinding. The parent
 * constructor binds the shared scan views first. Then eight views are looked up only to route
 * their clicks to activity methods, and none of them is stored in the activity. unbind runs the
 * parent's unbind before detaching these eight listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SendScanActivity_ViewBinding<T extends SendScanActivity> extends BaseScanActivity_ViewBinding<T> {
  /**
   * Each of these fields keeps one click view so unbind can clear its listener.
   */
  private View cleanView;

  private View uploadView;

  private View selectRouteView;

  private View selectCarNoView;

  private View nextRouteView;

  private View signScanView;

  private View moreScanView;

  private View inputView;

  public SendScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Binds the views shared with the base scan activity before the ones below.
    super(target, finder, source);

    View view;
    // Bound by method only, so the description names just onClean; findRequiredView throws if the
    // layout lacks btn_clean.
    view = finder.findRequiredView(source, R.id.btn_clean, "method 'onClean'");
    cleanView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous one, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClean();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "method 'onUpLoad'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpLoad();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_route, "method 'onSelectRoute'");
    selectRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRoute();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_no, "method 'onSelectCarNo'");
    selectCarNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCarNo();
      }
    });
    // The next-route label itself is clickable and leads to onNextStation.
    view = finder.findRequiredView(source, R.id.tv_next_route, "method 'onNextStation'");
    nextRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStation();
      }
    });
    // These three image views start sign scan, more scan and manual input.
    view = finder.findRequiredView(source, R.id.iv_sign_scan, "method 'onSignScan'");
    signScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignScan();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_scan, "method 'onMoreScan'");
    moreScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreScan();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_input, "method 'onInput'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInput();
      }
    });
  }

  @Override
  public void unbind() {
    // The parent's unbind runs first; the listeners below are detached only after it returns.
    super.unbind();

    cleanView.setOnClickListener(null);
    cleanView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    selectRouteView.setOnClickListener(null);
    selectRouteView = null;
    selectCarNoView.setOnClickListener(null);
    selectCarNoView = null;
    nextRouteView.setOnClickListener(null);
    nextRouteView = null;
    signScanView.setOnClickListener(null);
    signScanView = null;
    moreScanView.setOnClickListener(null);
    moreScanView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
