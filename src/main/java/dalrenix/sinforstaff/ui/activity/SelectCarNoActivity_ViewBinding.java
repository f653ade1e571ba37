/*
 * Fills SelectCarNoActivity's three plate fields and key grid by their layout ids, and clears them
 * again on unbind. The target reference is dropped after the first unbind, so a second call
 * throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

/** @noinspection ALL */
public class SelectCarNoActivity_ViewBinding<T extends SelectCarNoActivity> implements Unbinder {
  protected T target;

  public SelectCarNoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing view or a wrong view type fails with a message that
    // names the field.
    target.tvProv = finder.findRequiredViewAsType(source, R.id.et_no_1, "field 'tvProv'", EditText.class);
    target.tvOrg = finder.findRequiredViewAsType(source, R.id.et_no_2, "field 'tvOrg'", EditText.class);
    target.tvNo = finder.findRequiredViewAsType(source, R.id.et_no_3, "field 'tvNo'", EditText.class);
    target.mRview = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProv = null;
    target.tvOrg = null;
    target.tvNo = null;
    target.mRview = null;

    this.target = null;
  }
}
