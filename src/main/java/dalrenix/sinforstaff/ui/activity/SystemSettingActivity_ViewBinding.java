/*
 * Wires the four rows of the settings layout to the click handlers of SystemSettingActivity and
 * undoes this in unbind. Each row view is kept in its own field only so unbind can detach its
 * listener; the activity itself receives no view fields.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SystemSettingActivity_ViewBinding<T extends SystemSettingActivity> implements Unbinder {
  protected T target;

  private View viewClvContacts;

  private View viewClvGoods;

  private View viewClvReasons;

  private View viewClvOffline;

  public SystemSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the handler in its message, so a
    // missing row fails when the screen binds rather than on a click.
    view = finder.findRequiredView(source, R.id.clv_contacts, "method 'contactsClick'");
    viewClvContacts = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_goods, "method 'goodsClick'");
    viewClvGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_reasons, "method 'reasonsClick'");
    viewClvReasons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reasonsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_offline, "method 'offlineClick'");
    viewClvOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offlineClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each anonymous listener captures target, so detaching them releases the activity from the
    // row views before the fields are nulled.
    viewClvContacts.setOnClickListener(null);
    viewClvContacts = null;
    viewClvGoods.setOnClickListener(null);
    viewClvGoods = null;
    viewClvReasons.setOnClickListener(null);
    viewClvReasons = null;
    viewClvOffline.setOnClickListener(null);
    viewClvOffline = null;

    this.target = null;
  }
}
