/*
 * Binds MissionDetailActivity's eight display views into its fields, and hooks the scan and entry
 * views to scanningClick and entryClick. Those two views are kept privately so unbind() can detach
 * their listeners. unbind() clears everything and may be called only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class MissionDetailActivity_ViewBinding<T extends MissionDetailActivity> implements Unbinder {
  protected T target;

  private View scanningView;

  private View entryView;

  public MissionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.sendName, "field 'mName'", TextView.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", TextView.class);
    target.mMobile = finder.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
    target.mRemark = finder.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mReceAddress = finder.findRequiredViewAsType(source, R.id.rece_address, "field 'mReceAddress'", TextView.class);
    target.mMobileLl = finder.findRequiredViewAsType(source, R.id.mobile_ll, "field 'mMobileLl'", LinearLayout.class);
    target.mTelephoneLl = finder.findRequiredViewAsType(source, R.id.telephone_ll, "field 'mTelephoneLl'", LinearLayout.class);
    View view;
    // The scan and entry views have no field on the target, so they are found only to attach
    // listeners. Their references are kept here for unbind().
    view = finder.findRequiredView(source, R.id.scanning, "method 'scanningClick'");
    scanningView = view;
    // Debounced, so a fast double tap does not start two scans or two site checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanningClick();
      }
    });
    view = finder.findRequiredView(source, R.id.entry, "method 'entryClick'");
    entryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entryClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddress = null;
    target.mName = null;
    target.mTelephone = null;
    target.mMobile = null;
    target.mRemark = null;
    target.mReceAddress = null;
    target.mMobileLl = null;
    target.mTelephoneLl = null;

    // Detaching the listeners releases the captured target, so the views no longer keep the
    // activity in memory.
    scanningView.setOnClickListener(null);
    scanningView = null;
    entryView.setOnClickListener(null);
    entryView = null;

    this.target = null;
  }
}
