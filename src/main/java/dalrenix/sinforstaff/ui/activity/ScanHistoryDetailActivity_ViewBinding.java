/*
 * Fills the activity's annotated view fields from source at construction and attaches the upload
 * button's click handler; unbind reverses this by nulling every field and detaching the listener.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ScanHistoryDetailActivity_ViewBinding<T extends ScanHistoryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the upload button so unbind can remove the click listener it was given.
   */
  private View view2131296398;

  public ScanHistoryDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvRecord = finder.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvNoUpdata = finder.findRequiredViewAsType(source, R.id.tv_no_updata, "field 'tvNoUpdata'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_rcv_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.tv_order_item_no, "field 'mState'", TextView.class);
    target.mNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mNo'", TextView.class);
    target.mStation = finder.findRequiredViewAsType(source, R.id.tv_order_car_station, "field 'mStation'", TextView.class);
    // The button is looked up once and used both as the btnUpload field and as the click target.
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onUpdate'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view2131296398 = view;
    // A debouncing listener forwards the click to onUpdate, so rapid repeated taps do not each
    // start an upload prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  /**
   * Can run only once: it clears target at the end, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecord = null;
    target.tvNoUpdata = null;
    target.mRecyclerView = null;
    target.mState = null;
    target.mNo = null;
    target.mStation = null;
    target.btnUpload = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;

    this.target = null;
  }
}
