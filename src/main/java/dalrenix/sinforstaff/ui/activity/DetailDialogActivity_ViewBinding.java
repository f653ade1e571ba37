/*
 * Connects a DetailDialogActivity to its layout. The constructor looks up each view by resource id
 * in the given source through the Finder, stores it in the matching target field, and wires four
 * clickable views to the target's onViewClicked through debounced listeners. Those four views are
 * also kept in this object so that unbind can later detach their listeners. Construction must come
 * first. Unbind then nulls every bound field and listener, and it may run only once, since it sets
 * target to null and a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.R;

public class DetailDialogActivity_ViewBinding<T extends DetailDialogActivity> implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The four click views below are held only so unbind can remove the listeners attached to them,
   * each of which captures target.
   */
  private View telephoneClickView;

  private View jujueClickView;

  private View zhuandanClickView;

  private View jieshouClickView;

  /**
   * Every lookup here is required: if an id is missing from source, the Finder raises an error
   * whose message uses the quoted description to name the field.
   */
  public DetailDialogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each typed lookup casts to the given class, so the view in the layout must be of that type
    // or the Finder raises an error naming the field.
    target.orderId = finder.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.data = finder.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = finder.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.telephone = finder.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Clickable views are found as a plain View first and cast separately, so the untyped
    // reference can be kept for listener removal. The description names both the field and the
    // handler it is tied to.
    view = finder.findRequiredView(source, R.id.iv_telephone, "field 'ivTelephone' and method 'onViewClicked'");
    target.ivTelephone = finder.castView(view, R.id.iv_telephone, "field 'ivTelephone'", ImageView.class);
    telephoneClickView = view;
    // The debouncing base class filters rapid repeated clicks. All four listeners forward to the
    // same onViewClicked, so the clicked View is the only thing that differs between the four
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smContentView2 = finder.findRequiredViewAsType(source, R.id.smContentView2, "field 'smContentView2'", RelativeLayout.class);
    target.llRece = finder.findRequiredViewAsType(source, R.id.ll_rece, "field 'llRece'", LinearLayout.class);
    target.receName = finder.findRequiredViewAsType(source, R.id.rece_name, "field 'receName'", TextView.class);
    target.receCompany = finder.findRequiredViewAsType(source, R.id.rece_company, "field 'receCompany'", TextView.class);
    target.receTelephone = finder.findRequiredViewAsType(source, R.id.rece_telephone, "field 'receTelephone'", TextView.class);
    target.receAddress = finder.findRequiredViewAsType(source, R.id.rece_address, "field 'receAddress'", TextView.class);
    target.smContentView3 = finder.findRequiredViewAsType(source, R.id.smContentView3, "field 'smContentView3'", RelativeLayout.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.daishou = finder.findRequiredViewAsType(source, R.id.daishou, "field 'daishou'", TextView.class);
    target.weight = finder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.daiqian = finder.findRequiredViewAsType(source, R.id.daiqian, "field 'daiqian'", TextView.class);
    target.paytype = finder.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.isbaojia = finder.findRequiredViewAsType(source, R.id.isbaojia, "field 'isbaojia'", TextView.class);
    target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.memory = finder.findRequiredViewAsType(source, R.id.memory, "field 'memory'", TextView.class);
    view = finder.findRequiredView(source, R.id.jujue, "field 'jujue' and method 'onViewClicked'");
    target.jujue = finder.castView(view, R.id.jujue, "field 'jujue'", Button.class);
    jujueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuandan, "field 'zhuandan' and method 'onViewClicked'");
    target.zhuandan = finder.castView(view, R.id.zhuandan, "field 'zhuandan'", Button.class);
    zhuandanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jieshou, "field 'jieshou' and method 'onViewClicked'");
    target.jieshou = finder.castView(view, R.id.jieshou, "field 'jieshou'", Button.class);
    jieshouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderIdReal = finder.findRequiredViewAsType(source, R.id.order_id_real, "field 'orderIdReal'", TextView.class);
    target.qujianshijian = finder.findRequiredViewAsType(source, R.id.qujianshijian, "field 'qujianshijian'", TextView.class);
    // Status is bound as an FButton from the info.hoang8f widget library rather than as a platform
    // widget.
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", FButton.class);
    target.ordeidLl = finder.findRequiredViewAsType(source, R.id.ordeid_ll, "field 'ordeidLl'", LinearLayout.class);
    target.btnLl = finder.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    // These three are bound as a plain View with no cast, so any view class at these ids is
    // accepted.
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ordeidLine = finder.findRequiredView(source, R.id.ordeid_line, "field 'ordeidLine'");
    target.cancelTimeLine = finder.findRequiredView(source, R.id.cancel_time_line, "field 'cancelTimeLine'");
    target.cancelTime = finder.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTime'", TextView.class);
    target.cancelTimeLl = finder.findRequiredViewAsType(source, R.id.cancel_time_ll, "field 'cancelTimeLl'", LinearLayout.class);
    target.cancelRellLine = finder.findRequiredView(source, R.id.cancel_rell_line, "field 'cancelRellLine'");
    target.cancelRe = finder.findRequiredViewAsType(source, R.id.cancel_re, "field 'cancelRe'", TextView.class);
    target.cancelRell = finder.findRequiredViewAsType(source, R.id.cancel_rell, "field 'cancelRell'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so the null check and the clearing below use one reference.
    T target = this.target;
    // Calling unbind twice fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so they can be released
    // even while the activity object is still referenced.
    target.orderId = null;
    target.close = null;
    target.time = null;
    target.data = null;
    target.ll = null;
    target.name = null;
    target.company = null;
    target.telephone = null;
    target.address = null;
    target.ivTelephone = null;
    target.smContentView2 = null;
    target.llRece = null;
    target.receName = null;
    target.receCompany = null;
    target.receTelephone = null;
    target.receAddress = null;
    target.smContentView3 = null;
    target.count = null;
    target.daishou = null;
    target.weight = null;
    target.daiqian = null;
    target.paytype = null;
    target.isbaojia = null;
    target.goodsName = null;
    target.memory = null;
    target.jujue = null;
    target.zhuandan = null;
    target.jieshou = null;
    target.orderIdReal = null;
    target.qujianshijian = null;
    target.status = null;
    target.ordeidLl = null;
    target.btnLl = null;
    target.vLine = null;
    target.ordeidLine = null;
    target.cancelTimeLine = null;
    target.cancelTime = null;
    target.cancelTimeLl = null;
    target.cancelRellLine = null;
    target.cancelRe = null;
    target.cancelRell = null;

    // Clearing each listener removes the view's reference to its anonymous listener, which holds
    // target, so the views no longer keep the activity reachable. The click-view fields are then
    // nulled as well.
    telephoneClickView.setOnClickListener(null);
    telephoneClickView = null;
    jujueClickView.setOnClickListener(null);
    jujueClickView = null;
    zhuandanClickView.setOnClickListener(null);
    zhuandanClickView = null;
    jieshouClickView.setOnClickListener(null);
    jieshouClickView = null;

    // This is done last, so the cleared marker is set only after all the clearing above has run.
    this.target = null;
  }
}
