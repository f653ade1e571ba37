/*
 * Binds the click handlers of the receive-scan screen on top of the bindings made by
 * BaseScanActivity_ViewBinding. The constructor looks up eight views in the source, keeps each in
 * its own field and gives it a listener that calls one no-argument method on the target. unbind
 * undoes this after the base class has unbound, so construction and unbind come in pairs, one
 * unbind per binding.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ReceiveScanActivity_ViewBinding<T extends ReceiveScanActivity> extends BaseScanActivity_ViewBinding<T> {
  /**
   * Each view field below holds one clicked view so that unbind can detach its listener; all eight
   * are assigned in the constructor.
   */
  private View view2131296351;

  private View view2131296398;

  private View view2131296573;

  private View view2131296583;

  private View view2131297452;

  private View view2131296720;

  private View view2131296709;

  private View view2131296706;

  public ReceiveScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so the views and handlers it binds are in place before the ones
    // added here.
    super(target, finder, source);

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted description if the layout
    // lacks the view, so a missing view fails at bind time rather than on click.
    view = finder.findRequiredView(source, R.id.btn_clean, "method 'onClean'");
    view2131296351 = view;
    // The listener forwards to doClick through ButterKnife's debouncing, which suppresses repeated
    // clicks arriving in quick succession; the view argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClean();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "method 'onUpLoad'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpLoad();
      }
    });
    view = finder.findRequiredView(source, R.id.et_car_no, "method 'onSelectOption'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectOption();
      }
    });
    view = finder.findRequiredView(source, R.id.et_route, "method 'onSelectReason'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectReason();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_route, "method 'onNextStation'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStation();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sign_scan, "method 'onSignScan'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignScan();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_scan, "method 'onMoreScan'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreScan();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_input, "method 'onInput'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInput();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    // Clearing each listener detaches the anonymous listener, which holds the target, from its
    // view; nulling the field then releases the view. Every field is null afterwards, so a binding
    // is unbound once.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
