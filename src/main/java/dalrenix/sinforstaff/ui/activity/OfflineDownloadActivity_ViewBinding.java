/*
 * Wires OfflineDownloadActivity to its layout. The constructor looks up each required view from
 * source, assigns it to the activity's fields, and attaches listeners that call searchClick,
 * textChange, downloadListClick and cityListClick. Views that carry listeners are also kept in
 * fields here so unbind can detach them. unbind clears all of this and may run only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class OfflineDownloadActivity_ViewBinding<T extends OfflineDownloadActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View cancelBtnView;

  private View editSearchView;

  /**
   * The same watcher instance is kept because removeTextChangedListener needs it to detach.
   */
  private TextWatcher editSearchTextWatcher;

  private View downloadListView;

  private View cityListView;

  public OfflineDownloadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the layout lacks the id or the view has the
    // wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_search, "field 'mRecyclerView'", XRecyclerView.class);
    target.mCompleteCity = finder.findRequiredViewAsType(source, R.id.rlv_complete_city, "field 'mCompleteCity'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'mSearchBtn' and method 'searchClick'");
    target.mSearchBtn = finder.castView(view, R.id.cancel_btn, "field 'mSearchBtn'", TextView.class);
    cancelBtnView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so one tap triggers searchClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mSearchTxt' and method 'textChange'");
    target.mSearchTxt = finder.castView(view, R.id.edit_search, "field 'mSearchTxt'", ClearEditText.class);
    editSearchView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    editSearchTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'downloadListClick'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    downloadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloadListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'cityListClick'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    cityListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cityListClick();
      }
    });
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mDownloadLl = finder.findRequiredViewAsType(source, R.id.download_list, "field 'mDownloadLl'", LinearLayout.class);
    target.mCityLl = finder.findRequiredViewAsType(source, R.id.city_list, "field 'mCityLl'", LinearLayout.class);
    target.mainView = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared so it no longer references the views.
    target.mRecyclerView = null;
    target.mCompleteCity = null;
    target.mSearchBtn = null;
    target.mSearchTxt = null;
    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mDownloadLl = null;
    target.mCityLl = null;
    target.mainView = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    downloadListView.setOnClickListener(null);
    downloadListView = null;
    cityListView.setOnClickListener(null);
    cityListView = null;

    this.target = null;
  }
}
