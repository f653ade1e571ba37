/*
 * Finds each annotated view of UnreceiveMissionDetailActivity in source, stores it into the
 * matching activity field, and wires both phone fields to onViewClicked. unbind reverses this: it
 * nulls every bound field, detaches the two click listeners and clears target. A second call to
 * unbind therefore throws IllegalStateException. The two private View fields keep the clickable
 * views, so their listeners can still be removed after the activity's own fields are nulled.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class UnreceiveMissionDetailActivity_ViewBinding<T extends UnreceiveMissionDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the res_phone view so unbind can detach its listener.
   */
  private View view2131297093;

  /**
   * Holds the send_phone view, for the same reason.
   */
  private View view2131297227;

  public UnreceiveMissionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up in source and casts the result; the quoted text names
    // the field in ButterKnife's error when the view is missing.
    target.orderid = finder.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
    target.thingName = finder.findRequiredViewAsType(source, R.id.thing_name, "field 'thingName'", TextView.class);
    target.sendMan = finder.findRequiredViewAsType(source, R.id.send_man, "field 'sendMan'", TextView.class);
    target.sendAddress = finder.findRequiredViewAsType(source, R.id.send_address, "field 'sendAddress'", TextView.class);
    // A view that is both a field and a click target is found once, cast separately and stored for
    // unbind.
    view = finder.findRequiredView(source, R.id.send_phone, "field 'sendPhone' and method 'onViewClicked'");
    target.sendPhone = finder.castView(view, R.id.send_phone, "field 'sendPhone'", TextView.class);
    view2131297227 = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resMan = finder.findRequiredViewAsType(source, R.id.res_man, "field 'resMan'", TextView.class);
    target.resAddress = finder.findRequiredViewAsType(source, R.id.res_address, "field 'resAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.res_phone, "field 'resPhone' and method 'onViewClicked'");
    target.resPhone = finder.castView(view, R.id.res_phone, "field 'resPhone'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.updoorTime = finder.findRequiredViewAsType(source, R.id.updoor_time, "field 'updoorTime'", TextView.class);
    target.isbaojia = finder.findRequiredViewAsType(source, R.id.isbaojia, "field 'isbaojia'", TextView.class);
    target.weight = finder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.memory = finder.findRequiredViewAsType(source, R.id.memory, "field 'memory'", TextView.class);
    target.sendCompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'sendCompany'", TextView.class);
    target.receCompany = finder.findRequiredViewAsType(source, R.id.rece_company, "field 'receCompany'", TextView.class);
    target.llSendcompany = finder.findRequiredViewAsType(source, R.id.ll_sendcompany, "field 'llSendcompany'", LinearLayout.class);
    // Fields typed as plain View use findRequiredView with no cast.
    target.lineCompany = finder.findRequiredView(source, R.id.line_company, "field 'lineCompany'");
    target.llRececompany = finder.findRequiredViewAsType(source, R.id.ll_rececompany, "field 'llRececompany'", LinearLayout.class);
    target.lineRececompany = finder.findRequiredView(source, R.id.line_rececompany, "field 'lineRececompany'");
    target.isdaiqian = finder.findRequiredViewAsType(source, R.id.isdaiqian, "field 'isdaiqian'", TextView.class);
    target.goodsMoney = finder.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
    target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.goodvalue = finder.findRequiredViewAsType(source, R.id.goodsvalue, "field 'goodvalue'", TextView.class);
    target.packnum = finder.findRequiredViewAsType(source, R.id.packnum, "field 'packnum'", TextView.class);
    target.goodL = finder.findRequiredView(source, R.id.good_line, "field 'goodL'");
    target.good_LL = finder.findRequiredView(source, R.id.good_ll, "field 'good_LL'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderid = null;
    target.thingName = null;
    target.sendMan = null;
    target.sendAddress = null;
    target.sendPhone = null;
    target.resMan = null;
    target.resAddress = null;
    target.resPhone = null;
    target.time = null;
    target.updoorTime = null;
    target.isbaojia = null;
    target.weight = null;
    target.memory = null;
    target.sendCompany = null;
    target.receCompany = null;
    target.llSendcompany = null;
    target.lineCompany = null;
    target.llRececompany = null;
    target.lineRececompany = null;
    target.isdaiqian = null;
    target.goodsMoney = null;
    target.payType = null;
    target.goodvalue = null;
    target.packnum = null;
    target.goodL = null;
    target.good_LL = null;

    // Listeners are removed through the stored views because target.sendPhone and target.resPhone
    // were already set to null above.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    this.target = null;
  }
}
