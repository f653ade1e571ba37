/*
 * Binds NormalEntryFragment's form to its layout: the constructor finds each view by id in source
 * through the Finder and stores it in a fragment field. For some views it also attaches a click or
 * editor-action listener that calls a fragment method. Each view that gets a listener is also kept
 * in a private field, so unbind can detach the listener later. unbind undoes all of this: it nulls
 * the fragment fields, removes the listeners and drops the target, and it may run only once per
 * binding.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.PhoneClearEditText;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;

/**
 * The type parameter T lets the same binding serve NormalEntryFragment or any subclass of it,
 * because every access goes through the target's inherited fields and methods.
 */
public class NormalEntryFragment_ViewBinding<T extends NormalEntryFragment> implements Unbinder {
  /**
   * Stays non-null from the constructor until unbind, and unbind uses null to detect that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these View fields holds a view that got a listener in the constructor, kept untyped so
   * unbind can detach that listener and then null the field.
   */
  private View view2131296418;

  private View view2131297631;

  private View view2131296618;

  private View view2131296892;

  private View view2131296682;

  private View view2131296385;

  private View view2131297185;

  private View view2131297186;

  private View view2131297187;

  private View view2131297188;

  private View view2131297189;

  /**
   * Every lookup here is a required one, so a layout without one of these ids or with a view of
   * the wrong type stops binding with an exception; the quoted description names the field or
   * method in that message.
   */
  public NormalEntryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, or only a listener.
    View view;
    target.mScan1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'mScan1'", EditText.class);
    target.mScan2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'mScan2'", ClearEditText.class);
    target.mScan3 = finder.findRequiredViewAsType(source, R.id.text3, "field 'mScan3'", ClearEditText.class);
    target.mScan4 = finder.findRequiredViewAsType(source, R.id.text4, "field 'mScan4'", ClearEditText.class);
    target.mScan5 = finder.findRequiredViewAsType(source, R.id.text5, "field 'mScan5'", ClearEditText.class);
    target.mClpRec = finder.findRequiredViewAsType(source, R.id.clp_rec, "field 'mClpRec'", AreaLocationPicker2.class);
    target.mClpSend = finder.findRequiredViewAsType(source, R.id.clp_send, "field 'mClpSend'", AreaLocationPicker2.class);
    // Found untyped first and then cast, so the same object can go into the typed field mPay and
    // into the untyped field used by unbind.
    view = finder.findRequiredView(source, R.id.cash_pay, "field 'mPay' and method 'cashPayClick'");
    target.mPay = finder.castView(view, R.id.cash_pay, "field 'mPay'", TextView.class);
    view2131296418 = view;
    // DebouncingOnClickListener calls doClick instead of onClick and ignores repeated clicks that
    // arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than this.target, so nulling
        // this.target in unbind does not stop this call; only removing the listener does.
        target.cashPayClick();
      }
    });
    target.mWupin = finder.findRequiredViewAsType(source, R.id.wupin, "field 'mWupin'", TextView.class);
    target.mClientTxt = finder.findRequiredViewAsType(source, R.id.client, "field 'mClientTxt'", ClearEditText.class);
    // mWeight is the only view wired to an editor action rather than a click.
    view = finder.findRequiredView(source, R.id.weight, "field 'mWeight' and method 'weightNextClick'");
    target.mWeight = finder.castView(view, R.id.weight, "field 'mWeight'", ClearEditText.class);
    view2131297631 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Whatever weightNextClick returns goes back to the framework unchanged, and true means
        // the fragment consumed the keyboard action.
        return target.weightNextClick(p0, p1, p2);
      }
    });
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearEditText.class);
    target.mSendTelephone = finder.findRequiredViewAsType(source, R.id.send_telephone, "field 'mSendTelephone'", PhoneClearEditText.class);
    target.mSendBy = finder.findRequiredViewAsType(source, R.id.send_by, "field 'mSendBy'", ClearEditText.class);
    target.mAddressDetail = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.fuzhuang, "field 'mFuzhuang' and method 'fuzhuangClick'");
    target.mFuzhuang = finder.castView(view, R.id.fuzhuang, "field 'mFuzhuang'", TextView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhuangClick();
      }
    });
    target.mGoodsMoney = finder.findRequiredViewAsType(source, R.id.goods_money, "field 'mGoodsMoney'", ClearEditText.class);
    target.mMoney = finder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mMoneyValue = finder.findRequiredViewAsType(source, R.id.money_value, "field 'mMoneyValue'", ClearEditText.class);
    target.mYunfei = finder.findRequiredViewAsType(source, R.id.yunfei, "field 'mYunfei'", ClearEditText.class);
    target.mRecPhone = finder.findRequiredViewAsType(source, R.id.rec_phone, "field 'mRecPhone'", PhoneClearEditText.class);
    target.mRecAddress = finder.findRequiredViewAsType(source, R.id.rec_address_detail, "field 'mRecAddress'", ClearEditText.class);
    target.mRec = finder.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.mudidi, "field 'mTargetSite' and method 'mudidiClick'");
    target.mTargetSite = finder.castView(view, R.id.mudidi, "field 'mTargetSite'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mudidiClick();
      }
    });
    target.mIdcardLl = finder.findRequiredViewAsType(source, R.id.idcard_ll, "field 'mIdcardLl'", LinearLayout.class);
    target.mYundanLl = finder.findRequiredViewAsType(source, R.id.yundan_ll, "field 'mYundanLl'", LinearLayout.class);
    target.mEditMudidi = finder.findRequiredViewAsType(source, R.id.edit_mudidi, "field 'mEditMudidi'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.isBaojia, "field 'mBaojia' and method 'baojiaClick'");
    target.mBaojia = finder.castView(view, R.id.isBaojia, "field 'mBaojia'", TextView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baojiaClick();
      }
    });
    target.sendCompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'sendCompany'", ClearEditText.class);
    target.receCompany = finder.findRequiredViewAsType(source, R.id.rece_company, "field 'receCompany'", ClearEditText.class);
    target.spinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // The save button and the five scan buttons get listeners but no fragment field, which is why
    // their descriptions name only a method.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    // Each of the five scan views is kept in its own field and calls its own numbered method, so
    // scan_3 ends up in scan3Click.
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scan1Click'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_2, "method 'scan2Click'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_3, "method 'scan3Click'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_4, "method 'scan4Click'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_5, "method 'scan5Click'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan5Click();
      }
    });
  }

  /**
   * Must be called once per binding; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Read into a local first so the null check and the field clearing below use one snapshot.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are all null, so fragment code that runs after unbind
    // and reads them without a null check will fail.
    target.mScan1 = null;
    target.mScan2 = null;
    target.mScan3 = null;
    target.mScan4 = null;
    target.mScan5 = null;
    target.mClpRec = null;
    target.mClpSend = null;
    target.mPay = null;
    target.mWupin = null;
    target.mClientTxt = null;
    target.mWeight = null;
    target.mNumber = null;
    target.mSendTelephone = null;
    target.mSendBy = null;
    target.mAddressDetail = null;
    target.mFuzhuang = null;
    target.mGoodsMoney = null;
    target.mMoney = null;
    target.mMoneyValue = null;
    target.mYunfei = null;
    target.mRecPhone = null;
    target.mRecAddress = null;
    target.mRec = null;
    target.mTargetSite = null;
    target.mIdcardLl = null;
    target.mYundanLl = null;
    target.mEditMudidi = null;
    target.mBaojia = null;
    target.sendCompany = null;
    target.receCompany = null;
    target.spinner = null;

    // Listeners are removed before the view fields are nulled, because the anonymous listeners
    // capture the fragment and the views would otherwise keep referring to it.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    ((TextView) view2131297631).setOnEditorActionListener(null);
    view2131297631 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;

    // Cleared last; the null check at the top of unbind relies on this field.
    this.target = null;
  }
}
