/*
 * Binds FanhuiQuestionActivity's views and clicks. The constructor stores the number, reason and
 * question views in the target's fields, and attaches debouncing listeners that call selectClick,
 * saveClick and scan. The three clicked views are kept so that unbind can detach their listeners.
 * unbind nulls those views, the fields and the target, so a second call throws
 * IllegalStateException.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class FanhuiQuestionActivity_ViewBinding<T extends FanhuiQuestionActivity> implements Unbinder {
  protected T target;

  private View view2131297185;

  private View view2131296385;

  private View view2131296991;

  public FanhuiQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups fail when the view is absent or of another type, and the description
    // string names the field in that error.
    target.mNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearEditText.class);
    target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", ClearEditText.class);
    // One lookup serves both the mQuestion field and the selectClick listener, so tapping the type
    // label opens the picker.
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'selectClick'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view2131296385 = view;
    // Debouncing suppresses rapid repeat taps, which keeps a quick double tap on save from calling
    // saveClick twice in a row.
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
    target.mReason = null;
    target.mQuestion = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
