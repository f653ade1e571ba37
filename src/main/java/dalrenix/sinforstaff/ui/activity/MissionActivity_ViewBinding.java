/*
 * Wires a MissionActivity's views and click handlers. The constructor looks up each view by id and
 * stores it in the target's field. The four radio buttons and the search icon also get a click
 * listener that calls a method on the target, and these five views are kept in private fields.
 * unbind() later clears the target's fields and detaches those listeners; it may run only once per
 * binding.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

/**
 * The type parameter lets a subclass of MissionActivity be bound through this same code.
 */
public class MissionActivity_ViewBinding<T extends MissionActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here so unbind() can remove their listeners after the target's
   * own fields have been cleared.
   */
  private View mRadioButton0View;

  private View mRadioButton1View;

  private View mRadioButton2View;

  private View mRadioButton3View;

  private View searchIvView;

  /**
   * source is the object that finder searches for the ids. findRequiredView and castView raise an
   * error if a view is missing or has the wrong type, and the description string names the field
   * and method in that error.
   */
  public MissionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRadioButton0' and method 'unreceiveMission'");
    target.mRadioButton0 = finder.castView(view, R.id.rb0, "field 'mRadioButton0'", RadioButton.class);
    mRadioButton0View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unreceiveMission();
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'cancleMission'");
    target.mRadioButton1 = finder.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    mRadioButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleMission();
      }
    });
    // The radio group gets no listener; clicks are handled on each button instead.
    target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.rb2, "field 'mRadioButton2' and method 'receiveMission'");
    target.mRadioButton2 = finder.castView(view, R.id.rb2, "field 'mRadioButton2'", RadioButton.class);
    mRadioButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveMission();
      }
    });
    view = finder.findRequiredView(source, R.id.rb3, "field 'mRadioButton3' and method 'todayMission'");
    target.mRadioButton3 = finder.castView(view, R.id.rb3, "field 'mRadioButton3'", RadioButton.class);
    mRadioButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayMission();
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The search text field is bound for reading only, so no view reference is kept for it.
    target.searchEd = finder.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind(), so a second call fails here instead of
    // touching the cleared views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mTabRadioGroup = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.searchIv = null;
    target.searchEd = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity in memory after unbinding.
    mRadioButton0View.setOnClickListener(null);
    mRadioButton0View = null;
    mRadioButton1View.setOnClickListener(null);
    mRadioButton1View = null;
    mRadioButton2View.setOnClickListener(null);
    mRadioButton2View = null;
    mRadioButton3View.setOnClickListener(null);
    mRadioButton3View = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;

    this.target = null;
  }
}
