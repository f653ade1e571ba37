/*
 * Assigns OaNoticeActivity's four view fields from the views with ids title, imageview, content
 * and date, and sets them back to null on unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XImageView2;

import dalrenix.sinforstaff.R;

public class OaNoticeActivity_ViewBinding<T extends OaNoticeActivity> implements Unbinder {
  protected T target;

  public OaNoticeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is "required", so it fails if the view is missing or has another type; the
    // quoted text names the affected field.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.xImageView2 = finder.findRequiredViewAsType(source, R.id.imageview, "field 'xImageView2'", XImageView2.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", WebView.class);
    target.mDateTv = finder.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here rather than silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.xImageView2 = null;
    target.mContent = null;
    target.mDateTv = null;

    this.target = null;
  }
}
