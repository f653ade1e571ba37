/*
 * Wires the views of an EleBindActivity layout into the activity's fields and routes their clicks,
 * plus one keyboard action, to the activity's handler methods, then undoes all of it on request.
 * The constructor looks up each view by resource id in source through the Finder, casts it to the
 * field's declared type and stores it on target. Views that carry a handler are also kept in a
 * private field of this class. unbind() nulls the target's view fields, detaches the listeners
 * from the kept views and drops the target, so it belongs after construction and may run only
 * once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.PhoneClearEditText;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;
import dalrenix.sinforstaff.ui.view.MSpinner;

/**
 * Assigns the activity's fields directly from outside the activity, which works only because those
 * fields are not private and this class sits in the same package; the type parameter lets the same
 * binding serve EleBindActivity or any subclass of it.
 */
public class EleBindActivity_ViewBinding<T extends EleBindActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the very end of unbind(); a null value here is what
   * unbind() uses to reject a second call.
   */
  protected T target;

  /**
   * Each viewXxx field keeps the plain View on which this class installed a listener, so unbind()
   * can detach exactly those listeners; views bound without a handler get no such field.
   */
  private View viewCashPay;

  private View viewTransType;

  private View viewIsBaojia;

  private View viewShibie1;

  private View viewAdd;

  private View viewShibie2;

  private View viewAdd1;

  private View viewScan6;

  private View viewWeight;

  private View viewGetweight;

  private View viewRbKuaiyun;

  private View viewRbKongyun;

  private View viewRbHuoyun;

  private View viewRbJifu;

  private View viewRbDaofu;

  private View viewRbYuejie;

  private View viewScan4;

  private View viewScan1;

  private View viewScan5;

  private View viewBtnPrint;

  private View viewRbShi;

  private View viewRbFou;

  private View viewRg3;

  private View viewRbPhoneHide;

  private View viewRbPhoneShow;

  private View viewRbUp;

  private View viewRbNoUp;

  /**
   * The only kept view whose widget is not also stored on target: scan_2 is looked up just so
   * scan2Click can be attached to it.
   */
  private View viewScan2;

  /**
   * source is the object the Finder searches for ids. Each required lookup throws if the id is
   * missing or the view has the wrong type, and the quoted description, such as "field 'mPay' and
   * method 'cashPayClick'", names the member in that error. A failure propagates out of the
   * constructor and leaves the fields and listeners set before it in place.
   */
  public EleBindActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The anonymous listeners below capture the final parameter target, not this field, so they
    // keep calling into the activity after unbind() nulls the field unless they are detached from
    // their views.
    this.target = target;

    // Reused holder for each view that needs both a typed field and a listener; it is overwritten
    // by each such lookup in turn.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call and is used for every view
    // that needs a field but no handler.
    target.mScan1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'mScan1'", EditText.class);
    target.mScan2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'mScan2'", ClearEditText.class);
    target.mScan4 = finder.findRequiredViewAsType(source, R.id.text4, "field 'mScan4'", ClearEditText.class);
    target.mScan5 = finder.findRequiredViewAsType(source, R.id.text5, "field 'mScan5'", ClearEditText.class);
    target.mClpRec = finder.findRequiredViewAsType(source, R.id.clp_rec, "field 'mClpRec'", AreaLocationPicker2.class);
    target.mClpSend = finder.findRequiredViewAsType(source, R.id.clp_send, "field 'mClpSend'", AreaLocationPicker2.class);
    // Two-step pattern for views with a handler: findRequiredView returns the plain View, castView
    // narrows it for the field, and the untyped reference is kept so unbind() can remove the
    // listener.
    view = finder.findRequiredView(source, R.id.cash_pay, "field 'mPay' and method 'cashPayClick'");
    target.mPay = finder.castView(view, R.id.cash_pay, "field 'mPay'", TextView.class);
    viewCashPay = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // turns it back on after the current main-thread message, so rapid taps on this or any other
    // debounced view reach at most one handler in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // cashPayClick takes no argument, so the activity cannot learn which view was tapped; that
        // is fine here because only cash_pay is wired to it.
        target.cashPayClick();
      }
    });
    // Plain field bindings: these widgets are stored on the activity, but this class attaches no
    // listener to them, so nothing here reacts to their input.
    target.mWupin = finder.findRequiredViewAsType(source, R.id.wupin, "field 'mWupin'", TextView.class);
    target.mSendTelephone = finder.findRequiredViewAsType(source, R.id.send_telephone, "field 'mSendTelephone'", PhoneClearEditText.class);
    target.mAddressDetail = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", ClearEditText.class);
    target.mGoodsMoney = finder.findRequiredViewAsType(source, R.id.goods_money, "field 'mGoodsMoney'", EditText.class);
    target.mYunfei = finder.findRequiredViewAsType(source, R.id.yunfei, "field 'mYunfei'", ClearEditText.class);
    target.mRecPhone = finder.findRequiredViewAsType(source, R.id.rec_phone, "field 'mRecPhone'", PhoneClearEditText.class);
    target.mRecAddress = finder.findRequiredViewAsType(source, R.id.rec_address_detail, "field 'mRecAddress'", ClearEditText.class);
    target.mRec = finder.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", ClearEditText.class);
    target.mRemark = finder.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", ClearEditText.class);
    target.mInsuranceFee = finder.findRequiredViewAsType(source, R.id.insurance_fee, "field 'mInsuranceFee'", TextView.class);
    target.mDeclaredVal = finder.findRequiredViewAsType(source, R.id.declared_val, "field 'mDeclaredVal'", ClearEditText.class);
    target.mIdcardLl = finder.findRequiredViewAsType(source, R.id.idcard_ll, "field 'mIdcardLl'", LinearLayout.class);
    target.mYundanLl = finder.findRequiredViewAsType(source, R.id.yundan_ll, "field 'mYundanLl'", LinearLayout.class);
    // The TextView itself is the tap target; transportClick is reached through the same debounced
    // path as cash_pay.
    view = finder.findRequiredView(source, R.id.trans_type, "field 'mTransTxt' and method 'transportClick'");
    target.mTransTxt = finder.castView(view, R.id.trans_type, "field 'mTransTxt'", TextView.class);
    viewTransType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportClick();
      }
    });
    // The field is mBaojia but the id is isBaojia; the binding goes by the id alone, so renaming
    // the layout id must be matched here.
    view = finder.findRequiredView(source, R.id.isBaojia, "field 'mBaojia' and method 'baojiaClick'");
    target.mBaojia = finder.castView(view, R.id.isBaojia, "field 'mBaojia'", TextView.class);
    viewIsBaojia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.baojiaClick();
      }
    });
    // onViewClicked receives the tapped view v, so this one activity method serves many widgets
    // below and can tell them apart only through v.
    view = finder.findRequiredView(source, R.id.shibie1, "field 'shibie1' and method 'onViewClicked'");
    target.shibie1 = finder.castView(view, R.id.shibie1, "field 'shibie1'", Button.class);
    viewShibie1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = finder.castView(view, R.id.add, "field 'add'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shibie2, "field 'shibie2' and method 'onViewClicked'");
    target.shibie2 = finder.castView(view, R.id.shibie2, "field 'shibie2'", Button.class);
    viewShibie2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add1, "field 'add1' and method 'onViewClicked'");
    target.add1 = finder.castView(view, R.id.add1, "field 'add1'", ImageView.class);
    viewAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers and inputs that need no handler; viewMain and the two company inputs are
    // bound exactly like the earlier plain fields.
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", LinearLayout.class);
    target.txtSendcompany = finder.findRequiredViewAsType(source, R.id.txt_sendcompany, "field 'txtSendcompany'", ClearEditText.class);
    target.txtRececompany = finder.findRequiredViewAsType(source, R.id.txt_rececompany, "field 'txtRececompany'", ClearEditText.class);
    target.rgHuodan = finder.findRequiredViewAsType(source, R.id.rg_huodan, "field 'rgHuodan'", RadioGroup.class);
    target.mSendBy = finder.findRequiredViewAsType(source, R.id.send_by, "field 'mSendBy'", ClearEditText.class);
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearEditText.class);
    target.dingdanhao = finder.findRequiredViewAsType(source, R.id.dingdanhao, "field 'dingdanhao'", TextView.class);
    // Each scan image calls its own no-argument method rather than the shared onViewClicked.
    view = finder.findRequiredView(source, R.id.scan_6, "field 'scan6' and method 'scan6Click'");
    target.scan6 = finder.castView(view, R.id.scan_6, "field 'scan6'", ImageView.class);
    viewScan6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan6Click();
      }
    });
    target.text6 = finder.findRequiredViewAsType(source, R.id.text6, "field 'text6'", ClearEditText.class);
    // The field yundanhao_ll is matched to R.id.yundanhao, while the similar mYundanLl is matched
    // to R.id.yundan_ll; the two must not be confused when editing the layout.
    target.yundanhao_ll = finder.findRequiredViewAsType(source, R.id.yundanhao, "field 'yundanhao_ll'", LinearLayout.class);
    target.mRemarkUser = finder.findRequiredViewAsType(source, R.id.remark_user, "field 'mRemarkUser'", ClearEditText.class);
    target.mRemarkUserLl = finder.findRequiredViewAsType(source, R.id.remark_user_ll, "field 'mRemarkUserLl'", LinearLayout.class);
    // mWeight is a ClearEditText, and this is the only view wired to a keyboard action instead of
    // a click; the cast to TextView is needed because findRequiredView returns a plain View. This
    // listener is not debounced.
    view = finder.findRequiredView(source, R.id.weight, "field 'mWeight' and method 'weightNextClick'");
    target.mWeight = finder.castView(view, R.id.weight, "field 'mWeight'", ClearEditText.class);
    viewWeight = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The boolean from weightNextClick goes back to the framework unchanged: true marks the
        // keyboard action as consumed, false lets the default behaviour for that action run.
        return target.weightNextClick(v, actionId, event);
      }
    });
    // getweight shares onViewClicked with the radio buttons that follow, so the activity's branch
    // for this button must be kept distinct from theirs.
    view = finder.findRequiredView(source, R.id.getweight, "field 'getweight' and method 'onViewClicked'");
    target.getweight = finder.castView(view, R.id.getweight, "field 'getweight'", Button.class);
    viewGetweight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click listener fires on a user tap only; a radio button checked from code through
    // setChecked does not call onViewClicked.
    view = finder.findRequiredView(source, R.id.rb_kuaiyun, "field 'rbKuaiyun' and method 'onViewClicked'");
    target.rbKuaiyun = finder.castView(view, R.id.rb_kuaiyun, "field 'rbKuaiyun'", RadioButton.class);
    viewRbKuaiyun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_kongyun, "field 'rbKongyun' and method 'onViewClicked'");
    target.rbKongyun = finder.castView(view, R.id.rb_kongyun, "field 'rbKongyun'", RadioButton.class);
    viewRbKongyun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_huoyun, "field 'rbHuoyun' and method 'onViewClicked'");
    target.rbHuoyun = finder.castView(view, R.id.rb_huoyun, "field 'rbHuoyun'", RadioButton.class);
    viewRbHuoyun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group rg is stored without a listener; only its buttons above and below are wired.
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.rb_jifu, "field 'rbJifu' and method 'onViewClicked'");
    target.rbJifu = finder.castView(view, R.id.rb_jifu, "field 'rbJifu'", RadioButton.class);
    viewRbJifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_daofu, "field 'rbDaofu' and method 'onViewClicked'");
    target.rbDaofu = finder.castView(view, R.id.rb_daofu, "field 'rbDaofu'", RadioButton.class);
    viewRbDaofu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_yuejie, "field 'rbYuejie' and method 'onViewClicked'");
    target.rbYuejie = finder.castView(view, R.id.rb_yuejie, "field 'rbYuejie'", RadioButton.class);
    viewRbYuejie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rg2 is likewise stored without a listener of its own.
    target.rg2 = finder.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.scan_4, "field 'scan4' and method 'scan4Click'");
    target.scan4 = finder.castView(view, R.id.scan_4, "field 'scan4'", ImageView.class);
    viewScan4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_1, "field 'scan1' and method 'scan1Click'");
    target.scan1 = finder.castView(view, R.id.scan_1, "field 'scan1'", ImageView.class);
    viewScan1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_5, "field 'scan5' and method 'scan5Click'");
    target.scan5 = finder.castView(view, R.id.scan_5, "field 'scan5'", ImageView.class);
    viewScan5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan5Click();
      }
    });
    // btnPrint is an XButton; printClick takes no argument, like the other single-purpose
    // handlers.
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'printClick'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", XButton.class);
    viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.printClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_shi, "field 'rbShi' and method 'onViewClicked'");
    target.rbShi = finder.castView(view, R.id.rb_shi, "field 'rbShi'", RadioButton.class);
    viewRbShi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_fou, "field 'rbFou' and method 'onViewClicked'");
    target.rbFou = finder.castView(view, R.id.rb_fou, "field 'rbFou'", RadioButton.class);
    viewRbFou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike its neighbours rbShi and rbFou, rbKabujian gets no click listener, so tapping it does
    // not reach onViewClicked.
    target.rbKabujian = finder.findRequiredViewAsType(source, R.id.rb_kabujian, "field 'rbKabujian'", RadioButton.class);
    // Here the RadioGroup itself gets the click listener; taps landing on its clickable child
    // buttons are handled by those children, so this fires only for taps on the group's own area.
    view = finder.findRequiredView(source, R.id.rg_3, "field 'rg3' and method 'onViewClicked'");
    target.rg3 = finder.castView(view, R.id.rg_3, "field 'rg3'", RadioGroup.class);
    viewRg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_phone_hide, "field 'rbPhoneHide' and method 'onViewClicked'");
    target.rbPhoneHide = finder.castView(view, R.id.rb_phone_hide, "field 'rbPhoneHide'", RadioButton.class);
    viewRbPhoneHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_phone_show, "field 'rbPhoneShow' and method 'onViewClicked'");
    target.rbPhoneShow = finder.castView(view, R.id.rb_phone_show, "field 'rbPhoneShow'", RadioButton.class);
    viewRbPhoneShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rgUpDaiqian is stored plain; its two buttons rbUp and rbNoUp below each route to
    // onViewClicked.
    target.rgUpDaiqian = finder.findRequiredViewAsType(source, R.id.rg_up_daiqian, "field 'rgUpDaiqian'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.rb_up, "field 'rbUp' and method 'onViewClicked'");
    target.rbUp = finder.castView(view, R.id.rb_up, "field 'rbUp'", RadioButton.class);
    viewRbUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_no_up, "field 'rbNoUp' and method 'onViewClicked'");
    target.rbNoUp = finder.castView(view, R.id.rb_no_up, "field 'rbNoUp'", RadioButton.class);
    viewRbNoUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Order type, service spinner, receipt choices and the llDaiqian container are all bound
    // without handlers.
    target.rgOrderType = finder.findRequiredViewAsType(source, R.id.rg_order_type, "field 'rgOrderType'", RadioGroup.class);
    target.rbStandOrder = finder.findRequiredViewAsType(source, R.id.rb_stand_order, "field 'rbStandOrder'", RadioButton.class);
    target.rbVipOrder = finder.findRequiredViewAsType(source, R.id.rb_vip_order, "field 'rbVipOrder'", RadioButton.class);
    target.spService = finder.findRequiredViewAsType(source, R.id.sp_service, "field 'spService'", MSpinner.class);
    target.rbPaper = finder.findRequiredViewAsType(source, R.id.rb_paper, "field 'rbPaper'", RadioButton.class);
    target.rbEle = finder.findRequiredViewAsType(source, R.id.rb_ele, "field 'rbEle'", RadioButton.class);
    target.rbNoHuodan = finder.findRequiredViewAsType(source, R.id.rb_no_huodan, "field 'rbNoHuodan'", RadioButton.class);
    target.llDaiqian = finder.findRequiredViewAsType(source, R.id.ll_daiqian, "field 'llDaiqian'", LinearLayout.class);
    // The description names only the method, because scan_2 has no field on the activity.
    view = finder.findRequiredView(source, R.id.scan_2, "method 'scan2Click'");
    viewScan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan2Click();
      }
    });
  }

  /**
   * Valid once per binding: a second call finds target null and throws IllegalStateException
   * instead of touching the already cleared views.
   */
  @Override
  public void unbind() {
    // Local copy used for all the clears below; the field itself is nulled only as the last step.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets those views be collected even if the activity object
    // lives on; any activity code that reads them after unbind() will get null.
    target.mScan1 = null;
    target.mScan2 = null;
    target.mScan4 = null;
    target.mScan5 = null;
    target.mClpRec = null;
    target.mClpSend = null;
    target.mPay = null;
    target.mWupin = null;
    target.mSendTelephone = null;
    target.mAddressDetail = null;
    target.mGoodsMoney = null;
    target.mYunfei = null;
    target.mRecPhone = null;
    target.mRecAddress = null;
    target.mRec = null;
    target.mRemark = null;
    target.mInsuranceFee = null;
    target.mDeclaredVal = null;
    target.mIdcardLl = null;
    target.mYundanLl = null;
    target.mTransTxt = null;
    target.mBaojia = null;
    target.shibie1 = null;
    target.add = null;
    target.shibie2 = null;
    target.add1 = null;
    target.viewMain = null;
    target.txtSendcompany = null;
    target.txtRececompany = null;
    target.rgHuodan = null;
    target.mSendBy = null;
    target.mNumber = null;
    target.dingdanhao = null;
    target.scan6 = null;
    target.text6 = null;
    target.yundanhao_ll = null;
    target.mRemarkUser = null;
    target.mRemarkUserLl = null;
    target.mWeight = null;
    target.getweight = null;
    target.rbKuaiyun = null;
    target.rbKongyun = null;
    target.rbHuoyun = null;
    target.rg = null;
    target.rbJifu = null;
    target.rbDaofu = null;
    target.rbYuejie = null;
    target.rg2 = null;
    target.scan4 = null;
    target.scan1 = null;
    target.scan5 = null;
    target.btnPrint = null;
    target.rbShi = null;
    target.rbFou = null;
    target.rbKabujian = null;
    target.rg3 = null;
    target.rbPhoneHide = null;
    target.rbPhoneShow = null;
    target.rgUpDaiqian = null;
    target.rbUp = null;
    target.rbNoUp = null;
    target.rgOrderType = null;
    target.rbStandOrder = null;
    target.rbVipOrder = null;
    target.spService = null;
    target.rbPaper = null;
    target.rbEle = null;
    target.rbNoHuodan = null;
    target.llDaiqian = null;

    // Removing the listener breaks the link from the view through the listener to the activity
    // held by the captured target; without it, a surviving view would keep calling into the
    // activity.
    viewCashPay.setOnClickListener(null);
    viewCashPay = null;
    viewTransType.setOnClickListener(null);
    viewTransType = null;
    viewIsBaojia.setOnClickListener(null);
    viewIsBaojia = null;
    viewShibie1.setOnClickListener(null);
    viewShibie1 = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewShibie2.setOnClickListener(null);
    viewShibie2 = null;
    viewAdd1.setOnClickListener(null);
    viewAdd1 = null;
    viewScan6.setOnClickListener(null);
    viewScan6 = null;
    ((TextView) viewWeight).setOnEditorActionListener(null);
    viewWeight = null;
    viewGetweight.setOnClickListener(null);
    viewGetweight = null;
    viewRbKuaiyun.setOnClickListener(null);
    viewRbKuaiyun = null;
    viewRbKongyun.setOnClickListener(null);
    viewRbKongyun = null;
    viewRbHuoyun.setOnClickListener(null);
    viewRbHuoyun = null;
    viewRbJifu.setOnClickListener(null);
    viewRbJifu = null;
    viewRbDaofu.setOnClickListener(null);
    viewRbDaofu = null;
    viewRbYuejie.setOnClickListener(null);
    viewRbYuejie = null;
    viewScan4.setOnClickListener(null);
    viewScan4 = null;
    viewScan1.setOnClickListener(null);
    viewScan1 = null;
    viewScan5.setOnClickListener(null);
    viewScan5 = null;
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
    viewRbShi.setOnClickListener(null);
    viewRbShi = null;
    viewRbFou.setOnClickListener(null);
    viewRbFou = null;
    viewRg3.setOnClickListener(null);
    viewRg3 = null;
    viewRbPhoneHide.setOnClickListener(null);
    viewRbPhoneHide = null;
    viewRbPhoneShow.setOnClickListener(null);
    viewRbPhoneShow = null;
    viewRbUp.setOnClickListener(null);
    viewRbUp = null;
    viewRbNoUp.setOnClickListener(null);
    viewRbNoUp = null;
    // scan_2 is detached last, the same as the others, even though no target field refers to it.
    viewScan2.setOnClickListener(null);
    viewScan2 = null;

    // Cleared last so that a repeated unbind() fails on the null check rather than with a
    // NullPointerException on the already nulled viewXxx fields.
    this.target = null;
  }
}
