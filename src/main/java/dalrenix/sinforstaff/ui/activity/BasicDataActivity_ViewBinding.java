/*
 * Butterknife binding for BasicDataActivity: it finds the web view and the update button, routes
 * button clicks to updateClick through a debouncing listener, and undoes all of it in unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class BasicDataActivity_ViewBinding<T extends BasicDataActivity> implements Unbinder {
  protected T target;

  private View viewBtnUpdate;

  public BasicDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    view = finder.findRequiredView(source, R.id.btn_update, "field 'mUpdateBtn' and method 'updateClick'");
    target.mUpdateBtn = finder.castView(view, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
    // The button is kept so unbind can remove its click listener; without that the view would
    // still call into the released activity.
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mUpdateBtn = null;

    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;

    this.target = null;
  }
}
