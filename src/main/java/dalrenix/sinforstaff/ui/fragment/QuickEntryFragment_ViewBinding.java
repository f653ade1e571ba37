/*
 * Connects the widgets of a quick-entry form layout to fields of a QuickEntryFragment and sends
 * clicks on six views to the fragment's handler methods. The constructor looks up each view by
 * resource id in the given source through the Finder, casts it to the declared widget type and
 * stores it on the target. Views that carry a click handler are also kept in private fields so
 * their listeners can be removed later. unbind reverses all of this: it nulls every bound field on
 * the target, detaches the six listeners and drops the target, so a second call throws.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.PhoneClearEditText;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;

public class QuickEntryFragment_ViewBinding<T extends QuickEntryFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these six views has a click listener attached in the constructor and is held only so
   * unbind can detach that listener.
   */
  private View payTypeView;

  private View fuzhuangView;

  private View mudidiView;

  private View saveButtonView;

  private View scan1View;

  private View scan2View;

  public QuickEntryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups are required: a missing id or a view of another type fails at bind time, and the
    // quoted description names the field in that failure.
    target.mIdcard = finder.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", ClearEditText.class);
    target.mYundan = finder.findRequiredViewAsType(source, R.id.yundan, "field 'mYundan'", EditText.class);
    target.mClpRec = finder.findRequiredViewAsType(source, R.id.clp_rec, "field 'mClpRec'", AreaLocationPicker2.class);
    target.mClpSend = finder.findRequiredViewAsType(source, R.id.clp_send, "field 'mClpSend'", AreaLocationPicker2.class);
    target.mWupin = finder.findRequiredViewAsType(source, R.id.wupin, "field 'mWupin'", ClearEditText.class);
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    // Views that are both a field and a click target are found as a plain View first, so the same
    // reference can be cast for the field and given the listener.
    view = finder.findRequiredView(source, R.id.pay_type, "field 'mPayType' and method 'payClick'");
    target.mPayType = finder.castView(view, R.id.pay_type, "field 'mPayType'", TextView.class);
    payTypeView = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a fast double
    // tap reaches payClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhuang, "field 'mFuzhuang' and method 'fuzhuangClick'");
    target.mFuzhuang = finder.castView(view, R.id.fuzhuang, "field 'mFuzhuang'", TextView.class);
    fuzhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhuangClick();
      }
    });
    target.mGoodsMoney = finder.findRequiredViewAsType(source, R.id.goods_money, "field 'mGoodsMoney'", ClearEditText.class);
    target.mMoney = finder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", ClearEditText.class);
    target.mWeight = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", ClearEditText.class);
    target.mSendTelephone = finder.findRequiredViewAsType(source, R.id.send_telephone, "field 'mSendTelephone'", PhoneClearEditText.class);
    target.mSendBy = finder.findRequiredViewAsType(source, R.id.send_by, "field 'mSendBy'", ClearEditText.class);
    target.mAddressDetail = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", ClearEditText.class);
    target.mAddressDetail2 = finder.findRequiredViewAsType(source, R.id.address_detail2, "field 'mAddressDetail2'", ClearEditText.class);
    target.mIdcardLl = finder.findRequiredViewAsType(source, R.id.idcard_ll, "field 'mIdcardLl'", LinearLayout.class);
    target.mYundanLl = finder.findRequiredViewAsType(source, R.id.yundan_ll, "field 'mYundanLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.mudidi, "field 'mMudidi' and method 'mudidiClick'");
    target.mMudidi = finder.castView(view, R.id.mudidi, "field 'mMudidi'", TextView.class);
    mudidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mudidiClick();
      }
    });
    target.mEditMudidi = finder.findRequiredViewAsType(source, R.id.edit_mudidi, "field 'mEditMudidi'", ClearEditText.class);
    target.sendCompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'sendCompany'", ClearEditText.class);
    // The save button and both scan buttons have no field on the target; they are bound only to
    // route clicks to saveClick, scan1Click and scan2Click.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scan1Click'");
    scan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_2, "method 'scan2Click'");
    scan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan2Click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local and checked first, so a repeated unbind fails before
    // touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdcard = null;
    target.mYundan = null;
    target.mClpRec = null;
    target.mClpSend = null;
    target.mWupin = null;
    target.mNumber = null;
    target.mPayType = null;
    target.mFuzhuang = null;
    target.mGoodsMoney = null;
    target.mMoney = null;
    target.mWeight = null;
    target.mSendTelephone = null;
    target.mSendBy = null;
    target.mAddressDetail = null;
    target.mAddressDetail2 = null;
    target.mIdcardLl = null;
    target.mYundanLl = null;
    target.mMudidi = null;
    target.mEditMudidi = null;
    target.sendCompany = null;

    // Detaching the listeners matters because each anonymous listener holds the target; a view
    // that outlives the fragment would otherwise keep it reachable.
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    fuzhuangView.setOnClickListener(null);
    fuzhuangView = null;
    mudidiView.setOnClickListener(null);
    mudidiView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    scan1View.setOnClickListener(null);
    scan1View = null;
    scan2View.setOnClickListener(null);
    scan2View = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
