/*
 * Connects BreakageActivity's annotated fields and handlers to its layout views. The constructor
 * looks up each required view by id, assigns the activity fields, and installs listeners. These
 * forward grid item taps to addPhoto, and clicks on the category label, scan icon and save button
 * to breakType, qrcode and savePic. The four view fields keep those views so unbind can detach the
 * listeners and clear every reference.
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

public class BreakageActivity_ViewBinding<T extends BreakageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners installed in the constructor.
   */
  private View view2131296632;

  private View view2131296338;

  private View view2131297192;

  private View view2131296385;

  public BreakageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.mclearEdit = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'mclearEdit'", ClearEditText.class);
    target.inputView = finder.findRequiredViewAsType(source, R.id.content, "field 'inputView'", MultiEditInputView.class);
    // One lookup serves both the gvpictures field and the item listener, and the view is then cast
    // to GridView for the field.
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    view2131296632 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.breaktype, "field 'mBreakTypeTv' and method 'breakType'");
    target.mBreakTypeTv = finder.castView(view, R.id.breaktype, "field 'mBreakTypeTv'", TextView.class);
    view2131296338 = view;
    // DebouncingOnClickListener, rather than a plain listener, is ButterKnife's guard against
    // repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.breakType();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_img, "method 'qrcode'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.qrcode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'savePic'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.savePic();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mclearEdit = null;
    target.inputView = null;
    target.gvpictures = null;
    target.mBreakTypeTv = null;

    ((AdapterView<?>) view2131296632).setOnItemClickListener(null);
    view2131296632 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
