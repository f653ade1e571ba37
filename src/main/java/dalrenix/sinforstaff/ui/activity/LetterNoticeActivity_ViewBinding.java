/*
 * Looks up four required views in the source by resource id and stores them, typed, into the
 * activity's fields when constructed. unbind nulls those fields and the held target, so it can
 * succeed only once per binding.
 */
package dalrenix.sinforstaff.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XImageView2;

import dalrenix.sinforstaff.R;

public class LetterNoticeActivity_ViewBinding<T extends LetterNoticeActivity> implements Unbinder {
  protected T target;

  public LetterNoticeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup names the field it fills, so a missing or wrongly typed view reports which field
    // failed instead of leaving it null.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.xImageView2 = finder.findRequiredViewAsType(source, R.id.imageview, "field 'xImageView2'", XImageView2.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", WebView.class);
    target.mDateTv = finder.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.xImageView2 = null;
    target.mContent = null;
    target.mDateTv = null;

    this.target = null;
  }
}
