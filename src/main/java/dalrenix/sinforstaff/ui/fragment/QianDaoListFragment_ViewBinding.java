/*
 * Looks up the recycler view and the two text views by id in source, checks their types and stores
 * them in the fragment's fields; unbind clears them again and throws if called a second time.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class QianDaoListFragment_ViewBinding<T extends QianDaoListFragment> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  protected T target;

  public QianDaoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_qiandao, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAdress = finder.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvType = null;
    target.tvAdress = null;

    this.target = null;
  }
}
