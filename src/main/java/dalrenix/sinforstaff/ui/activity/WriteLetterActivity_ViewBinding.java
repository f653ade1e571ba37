/*
 * Wires WriteLetterActivity to its layout. The constructor finds the picture grid, the five form
 * fields and the save button, assigns the views to the activity, and routes grid item clicks to
 * addPhoto and save clicks to submit. unbind() nulls every field it set, detaches both listeners
 * and clears target, so a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.NormalFormInputView;
import dalrenix.sinforstaff.ui.view.NormalFormSelectView;
import dalrenix.sinforstaff.ui.view.NormalFormTextAreaView;

public class WriteLetterActivity_ViewBinding<T extends WriteLetterActivity> implements Unbinder {
  protected T target;

  private View gvPicturesView;

  private View saveView;

  public WriteLetterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with this descriptive string if the layout has no gv_pictures view,
    // naming the field and method that depend on it.
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    gvPicturesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
    // Each form field is looked up and cast to its custom view type in one step; a wrong type in
    // the layout fails here rather than later in the activity.
    target.mLetterContent = finder.findRequiredViewAsType(source, R.id.letter_content, "field 'mLetterContent'", NormalFormTextAreaView.class);
    target.mLetterTitle = finder.findRequiredViewAsType(source, R.id.letter_title, "field 'mLetterTitle'", NormalFormInputView.class);
    target.mLetterType = finder.findRequiredViewAsType(source, R.id.letter_type, "field 'mLetterType'", NormalFormSelectView.class);
    target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", NormalFormInputView.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", NormalFormInputView.class);
    // The save button has no field in the activity, so the view is kept only in saveView for
    // unbind() to detach its listener.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'submit'");
    saveView = view;
    // Debouncing ignores further clicks while one is being handled, which keeps a double tap from
    // starting two submits.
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
    // Guards against a second unbind(), because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvpictures = null;
    target.mLetterContent = null;
    target.mLetterTitle = null;
    target.mLetterType = null;
    target.mEmail = null;
    target.mTelephone = null;

    ((AdapterView<?>) gvPicturesView).setOnItemClickListener(null);
    gvPicturesView = null;

    saveView.setOnClickListener(null);
    saveView = null;

    // Clearing target last is what makes the guard at the top reject a repeat call.
    this.target = null;
  }
}
