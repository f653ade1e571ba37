/*
 * Wires SearchActivity's annotated fields and handlers to views found in the source, and undoes
 * the wiring on unbind. The constructor looks up each required view and stores it in the
 * activity's fields. It then attaches a text watcher and two click listeners that call back into
 * the activity. The views carrying listeners are kept so unbind can detach them, and unbind can
 * run only once.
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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View editSearchView;
  private TextWatcher editSearchTextWatcher;
  private View cancelBtnView;
  private View backIconView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id; the message names the field and method
    // that need it.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mSearchEdit' and method 'textChange'");
    target.mSearchEdit = finder.castView(view, R.id.edit_search, "field 'mSearchEdit'", ClearEditText.class);
    editSearchView = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every change, including clearing the box, so each edit triggers textChange and
        // a new suggestion request.
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'mSearchBtn' and method 'searchClick'");
    target.mSearchBtn = finder.castView(view, R.id.cancel_btn, "field 'mSearchBtn'", TextView.class);
    cancelBtnView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_search, "field 'mRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.back_icon, "method 'backClick'");
    backIconView = view;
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
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then listeners are detached from the kept views, so none of them
    // calls into the released activity.
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.mRecyclerView = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;

    this.target = null;
  }
}
