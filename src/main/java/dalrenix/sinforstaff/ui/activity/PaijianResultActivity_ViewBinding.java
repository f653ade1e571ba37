/*
 * Wires PaijianResultActivity to its layout. The constructor assigns mRecyclerView and
 * mContinueBtn and attaches debounced click listeners that call goContinue and saveClick. unbind
 * detaches both listeners, clears the fields, and throws if it is called twice.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class PaijianResultActivity_ViewBinding<T extends PaijianResultActivity> implements Unbinder {
  protected T target;

  private View continueBtnView;

  private View saveBtnView;

  public PaijianResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_mission, "field 'mRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'mContinueBtn' and method 'goContinue'");
    target.mContinueBtn = finder.castView(view, R.id.btn_continue, "field 'mContinueBtn'", XButton.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goContinue();
      }
    });
    // The save button has no field on the activity; its view is kept here only so unbind can
    // detach the listener.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mContinueBtn = null;

    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
