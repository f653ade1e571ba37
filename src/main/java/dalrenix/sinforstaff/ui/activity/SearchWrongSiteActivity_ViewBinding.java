/*
 * Connects SearchWrongSiteActivity to its layout. The constructor looks up the search box, the
 * cancel text and the list, fills the activity's fields, and attaches listeners that forward
 * typing to textchanged and back_icon taps to backClick. The views carrying listeners are kept in
 * fields so that unbind can detach them before the target is dropped.
 */
package dalrenix.sinforstaff.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class SearchWrongSiteActivity_ViewBinding<T extends SearchWrongSiteActivity> implements Unbinder {
  protected T target;

  private View view2131296557;

  private TextWatcher view2131296557TextWatcher;

  private View view2131296314;

  public SearchWrongSiteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout has no such id, so a
    // renamed id fails at bind time.
    target.mSearchEdit = finder.castView(view = finder.findRequiredView(source, R.id.edit_search, "field 'mSearchEdit' and method 'textchanged'"), R.id.edit_search, "field 'mSearchEdit'", ClearEditText.class);
    view2131296557 = view;
    // Only onTextChanged forwards, so textchanged runs once for every edit; the other two
    // callbacks do nothing.
    view2131296557TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textchanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296557TextWatcher);
    target.mSearchBtn = finder.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mSearchBtn'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_search, "field 'mRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.back_icon, "method 'backClick'");
    view2131296314 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has already
    // handled, so a double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared first. The text watcher and click listener are then removed, so the
    // views stop calling into the activity.
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.mRecyclerView = null;

    ((TextView) view2131296557).removeTextChangedListener(view2131296557TextWatcher);
    view2131296557TextWatcher = null;
    view2131296557 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    this.target = null;
  }
}
