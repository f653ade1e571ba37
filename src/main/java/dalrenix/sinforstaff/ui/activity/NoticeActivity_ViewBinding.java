/*
 * Binds NoticeActivity's list, search text field, search icon and search bar on construction.
 * unbind nulls all four and the target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  public NoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Looks up rlv_study, the same id CompanyNewsActivity's binding uses, so the layout must
    // supply an XRecyclerView under it.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_study, "field 'mRecyclerView'", XRecyclerView.class);
    target.mText = finder.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
    // mSearch is only bound as a view here; no click is wired by this binding.
    target.mSearch = finder.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.searchRl = finder.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mText = null;
    target.mSearch = null;
    target.searchRl = null;

    this.target = null;
  }
}
