/*
 * Looks up ExchangedActivity's views in source, assigns them to its fields, and attaches debounced
 * click listeners: the destination text calls type, the type text calls clickType, and the save
 * button calls submit. The save button has no field in the activity and is held only here. unbind
 * clears the seven fields, detaches the three listeners and drops the target; calling it again
 * throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;

import dalrenix.sinforstaff.R;

public class ExchangedActivity_ViewBinding<T extends ExchangedActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners, held so that unbind can detach them after the activity's fields
   * are cleared.
   */
  private View typeView;

  private View tvTypeView;

  private View saveView;

  public ExchangedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the given
    // class.
    target.mclearEdit = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'mclearEdit'", TextView.class);
    view = finder.findRequiredView(source, R.id.type, "field 'mtype' and method 'type'");
    target.mtype = finder.castView(view, R.id.type, "field 'mtype'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'tvName'", TextView.class);
    target.inputView = finder.findRequiredViewAsType(source, R.id.content, "field 'inputView'", MultiEditInputView.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llType = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'clickType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    // Bound only for its click, so no activity field is set.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'submit'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Marks bindings cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mclearEdit = null;
    target.mtype = null;
    target.tvName = null;
    target.inputView = null;
    target.llAddress = null;
    target.llType = null;
    target.tvType = null;

    typeView.setOnClickListener(null);
    typeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
