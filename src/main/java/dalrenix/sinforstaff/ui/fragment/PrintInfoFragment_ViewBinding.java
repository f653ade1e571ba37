/*
 * Connects a PrintInfoFragment to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the matching fragment field, then wires the print, set-printed and
 * cancel buttons to onViewClicked, setPrint and cancel. unbind undoes this, clearing every field
 * and listener so the fragment keeps no views afterwards. A missing required view makes the lookup
 * fail with the description string that names the field or method.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class PrintInfoFragment_ViewBinding<T extends PrintInfoFragment> implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Button views are kept so unbind can remove their listeners; cancel has no fragment field, so
   * btnCancelView is the only reference to that view.
   */
  private View btnPrintView;

  private View btnSetPrintView;

  private View btnCancelView;

  public PrintInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each text view is required, and findRequiredViewAsType also checks that it is a TextView.
    target.mOrderId = finder.findRequiredViewAsType(source, R.id.orderid, "field 'mOrderId'", TextView.class);
    target.mRevMan = finder.findRequiredViewAsType(source, R.id.rev_man, "field 'mRevMan'", TextView.class);
    target.mRevPhone = finder.findRequiredViewAsType(source, R.id.rev_phone, "field 'mRevPhone'", TextView.class);
    target.mRevAfddress = finder.findRequiredViewAsType(source, R.id.rev_address, "field 'mRevAfddress'", TextView.class);
    target.mSendMan = finder.findRequiredViewAsType(source, R.id.send_man, "field 'mSendMan'", TextView.class);
    target.mSendPhone = finder.findRequiredViewAsType(source, R.id.send_phone, "field 'mSendPhone'", TextView.class);
    target.mSendAddress = finder.findRequiredViewAsType(source, R.id.send_address, "field 'mSendAddress'", TextView.class);
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mWeight = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", TextView.class);
    target.mThing = finder.findRequiredViewAsType(source, R.id.thing, "field 'mThing'", TextView.class);
    target.mPay = finder.findRequiredViewAsType(source, R.id.pay, "field 'mPay'", TextView.class);
    target.mMoney = finder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mDaishouhuokuan = finder.findRequiredViewAsType(source, R.id.daishouhuokuan, "field 'mDaishouhuokuan'", TextView.class);
    target.mVal = finder.findRequiredViewAsType(source, R.id.val, "field 'mVal'", TextView.class);
    target.mFee = finder.findRequiredViewAsType(source, R.id.fee, "field 'mFee'", TextView.class);
    target.mXsd = finder.findRequiredViewAsType(source, R.id.xsd, "field 'mXsd'", TextView.class);
    target.mDqhd = finder.findRequiredViewAsType(source, R.id.dqhd, "field 'mDqhd'", TextView.class);
    target.mSublit = finder.findRequiredViewAsType(source, R.id.sub_list, "field 'mSublit'", TextView.class);
    // The print view is looked up once and serves both the btnPrint field and the click listener.
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", XButton.class);
    btnPrintView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set, "field 'btnSetPrint' and method 'setPrint'");
    target.btnSetPrint = finder.castView(view, R.id.btn_set, "field 'btnSetPrint'", XButton.class);
    btnSetPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrint();
      }
    });
    target.mRececompany = finder.findRequiredViewAsType(source, R.id.rece_company, "field 'mRececompany'", TextView.class);
    target.mSendcompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'mSendcompany'", TextView.class);
    target.printCancelLl = finder.findRequiredViewAsType(source, R.id.print_cancel_ll, "field 'printCancelLl'", LinearLayout.class);
    // Only a method is bound for btn_cancel, so no fragment field is set.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderId = null;
    target.mRevMan = null;
    target.mRevPhone = null;
    target.mRevAfddress = null;
    target.mSendMan = null;
    target.mSendPhone = null;
    target.mSendAddress = null;
    target.mNumber = null;
    target.mWeight = null;
    target.mThing = null;
    target.mPay = null;
    target.mMoney = null;
    target.mDaishouhuokuan = null;
    target.mVal = null;
    target.mFee = null;
    target.mXsd = null;
    target.mDqhd = null;
    target.mSublit = null;
    target.btnPrint = null;
    target.btnSetPrint = null;
    target.mRececompany = null;
    target.mSendcompany = null;
    target.printCancelLl = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // fragment.
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    btnSetPrintView.setOnClickListener(null);
    btnSetPrintView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
