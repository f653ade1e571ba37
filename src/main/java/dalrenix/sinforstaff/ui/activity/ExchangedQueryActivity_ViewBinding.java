/*
 * Looks up the activity's views by id through a Finder, stores them in its fields and attaches
 * debounced click listeners that call its handler methods. findRequiredView fails at once if a
 * listed id is missing from the layout. unbind reverses the work: it nulls the fields, detaches
 * each listener and clears the target. A second unbind call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class ExchangedQueryActivity_ViewBinding<T extends ExchangedQueryActivity> implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; cleared at the end of unbind.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener, including views such as
   * iv_query that have no activity field.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View stateClickView;

  private View typeClickView;

  private View queryClickView;

  private View scanClickView;

  public ExchangedQueryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llType = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'tvNumber'", ClearEditText.class);
    // One view serves as both a field and a click target, so it is found once, cast for the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.tv_deal_starttime, "field 'tvStartTime' and method 'startTimeClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_deal_starttime, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    // DebouncingOnClickListener merges rapid repeat taps, so a double tap opens one dialog rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_endtime, "field 'tvEndTime' and method 'endTimeClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_deal_endtime, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_state, "field 'tvDealState' and method 'clickState'");
    target.tvDealState = finder.castView(view, R.id.tv_deal_state, "field 'tvDealState'", TextView.class);
    stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickState();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'clickType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    target.tvStateName = finder.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_detial, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
    // iv_query and scan_img are bound only to methods; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.iv_query, "method 'clickQuery'");
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_img, "method 'clickScan'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llType = null;
    target.tvNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDealState = null;
    target.tvType = null;
    target.tvStateName = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to target, along with the
    // view references held here.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    stateClickView.setOnClickListener(null);
    stateClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;

    this.target = null;
  }
}
