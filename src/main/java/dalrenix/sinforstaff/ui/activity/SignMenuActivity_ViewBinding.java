/*
 * Finds the three menu rows in source and gives each a click listener that forwards to
 * SignMenuActivity.onClickMenu. It keeps the rows so that unbind can detach the listeners later.
 * Every row calls the same method, which tells them apart by view id.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SignMenuActivity_ViewBinding<T extends SignMenuActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach the rows again; set to null there.
   */
  private View rlSignRecordView;
  private View rlSignRecordBView;
  private View rlSupplySignView;

  public SignMenuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row is missing; the description names the method bound to it.
    view = finder.findRequiredView(source, R.id.rl_sign_record, "method 'onClickMenu'");
    rlSignRecordView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMenu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sign_record_b, "method 'onClickMenu'");
    rlSignRecordBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMenu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_supply_sign, "method 'onClickMenu'");
    rlSupplySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMenu(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners drops their reference to target, so the rows no longer keep the
    // activity reachable.
    rlSignRecordView.setOnClickListener(null);
    rlSignRecordView = null;
    rlSignRecordBView.setOnClickListener(null);
    rlSignRecordBView = null;
    rlSupplySignView.setOnClickListener(null);
    rlSupplySignView = null;

    this.target = null;
  }
}
