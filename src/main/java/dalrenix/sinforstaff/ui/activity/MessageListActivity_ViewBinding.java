/*
 * Assigns MessageListActivity's two @BindView fields by looking up their ids in source and casting
 * each view to the field's type. unbind later sets both fields and the stored target to null.
 * findRequiredViewAsType fails, naming the quoted field, if an id is missing from the layout.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  public MessageListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_message, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_message, "field 'mRefreshLayout'", XRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
