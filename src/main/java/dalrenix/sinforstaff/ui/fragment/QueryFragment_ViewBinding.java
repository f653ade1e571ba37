/*
 * Connects QueryFragment's view fields to the views of its layout, routes clicks on five views to
 * its handler methods, and undoes all of it in unbind. The constructor looks up each id through
 * the Finder, and a required lookup fails when the view is missing or has the wrong type. The
 * clickable views are kept in private fields so unbind can detach their listeners. Clicks go
 * through Butter Knife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind must
 * be called at most once.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class QueryFragment_ViewBinding<T extends QueryFragment> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners later.
   */
  private View view2131297374;

  private View view2131297371;

  private View view2131297375;

  private View view2131296711;

  private View view2131297192;

  public QueryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvNumber = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'tvNumber'", ClearEditText.class);
    View view;
    // The description string names the field and method, and it appears in the error raised when
    // the view is absent.
    view = finder.findRequiredView(source, R.id.tv_deal_starttime, "field 'tvStartTime' and method 'startTimeClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_deal_starttime, "field 'tvStartTime'", TextView.class);
    view2131297374 = view;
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
    target.llState = finder.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine2 = finder.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    view = finder.findRequiredView(source, R.id.iv_query, "field 'ivQuery' and method 'clickQuery'");
    target.ivQuery = finder.castView(view, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuery();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_detial, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
    // scan_img has no field in the fragment; it is bound only for its click, so this private field
    // is the only reference to it.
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fields lets the fragment drop its views once its view hierarchy is gone.
    target.tvNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDealState = null;
    target.llState = null;
    target.vLine = null;
    target.vLine2 = null;
    target.ivQuery = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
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
