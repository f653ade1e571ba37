/*
 * Binds the name field and the save button of NewGoodsActivity. The constructor looks both up by
 * id, and unbind clears the field and the click listener, once only.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class NewGoodsActivity_ViewBinding<T extends NewGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from the save button.
   */
  private View view2131296385;

  public NewGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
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
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
