/*
 * Looks up the activity's views by id, assigns them to its fields, and routes clicks on the two
 * radio buttons to rb0Click and rb1Click through debouncing listeners. unbind reverses all of
 * this: it nulls the fields, detaches both listeners and drops the target. A second unbind call
 * throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class FankuanCheckActivity_ViewBinding<T extends FankuanCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept here, not in the activity, so unbind can remove the listener it set.
   */
  private View rb0ClickView;

  private View rb1ClickView;

  public FankuanCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout. The
    // same view is used as both the field and the click source.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0ClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not run rb0Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rb0Click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    rb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rb1Click(clickedView);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mResultRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_result, "field 'mResultRecyclerView'", XRecyclerView.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here instead of touching listeners that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mResultRecyclerView = null;
    target.mCount = null;

    rb0ClickView.setOnClickListener(null);
    rb0ClickView = null;
    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;

    this.target = null;
  }
}
