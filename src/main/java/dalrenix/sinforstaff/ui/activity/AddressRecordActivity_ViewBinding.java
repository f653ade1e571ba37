/*
 * Binds AddressRecordActivity's views and click handlers. The constructor looks up each required
 * view and assigns it to the target's field. The picture grid gets an item-click listener. The
 * address, area and save views get debouncing click listeners that call addPhoto, addressClick,
 * areaClick and saveClick. The clickable views are also kept here so that unbind can detach their
 * listeners after clearing the target's fields. unbind throws if it is called a second time.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class AddressRecordActivity_ViewBinding<T extends AddressRecordActivity> implements Unbinder {
  protected T target;

  private View view2131296632;

  private View view2131296290;

  private View view2131296307;

  private View view2131296385;

  public AddressRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The grid takes an item listener rather than a click listener, so addPhoto receives the
    // tapped position that it compares with image_url.size().
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    view2131296632 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'mAddressTxt' and method 'addressClick'");
    target.mAddressTxt = finder.castView(view, R.id.address, "field 'mAddressTxt'", TextView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.area, "field 'mAreaTxt' and method 'areaClick'");
    target.mAreaTxt = finder.castView(view, R.id.area, "field 'mAreaTxt'", TextView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaClick();
      }
    });
    target.mReason = finder.findRequiredViewAsType(source, R.id.content, "field 'mReason'", MultiEditInputView.class);
    target.mAddressDetail = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", ClearEditText.class);
    // btn_save is bound only to saveClick and not to a field, so the activity reaches the button
    // solely through this listener.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws rather than clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvpictures = null;
    target.mAddressTxt = null;
    target.mAreaTxt = null;
    target.mReason = null;
    target.mAddressDetail = null;

    ((AdapterView<?>) view2131296632).setOnItemClickListener(null);
    view2131296632 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    // Clearing target last makes any further unbind throw.
    this.target = null;
  }
}
