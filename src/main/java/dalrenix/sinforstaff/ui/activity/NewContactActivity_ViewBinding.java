/*
 * Connects the five input fields and the save button of NewContactActivity to views in the source.
 * The constructor looks each view up by id, casts it to its type and stores it in the activity,
 * and unbind clears them again. Unbinding is allowed only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.CustomLocationPicker;

public class NewContactActivity_ViewBinding<T extends NewContactActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the save button.
   */
  private View view2131296385;

  public NewContactActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.telephoneEdit = finder.findRequiredViewAsType(source, R.id.telephone, "field 'telephoneEdit'", ClearEditText.class);
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.name, "field 'nameEdit'", ClearEditText.class);
    target.addressEdit = finder.findRequiredViewAsType(source, R.id.address, "field 'addressEdit'", ClearEditText.class);
    target.remarkEdit = finder.findRequiredViewAsType(source, R.id.remark, "field 'remarkEdit'", MultiEditInputView.class);
    target.mAreaTxt = finder.findRequiredViewAsType(source, R.id.area, "field 'mAreaTxt'", CustomLocationPicker.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    view2131296385 = view;
    // Taps on the save button go through a debouncing listener and then call save() on the
    // activity.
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
    // A second unbind finds target already cleared and throws here, instead of failing later on
    // the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.telephoneEdit = null;
    target.nameEdit = null;
    target.addressEdit = null;
    target.remarkEdit = null;
    target.mAreaTxt = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
