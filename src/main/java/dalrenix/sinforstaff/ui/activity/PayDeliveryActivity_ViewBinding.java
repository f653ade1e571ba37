/*
 * Binds the views of a PayDeliveryActivity to its fields, routes clicks on eight views to eight of
 * its methods, and releases all of it on unbind. Each lookup goes through the Finder and fails
 * with its quoted description if the view is missing or has another class, so the layout must
 * contain every id used here. Five of the clicked views are also stored in target fields; the
 * other three are held only so their listeners can be removed. unbind may run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class PayDeliveryActivity_ViewBinding<T extends PayDeliveryActivity> implements Unbinder {
  /**
   * Set to null by unbind, which checks it in order to refuse a second call.
   */
  protected T target;

  /**
   * Each of the eight private view fields holds one view whose click listener was set, so unbind
   * can remove it. The target fields alone would not reach the three views that are bound only to
   * a method.
   */
  private View view2131296987;

  private View view2131296924;

  private View view2131296371;

  private View view2131296372;

  private View view2131296373;

  private View view2131297578;

  private View view2131296723;

  private View view2131297224;

  public PayDeliveryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. It throws with the quoted text if the
    // view is absent or belongs to another class.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.scan_framelayout, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRefreshLayout'", XRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, stored
    // for unbind and then given its listener.
    view = finder.findRequiredView(source, R.id.qrcode, "field 'mPreviewTxt' and method 'previewClick'");
    target.mPreviewTxt = finder.castView(view, R.id.qrcode, "field 'mPreviewTxt'", TextView.class);
    view2131296987 = view;
    // The debounced listener drops a tap that follows another too quickly, so a double tap does
    // not run previewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.optionspicker, "field 'mNextTxt' and method 'nextClick'");
    target.mNextTxt = finder.castView(view, R.id.optionspicker, "field 'mNextTxt'", TextView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    target.mNowTxt = finder.findRequiredViewAsType(source, R.id.nolight, "field 'mNowTxt'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_shoujian, "field 'tvPrice'", TextView.class);
    target.cbSure = finder.findRequiredViewAsType(source, R.id.center_horizontal, "field 'cbSure'", CheckBox.class);
    // The three radio buttons and their group are only stored on target; this class never reads or
    // sets their checked state.
    target.mRbPayAll = finder.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbPayAll'", RadioButton.class);
    target.mRbPayCode = finder.findRequiredViewAsType(source, R.id.rb_no_huodan, "field 'mRbPayCode'", RadioButton.class);
    target.mRbPayWx = finder.findRequiredViewAsType(source, R.id.rb_no_money, "field 'mRbPayWx'", RadioButton.class);
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rl_message_root, "field 'mTabRadioGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.btn_problem, "field 'btnPayCash' and method 'onPayCash'");
    target.btnPayCash = finder.castView(view, R.id.btn_problem, "field 'btnPayCash'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCash();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qianshou, "field 'btnPayCode' and method 'onPayCode'");
    target.btnPayCode = finder.castView(view, R.id.btn_qianshou, "field 'btnPayCode'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query, "field 'btnPayWX' and method 'onPayWx'");
    target.btnPayWX = finder.castView(view, R.id.btn_query, "field 'btnPayWX'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWx();
      }
    });
    target.llSelectCell = finder.findRequiredViewAsType(source, R.id.ll_view_sign, "field 'llSelectCell'", LinearLayout.class);
    target.etNumber = finder.findRequiredViewAsType(source, R.id.expand_activities_button, "field 'etNumber'", ClearEditText.class);
    target.etKeyWord = finder.findRequiredViewAsType(source, R.id.et_security, "field 'etKeyWord'", ClearEditText.class);
    // Only a method is bound here, so this view is kept in view2131297578 and nowhere on target.
    view = finder.findRequiredView(source, R.id.tv_val, "method 'onClickSelect'");
    view2131297578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab, "method 'onSearch'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.send_company, "method 'clickScan'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException before it reaches the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, in the same order they were
    // bound.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mPreviewTxt = null;
    target.mNextTxt = null;
    target.mNowTxt = null;
    target.tvPrice = null;
    target.cbSure = null;
    target.mRbPayAll = null;
    target.mRbPayCode = null;
    target.mRbPayWx = null;
    target.mTabRadioGroup = null;
    target.btnPayCash = null;
    target.btnPayCode = null;
    target.btnPayWX = null;
    target.llSelectCell = null;
    target.etNumber = null;
    target.etKeyWord = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener; the stored view is dropped afterwards.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;

    // Clearing target last means any later unbind call throws.
    this.target = null;
  }
}
