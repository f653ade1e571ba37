/*
 * Connects ExchangedInfoActivity to its layout through ButterKnife. The constructor looks up each
 * annotated view by resource id and assigns it to the matching activity field. It also registers
 * click handlers on btn_back and btn_save that call onBack and onSave. unbind reverses all of this
 * and can run once, since the cleared target marks the binding as spent.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ExchangedInfoActivity_ViewBinding<T extends ExchangedInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View btnBack;

  private View btnSave;

  public ExchangedInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view tree or the view has another
    // type. The layout must therefore be in place before binding, and a renamed id fails at bind
    // time rather than later.
    target.llInfo = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvOrder2 = finder.findRequiredViewAsType(source, R.id.tv_order_e, "field 'tvOrder2'", TextView.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSite = finder.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvSendName = finder.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = finder.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendCompany = finder.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
    target.tvSendAddress = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvRecvName = finder.findRequiredViewAsType(source, R.id.tv_recv_name, "field 'tvRecvName'", TextView.class);
    target.tvRecvPhone = finder.findRequiredViewAsType(source, R.id.tv_recv_phone, "field 'tvRecvPhone'", TextView.class);
    target.tvRecvCompany = finder.findRequiredViewAsType(source, R.id.tv_recv_company, "field 'tvRecvCompany'", TextView.class);
    target.tvRecvAddress = finder.findRequiredViewAsType(source, R.id.tv_recv_address, "field 'tvRecvAddress'", TextView.class);
    target.tvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.tvGoodsWeight = finder.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPay = finder.findRequiredViewAsType(source, R.id.tv_goods_pay, "field 'tvGoodsPay'", TextView.class);
    target.tvGoodsHK = finder.findRequiredViewAsType(source, R.id.tv_goods_hk, "field 'tvGoodsHK'", TextView.class);
    target.tvGoodsFreight = finder.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
    target.tvGoodsValue = finder.findRequiredViewAsType(source, R.id.tv_goods_vaule, "field 'tvGoodsValue'", TextView.class);
    target.tvGoodsHD = finder.findRequiredViewAsType(source, R.id.tv_goods_hd, "field 'tvGoodsHD'", TextView.class);
    // One local is reused for both buttons; the button fields keep each reference for unbind.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // If btn_save is gone the handler is never wired. Hiding it with GONE, as the activity does in
    // detail-only mode, keeps the view in the tree, so the lookup still succeeds.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  /**
   * A second call throws instead of failing silently on null fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field is nulled, so callbacks that arrive after unbinding see null views. The
    // activity's llEmpty check relies on this.
    target.llInfo = null;
    target.llEmpty = null;
    target.tvOrder2 = null;
    target.tvOrder = null;
    target.tvSite = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendCompany = null;
    target.tvSendAddress = null;
    target.tvRecvName = null;
    target.tvRecvPhone = null;
    target.tvRecvCompany = null;
    target.tvRecvAddress = null;
    target.tvGoodsSum = null;
    target.tvGoodsWeight = null;
    target.tvGoodsName = null;
    target.tvGoodsPay = null;
    target.tvGoodsHK = null;
    target.tvGoodsFreight = null;
    target.tvGoodsValue = null;
    target.tvGoodsHD = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnSave.setOnClickListener(null);
    btnSave = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
