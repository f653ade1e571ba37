/*
 * Connects EntryActivity to its layout: the constructor looks up the two tab radio buttons and the
 * radio group in source, stores them in the activity's fields, and attaches debounced click
 * listeners that call quickEntry and normalEntry. unbind undoes this by clearing the fields,
 * detaching both listeners and dropping the target; a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class EntryActivity_ViewBinding<T extends EntryActivity> implements Unbinder {
  protected T target;

  /**
   * Held here so that unbind can detach the listener after the activity's field has been cleared.
   */
  private View quickEntryView;

  private View normalEntryView;

  public EntryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names the field and method bound
    // to it.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'quickEntry'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    quickEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickEntry(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'normalEntry'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    normalEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.normalEntry(p0);
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Marks bindings cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;

    quickEntryView.setOnClickListener(null);
    quickEntryView = null;
    normalEntryView.setOnClickListener(null);
    normalEntryView = null;

    this.target = null;
  }
}
