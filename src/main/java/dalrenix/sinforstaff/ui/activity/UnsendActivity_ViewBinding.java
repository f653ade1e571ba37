/*
 * Binds UnsendActivity's number, question and reason views into its fields and attaches click
 * handlers. The question view calls questionClick, btn_save calls saveClick and btn_select calls
 * selectClick. unbind clears the three fields, removes all three listeners and drops target, so
 * calling it again throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;

import dalrenix.sinforstaff.R;

public class UnsendActivity_ViewBinding<T extends UnsendActivity> implements Unbinder {
  protected T target;

  /**
   * The three stored views are the save button, the select button and the question view, kept so
   * unbind can remove their listeners; the two buttons have no field in the activity.
   */
  private View view2131296385;

  private View view2131296388;

  private View view2131296991;

  public UnsendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'questionClick'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.questionClick();
      }
    });
    target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", MultiEditInputView.class);
    // btn_save and btn_select are looked up only as click targets, with no cast.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select, "method 'selectClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mQuestion = null;
    target.mReason = null;

    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    this.target = null;
  }
}
