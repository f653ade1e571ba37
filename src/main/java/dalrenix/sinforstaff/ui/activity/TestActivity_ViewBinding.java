/*
 * Finds the activity's two text views and its button in the given source, stores them in the
 * target's fields, and sends button clicks through a debouncing listener to onViewClicked. unbind
 * undoes this only once: it nulls the fields, detaches the listener and clears the target, so a
 * second call throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so that unbind can still remove the click listener after target.btn has been
   * set to null.
   */
  private View btnView;

  public TestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.text1 = null;
    target.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
