/*
 * Binds the views of a DutyFragment layout to the fragment's fields and hooks three views to its
 * handlers, then reverses it in unbind. The constructor fetches each view from source through
 * Finder, which throws when a view is missing or of the wrong type, and assigns it directly to
 * target. Compared with the DealFragment binding, btn_record rather than btn_save calls clickSave,
 * tvRepaired, btnSave and tvClaimTime are plain fields, llDealInfo is added and llEmpty is absent.
 * Construct once and unbind once; a second unbind throws IllegalStateException.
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

public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks this binding as already released.
   */
  protected T target;

  /**
   * Keeps the btn_record view so unbind can detach its clickSave listener; the two fields below
   * hold scan_img and btn_add for the same purpose.
   */
  private View view2131296376;

  private View view2131297192;

  private View view2131296345;

  /**
   * Lookups run in order and stop at the first failure, leaving fields assigned up to that point
   * set on target and no Unbinder to clear them.
   */
  public DutyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    // tvRepaired is a plain field here with no click handler attached.
    target.tvRepaired = finder.findRequiredViewAsType(source, R.id.tv_repaired, "field 'tvRepaired'", TextView.class);
    target.etExplain = finder.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvDealDisc = finder.findRequiredViewAsType(source, R.id.tv_deal_disc, "field 'tvDealDisc'", TextView.class);
    target.llDealPerson = finder.findRequiredViewAsType(source, R.id.ll_deal_person, "field 'llDealPerson'", LinearLayout.class);
    target.llDealDate = finder.findRequiredViewAsType(source, R.id.ll_deal_time, "field 'llDealDate'", LinearLayout.class);
    target.tvDealPerson = finder.findRequiredViewAsType(source, R.id.tv_deal_person, "field 'tvDealPerson'", TextView.class);
    target.tvDealDept = finder.findRequiredViewAsType(source, R.id.tv_deal_dept, "field 'tvDealDept'", TextView.class);
    target.tvDealDate = finder.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tvDealDate'", TextView.class);
    target.tvDealTip = finder.findRequiredViewAsType(source, R.id.tv_deal_tip, "field 'tvDealTip'", TextView.class);
    // btnSave is bound for display or state only; no listener is set on it in this binding.
    target.btnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llLink = finder.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llState = finder.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.llRepair = finder.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.llRepaired = finder.findRequiredViewAsType(source, R.id.ll_repaired, "field 'llRepaired'", LinearLayout.class);
    target.tvGoodsId = finder.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvAreaNo = finder.findRequiredViewAsType(source, R.id.tv_area_no, "field 'tvAreaNo'", TextView.class);
    target.tvSituationName = finder.findRequiredViewAsType(source, R.id.tv_situation_name, "field 'tvSituationName'", TextView.class);
    target.tvDealPicName = finder.findRequiredViewAsType(source, R.id.tv_deal_pic_name, "field 'tvDealPicName'", TextView.class);
    target.tvRepairedName = finder.findRequiredViewAsType(source, R.id.tv_repaired_name, "field 'tvRepairedName'", TextView.class);
    target.llClaim = finder.findRequiredViewAsType(source, R.id.ll_claim, "field 'llClaim'", LinearLayout.class);
    target.llClaimTime = finder.findRequiredViewAsType(source, R.id.ll_claim_time, "field 'llClaimTime'", LinearLayout.class);
    target.llOldGoodsId = finder.findRequiredViewAsType(source, R.id.ll_old_goodsid, "field 'llOldGoodsId'", LinearLayout.class);
    target.llDesc = finder.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.tvClaim = finder.findRequiredViewAsType(source, R.id.tv_claim, "field 'tvClaim'", TextView.class);
    // tvClaimTime has no handler here, so tapping it does not call selectTime in this fragment.
    target.tvClaimTime = finder.findRequiredViewAsType(source, R.id.tv_claim_time, "field 'tvClaimTime'", TextView.class);
    target.tvOldId = finder.findRequiredViewAsType(source, R.id.tv_old_id, "field 'tvOldId'", TextView.class);
    target.tvExplainName = finder.findRequiredViewAsType(source, R.id.tv_explain_name, "field 'tvExplainName'", TextView.class);
    target.llDuty = finder.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    // llDealInfo is bound only in this binding, taken from ll_deal_info.
    target.llDealInfo = finder.findRequiredViewAsType(source, R.id.ll_deal_info, "field 'llDealInfo'", LinearLayout.class);
    target.tvDutyTitle = finder.findRequiredViewAsType(source, R.id.tv_duty_title, "field 'tvDutyTitle'", TextView.class);
    // The id tv_duty_person is cast to EditText, so the view there must be an EditText or a
    // subclass for the lookup to succeed.
    target.etDutyPerson = finder.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'etDutyPerson'", EditText.class);
    target.etDutyDesc = finder.findRequiredViewAsType(source, R.id.et_duty_desc, "field 'etDutyDesc'", EditText.class);
    target.tvDutyDesc = finder.findRequiredViewAsType(source, R.id.tv_duty_desc, "field 'tvDutyDesc'", TextView.class);
    // btn_record is looked up once and cast, so the field btnRecord and the clickSave listener
    // share one View; the description names both for failure messages.
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'clickSave'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    view2131296376 = view;
    // Debouncing turns a rapid double tap into one clickSave call; the final target means the
    // handler always reaches the fragment bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.tvDutyPic = finder.findRequiredViewAsType(source, R.id.tv_duty_pic, "field 'tvDutyPic'", TextView.class);
    target.tvDutyTip = finder.findRequiredViewAsType(source, R.id.tv_duty_tip, "field 'tvDutyTip'", TextView.class);
    target.llDutyPerson = finder.findRequiredViewAsType(source, R.id.ll_duty_person, "field 'llDutyPerson'", LinearLayout.class);
    target.tvRecordPerson = finder.findRequiredViewAsType(source, R.id.tv_record_person, "field 'tvRecordPerson'", TextView.class);
    target.tvRecordDept = finder.findRequiredViewAsType(source, R.id.tv_record_dept, "field 'tvRecordDept'", TextView.class);
    target.llDutyTime = finder.findRequiredViewAsType(source, R.id.ll_duty_time, "field 'llDutyTime'", LinearLayout.class);
    target.tvRecordDate = finder.findRequiredViewAsType(source, R.id.tv_record_date, "field 'tvRecordDate'", TextView.class);
    // scan_img is bound only to clickScan, so target gets no field for it.
    view = finder.findRequiredView(source, R.id.scan_img, "method 'clickScan'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
    // btn_add is likewise method-only and calls clickAdd.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'clickAdd'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  /**
   * Nulls each field assigned by the constructor, detaches the three listeners, then clears target
   * so a repeated call is caught.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a second unbind would fail on the first field write with a
    // NullPointerException rather than this message.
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
    target.llClaim = null;
    target.llClaimTime = null;
    target.llOldGoodsId = null;
    target.llDesc = null;
    target.tvClaim = null;
    target.tvClaimTime = null;
    target.tvOldId = null;
    target.tvExplainName = null;
    target.llDuty = null;
    target.llDealInfo = null;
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

    // Each listener captures target, so detaching it stops the view from keeping the fragment
    // reachable after unbind.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    // Done last so the local copy stays usable above and the guard trips on any later call.
    this.target = null;
  }
}
