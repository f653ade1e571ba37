/*
 * Binds ZhuandanActivity's views for ButterKnife: the constructor looks up each id in source,
 * casts it to the field's type and stores it in the activity. The close, jujue and zhuandan views
 * also get click listeners that call the activity's onViewClicked. Required lookups fail when a
 * view is absent or of another type. unbind reverses this by nulling each field, removing the
 * three listeners and clearing target, and a second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ZhuandanActivity_ViewBinding<T extends ZhuandanActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View closeView;

  private View jujueView;

  private View zhuandanView;

  public ZhuandanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.orderId = finder.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    // Clickable views are fetched as a plain View and then cast, because the same view is needed
    // both for the field and for attaching the listener.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on
    // zhuandan results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.telephone = finder.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.company = finder.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ivTelephone = finder.findRequiredViewAsType(source, R.id.iv_telephone, "field 'ivTelephone'", ImageView.class);
    target.smContentView2 = finder.findRequiredViewAsType(source, R.id.smContentView2, "field 'smContentView2'", RelativeLayout.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.jujue, "field 'jujue' and method 'onViewClicked'");
    target.jujue = finder.castView(view, R.id.jujue, "field 'jujue'", Button.class);
    jujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuandan, "field 'zhuandan' and method 'onViewClicked'");
    target.zhuandan = finder.castView(view, R.id.zhuandan, "field 'zhuandan'", Button.class);
    zhuandanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.editext = finder.findRequiredViewAsType(source, R.id.edtext, "field 'editext'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be released only once, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderId = null;
    target.close = null;
    target.ll = null;
    target.name = null;
    target.telephone = null;
    target.company = null;
    target.address = null;
    target.ivTelephone = null;
    target.smContentView2 = null;
    target.recycle = null;
    target.jujue = null;
    target.zhuandan = null;
    target.search = null;
    target.editext = null;

    // Removing the listeners drops the views' references to the activity through the target field.
    closeView.setOnClickListener(null);
    closeView = null;
    jujueView.setOnClickListener(null);
    jujueView = null;
    zhuandanView.setOnClickListener(null);
    zhuandanView = null;

    // Clearing target marks the bindings as released for the check above.
    this.target = null;
  }
}
