/*
 * Connects CheckFragment to its layout: the constructor assigns all five view fields and gives the
 * two date fields and the check icon click listeners that call fromDateClick, toDateClick and
 * checkClick. The two lists need only their fields, so findRequiredViewAsType does the lookup and
 * type check in one call. unbind clears the fields, detaches the three listeners and nulls target,
 * so calling it twice throws.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class CheckFragment_ViewBinding<T extends CheckFragment> implements Unbinder {
  protected T target;

  private View fromDateView;

  private View toDateView;

  private View checkView;

  public CheckFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an XRecyclerView, so the layout
    // must contain both lists.
    target.mLanjianRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_count_lanjian, "field 'mLanjianRecyclerView'", XRecyclerView.class);
    target.mPaijianRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_count_paijianjian, "field 'mPaijianRecyclerView'", XRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.from_date, "field 'mFromDate' and method 'fromDateClick'");
    target.mFromDate = finder.castView(view, R.id.from_date, "field 'mFromDate'", TextView.class);
    fromDateView = view;
    // The debouncing listener drops a rapid repeat tap on the date field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.to_date, "field 'mToDate' and method 'toDateClick'");
    target.mToDate = finder.castView(view, R.id.to_date, "field 'mToDate'", TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'checkClick'");
    target.mIvCheck = finder.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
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
    // Rejects a second unbind, whose view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLanjianRecyclerView = null;
    target.mPaijianRecyclerView = null;
    target.mFromDate = null;
    target.mToDate = null;
    target.mIvCheck = null;

    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    checkView.setOnClickListener(null);
    // The listeners are detached before their view references are dropped, so no view keeps a
    // callback into the fragment.
    checkView = null;

    this.target = null;
  }
}
