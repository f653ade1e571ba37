/*
 * Connects MeFragment to its layout. The constructor finds each view in source and assigns the six
 * view fields on the target. It also attaches click listeners that call the target's click
 * methods, and keeps every clickable view in a private field. unbind() undoes all of this in
 * reverse: it nulls the target's fields, detaches and drops the listeners, and clears target. The
 * description strings passed to the finder name the field and method in the error raised when a
 * required view is missing from the layout.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClickItemView;
import com.thinkcool.circletextimageview.CircleTextImageView;

import dalrenix.sinforstaff.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view, so that unbind() can remove its listener
   * later.
   */
  private View view2131296475;

  private View view2131297365;

  private View view2131297246;

  private View view2131296456;

  private View view2131296465;

  private View view2131296473;

  private View view2131296560;

  private View view2131296470;

  private View view2131296471;

  private View view2131296459;

  private View view2131296469;

  private View view2131296363;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mUsername = finder.findRequiredViewAsType(source, R.id.tv_business_header_username, "field 'mUsername'", TextView.class);
    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.iv_business_header_head, "field 'mHeadImg'", CircleTextImageView.class);
    // clv_update is both a field and a click target. It is found once, cast to ClickItemView for
    // the field, and kept for unbinding.
    view = finder.findRequiredView(source, R.id.clv_update, "field 'mUpdateCiv' and method 'updateClick'");
    target.mUpdateCiv = finder.castView(view, R.id.clv_update, "field 'mUpdateCiv'", ClickItemView.class);
    view2131296475 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it. A quick double tap therefore calls updateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mUpData' and method 'upDataClick'");
    target.mUpData = finder.castView(view, R.id.tv_data, "field 'mUpData'", ClickItemView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upDataClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "field 'mSignBtn' and method 'signBtn'");
    target.mSignBtn = finder.castView(view, R.id.sign, "field 'mSignBtn'", Button.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signBtn();
      }
    });
    // mainView is bound only as a field and has no listener, so it needs no private field.
    target.mainView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'mainView'", LinearLayout.class);
    // This binding is for the method only: no field is set on the target, and the view is kept
    // just to detach its listener.
    view = finder.findRequiredView(source, R.id.clv_about, "method 'aboutClick'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_message, "method 'messageClick'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_setting, "method 'settingClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ele_setting, "method 'print_setting'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print_setting();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_qrcode, "method 'qrcodeClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_questions, "method 'questionClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_change_pwd, "method 'changePwdClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.clv_qiandao, "method 'qiandaoClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiandaoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logOutClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOutClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind() throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the fragment holds no views after
    // unbinding.
    target.mUsername = null;
    target.mHeadImg = null;
    target.mUpdateCiv = null;
    target.mUpData = null;
    target.mSignBtn = null;
    target.mainView = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling the
    // target.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;

    this.target = null;
  }
}
