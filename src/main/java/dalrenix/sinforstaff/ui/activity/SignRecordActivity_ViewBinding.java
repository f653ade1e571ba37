/*
 * Assigns SignRecordActivity's tab group, list and refresh layout from the views in source, and
 * nulls them on unbind. The activity's initViews uses these fields, so binding has to happen
 * first.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class SignRecordActivity_ViewBinding<T extends SignRecordActivity> implements Unbinder {
  protected T target;

  public SignRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if a view is missing or of another type, so a layout without these ids fails here.
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rv_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabRadioGroup = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
