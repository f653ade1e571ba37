/*
 * Finds the reason input and the question text view in the source, assigns them to the activity's
 * fields, and sends clicks on the question and save views to selectClick and save through
 * debouncing listeners. The two clickable views are kept so that unbind can detach their
 * listeners; unbind also clears the fields and the target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;

import dalrenix.sinforstaff.R;

public class NewQuestionReasonActivity_ViewBinding<T extends NewQuestionReasonActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the question view's click listener.
   */
  private View view2131296991;

  private View view2131296385;

  public NewQuestionReasonActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.reasonEdit = finder.findRequiredViewAsType(source, R.id.reason, "field 'reasonEdit'", MultiEditInputView.class);
    // A single lookup serves both the mQuestion field and the selectClick binding.
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'selectClick'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reasonEdit = null;
    target.mQuestion = null;

    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
