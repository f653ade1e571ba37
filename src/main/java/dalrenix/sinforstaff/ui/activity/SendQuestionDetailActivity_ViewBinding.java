/*
 * Butter Knife binding for SendQuestionDetailActivity. The constructor stores the reply button,
 * the reply, content and reason text views, and the order id view in the activity's fields. It
 * routes clicks on btn_reply and orderid to replyClick and orderClick through debouncing
 * listeners. unbind nulls the fields, detaches both listeners, and may run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class SendQuestionDetailActivity_ViewBinding<T extends SendQuestionDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listeners after the target fields are cleared.
   */
  private View replyClickView;

  private View orderClickView;

  public SendQuestionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looked up with findRequiredView and then castView, rather than findRequiredViewAsType,
    // because the same view also needs a click listener.
    view = finder.findRequiredView(source, R.id.btn_reply, "field 'replyBtn' and method 'replyClick'");
    target.replyBtn = finder.castView(view, R.id.btn_reply, "field 'replyBtn'", XButton.class);
    replyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    target.mReply = finder.findRequiredViewAsType(source, R.id.reply, "field 'mReply'", TextView.class);
    view = finder.findRequiredView(source, R.id.orderid, "field 'mOrderId' and method 'orderClick'");
    target.mOrderId = finder.castView(view, R.id.orderid, "field 'mOrderId'", TextView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyBtn = null;
    target.mReply = null;
    target.mOrderId = null;
    target.mContent = null;
    target.mReason = null;

    replyClickView.setOnClickListener(null);
    replyClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;

    this.target = null;
  }
}
