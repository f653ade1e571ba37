/*
 * Connects an UnprintsActivity to its layout. The constructor finds each required view by id
 * through the Finder, stores it in the activity's @BindView fields, and attaches debounced click
 * listeners for previewClick, nextClick, onPrint and onClickSelect. The four clicked views are
 * kept in private fields so unbind() can detach their listeners. unbind() nulls every bound field
 * and works only once; the activity's loadFinish() checks for the null views it leaves behind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class UnprintsActivity_ViewBinding<T extends UnprintsActivity> implements Unbinder {
    protected T target;

    private View view2131296964;

    private View view2131296901;

    private View view2131296369;

    private View view2131297532;

    /**
     * The findRequired calls throw when a view is missing, and the description string names the
     * field or method in that error. Lookups run in this order, so a failure stops the fields that
     * follow from being set.
     */
    public UnprintsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_unprints, "field 'mRecyclerView'", XRecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.view_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
        // preview and next are both stored in a field, which lets initTitleView change their
        // visibility, and wired to a click method.
        view = finder.findRequiredView(source, R.id.preview, "field 'mPreviewTxt' and method 'previewClick'");
        target.mPreviewTxt = finder.castView(view, R.id.preview, "field 'mPreviewTxt'", TextView.class);
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previewClick();
            }
        });
        view = finder.findRequiredView(source, R.id.next, "field 'mNextTxt' and method 'nextClick'");
        target.mNextTxt = finder.castView(view, R.id.next, "field 'mNextTxt'", TextView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextClick();
            }
        });
        target.mNowTxt = finder.findRequiredViewAsType(source, R.id.middle, "field 'mNowTxt'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.cbSure = finder.findRequiredViewAsType(source, R.id.cb_sure, "field 'cbSure'", CheckBox.class);
        target.mRbUnPrint = finder.findRequiredViewAsType(source, R.id.rb0, "field 'mRbUnPrint'", RadioButton.class);
        target.mRbPrint = finder.findRequiredViewAsType(source, R.id.rb1, "field 'mRbPrint'", RadioButton.class);
        target.mTabRadioGroup = finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
        // The print button is stored so the activity can enable it and change its text, and it is
        // also wired to onPrint.
        view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onPrint'");
        target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrint();
            }
        });
        // tv_select is wired to onClickSelect but is not stored in any activity field.
        // view2131297532 is the only reference kept for unbind().
        view = finder.findRequiredView(source, R.id.tv_select, "method 'onClickSelect'");
        view2131297532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws rather than working on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mPreviewTxt = null;
        target.mNextTxt = null;
        target.mNowTxt = null;
        target.tvPrice = null;
        target.cbSure = null;
        target.mRbUnPrint = null;
        target.mRbPrint = null;
        target.mTabRadioGroup = null;
        target.btnPrint = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131297532.setOnClickListener(null);
        view2131297532 = null;

        this.target = null;
    }
}
