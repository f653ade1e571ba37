/*
 * Wires WentiFankuiActivity to its layout. The constructor looks up the picture grid, the text
 * input and the save button, stores the views in the activity's fields, and routes grid item
 * clicks to addPhoto and save clicks to saveClick. unbind() clears those fields and listeners, and
 * a second call throws because target is by then null.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;

import dalrenix.sinforstaff.R;

public class WentiFankuiActivity_ViewBinding<T extends WentiFankuiActivity> implements Unbinder {
  protected T target;

  private View gvPicturesView;

  private View saveView;

  public WentiFankuiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The descriptive string names the field and method that need this id, and Butter Knife uses
    // it in the error raised when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    gvPicturesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
    target.mReason = finder.findRequiredViewAsType(source, R.id.content, "field 'mReason'", MultiEditInputView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveView = view;
    // Butter Knife's debouncing listener ignores further clicks while one is being handled, so a
    // quick double tap does not submit twice.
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
    // target is nulled at the end of unbind(), so this check makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvpictures = null;
    target.mReason = null;

    ((AdapterView<?>) gvPicturesView).setOnItemClickListener(null);
    gvPicturesView = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
