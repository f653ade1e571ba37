/*
 * Binds ContactsActivity's mRecyclerView to rlv_contacts on construction. unbind nulls it and the
 * target, and a second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
  protected T target;

  public ContactsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if rlv_contacts is missing or is not an XRecyclerView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_contacts, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
