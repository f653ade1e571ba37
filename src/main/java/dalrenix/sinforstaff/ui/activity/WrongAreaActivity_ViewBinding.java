/*
 * Attaches WrongAreaActivity's five view fields to layout views and routes clicks on five views to
 * its handler methods. The constructor does every lookup at once. unbind clears the fields,
 * detaches each listener through the kept view, and clears target last, so a second unbind throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class WrongAreaActivity_ViewBinding<T extends WrongAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Views that got a click listener, kept only so unbind can detach them.
   */
  private View view2131297195;

  private View view2131297646;

  private View view2131297127;

  private View view2131297192;

  private View view2131296385;

  public WrongAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or of another type, and the exception
    // message names the field.
    target.mclearEdit = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'mclearEdit'", ClearEditText.class);
    // schedule is both a field and a click source, so it is found once, cast for the field and
    // kept for unbind.
    view = finder.findRequiredView(source, R.id.schedule, "field 'mScheduleTv' and method 'scheduleClick'");
    target.mScheduleTv = finder.castView(view, R.id.schedule, "field 'mScheduleTv'", TextView.class);
    view2131297195 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleClick();
      }
    });
    target.inputView = finder.findRequiredViewAsType(source, R.id.content, "field 'inputView'", MultiEditInputView.class);
    view = finder.findRequiredView(source, R.id.wrong_site, "field 'mWrongStation' and method 'station'");
    target.mWrongStation = finder.castView(view, R.id.wrong_site, "field 'mWrongStation'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.station();
      }
    });
    view = finder.findRequiredView(source, R.id.right_site, "field 'mRightStation' and method 'site'");
    target.mRightStation = finder.castView(view, R.id.right_site, "field 'mRightStation'", TextView.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.site();
      }
    });
    // scan_img and btn_save carry only a handler, so the kept view is their sole reference here.
    view = finder.findRequiredView(source, R.id.scan_img, "method 'qrcode'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'submit'");
    view2131296385 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.mclearEdit = null;
    target.mScheduleTv = null;
    target.inputView = null;
    target.mWrongStation = null;
    target.mRightStation = null;

    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
