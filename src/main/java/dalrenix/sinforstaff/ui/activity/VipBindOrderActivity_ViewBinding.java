/*
 * Binds the twenty-two view fields of the VipBindOrderActivity order form and wires four of its
 * views to handlers: an editor action on the weight input, and clicks on the print button, the
 * weight button and the scan image. unbind clears every field, then detaches every listener; the
 * four kept view fields exist only so those listeners can be removed.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class VipBindOrderActivity_ViewBinding<T extends VipBindOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The weight input, kept so unbind can remove its editor-action listener.
   */
  private View viewWeight;

  private View viewBtnPrint;

  private View viewBtnWeight;

  private View viewImgSaoyisao;

  public VipBindOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSendName = finder.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = finder.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendCompany = finder.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
    target.tvSendAddress = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvRecvName = finder.findRequiredViewAsType(source, R.id.tv_recv_name, "field 'tvRecvName'", TextView.class);
    target.tvRecvPhone = finder.findRequiredViewAsType(source, R.id.tv_recv_phone, "field 'tvRecvPhone'", TextView.class);
    target.tvRecvCompany = finder.findRequiredViewAsType(source, R.id.tv_recv_company, "field 'tvRecvCompany'", TextView.class);
    target.tvRecvAddress = finder.findRequiredViewAsType(source, R.id.tv_recv_address, "field 'tvRecvAddress'", TextView.class);
    target.etWuPin = finder.findRequiredViewAsType(source, R.id.wupin, "field 'etWuPin'", ClearEditText.class);
    target.etNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'etNumber'", ClearEditText.class);
    // One lookup serves both the etWeight field and the editor listener; the description names
    // both uses so a missing id reports each.
    view = finder.findRequiredView(source, R.id.weight, "field 'etWeight' and method 'weightNextClick'");
    // castView checks that the found view is a ClearEditText and throws with the field name
    // otherwise.
    target.etWeight = finder.castView(view, R.id.weight, "field 'etWeight'", ClearEditText.class);
    viewWeight = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's result is passed through: true consumes the keyboard action, false lets
        // the default action, such as moving focus, run.
        return target.weightNextClick(p0, p1, p2);
      }
    });
    target.rbJifu = finder.findRequiredViewAsType(source, R.id.rb_jifu, "field 'rbJifu'", RadioButton.class);
    target.rbDaofu = finder.findRequiredViewAsType(source, R.id.rb_daofu, "field 'rbDaofu'", RadioButton.class);
    target.rbYuejie = finder.findRequiredViewAsType(source, R.id.rb_yuejie, "field 'rbYuejie'", RadioButton.class);
    target.rgPayType = finder.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPayType'", RadioGroup.class);
    target.etYunFei = finder.findRequiredViewAsType(source, R.id.yunfei, "field 'etYunFei'", ClearEditText.class);
    target.etGoodsMoney = finder.findRequiredViewAsType(source, R.id.goods_money, "field 'etGoodsMoney'", EditText.class);
    target.etHuoDan = finder.findRequiredViewAsType(source, R.id.et_huodan, "field 'etHuoDan'", EditText.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.remark, "field 'etRemark'", EditText.class);
    // The print button both fills btnPrint and submits the order through onSubmit.
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onSubmit'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    viewBtnPrint = view;
    // Debouncing keeps a fast double tap from calling onSubmit twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.mSpinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    // The weight button and the scan image share clickView, which gets the clicked view so it can
    // tell them apart.
    view = finder.findRequiredView(source, R.id.btn_weight, "method 'clickView'");
    viewBtnWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_saoyisao, "method 'clickView'");
    viewImgSaoyisao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity release its views after teardown; a second
    // unbind already threw above, since target is null by then.
    target.tvOrder = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendCompany = null;
    target.tvSendAddress = null;
    target.tvRecvName = null;
    target.tvRecvPhone = null;
    target.tvRecvCompany = null;
    target.tvRecvAddress = null;
    target.etWuPin = null;
    target.etNumber = null;
    target.etWeight = null;
    target.rbJifu = null;
    target.rbDaofu = null;
    target.rbYuejie = null;
    target.rgPayType = null;
    target.etYunFei = null;
    target.etGoodsMoney = null;
    target.etHuoDan = null;
    target.etRemark = null;
    target.btnPrint = null;
    target.mSpinner = null;

    ((TextView) viewWeight).setOnEditorActionListener(null);
    viewWeight = null;
    // Listeners are detached before each kept field is nulled, because the field is the only
    // reference left to that view.
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
    viewBtnWeight.setOnClickListener(null);
    viewBtnWeight = null;
    viewImgSaoyisao.setOnClickListener(null);
    viewImgSaoyisao = null;

    this.target = null;
  }
}
