/*
 * Connects QianshoupicActivity to its layout. It finds the picture grid, the number field, the
 * scan icon and the save button in source, and assigns the grid and the field to the activity. It
 * routes grid item taps to addPhoto, scan taps to qrcode and save taps to savePic. The three views
 * that get listeners are kept in private fields so unbind can detach those listeners, clear the
 * activity's fields and drop the target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class QianshoupicActivity_ViewBinding<T extends QianshoupicActivity> implements Unbinder {
  protected T target;

  private View view2131296632;

  private View view2131297192;

  private View view2131296385;

  public QianshoupicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that failure's message.
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    view2131296632 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
    target.mclearEdit = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'mclearEdit'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.scan_img, "method 'qrcode'");
    view2131297192 = view;
    // The debouncing listener ignores repeat taps that arrive too close together, so a quick
    // double tap does not run qrcode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'savePic'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePic();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvpictures = null;
    target.mclearEdit = null;

    ((AdapterView<?>) view2131296632).setOnItemClickListener(null);
    view2131296632 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
