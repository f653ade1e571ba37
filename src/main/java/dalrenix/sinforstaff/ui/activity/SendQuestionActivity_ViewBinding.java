/*
 * Butter Knife binding for SendQuestionActivity. The constructor looks up both radio buttons, the
 * radio group and the list in the source and stores them in the activity's fields. It also routes
 * rb0 and rb1 clicks to rb0Click and rb1Click through debouncing listeners. unbind nulls those
 * fields and detaches both listeners, and may run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class SendQuestionActivity_ViewBinding<T extends SendQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept apart from the target fields so unbind can still detach their
   * listeners.
   */
  private View rb0ClickView;

  private View rb1ClickView;

  public SendQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method for that message.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    rb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_question, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mRecyclerView = null;

    rb0ClickView.setOnClickListener(null);
    rb0ClickView = null;
    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;

    this.target = null;
  }
}
