/*
 * Wires WeijinpinCheckActivity's three text fields and its search box to views found in the given
 * source, and routes the search box's editor actions to the target's searchAction. unbind undoes
 * this once: it nulls the target's fields, detaches the editor listener from the kept view and
 * then refuses any later call.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class WeijinpinCheckActivity_ViewBinding<T extends WeijinpinCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search view so unbind can still detach its editor listener after the target's field
   * has been nulled.
   */
  private View view2131297202;

  public WeijinpinCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mText1 = finder.findRequiredViewAsType(source, R.id.text_1, "field 'mText1'", TextView.class);
    target.mText2 = finder.findRequiredViewAsType(source, R.id.text_2, "field 'mText2'", TextView.class);
    target.mText3 = finder.findRequiredViewAsType(source, R.id.text_3, "field 'mText3'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the listener; the cast
    // to EditText is a separate step.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchTxt' and method 'searchAction'");
    target.mSearchTxt = finder.castView(view, R.id.search, "field 'mSearchTxt'", EditText.class);
    view2131297202 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mSearchTxt = null;

    ((TextView) view2131297202).setOnEditorActionListener(null);
    view2131297202 = null;

    this.target = null;
  }
}
