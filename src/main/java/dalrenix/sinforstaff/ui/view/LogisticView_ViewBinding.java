/*
 * Fills LogisticView's three view fields through Finder lookups, each one required and
 * type-checked, and clears them again on unbind.
 */
package dalrenix.sinforstaff.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class LogisticView_ViewBinding<T extends LogisticView> implements Unbinder {
  protected T target;

  public LogisticView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field description is used in the exception that Finder throws when the id is missing or
    // the view is of another type.
    target.timeLine = finder.findRequiredViewAsType(source, R.id.tv_timelines, "field 'timeLine'", TimeLineView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list_order_logistics, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title_ttv, "field 'mTitle'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeLine = null;
    target.mRecyclerView = null;
    target.mTitle = null;

    this.target = null;
  }
}
