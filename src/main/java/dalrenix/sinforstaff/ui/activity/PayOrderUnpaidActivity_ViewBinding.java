/*
 * Fills the activity's view fields by looking up each id through the Finder and casting it to the
 * field's type, failing if a required view is absent. It also wires btn_pay to onNext and btn_set
 * to onSearch through debounced click listeners. Those two clickable views are kept so that unbind
 * can detach their listeners. unbind then nulls every field it set and the stored target, so a
 * second call throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class PayOrderUnpaidActivity_ViewBinding<T extends PayOrderUnpaidActivity> implements Unbinder {
  /**
   * Stays set until unbind, which uses it to reach the fields it must clear.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the btn_pay view.
   */
  private View btnNextView;

  /**
   * btn_set has no field in the activity; this reference exists solely for unbinding its listener.
   */
  private View btnSearchView;

  public PayOrderUnpaidActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPreviewTxt = finder.findRequiredViewAsType(source, R.id.qrcode, "field 'mPreviewTxt'", TextView.class);
    target.mNextTxt = finder.findRequiredViewAsType(source, R.id.optionspicker, "field 'mNextTxt'", TextView.class);
    target.mNowTxt = finder.findRequiredViewAsType(source, R.id.nolight, "field 'mNowTxt'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_rcv_order, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
    // The btn_pay view is looked up once and serves both the btnNext field and the onNext click
    // handler.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnNext' and method 'onNext'");
    target.btnNext = finder.castView(view, R.id.btn_pay, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens the reason
    // popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.btnScan = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnScan'", ImageButton.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.fee, "field 'etSearch'", EditText.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_shoujian, "field 'tvPrice'", TextView.class);
    target.cbSure = finder.findRequiredViewAsType(source, R.id.center_horizontal, "field 'cbSure'", CheckBox.class);
    target.rgPayType = finder.findRequiredViewAsType(source, R.id.rlv_ceo, "field 'rgPayType'", RadioGroup.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'topRl'", RelativeLayout.class);
    target.llMain = finder.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'llMain'", LinearLayout.class);
    // btn_set binds only a method, so it is found but not assigned to any activity field.
    view = finder.findRequiredView(source, R.id.btn_set, "method 'onSearch'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPreviewTxt = null;
    target.mNextTxt = null;
    target.mNowTxt = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnNext = null;
    target.btnScan = null;
    target.etSearch = null;
    target.tvPrice = null;
    target.cbSure = null;
    target.rgPayType = null;
    target.topRl = null;
    target.llMain = null;

    // The listeners are detached so the views no longer call into the activity after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
