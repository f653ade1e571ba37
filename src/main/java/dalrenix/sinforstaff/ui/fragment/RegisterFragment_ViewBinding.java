/*
 * Binds a RegisterFragment's view fields and click handlers to views located through ButterKnife's
 * Finder, and undoes that binding. The constructor looks up each required view and casts it to the
 * field's type. For each view that has a handler, it stores the view in a private field and
 * installs a debounced click listener, or an item-click listener for the picture grid, that
 * forwards to a fragment method. unbind reverses all of this once: it nulls the fragment's fields,
 * detaches every listener and clears target, so a second call throws IllegalStateException.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value as bindings already
   * released.
   */
  protected T target;

  /**
   * This field and the next eight each keep one view that received a listener, nine in all, so
   * unbind can detach it; for the two scan views they are the only reference, since the fragment
   * has no field for them.
   */
  private View view2131297426;

  private View view2131297547;

  private View view2131297523;

  private View view2131297174;

  private View view2131296385;

  private View view2131296371;

  private View view2131297541;

  private View view2131297192;

  private View view2131296714;

  /**
   * Each findRequired call throws if the id is absent from source or the view is not of the
   * expected class; the quoted text names the field or method in that error, so one missing id
   * fails the whole binding.
   */
  public RegisterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every view that also gets a listener.
    View view;
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.cet_number, "field 'tvNumber'", ClearEditText.class);
    target.tvLable = finder.findRequiredViewAsType(source, R.id.txt_number, "field 'tvLable'", TextView.class);
    target.etDisc = finder.findRequiredViewAsType(source, R.id.et_disc, "field 'etDisc'", EditText.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The view is fetched uncast because the same object is both cast into the field and kept for
    // attaching, and later removing, its listener.
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'clickLink'");
    target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    view2131297426 = view;
    // The debouncing listener forwards to doClick and ignores rapid repeated clicks, so one tap
    // reaches clickLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLink();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_situation, "field 'tvSituation' and method 'clickSituation'");
    target.tvSituation = finder.castView(view, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSituation();
      }
    });
    target.tvItemName = finder.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_repair_pre, "field 'tvRepairPre' and method 'clickRepair'");
    target.tvRepairPre = finder.castView(view, R.id.tv_repair_pre, "field 'tvRepairPre'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRepair();
      }
    });
    // The grid takes an item-click listener rather than a click listener, hence the cast to
    // AdapterView; addPhoto receives the parent, clicked child, position and row id unchanged.
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'rvPicture' and method 'addPhoto'");
    target.rvPicture = finder.castView(view, R.id.rv_picture, "field 'rvPicture'", GridView.class);
    view2131297174 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
    target.llLink = finder.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llState = finder.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.llRepairPre = finder.findRequiredViewAsType(source, R.id.ll_repair_pre, "field 'llRepairPre'", LinearLayout.class);
    target.llAreaNo = finder.findRequiredViewAsType(source, R.id.ll_area_no, "field 'llAreaNo'", LinearLayout.class);
    target.llPic = finder.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.etAreaNo = finder.findRequiredViewAsType(source, R.id.et_area_no, "field 'etAreaNo'", ClearEditText.class);
    target.cbNext = finder.findRequiredViewAsType(source, R.id.cb_next, "field 'cbNext'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'clickSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_problem, "field 'btnProblem' and method 'clickBtnProblem'");
    target.btnProblem = finder.castView(view, R.id.btn_problem, "field 'btnProblem'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnProblem();
      }
    });
    target.tvProblemName = finder.findRequiredViewAsType(source, R.id.tv_problem_name, "field 'tvProblemName'", TextView.class);
    target.llSetDesc = finder.findRequiredViewAsType(source, R.id.ll_set_desc, "field 'llSetDesc'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_set_desc, "field 'tvSetDesc' and method 'clickDesc'");
    target.tvSetDesc = finder.castView(view, R.id.tv_set_desc, "field 'tvSetDesc'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    // Only a handler is bound here: the fragment has no field for this view, so clickScan is
    // reached only through this listener.
    view = finder.findRequiredView(source, R.id.scan_img, "method 'clickScan'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_no, "method 'clickScanArea'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanArea();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second call before it reaches the view fields, which are already null and would fail
    // on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the views; only fields the constructor set are cleared.
    target.tvNumber = null;
    target.tvLable = null;
    target.etDisc = null;
    target.tvTips = null;
    target.tvLink = null;
    target.tvSituation = null;
    target.tvItemName = null;
    target.tvRepairPre = null;
    target.rvPicture = null;
    target.llLink = null;
    target.llState = null;
    target.llRepairPre = null;
    target.llAreaNo = null;
    target.llPic = null;
    target.etAreaNo = null;
    target.cbNext = null;
    target.btnSave = null;
    target.btnProblem = null;
    target.tvProblemName = null;
    target.llSetDesc = null;
    target.tvSetDesc = null;

    // Each listener is detached before its field is nulled; swapping the two steps would call the
    // method on null.
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    ((AdapterView<?>) view2131297174).setOnItemClickListener(null);
    view2131297174 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
