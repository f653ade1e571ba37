/*
 * Connects QuestionDetailActivity to its layout. It assigns the reply button and the four text
 * views from source. It routes reply-button taps to replyClick and taps on the order-number text
 * to orderClick, both through debounced listeners. The two clickable views are kept in private
 * fields so unbind can detach their listeners, clear all five activity fields and drop the target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class QuestionDetailActivity_ViewBinding<T extends QuestionDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296381;

  private View view2131296939;

  public QuestionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each description string names the field and method, and appears in the error raised when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.btn_reply, "field 'replyBtn' and method 'replyClick'");
    target.replyBtn = finder.castView(view, R.id.btn_reply, "field 'replyBtn'", XButton.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // mReply is bound and cleared in unbind, but it gets no listener.
    target.mReply = finder.findRequiredViewAsType(source, R.id.reply, "field 'mReply'", TextView.class);
    view = finder.findRequiredView(source, R.id.orderid, "field 'mOrderId' and method 'orderClick'");
    target.mOrderId = finder.castView(view, R.id.orderid, "field 'mOrderId'", TextView.class);
    view2131296939 = view;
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
    // Makes unbind single-use, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyBtn = null;
    target.mReply = null;
    target.mOrderId = null;
    target.mContent = null;
    target.mReason = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;

    this.target = null;
  }
}
