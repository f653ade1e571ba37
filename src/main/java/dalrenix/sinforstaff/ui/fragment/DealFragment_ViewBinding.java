/*
 * Binds the views of a DealFragment layout to the fragment's fields and attaches click handlers to
 * seven of them, then undoes all of it in unbind. The constructor looks up each view in source
 * through Finder, requiring it to be present and of the requested type, and writes it straight
 * into a field of target. A view that also triggers a handler is kept in a private field so unbind
 * can later remove its listener. The calls must come in order: construct once, then unbind once,
 * because a second unbind finds target already cleared and throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled and whose handlers are called; unbind sets it to null, and
   * that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the tv_repaired view so unbind can remove the listener set on it; each view field below
   * does the same for one other clickable view, and only clickable views are kept this way.
   */
  private View view2131297524;

  private View view2131296385;

  private View view2131296369;

  private View view2131297354;

  private View view2131297192;

  private View view2131296345;

  private View view2131296397;

  /**
   * All lookups run at once in the order written; if a required view is missing or of the wrong
   * type the lookup throws, construction stops, and the fields assigned before that point stay set
   * on target with no Unbinder returned to clear them.
   */
  public DealFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view with id cet_number is cast to ClearEditText and stored in tvNumber, so that field's
    // declared type must accept a ClearEditText.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'tvNumber'", ClearEditText.class);
    target.llConn = finder.findRequiredViewAsType(source, R.id.ll_conn, "field 'llConn'", LinearLayout.class);
    target.rlTip = finder.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.tvLink = finder.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvSituation = finder.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    target.tvDisc = finder.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
    target.tvRepairPre = finder.findRequiredViewAsType(source, R.id.tv_repair_pre, "field 'tvRepairPre'", TextView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the field,
    // the saved reference and the listener all share one View object; the description names both
    // field and method so a failure message reports both.
    view = finder.findRequiredView(source, R.id.tv_repaired, "field 'tvRepaired' and method 'clickRepaired'");
    target.tvRepaired = finder.castView(view, R.id.tv_repaired, "field 'tvRepaired'", TextView.class);
    view2131297524 = view;
    // The debouncing listener ignores taps that arrive before its re-enable step has run, so a
    // quick double tap gives one clickRepaired call; target is final here, so the handler always
    // reaches the fragment this binding was built for.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRepaired();
      }
    });
    target.etExplain = finder.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvDealDisc = finder.findRequiredViewAsType(source, R.id.tv_deal_disc, "field 'tvDealDisc'", TextView.class);
    target.llDealPerson = finder.findRequiredViewAsType(source, R.id.ll_deal_person, "field 'llDealPerson'", LinearLayout.class);
    // The field llDealDate takes the view with id ll_deal_time; renaming either side means
    // updating this lookup.
    target.llDealDate = finder.findRequiredViewAsType(source, R.id.ll_deal_time, "field 'llDealDate'", LinearLayout.class);
    target.tvDealPerson = finder.findRequiredViewAsType(source, R.id.tv_deal_person, "field 'tvDealPerson'", TextView.class);
    target.tvDealDept = finder.findRequiredViewAsType(source, R.id.tv_deal_dept, "field 'tvDealDept'", TextView.class);
    target.tvDealDate = finder.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tvDealDate'", TextView.class);
    target.tvDealTip = finder.findRequiredViewAsType(source, R.id.tv_deal_tip, "field 'tvDealTip'", TextView.class);
    // Saving is wired to btn_save here; the button is both stored in btnSave and routed to
    // clickSave.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'clickSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.llLink = finder.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llState = finder.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.llRepair = finder.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.llRepaired = finder.findRequiredViewAsType(source, R.id.ll_repaired, "field 'llRepaired'", LinearLayout.class);
    target.tvGoodsId = finder.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvAreaNo = finder.findRequiredViewAsType(source, R.id.tv_area_no, "field 'tvAreaNo'", TextView.class);
    target.tvSituationName = finder.findRequiredViewAsType(source, R.id.tv_situation_name, "field 'tvSituationName'", TextView.class);
    target.tvDealPicName = finder.findRequiredViewAsType(source, R.id.tv_deal_pic_name, "field 'tvDealPicName'", TextView.class);
    target.tvRepairedName = finder.findRequiredViewAsType(source, R.id.tv_repaired_name, "field 'tvRepairedName'", TextView.class);
    // btn_print is the only view in this binding routed to clickPrint.
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'clickPrint'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrint();
      }
    });
    target.llClaim = finder.findRequiredViewAsType(source, R.id.ll_claim, "field 'llClaim'", LinearLayout.class);
    target.llClaimTime = finder.findRequiredViewAsType(source, R.id.ll_claim_time, "field 'llClaimTime'", LinearLayout.class);
    target.llOldGoodsId = finder.findRequiredViewAsType(source, R.id.ll_old_goodsid, "field 'llOldGoodsId'", LinearLayout.class);
    target.llDesc = finder.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.tvClaim = finder.findRequiredViewAsType(source, R.id.tv_claim, "field 'tvClaim'", TextView.class);
    // tvClaimTime is clickable and calls selectTime, unlike the other text fields, which are bound
    // for display only.
    view = finder.findRequiredView(source, R.id.tv_claim_time, "field 'tvClaimTime' and method 'selectTime'");
    target.tvClaimTime = finder.castView(view, R.id.tv_claim_time, "field 'tvClaimTime'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.tvOldId = finder.findRequiredViewAsType(source, R.id.tv_old_id, "field 'tvOldId'", TextView.class);
    target.tvExplainName = finder.findRequiredViewAsType(source, R.id.tv_explain_name, "field 'tvExplainName'", TextView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llDuty = finder.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    target.tvDutyTitle = finder.findRequiredViewAsType(source, R.id.tv_duty_title, "field 'tvDutyTitle'", TextView.class);
    // The id tv_duty_person is cast to EditText, so the layout view there must be an EditText or a
    // subclass, otherwise the lookup throws.
    target.etDutyPerson = finder.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'etDutyPerson'", EditText.class);
    target.etDutyDesc = finder.findRequiredViewAsType(source, R.id.et_duty_desc, "field 'etDutyDesc'", EditText.class);
    target.tvDutyDesc = finder.findRequiredViewAsType(source, R.id.tv_duty_desc, "field 'tvDutyDesc'", TextView.class);
    // btnRecord is bound as a field only with no handler; the record action comes from
    // btn_to_record further down.
    target.btnRecord = finder.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", Button.class);
    target.tvDutyPic = finder.findRequiredViewAsType(source, R.id.tv_duty_pic, "field 'tvDutyPic'", TextView.class);
    target.tvDutyTip = finder.findRequiredViewAsType(source, R.id.tv_duty_tip, "field 'tvDutyTip'", TextView.class);
    target.llDutyPerson = finder.findRequiredViewAsType(source, R.id.ll_duty_person, "field 'llDutyPerson'", LinearLayout.class);
    target.tvRecordPerson = finder.findRequiredViewAsType(source, R.id.tv_record_person, "field 'tvRecordPerson'", TextView.class);
    target.tvRecordDept = finder.findRequiredViewAsType(source, R.id.tv_record_dept, "field 'tvRecordDept'", TextView.class);
    target.llDutyTime = finder.findRequiredViewAsType(source, R.id.ll_duty_time, "field 'llDutyTime'", LinearLayout.class);
    target.tvRecordDate = finder.findRequiredViewAsType(source, R.id.tv_record_date, "field 'tvRecordDate'", TextView.class);
    // Views bound only to a method get no field on target; the saved reference exists solely so
    // unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.scan_img, "method 'clickScan'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'clickAdd'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_record, "method 'clickRecord'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecord();
      }
    });
  }

  /**
   * Clears every field the constructor set, then detaches the seven listeners, then drops target,
   * so nothing held here keeps the fragment reachable after the view is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; without it the field clearing below would fail with a
    // NullPointerException instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.llConn = null;
    target.rlTip = null;
    target.tvLink = null;
    target.tvSituation = null;
    target.tvDisc = null;
    target.tvRepairPre = null;
    target.tvPerson = null;
    target.tvDept = null;
    target.tvDate = null;
    target.tvRepaired = null;
    target.etExplain = null;
    target.tvDealDisc = null;
    target.llDealPerson = null;
    target.llDealDate = null;
    target.tvDealPerson = null;
    target.tvDealDept = null;
    target.tvDealDate = null;
    target.tvDealTip = null;
    target.btnSave = null;
    target.llLink = null;
    target.llState = null;
    target.llRepair = null;
    target.llRepaired = null;
    target.tvGoodsId = null;
    target.tvAreaNo = null;
    target.tvSituationName = null;
    target.tvDealPicName = null;
    target.tvRepairedName = null;
    target.btnPrint = null;
    target.llClaim = null;
    target.llClaimTime = null;
    target.llOldGoodsId = null;
    target.llDesc = null;
    target.tvClaim = null;
    target.tvClaimTime = null;
    target.tvOldId = null;
    target.tvExplainName = null;
    target.llEmpty = null;
    target.llDuty = null;
    target.tvDutyTitle = null;
    target.etDutyPerson = null;
    target.etDutyDesc = null;
    target.tvDutyDesc = null;
    target.btnRecord = null;
    target.tvDutyPic = null;
    target.tvDutyTip = null;
    target.llDutyPerson = null;
    target.tvRecordPerson = null;
    target.tvRecordDept = null;
    target.llDutyTime = null;
    target.tvRecordDate = null;

    // Removing the listener matters because each anonymous listener captures target, so a view
    // still holding one would keep the fragment alive.
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;

    // Cleared last, after all uses of the local copy, so the guard above trips on any later call.
    this.target = null;
  }
}
