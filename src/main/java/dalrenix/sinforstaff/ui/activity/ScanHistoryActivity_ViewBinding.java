/*
 * Binds a ScanHistoryActivity's view fields and click handlers to views in its layout, and later
 * detaches them. The constructor looks up each view by resource id through the Finder. Where the
 * activity has a field for the view, it casts the view into that field. It keeps the view in a
 * private field and installs a debouncing click listener that forwards taps to a method on the
 * activity. unbind reverses this: it nulls the activity's fields, removes every listener, drops
 * the kept views and clears target. The constructor must therefore finish before unbind is called,
 * since unbind dereferences all fifteen kept views.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClickItemView;

import dalrenix.sinforstaff.R;

/**
 * The type parameter lets a subclass of ScanHistoryActivity be bound too; its fields are assigned
 * directly, so they must be visible from this package.
 */
public class ScanHistoryActivity_ViewBinding<T extends ScanHistoryActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these private views is kept only so unbind can remove its listener after the
   * activity's own fields have been nulled.
   */
  private View fromDateClickView;

  private View toDateClickView;

  private View shouJianClickView;

  private View faJianClickView;

  private View daoJianClickView;

  private View paiJianClickView;

  private View chenZhongClickView;

  private View liuCangClickView;

  private View hdDaoJianClickView;

  private View hdFaJianClickView;

  private View tjDaoJianClickView;

  private View tjFaJianClickView;

  private View lockClickView;

  private View unLockClickView;

  private View checkClickView;

  /**
   * The constructor assigns fields and attaches listeners as it goes, so a failure on a later
   * lookup leaves the earlier fields already set. The source argument is handed unchanged to every
   * Finder call.
   */
  public ScanHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.from_date, "field 'fromDate' and method 'fromDateClick'");
    // The same view instance becomes both the activity's field and the listener's host, so the
    // field and the kept reference always point at one view.
    target.fromDate = finder.castView(view, R.id.from_date, "field 'fromDate'", TextView.class);
    fromDateClickView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a double
    // tap runs fromDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fromDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'toDateClick'");
    target.toDate = finder.castView(view, R.id.to_date, "field 'toDate'", TextView.class);
    toDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDateClick();
      }
    });
    // llStatus and mLine5 get no listener, so no private view is kept for them and unbind only
    // nulls their fields.
    target.llStatus = finder.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.mLine5 = finder.findRequiredView(source, R.id.v_line_5, "field 'mLine5'");
    // The twelve ClickItemView rows from here down all forward to the single itemClick method.
    // Each passes the tapped view so the activity can tell which row was pressed.
    view = finder.findRequiredView(source, R.id.tv_shoujian, "field 'tvShouJian' and method 'itemClick'");
    target.tvShouJian = finder.castView(view, R.id.tv_shoujian, "field 'tvShouJian'", ClickItemView.class);
    shouJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fajian, "field 'tvFaJian' and method 'itemClick'");
    target.tvFaJian = finder.castView(view, R.id.tv_fajian, "field 'tvFaJian'", ClickItemView.class);
    faJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daojian, "field 'tvDaoJian' and method 'itemClick'");
    target.tvDaoJian = finder.castView(view, R.id.tv_daojian, "field 'tvDaoJian'", ClickItemView.class);
    daoJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paijian, "field 'tvPaiJian' and method 'itemClick'");
    target.tvPaiJian = finder.castView(view, R.id.tv_paijian, "field 'tvPaiJian'", ClickItemView.class);
    paiJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chenzhong, "field 'tvChenZhong' and method 'itemClick'");
    target.tvChenZhong = finder.castView(view, R.id.tv_chenzhong, "field 'tvChenZhong'", ClickItemView.class);
    chenZhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_liucang, "field 'tvLiuCang' and method 'itemClick'");
    target.tvLiuCang = finder.castView(view, R.id.tv_liucang, "field 'tvLiuCang'", ClickItemView.class);
    liuCangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hd_daojian, "field 'tvHdDaoJian' and method 'itemClick'");
    target.tvHdDaoJian = finder.castView(view, R.id.tv_hd_daojian, "field 'tvHdDaoJian'", ClickItemView.class);
    hdDaoJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hd_fajian, "field 'tvHdFaJian' and method 'itemClick'");
    target.tvHdFaJian = finder.castView(view, R.id.tv_hd_fajian, "field 'tvHdFaJian'", ClickItemView.class);
    hdFaJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tj_daojian, "field 'tvTjDaoJian' and method 'itemClick'");
    target.tvTjDaoJian = finder.castView(view, R.id.tv_tj_daojian, "field 'tvTjDaoJian'", ClickItemView.class);
    tjDaoJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tj_fajian, "field 'tvTjFaJian' and method 'itemClick'");
    target.tvTjFaJian = finder.castView(view, R.id.tv_tj_fajian, "field 'tvTjFaJian'", ClickItemView.class);
    tjFaJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock' and method 'itemClick'");
    target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'", ClickItemView.class);
    lockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unlock, "field 'tvUnLock' and method 'itemClick'");
    target.tvUnLock = finder.castView(view, R.id.tv_unlock, "field 'tvUnLock'", ClickItemView.class);
    unLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // btn_check has a click method but no activity field, so checkClickView is the only reference
    // to it.
    view = finder.findRequiredView(source, R.id.btn_check, "method 'checkClick'");
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the activity's fields can still be cleared after this.target is
    // reset at the end.
    T target = this.target;
    // Calling unbind a second time fails here because the last step of the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops it from holding onto views after the layout is
    // gone.
    target.fromDate = null;
    target.toDate = null;
    target.llStatus = null;
    target.mLine5 = null;
    target.tvShouJian = null;
    target.tvFaJian = null;
    target.tvDaoJian = null;
    target.tvPaiJian = null;
    target.tvChenZhong = null;
    target.tvLiuCang = null;
    target.tvHdDaoJian = null;
    target.tvHdFaJian = null;
    target.tvTjDaoJian = null;
    target.tvTjFaJian = null;
    target.tvLock = null;
    target.tvUnLock = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity. It has to happen before the kept view reference is dropped on the
    // following line.
    fromDateClickView.setOnClickListener(null);
    fromDateClickView = null;
    toDateClickView.setOnClickListener(null);
    toDateClickView = null;
    shouJianClickView.setOnClickListener(null);
    shouJianClickView = null;
    faJianClickView.setOnClickListener(null);
    faJianClickView = null;
    daoJianClickView.setOnClickListener(null);
    daoJianClickView = null;
    paiJianClickView.setOnClickListener(null);
    paiJianClickView = null;
    chenZhongClickView.setOnClickListener(null);
    chenZhongClickView = null;
    liuCangClickView.setOnClickListener(null);
    liuCangClickView = null;
    hdDaoJianClickView.setOnClickListener(null);
    hdDaoJianClickView = null;
    hdFaJianClickView.setOnClickListener(null);
    hdFaJianClickView = null;
    tjDaoJianClickView.setOnClickListener(null);
    tjDaoJianClickView = null;
    tjFaJianClickView.setOnClickListener(null);
    tjFaJianClickView = null;
    lockClickView.setOnClickListener(null);
    lockClickView = null;
    unLockClickView.setOnClickListener(null);
    unLockClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;

    // Cleared last, after every field and listener, so the guard above catches any repeated call.
    this.target = null;
  }
}
