/*
 * Wires HandWriteActivity's view fields and click handlers to views found in a layout source, and
 * undoes that wiring in unbind. The constructor assigns each target field through the Finder, then
 * attaches debounced click listeners that call back into the activity. Each view that gets a
 * listener is also kept in a private field so unbind can detach it later. unbind may run only
 * once: it clears the activity's view fields, removes every listener it set, and drops the target
 * reference.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.LinePathView;
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;

public class HandWriteActivity_ViewBinding<T extends HandWriteActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of the seven View fields below holds one view that received a click listener in the
   * constructor, so unbind can reset its listener to null and release it.
   */
  private View view2131296355;

  private View view2131297182;

  private View view2131296447;

  private View view2131296372;

  private View view2131296366;

  private View view2131296725;

  private View view2131296721;

  public HandWriteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception quoting the description string when the
    // id is absent from source or the view is not of the requested class, so a layout missing any
    // of these ids cannot be bound.
    target.mPathView = finder.findRequiredViewAsType(source, R.id.view, "field 'mPathView'", LinePathView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rvInfo = finder.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvInfo'", RelativeLayout.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no_recv, "field 'tvOrderNo'", TextView.class);
    target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tv_order_recv_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = finder.findRequiredViewAsType(source, R.id.tv_order_recv_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderSum = finder.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvOrderPayType = finder.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderMoney = finder.findRequiredViewAsType(source, R.id.tv_recv_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderWeight = finder.findRequiredViewAsType(source, R.id.tv_order_weight, "field 'tvOrderWeight'", TextView.class);
    target.tvOrderFare = finder.findRequiredViewAsType(source, R.id.tv_order_fare, "field 'tvOrderFare'", TextView.class);
    target.tvOrderBackNo = finder.findRequiredViewAsType(source, R.id.tv_order_back, "field 'tvOrderBackNo'", TextView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderValue = finder.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", TextView.class);
    target.rlSend = finder.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.llPic = finder.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.rvPicture = finder.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", IRecycleView.class);
    // btn_daiqian is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and that same instance gets the listener; the description names both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.btn_daiqian, "field 'btnDaiQian' and method 'clearback'");
    target.btnDaiQian = finder.castView(view, R.id.btn_daiqian, "field 'btnDaiQian'", XButton.class);
    view2131296355 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next frame, so
    // a fast double tap reaches clearback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clearback receives the clicked view; that argument is the only thing separating the four
        // callers btn_daiqian, clear, btn_qianshou and btn_other.
        target.clearback(p0);
      }
    });
    target.tvDaiqianState = finder.findRequiredViewAsType(source, R.id.tv_daiqian_state, "field 'tvDaiqianState'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // save has no field in the activity, only a handler, so it is found as a plain View and never
    // cast.
    view = finder.findRequiredView(source, R.id.save, "method 'savename'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savename();
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "method 'clearback'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearback(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qianshou, "method 'clearback'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearback(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_other, "method 'clearback'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearback(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_telephone, "method 'toCall'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sms, "method 'sendSms'");
    view2131296721 = view;
    // The SMS icon gets a named listener class instead of an anonymous one; it carries this
    // binding and the activity and calls sendSms.
    view.setOnClickListener(new SendSmsClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled by the first and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view.
    target.mPathView = null;
    target.ll = null;
    target.rvInfo = null;
    target.tvOrderNo = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderSum = null;
    target.tvOrderPayType = null;
    target.tvOrderMoney = null;
    target.tvOrderWeight = null;
    target.tvOrderFare = null;
    target.tvOrderBackNo = null;
    target.tvGoodsName = null;
    target.tvOrderValue = null;
    target.rlSend = null;
    target.llPic = null;
    target.rvPicture = null;
    target.btnDaiQian = null;
    target.tvDaiqianState = null;
    target.tvRemark = null;

    // The listener is removed before the field is nulled because the field is this class's only
    // handle on that view.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;

    // Nulling target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
