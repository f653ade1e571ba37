/*
 * Fills the two view fields of a ToolsFragment from the given source when constructed, and clears
 * them again on unbind.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jude.rollviewpager.RollPagerView;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class ToolsFragment_ViewBinding<T extends ToolsFragment> implements Unbinder {
  protected T target;

  public ToolsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing either id fails here rather than leaving a null
    // field.
    target.mRollPagerView = finder.findRequiredViewAsType(source, R.id.roll_pager_view, "field 'mRollPagerView'", RollPagerView.class);
    target.mToolsRlv = finder.findRequiredViewAsType(source, R.id.rlv_tools, "field 'mToolsRlv'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRollPagerView = null;
    target.mToolsRlv = null;

    this.target = null;
  }
}
