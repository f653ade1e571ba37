/*
 * Binds NumberCheckFragment's label, number input and check button to their ids in source. It
 * wires the check button and the scan icon to checkClick and scanClick through debounced click
 * listeners. The two clickable views are also kept in private fields so unbind can remove their
 * listeners, null the fragment fields and drop the target.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class NumberCheckFragment_ViewBinding<T extends NumberCheckFragment> implements Unbinder {
  protected T target;

  /**
   * Both fields hold views that got click listeners, kept so that unbind can detach them.
   */
  private View view2131296350;

  private View view2131297192;

  public NumberCheckFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.nameTxt = finder.findRequiredViewAsType(source, R.id.txt_number, "field 'nameTxt'", TextView.class);
    target.numberEditTxt = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'numberEditTxt'", ClearEditText.class);
    // The check button needs both the typed mCheckBtn field and a listener, so it is found untyped
    // first and then cast.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'mCheckBtn' and method 'checkClick'");
    target.mCheckBtn = finder.castView(view, R.id.btn_check, "field 'mCheckBtn'", XButton.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_img, "method 'scanClick'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
  }

  /**
   * A second call throws, because the first call leaves target null; fields are nulled first, then
   * listeners are removed, then the target is dropped.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTxt = null;
    target.numberEditTxt = null;
    target.mCheckBtn = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;

    this.target = null;
  }
}
