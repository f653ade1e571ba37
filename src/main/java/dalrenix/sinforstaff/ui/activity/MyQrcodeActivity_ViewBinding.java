/*
 * Assigns the QR image view and the name and site text views into MyQrcodeActivity, with no click
 * handlers. unbind() nulls them once; a repeat call throws because target has been cleared.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class MyQrcodeActivity_ViewBinding<T extends MyQrcodeActivity> implements Unbinder {
  protected T target;

  public MyQrcodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mQrCode = finder.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrCode'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_qr_name, "field 'tvName'", TextView.class);
    target.tvSite = finder.findRequiredViewAsType(source, R.id.tv_qr_site, "field 'tvSite'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrCode = null;
    target.tvName = null;
    target.tvSite = null;

    this.target = null;
  }
}
