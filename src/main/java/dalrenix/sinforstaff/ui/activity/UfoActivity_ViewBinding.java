/*
 * Binds UfoActivity's views and handlers. The constructor looks up each view by id in source,
 * stores it in the activity's field and attaches a listener that forwards to the matching method.
 * Views that carry listeners are also kept here so unbind() can detach them. unbind() nulls both
 * the activity's fields and the kept views, and a second call throws IllegalStateException.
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

public class UfoActivity_ViewBinding<T extends UfoActivity> implements Unbinder {
  protected T target;

  private View picturesView;

  private View scheduleView;

  private View timeView;

  private View saveView;

  public UfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired lookups fail when the id is absent; the text argument names the field or
    // method for that error.
    target.inputView = finder.findRequiredViewAsType(source, R.id.content, "field 'inputView'", MultiEditInputView.class);
    View view;
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    picturesView = view;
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
    view = finder.findRequiredView(source, R.id.schedule, "field 'mScheduleTv' and method 'scheduleClick'");
    target.mScheduleTv = finder.castView(view, R.id.schedule, "field 'mScheduleTv'", TextView.class);
    scheduleView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely; the time and
    // save buttons are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTv' and method 'timeClick'");
    target.mTimeTv = finder.castView(view, R.id.time_text_view, "field 'mTimeTv'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick();
      }
    });
    target.mWeightEdt = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeightEdt'", ClearEditText.class);
    // The save button has no field; only its listener is attached, and the view is kept so
    // unbind() can remove that listener.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'savePic'");
    saveView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputView = null;
    target.gvpictures = null;
    target.mScheduleTv = null;
    target.mTimeTv = null;
    target.mWeightEdt = null;

    ((AdapterView<?>) picturesView).setOnItemClickListener(null);
    picturesView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Clearing target last means any further unbind() call hits the check at its start.
    this.target = null;
  }
}
