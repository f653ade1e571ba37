/*
 * Butter Knife binding for BounceActivity. The constructor looks up each annotated view in the
 * source, assigns it to the activity's fields, and attaches click listeners that call the
 * activity's @OnClick methods. It keeps the clickable views so unbind can later null the fields
 * and detach every listener. unbind can run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class BounceActivity_ViewBinding<T extends BounceActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131297508;

  private View view2131297061;

  private View view2131297511;

  private View view2131297236;

  private View view2131297152;

  private View view2131296374;

  public BounceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these IDs makes binding fail instead of
    // leaving a null field.
    target.mclearEdit = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'mclearEdit'", ClearEditText.class);
    // A view that is both a field and a click target is found once, cast to its field type, and
    // stored for unbind.
    view = finder.findRequiredView(source, R.id.type, "field 'mtype' and method 'type'");
    target.mtype = finder.castView(view, R.id.type, "field 'mtype'", TextView.class);
    view2131297508 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a view calls its
    // method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    view = finder.findRequiredView(source, R.id.return_type, "field 'mReturnType' and method 'returnTypeClick'");
    target.mReturnType = finder.castView(view, R.id.return_type, "field 'mReturnType'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.typecontent, "field 'mtypecontent' and method 'typecontent'");
    target.mtypecontent = finder.castView(view, R.id.typecontent, "field 'mtypecontent'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typecontent();
      }
    });
    target.zhuanlin = finder.findRequiredViewAsType(source, R.id.zhuantype, "field 'zhuanlin'", LinearLayout.class);
    target.sizelin = finder.findRequiredViewAsType(source, R.id.size_lin, "field 'sizelin'", LinearLayout.class);
    target.inputView = finder.findRequiredViewAsType(source, R.id.content, "field 'inputView'", MultiEditInputView.class);
    view = finder.findRequiredView(source, R.id.station, "field 'mstation' and method 'station'");
    target.mstation = finder.castView(view, R.id.station, "field 'mstation'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.station();
      }
    });
    target.mReturnTypeLl = finder.findRequiredViewAsType(source, R.id.return_type_ll, "field 'mReturnTypeLl'", LinearLayout.class);
    // scan_img and btn_save are click targets only, so they are found but assigned to no field.
    view = finder.findRequiredView(source, R.id.scan_img, "method 'qrcode'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'submit'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mclearEdit = null;
    target.mtype = null;
    target.mReturnType = null;
    target.mtypecontent = null;
    target.zhuanlin = null;
    target.sizelin = null;
    target.inputView = null;
    target.mstation = null;
    target.mReturnTypeLl = null;

    // Detaching the listeners stops the released views from calling back into the activity.
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
