/*
 * Binds the ReceiveQuestionActivity layout. The rb0 and rb1 radio buttons become fields and send
 * clicks to rb0Click and rb1Click. rb2 only sends its clicks to rb2Click. The radio group and the
 * question list are assigned directly. Each clickable view is kept in its own field here so unbind
 * can remove its listener. unbind nulls the four bound fields, detaches all three listeners and
 * clears target; calling it again throws IllegalStateException.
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

public class ReceiveQuestionActivity_ViewBinding<T extends ReceiveQuestionActivity> implements Unbinder {
  protected T target;

  private View rb0View;

  private View rb1View;

  /**
   * rb2 has no field on the activity, so this reference is the only way to detach its listener.
   */
  private View rb2View;

  public ReceiveQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'rb0Click'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    rb0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'rb1Click'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb1Click(p0);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_question, "field 'mRecyclerView'", XRecyclerView.class);
    // findRequiredView throws with the given description when the id is absent, so a layout
    // without rb2 fails at bind time.
    view = finder.findRequiredView(source, R.id.rb2, "method 'rb2Click'");
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rb2Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mRecyclerView = null;

    rb0View.setOnClickListener(null);
    rb0View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;

    this.target = null;
  }
}
