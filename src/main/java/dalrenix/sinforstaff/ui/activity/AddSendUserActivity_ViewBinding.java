/*
 * Binds the views and click handlers that AddSendUserActivity declares, so the activity gets its
 * name, phone, area, address and company inputs without looking them up itself. The constructor
 * finds each required view in the source and assigns it to the target's field. For the clickable
 * views it also installs a debouncing listener that forwards to the target's method. It keeps
 * those views in its own fields so that unbind can later detach every listener and clear the
 * target's references. unbind may be called only once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.classichu.lineseditview.LinesEditView;
import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;

public class AddSendUserActivity_ViewBinding<T extends AddSendUserActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the ok_btn view so that unbind can remove the listener set on it, since the target's
   * field is nulled first.
   */
  private View view2131296917;

  private View view2131297238;

  private View view2131296394;

  private View view2131296286;

  /**
   * Each findRequiredView* call fails if the id is missing or the view has the wrong type, so a
   * layout change that drops one of these ids breaks binding here.
   */
  public AddSendUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", ClearEditText.class);
    target.mUserArea = finder.findRequiredViewAsType(source, R.id.user_address, "field 'mUserArea'", AreaLocationPicker2.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", LinesEditView.class);
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'addClick'");
    target.mOkBtn = finder.castView(view, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    view2131296917 = view;
    // The DebouncingOnClickListener drops a rapid second tap, so addClick is not fired twice by a
    // double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.mCompany = finder.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", ClearEditText.class);
    target.text = finder.findRequiredViewAsType(source, R.id.address_shibie, "field 'text'", EditText.class);
    view = finder.findRequiredView(source, R.id.shibie, "field 'shibie' and method 'onViewClicked'");
    target.shibie = finder.castView(view, R.id.shibie, "field 'shibie'", LinearLayout.class);
    view2131297238 = view;
    // Both the shibie layout and btn_shibie forward to onViewClicked with the clicked view, so the
    // activity has to branch on that view to tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shibie, "field 'btnShibie' and method 'onViewClicked'");
    target.btnShibie = finder.castView(view, R.id.btn_shibie, "field 'btnShibie'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add view gets a click listener but no target field, so only this binding holds a
    // reference to it.
    view = finder.findRequiredView(source, R.id.add, "method 'addPhone'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhone();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing on the cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mPhone = null;
    target.mUserArea = null;
    target.mAddress = null;
    target.mOkBtn = null;
    target.mCompany = null;
    target.text = null;
    target.shibie = null;
    target.btnShibie = null;

    // Listeners are detached before the fields are nulled, so the views no longer hold callbacks
    // into the released activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;

    this.target = null;
  }
}
