/*
 * Binds a RecordTransActivity to its layout. The constructor finds each view by id through the
 * Finder, checks its type and stores it in the matching target field. It also gives five of the
 * views debounced click listeners, which call setPrint, submit, showReson, toFix and toInfo. Those
 * five views are held in private fields so that unbind can reach them. unbind nulls every target
 * field, removes the five listeners and then drops the target, so a binding can be unbound only
 * once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;

import dalrenix.sinforstaff.R;

public class RecordTransActivity_ViewBinding<T extends RecordTransActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null last, and that null is what the guard in unbind
   * checks to reject a second call.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well, so unbind can still remove its listener after the
   * target's own field has been nulled.
   */
  private View tvSetPrintView;

  private View btnSaveView;

  private View btnCancelView;

  private View btnModifyView;

  private View tvOrderView;

  /**
   * Every lookup is a required one, so the layout behind source must contain each id with the
   * stated type or construction fails. The quoted descriptions name the field or method in that
   * failure.
   */
  public RecordTransActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRecorder = finder.findRequiredViewAsType(source, R.id.tv_recorder, "field 'tvRecorder'", TextView.class);
    target.tvRecorderTime = finder.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecorderTime'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llSure = finder.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.tvAnswer = finder.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerName = finder.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'tvAnswerName'", TextView.class);
    target.tvDealPerson = finder.findRequiredViewAsType(source, R.id.tv_deal_person, "field 'tvDealPerson'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView returns the plain View
    // for the listener, and castView then checks that it is a TextView for the field.
    view = finder.findRequiredView(source, R.id.tv_set_print, "field 'tvSetPrint' and method 'setPrint'");
    target.tvSetPrint = finder.castView(view, R.id.tv_set_print, "field 'tvSetPrint'", TextView.class);
    tvSetPrintView = view;
    // The debouncing listener drops clicks that follow too closely on a handled one, so a quick
    // double tap calls setPrint once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrint();
      }
    });
    target.llReason = finder.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.etReason = finder.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", MultiEditInputView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'submit'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'showReson'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReson();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'toFix'");
    target.btnModify = finder.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFix();
      }
    });
    // tv_order, already bound to tvOrder above, also opens the info screen. The view is kept so
    // that unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.tv_order, "method 'toInfo'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrder = null;
    target.tvState = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.tvRecorder = null;
    target.tvRecorderTime = null;
    target.tvTip = null;
    target.llSure = null;
    target.tvAnswer = null;
    target.tvAnswerName = null;
    target.tvDealPerson = null;
    target.tvTime = null;
    target.tvSetPrint = null;
    target.llReason = null;
    target.etReason = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.btnModify = null;

    // Detaching the listeners stops a late tap from calling setPrint, submit or the other handlers
    // on an activity whose view fields are now null.
    tvSetPrintView.setOnClickListener(null);
    tvSetPrintView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;

    this.target = null;
  }
}
