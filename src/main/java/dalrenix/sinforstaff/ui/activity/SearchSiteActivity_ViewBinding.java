/*
 * Connects SearchSiteActivity's fields to views in the source, sends every text change to
 * textchanged and back_icon clicks to backClick, and undoes this on unbind. cancel_btn is bound
 * only as a field, with no click listener. The edit box and the back icon are kept so unbind can
 * detach their listeners, and unbind may run once.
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

public class SearchSiteActivity_ViewBinding<T extends SearchSiteActivity> implements Unbinder {
  protected T target;

  private View editSearchView;
  private TextWatcher editSearchTextWatcher;
  private View backIconView;

  public SearchSiteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails when the layout has no edit_search view; the message names the field and method
    // needing it.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mSearchEdit' and method 'textchanged'");
    target.mSearchEdit = finder.castView(view, R.id.edit_search, "field 'mSearchEdit'", ClearEditText.class);
    editSearchView = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every change, a clear included, re-runs the filter through textchanged.
        target.textchanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    // Field only: a tap on this button reaches no activity method.
    target.mSearchBtn = finder.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mSearchBtn'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_search, "field 'mRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.back_icon, "method 'backClick'");
    backIconView = view;
    // Debounced, so a second tap arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled, then listeners are detached from the kept views, so none of them calls
    // into the released activity.
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.mRecyclerView = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;

    this.target = null;
  }
}
