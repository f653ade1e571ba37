/*
 * Assigns the title, image, WebView and date views to the activity's fields. There are no click
 * bindings, so unbind only nulls the fields and the target, and it throws IllegalStateException if
 * called twice.
 */
package dalrenix.sinforstaff.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XImageView2;

import dalrenix.sinforstaff.R;

public class GonggaoActivity_ViewBinding<T extends GonggaoActivity> implements Unbinder {
  protected T target;

  public GonggaoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.xImageView2 = finder.findRequiredViewAsType(source, R.id.imageview, "field 'xImageView2'", XImageView2.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", WebView.class);
    target.mDateTv = finder.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.xImageView2 = null;
    target.mContent = null;
    target.mDateTv = null;

    this.target = null;
  }
}
