/*
 * Fills SendMessageActivity's fields by looking up each view id in source and casting it to the
 * field's type. Click listeners call selectClick for the question text, saveClick for the save
 * button and scan for the scan button. unbind clears the fields, detaches the three listeners and
 * drops the target, so a second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class SendMessageActivity_ViewBinding<T extends SendMessageActivity> implements Unbinder {
  protected T target;

  private View questionClickView;

  private View saveClickView;

  private View scanClickView;

  public SendMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearEditText.class);
    target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", MultiEditInputView.class);
    // The question view is both a field and a click target, so it is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'selectClick'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'", TextView.class);
    questionClickView = view;
    // Debounced, so a burst of taps opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    target.mCheckbox = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCheckbox'", CheckBox.class);
    // The save and scan buttons have click handlers only, with no field in the activity.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scan'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since every reference is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mReason = null;
    target.mQuestion = null;
    target.mCheckbox = null;

    // Listeners are removed before the references are cleared so the views stop calling into the
    // activity.
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;

    this.target = null;
  }
}
