/*
 * Connects RealNameInfoActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's field, and wires the change link and the register button
 * to onChange and onBtnRegister. unbind reverses this by nulling every field and removing both
 * listeners, so the activity no longer holds views; a second unbind throws.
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

public class RealNameInfoActivity_ViewBinding<T extends RealNameInfoActivity> implements Unbinder {
  protected T target;

  private View tvChangeView;

  private View btnRegisterView;

  public RealNameInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each description string names the field or method in the error raised when the id is missing
    // or the view has the wrong type.
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = finder.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    target.tvChannel = finder.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardId = finder.findRequiredViewAsType(source, R.id.tv_cardid, "field 'tvCardId'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onChange'");
    tvChangeView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onBtnRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: the constructor sets it and unbind clears it last, so
    // calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.tvChannel = null;
    target.tvName = null;
    target.tvCardId = null;
    target.tvTime = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    this.target = null;
  }
}
