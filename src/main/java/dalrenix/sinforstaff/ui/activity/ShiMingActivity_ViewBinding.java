/*
 * Connects ShiMingActivity's fields and click methods to views found in a source. The constructor
 * assigns each view field by id with a type check. For the eight clickable views it attaches a
 * DebouncingOnClickListener that calls the matching activity method, and it keeps those views in
 * private fields. unbind reverses this: it nulls every activity field, removes the eight
 * listeners, then drops the target, and it may be called only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XImageView2;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.NewAreaPicker;

public class ShiMingActivity_ViewBinding<T extends ShiMingActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields hold the eight views that receive click listeners, so unbind can detach
   * them.
   */
  private View view2131296986;

  private View view2131296318;

  private View view2131296619;

  private View view2131297217;

  private View view2131296985;

  private View view2131296500;

  private View view2131296480;

  private View view2131296481;

  /**
   * target is final because the anonymous listeners call its methods when a view is clicked.
   */
  public ShiMingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each lookup whose view also gets a click listener.
    View view;
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollView.class);
    target.idEdt = finder.findRequiredViewAsType(source, R.id.shenfengzheng_id, "field 'idEdt'", EditText.class);
    target.nameEdt = finder.findRequiredViewAsType(source, R.id.shenfengzheng_name, "field 'nameEdt'", EditText.class);
    target.nationalEdt = finder.findRequiredViewAsType(source, R.id.user_national, "field 'nationalEdt'", EditText.class);
    target.addrEdt = finder.findRequiredViewAsType(source, R.id.user_address, "field 'addrEdt'", EditText.class);
    target.manRb = finder.findRequiredViewAsType(source, R.id.man_rb, "field 'manRb'", RadioButton.class);
    target.womanRb = finder.findRequiredViewAsType(source, R.id.woman_rb, "field 'womanRb'", RadioButton.class);
    // One lookup serves both the mqrcode field and the mqrcode() click; the description string
    // names both, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.qr_sao, "field 'mqrcode' and method 'mqrcode'");
    // castView checks that the found view is an ImageView before assigning it.
    target.mqrcode = finder.castView(view, R.id.qr_sao, "field 'mqrcode'", ImageView.class);
    view2131296986 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs mqrcode() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mqrcode();
      }
    });
    // Same field-plus-method pattern for the map icon, which calls locationMap() on click.
    view = finder.findRequiredView(source, R.id.baidumap, "field 'mBaiduLocation' and method 'locationMap'");
    target.mBaiduLocation = finder.castView(view, R.id.baidumap, "field 'mBaiduLocation'", ImageView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationMap();
      }
    });
    target.mainView = finder.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
    target.mainLl = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.localaddress = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'localaddress'", ClearEditText.class);
    // The send and receive area pickers are both NewAreaPicker views, told apart only by their
    // ids.
    target.mSendClp = finder.findRequiredViewAsType(source, R.id.clp_send, "field 'mSendClp'", NewAreaPicker.class);
    target.mRecClp = finder.findRequiredViewAsType(source, R.id.clp_rec, "field 'mRecClp'", NewAreaPicker.class);
    target.mDeliveryNoCet = finder.findRequiredViewAsType(source, R.id.danzi_number, "field 'mDeliveryNoCet'", ClearEditText.class);
    target.mThingNameCet = finder.findRequiredViewAsType(source, R.id.thing_name, "field 'mThingNameCet'", ClearEditText.class);
    target.mRecNameCet = finder.findRequiredViewAsType(source, R.id.name_get, "field 'mRecNameCet'", ClearEditText.class);
    target.mRecPhoneCet = finder.findRequiredViewAsType(source, R.id.number_phone, "field 'mRecPhoneCet'", ClearEditText.class);
    target.mRecAddress = finder.findRequiredViewAsType(source, R.id.address_get, "field 'mRecAddress'", ClearEditText.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.user_number, "field 'mPhone'", ClearEditText.class);
    // The real-name button is both kept as a Button field and wired to getRealNameClick().
    view = finder.findRequiredView(source, R.id.get_realname_btn, "field 'mGetRealNameBtn' and method 'getRealNameClick'");
    target.mGetRealNameBtn = finder.castView(view, R.id.get_realname_btn, "field 'mGetRealNameBtn'", Button.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRealNameClick();
      }
    });
    // mContent must be a MultiEditInputView; a view of another type under this id fails the cast.
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", MultiEditInputView.class);
    view = finder.findRequiredView(source, R.id.select_goods, "field 'mSelectGoodsTxt' and method 'selectGoods'");
    target.mSelectGoodsTxt = finder.castView(view, R.id.select_goods, "field 'mSelectGoodsTxt'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoods();
      }
    });
    target.xImageView2 = finder.findRequiredViewAsType(source, R.id.item_grida_image, "field 'xImageView2'", XImageView2.class);
    target.mAvatarLl = finder.findRequiredViewAsType(source, R.id.avatar_ll, "field 'mAvatarLl'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.mLine_4 = finder.findRequiredView(source, R.id.v_line_4, "field 'mLine_4'");
    // From here on the views have click methods but no activity field; they are kept only in this
    // class so unbind can reach them.
    view = finder.findRequiredView(source, R.id.qr_cord, "method 'qrcode'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcode();
      }
    });
    view = finder.findRequiredView(source, R.id.crame, "method 'opencrame'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opencrame();
      }
    });
    // The two commit buttons call separate methods, commitClick() and commitAndGoOnClick().
    view = finder.findRequiredView(source, R.id.commit_btn, "method 'commitClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commit_goon_btn, "method 'commitAndGoOnClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAndGoOnClick();
      }
    });
  }

  /**
   * Leaves every bound field of the activity null, so it must run only once the activity no longer
   * uses those views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds references to any bound view.
    target.root = null;
    target.idEdt = null;
    target.nameEdt = null;
    target.nationalEdt = null;
    target.addrEdt = null;
    target.manRb = null;
    target.womanRb = null;
    target.mqrcode = null;
    target.mBaiduLocation = null;
    target.mainView = null;
    target.mainLl = null;
    target.localaddress = null;
    target.mSendClp = null;
    target.mRecClp = null;
    target.mDeliveryNoCet = null;
    target.mThingNameCet = null;
    target.mRecNameCet = null;
    target.mRecPhoneCet = null;
    target.mRecAddress = null;
    target.mPhone = null;
    target.mGetRealNameBtn = null;
    target.mContent = null;
    target.mSelectGoodsTxt = null;
    target.xImageView2 = null;
    target.mAvatarLl = null;
    target.mLine_4 = null;

    // Each listener refers to target, so removing them stops the views from calling into the
    // activity after unbind.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    // Cleared last; this is the value the check at the top of unbind tests.
    this.target = null;
  }
}
