/*
 * Assigns PayActivity2's mQrCode and mMoney fields by looking up the qrcode and tv_money views in
 * the source, and clears them on unbind. The constructor does all the lookups. unbind nulls both
 * fields and drops the target, so a second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PayActivity2_ViewBinding<T extends PayActivity2> implements Unbinder {
  protected T target;

  public PayActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type, and the quoted
    // field name identifies the field in that error.
    target.mQrCode = finder.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrCode'", ImageView.class);
    target.mMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrCode = null;
    target.mMoney = null;

    // Dropping the reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
