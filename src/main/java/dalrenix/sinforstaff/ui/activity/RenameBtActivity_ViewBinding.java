/*
 * Binds a RenameBtActivity to its layout. The constructor stores the name field and gives btn_save
 * a debounced listener that calls save. unbind nulls the field, removes that listener and clears
 * the target, throwing if the target is already cleared.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class RenameBtActivity_ViewBinding<T extends RenameBtActivity> implements Unbinder {
  protected T target;

  private View saveView;

  public RenameBtActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
    // btn_save gets no field on the target, only the listener, so the view is kept here for
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
