/*
 * Looks up the fragment's views in the source, assigns them to the fragment's fields and wires
 * click listeners that call its handler methods. Each clickable view is also kept in a field of
 * its own, so unbind can remove its listener later. unbind clears the fragment's view fields,
 * detaches every listener and drops the target; a second call finds the target gone and throws.
 * The check button is only given a listener, since the fragment has no field for it.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class TimeCheckFragment_ViewBinding<T extends TimeCheckFragment> implements Unbinder {
  protected T target;

  private View view2131297275;

  private View view2131296350;

  private View view2131297324;

  private View view2131296616;

  public TimeCheckFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted descriptions name the field or method that needs the view, and they appear in the
    // error raised when a required view is not found.
    target.mStatusTxt = finder.findRequiredViewAsType(source, R.id.txt_status, "field 'mStatusTxt'", TextView.class);
    target.mStatusLl = finder.findRequiredViewAsType(source, R.id.ll_status, "field 'mStatusLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.from_date, "field 'fromDate' and method 'fromDateClick'");
    target.fromDate = finder.castView(view, R.id.from_date, "field 'fromDate'", TextView.class);
    view2131296616 = view;
    // DebouncingOnClickListener forwards the click to doClick, which calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fromDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'toDateClick'");
    target.toDate = finder.castView(view, R.id.to_date, "field 'toDate'", TextView.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus' and method 'statusClick'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'", TextView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.statusClick();
      }
    });
    // The button is looked up only to attach checkClick; no field on the target receives it.
    view = finder.findRequiredView(source, R.id.btn_check, "method 'checkClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a repeated unbind fail here, rather than calling
    // setOnClickListener on references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusTxt = null;
    target.mStatusLl = null;
    target.fromDate = null;
    target.toDate = null;
    target.mStatus = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the fragment.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    this.target = null;
  }
}
