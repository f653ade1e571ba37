/*
 * Binds the views of SecurityHistoryActivity to its fields and routes clicks on five views to its
 * handler methods, then undoes all of it in unbind. The constructor looks up each view in source
 * through the Finder and assigns the typed view to the target's field. For each clickable view it
 * also keeps a private reference, so that unbind can remove the listener later. unbind may run
 * only once after construction; a second call fails because target and the kept views have been
 * cleared.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class SecurityHistoryActivity_ViewBinding<T extends SecurityHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five private fields keeps a view that got a click listener, so unbind can detach
   * it; views that only fill fields are reached through target instead.
   */
  private View view2131297374;

  private View view2131297371;

  private View view2131297375;

  private View view2131296711;

  private View view2131297192;

  public SecurityHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvDateName = finder.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    target.tvStateName = finder.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.txtNumber = finder.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'tvNumber'", ClearEditText.class);
    // The view is fetched once untyped and then cast for the field, because the same view both
    // fills tvStartTime and carries the startTimeClick listener. A missing view or a wrong type
    // makes the Finder throw with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_deal_starttime, "field 'tvStartTime' and method 'startTimeClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_deal_starttime, "field 'tvStartTime'", TextView.class);
    view2131297374 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // handled, so a quick double tap calls startTimeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_endtime, "field 'tvEndTime' and method 'endTimeClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_deal_endtime, "field 'tvEndTime'", TextView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_state, "field 'tvDealState' and method 'clickState'");
    target.tvDealState = finder.castView(view, R.id.tv_deal_state, "field 'tvDealState'", TextView.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickState();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_detial, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
    // The query and scan views are only click targets, so no field on target is set for them.
    view = finder.findRequiredView(source, R.id.iv_query, "method 'clickQuery'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_img, "method 'clickScan'");
    view2131297192 = view;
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
    // target is nulled at the end of this method, so this check turns a second unbind into a clear
    // exception rather than a failure on the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateName = null;
    target.tvStateName = null;
    target.txtNumber = null;
    target.tvNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDealState = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;

    this.target = null;
  }
}
