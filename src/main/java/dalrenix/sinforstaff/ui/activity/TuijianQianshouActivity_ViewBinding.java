/*
 * Finds the signing screen's views in source, stores them in its fields, and sends clicks on
 * select_name, btn_save and scan_1 to selectClick, saveClick and scan through debouncing
 * listeners. Each clicked view is kept here so that unbind can remove its listener. unbind clears
 * every bound field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class TuijianQianshouActivity_ViewBinding<T extends TuijianQianshouActivity> implements Unbinder {
  protected T target;

  private View view2131297219;

  private View view2131296385;

  private View view2131297185;

  public TuijianQianshouActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every view here is required; a missing id fails with the quoted field or method description.
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearEditText.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
    // select_name is both a bound field and a click target, so it is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.select_name, "field 'mSelectName' and method 'selectClick'");
    target.mSelectName = finder.castView(view, R.id.select_name, "field 'mSelectName'", TextView.class);
    view2131297219 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, which also keeps a quick double
    // tap on save from sending returnSign twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    target.mReasonEt = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReasonEt'", MultiEditInputView.class);
    // btn_save and scan_1 have no field in the activity; they are kept here only so that their
    // listeners can be cleared.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_1, "method 'scan'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mName = null;
    target.mSelectName = null;
    target.mReasonEt = null;

    // Listeners are removed from the kept views so that they no longer reference the target.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
