/*
 * Assigns SignDetailActivity's six view fields from the views found in source, and sets them back
 * to null on unbind. The constructor does all lookups at once. unbind may run only once per
 * binding.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SignDetailActivity_ViewBinding<T extends SignDetailActivity> implements Unbinder {
  protected T target;

  public SignDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDisc = finder.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
    target.llExtra = finder.findRequiredViewAsType(source, R.id.ll_extra, "field 'llExtra'", RecyclerView.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvReson = finder.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object is still referenced.
    target.tvTime = null;
    target.tvDisc = null;
    target.llExtra = null;
    target.tvResult = null;
    target.tvReson = null;
    target.tvEndTime = null;

    this.target = null;
  }
}
