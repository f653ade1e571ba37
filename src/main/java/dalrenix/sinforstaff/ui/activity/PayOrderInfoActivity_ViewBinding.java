/*
 * Generated ButterKnife binding that looks up each view by its resource id and assigns it to the
 * matching field of PayOrderInfoActivity. When unbind is called, it clears those fields again. The
 * ids and field names here must match the @BindView annotations in the activity, and the view
 * types must match the field types.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PayOrderInfoActivity_ViewBinding<T extends PayOrderInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Runs every lookup at once when binding starts. findRequiredViewAsType fails if an id is
   * missing from the layout or the view has a different type, and the quoted field name is used in
   * that error message.
   */
  public PayOrderInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each line binds one field, so adding or renaming an annotated field in the activity needs a
    // matching line here.
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_problem_name, "field 'tvOrder'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.v_line_4, "field 'tvTime'", TextView.class);
    target.tvPayWay = finder.findRequiredViewAsType(source, R.id.tv_send_ms, "field 'tvPayWay'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.user_addr, "field 'tvState'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_order_value_t, "field 'tvMoney'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_item_percent, "field 'tvDesc'", TextView.class);
    target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvNo'", TextView.class);
    target.llWx = finder.findRequiredViewAsType(source, R.id.menu_encode, "field 'llWx'", LinearLayout.class);
    target.tvPayType = finder.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvPayType'", TextView.class);
    target.tvPayTime = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvPayTime'", TextView.class);
    target.tvCancelReason = finder.findRequiredViewAsType(source, R.id.tv_dept2, "field 'tvCancelReason'", TextView.class);
    target.tvCancelTime = finder.findRequiredViewAsType(source, R.id.tv_dept_lable, "field 'tvCancelTime'", TextView.class);
    target.llPayType = finder.findRequiredViewAsType(source, R.id.ll_sendcompany, "field 'llPayType'", LinearLayout.class);
    target.llPayCancel = finder.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llPayCancel'", LinearLayout.class);
    target.llPush = finder.findRequiredViewAsType(source, R.id.ll_station, "field 'llPush'", LinearLayout.class);
    target.tvLable = finder.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvLable'", TextView.class);
    target.tvLable2 = finder.findRequiredViewAsType(source, R.id.tv_opt_time, "field 'tvLable2'", TextView.class);
    target.tvPushState = finder.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvPushState'", TextView.class);
    target.btnShouKuan = finder.findRequiredViewAsType(source, R.id.buttonPanel, "field 'btnShouKuan'", Button.class);
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views, then drops the
   * target.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrder = null;
    target.tvTime = null;
    target.tvPayWay = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvNo = null;
    target.llWx = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvCancelReason = null;
    target.tvCancelTime = null;
    target.llPayType = null;
    target.llPayCancel = null;
    target.llPush = null;
    target.tvLable = null;
    target.tvLable2 = null;
    target.tvPushState = null;
    target.btnShouKuan = null;

    this.target = null;
  }
}
