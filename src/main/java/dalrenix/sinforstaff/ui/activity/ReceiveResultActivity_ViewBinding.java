/*
 * Binds the ReceiveResultActivity layout. The result list is assigned to mRecyclerView, and the
 * save and continue buttons send clicks to saveBtn and goContinue without fields of their own on
 * the activity. The two button views are kept here only so unbind can detach their listeners.
 * unbind also nulls the list field and clears target, and a second call throws
 * IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class ReceiveResultActivity_ViewBinding<T extends ReceiveResultActivity> implements Unbinder {
  protected T target;

  private View saveBtnView;

  private View continueBtnView;

  public ReceiveResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_mission, "field 'mRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveBtn'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'goContinue'");
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContinue();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;

    this.target = null;
  }
}
