/*
 * Binds MessageActivity's message container, time and content text views and WebView on
 * construction. unbind nulls all four and then the target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.llMsg = finder.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // Binding fails for the whole activity if the web id is missing or is not a WebView.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMsg = null;
    target.mTime = null;
    target.mContent = null;
    target.mWebView = null;

    this.target = null;
  }
}
