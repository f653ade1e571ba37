/*
 * Wires the views of a print screen into a BasePrintActivity. The constructor looks up each
 * required view by resource id and stores it in the matching target field. For clickable views it
 * also attaches a ButterKnife DebouncingOnClickListener that forwards to a target method. Each
 * view given a listener is kept in a private field so unbind can detach it later. unbind reverses
 * the constructor: it nulls the target fields, clears the listeners and then drops target, which
 * makes a second unbind throw. Several views share handlers, so a radio button and its row layout
 * both call the same rbClick method.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

/**
 * Generic in T so subclasses of BasePrintActivity can reuse this binding; the target fields it
 * assigns must not be private, since they are written directly.
 */
public class BasePrintActivity_ViewBinding<T extends BasePrintActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Views that received a click listener, held so unbind can call setOnClickListener(null) on
     * each; views that only fill a field are not kept here.
     */
    private View rb1View;
    private View rb2View;
    private View rb3View;
    private View rb4View;
    private View rb5View;
    private View printBtnView;
    private View sendCallView;
    private View recvCallView;
    private View order1RlView;
    private View order2RlView;
    private View order3RlView;
    private View order1R5View;
    private View order1R4View;
    private View cancelView;

    /**
     * Binding runs in declaration order and stops at the first lookup that fails: findRequiredView
     * throws when the id is not in source, and the quoted string names the field or method in that
     * error.
     */
    public BasePrintActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // TextView fields need no listener, so findRequiredViewAsType does the lookup and the cast
        // in one call.
        target.mOrderId = finder.findRequiredViewAsType(source, R.id.orderid, "field 'mOrderId'", TextView.class);
        target.mRevMan = finder.findRequiredViewAsType(source, R.id.rev_man, "field 'mRevMan'", TextView.class);
        target.mRevPhone = finder.findRequiredViewAsType(source, R.id.rev_phone, "field 'mRevPhone'", TextView.class);
        target.mRevAfddress = finder.findRequiredViewAsType(source, R.id.rev_address, "field 'mRevAfddress'", TextView.class);
        target.mSendAddress = finder.findRequiredViewAsType(source, R.id.send_address, "field 'mSendAddress'", TextView.class);
        target.mSendMan = finder.findRequiredViewAsType(source, R.id.send_man, "field 'mSendMan'", TextView.class);
        target.mSendPhone = finder.findRequiredViewAsType(source, R.id.send_phone, "field 'mSendPhone'", TextView.class);
        target.mThing = finder.findRequiredViewAsType(source, R.id.thing, "field 'mThing'", TextView.class);
        target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
        target.mPay = finder.findRequiredViewAsType(source, R.id.pay, "field 'mPay'", TextView.class);
        target.mMoney = finder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mSublit = finder.findRequiredViewAsType(source, R.id.sub_list, "field 'mSublit'", TextView.class);
        target.mXsd = finder.findRequiredViewAsType(source, R.id.xsd, "field 'mXsd'", TextView.class);
        target.mDqhd = finder.findRequiredViewAsType(source, R.id.dqhd, "field 'mDqhd'", TextView.class);
        target.mVal = finder.findRequiredViewAsType(source, R.id.val, "field 'mVal'", TextView.class);
        target.mFee = finder.findRequiredViewAsType(source, R.id.fee, "field 'mFee'", TextView.class);
        target.mWeight = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", TextView.class);
        target.mRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);
        target.mRevCompany = finder.findRequiredViewAsType(source, R.id.rev_company, "field 'mRevCompany'", TextView.class);
        target.mSendCompany = finder.findRequiredViewAsType(source, R.id.send_company, "field 'mSendCompany'", TextView.class);
        target.mTransport = finder.findRequiredViewAsType(source, R.id.tv_transport, "field 'mTransport'", TextView.class);
        // Reused for each clickable view; its value is copied into a field before the next lookup
        // overwrites it.
        View view;
        // Views that need both a field and a listener are fetched untyped first and then cast for
        // the field, so the same View object can also receive the listener.
        view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1' and method 'rbClick1'");
        target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'", RadioButton.class);
        rb1View = view;
        // The anonymous listener captures target and keeps a reference to it until unbind clears
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick1();
            }
        });
        view = finder.findRequiredView(source, R.id.rb2, "field 'mRb2' and method 'rbClick2'");
        target.mRb2 = finder.castView(view, R.id.rb2, "field 'mRb2'", RadioButton.class);
        rb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick2();
            }
        });
        view = finder.findRequiredView(source, R.id.rb3, "field 'mRb3' and method 'rbClick3'");
        target.mRb3 = finder.castView(view, R.id.rb3, "field 'mRb3'", RadioButton.class);
        rb3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick3();
            }
        });
        view = finder.findRequiredView(source, R.id.rb4, "field 'mRb4' and method 'rbClick4'");
        target.mRb4 = finder.castView(view, R.id.rb4, "field 'mRb4'", RadioButton.class);
        rb4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick4();
            }
        });
        view = finder.findRequiredView(source, R.id.rb5, "field 'mRb5' and method 'rbClick5'");
        target.mRb5 = finder.castView(view, R.id.rb5, "field 'mRb5'", RadioButton.class);
        rb5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick5();
            }
        });
        target.mDaishouhuokuan = finder.findRequiredViewAsType(source, R.id.daishouhuokuan, "field 'mDaishouhuokuan'", TextView.class);
        target.tvUpgoodsid = finder.findRequiredViewAsType(source, R.id.tv_upgoodsid, "field 'tvUpgoodsid'", TextView.class);
        // The print button is cast to XButton for the field, while its clicks go to setmPrintBtn.
        view = finder.findRequiredView(source, R.id.btn_print, "field 'mPrintBtn' and method 'setmPrintBtn'");
        target.mPrintBtn = finder.castView(view, R.id.btn_print, "field 'mPrintBtn'", XButton.class);
        printBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setmPrintBtn();
            }
        });
        target.mDatoubi = finder.findRequiredViewAsType(source, R.id.datoubi, "field 'mDatoubi'", ClearEditText.class);
        // The phone buttons are bound for clicks only: no target field receives them, and only
        // sendCallView and recvCallView keep them.
        view = finder.findRequiredView(source, R.id.ib_send_telephone, "method 'sendCall'");
        sendCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCall();
            }
        });
        view = finder.findRequiredView(source, R.id.ib_rev_telephone, "method 'recvCall'");
        recvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recvCall();
            }
        });

        // Row layouts give a second click target for the radio choices: a click on order1_rl runs
        // rbClick1 just as a click on rb1 does.
        view = finder.findRequiredView(source, R.id.order1_rl, "method 'rbClick1'");
        order1RlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick1();
            }
        });

        view = finder.findRequiredView(source, R.id.order2_rl, "method 'rbClick2'");
        order2RlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick2();
            }
        });

        view = finder.findRequiredView(source, R.id.order3_rl, "method 'rbClick3'");
        order3RlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick3();
            }
        });

        // The ids do not follow the handler numbering: order1_r5 maps to rbClick5 and order1_r4
        // maps to rbClick4.
        view = finder.findRequiredView(source, R.id.order1_r5, "method 'rbClick5'");
        order1R5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick5();
            }
        });

        view = finder.findRequiredView(source, R.id.order1_r4, "method 'rbClick4'");
        order1R4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbClick4();
            }
        });

        // The cancel button is click-only; cancelClick takes no view argument, because doClick
        // drops p0.
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    /**
     * Call once, after the constructor has completed, since every stored view field is
     * dereferenced without a null check.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field the constructor set on target, so the activity no longer points at its
        // views after unbinding.
        target.mOrderId = null;
        target.mRevMan = null;
        target.mRevPhone = null;
        target.mRevAfddress = null;
        target.mSendAddress = null;
        target.mSendMan = null;
        target.mSendPhone = null;
        target.mThing = null;
        target.mNumber = null;
        target.mPay = null;
        target.mMoney = null;
        target.mSublit = null;
        target.mXsd = null;
        target.mDqhd = null;
        target.mVal = null;
        target.mFee = null;
        target.mWeight = null;
        target.mRemark = null;
        target.mRevCompany = null;
        target.mSendCompany = null;
        target.mTransport = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRb3 = null;
        target.mRb4 = null;
        target.mRb5 = null;
        target.mDaishouhuokuan = null;
        target.tvUpgoodsid = null;
        target.mPrintBtn = null;
        target.mDatoubi = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer carries a listener holding target.
        rb1View.setOnClickListener(null);
        rb1View = null;
        rb2View.setOnClickListener(null);
        rb2View = null;
        rb3View.setOnClickListener(null);
        rb3View = null;
        rb4View.setOnClickListener(null);
        rb4View = null;
        rb5View.setOnClickListener(null);
        rb5View = null;
        printBtnView.setOnClickListener(null);
        printBtnView = null;
        sendCallView.setOnClickListener(null);
        sendCallView = null;
        recvCallView.setOnClickListener(null);
        recvCallView = null;
        order1RlView.setOnClickListener(null);
        order1RlView = null;
        order2RlView.setOnClickListener(null);
        order2RlView = null;
        order3RlView.setOnClickListener(null);
        order3RlView = null;
        order1R5View.setOnClickListener(null);
        order1R5View = null;
        order1R4View.setOnClickListener(null);
        order1R4View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // Cleared last, after all the work that reads target, so the check at the top marks this
        // binding as spent.
        this.target = null;
    }
}
