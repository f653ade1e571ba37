/*
 * Wires FanhuiOptionsActivity's three buttons to scanClick, recordClick and checkClick. No view
 * fields are stored on the activity; each button is kept here only so that unbind can detach its
 * listener. unbind may run once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class FanhuiOptionsActivity_ViewBinding<T extends FanhuiOptionsActivity> implements Unbinder {
  protected T target;

  private View scanView;

  private View recordView;

  private View checkView;

  public FanhuiOptionsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description names the method bound to the view.
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'scanClick'");
    scanView = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record, "method 'recordClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "method 'checkClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    scanView.setOnClickListener(null);
    scanView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    checkView.setOnClickListener(null);
    checkView = null;

    this.target = null;
  }
}
