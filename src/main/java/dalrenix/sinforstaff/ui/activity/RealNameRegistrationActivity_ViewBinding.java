/*
 * Connects RealNameRegistrationActivity to its layout. The constructor fetches each required view
 * by id into the activity's fields. It routes taps on the later, register and card views to
 * onLater, onRegister and onCard through debouncing listeners. It keeps those three views so
 * unbind can detach their listeners after nulling every field. target acts as the bound flag, so a
 * second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class RealNameRegistrationActivity_ViewBinding<T extends RealNameRegistrationActivity> implements Unbinder {
  protected T target;

  private View tvLaterView;

  private View tvRegisterView;

  private View tvCardView;

  public RealNameRegistrationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = finder.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    View view;
    // tv_later is both a field and a click target. It is fetched once as a plain View for the
    // listener, then cast to TextView for the field. The description names both uses for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.tv_later, "field 'tvLater' and method 'onLater'");
    target.tvLater = finder.castView(view, R.id.tv_later, "field 'tvLater'", TextView.class);
    tvLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLater();
      }
    });
    target.tvChannel = finder.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardId = finder.findRequiredViewAsType(source, R.id.tv_cardid, "field 'tvCardId'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "method 'onCard'");
    tvCardView = view;
    // Suppresses near-simultaneous repeat taps, each of which would otherwise call onCard and
    // launch the camera.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.tvLater = null;
    target.tvChannel = null;
    target.tvName = null;
    target.tvCardId = null;
    target.tvTime = null;

    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    tvCardView.setOnClickListener(null);
    tvCardView = null;

    this.target = null;
  }
}
