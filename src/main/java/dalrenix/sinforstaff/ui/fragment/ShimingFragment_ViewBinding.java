/*
 * Fills ShimingFragment's five @BindView fields from the view source at construction and clears
 * them in unbind. findRequiredViewAsType fails when an id is missing or has the wrong view type.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ShimingFragment_ViewBinding<T extends ShimingFragment> implements Unbinder {
  protected T target;

  public ShimingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.idcardBtn = finder.findRequiredViewAsType(source, R.id.idcard_btn, "field 'idcardBtn'", Button.class);
    target.erweimaBtn = finder.findRequiredViewAsType(source, R.id.erweima_btn, "field 'erweimaBtn'", Button.class);
    target.delay = finder.findRequiredViewAsType(source, R.id.delay, "field 'delay'", TextView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message = null;
    target.idcardBtn = null;
    target.erweimaBtn = null;
    target.delay = null;
    target.cancel = null;

    this.target = null;
  }
}
