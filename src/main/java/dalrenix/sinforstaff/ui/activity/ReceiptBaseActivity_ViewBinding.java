/*
 * Finds each bound view of a ReceiptBaseActivity in source through the Finder, casts it, and
 * stores it in the matching field of the target. It also wires the preview and next views to
 * previewClick and nextClick. The findRequired calls fail when a view is missing or has the wrong
 * type, with a message naming the field. The target and the two clickable views are kept so unbind
 * can null every bound field, detach both listeners and drop the target.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class ReceiptBaseActivity_ViewBinding<T extends ReceiptBaseActivity> implements Unbinder {
    protected T target;
    /**
     * The view wired to nextClick, kept so unbind can remove its listener.
     */
    private View view2131296901;
    /**
     * The view wired to previewClick, kept for the same reason.
     */
    private View view2131296964;

    public ReceiptBaseActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.mRecyclerView = (XRecyclerView) finder.findRequiredViewAsType(source, R.id.rlv_unprints, "field 'mRecyclerView'", XRecyclerView.class);
        // One view serves as both a field and a click target, so it is found once and then cast.
        View view = finder.findRequiredView(source, R.id.preview, "field 'mPreviewTxt' and method 'previewClick'");
        target.mPreviewTxt = (TextView) finder.castView(view, R.id.preview, "field 'mPreviewTxt'", TextView.class);
        this.view2131296964 = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap moves the day
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.previewClick();
            }
        });
        view = finder.findRequiredView(source, R.id.next, "field 'mNextTxt' and method 'nextClick'");
        target.mNextTxt = (TextView) finder.castView(view, R.id.next, "field 'mNextTxt'", TextView.class);
        this.view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.nextClick();
            }
        });
        target.mNowTxt = (TextView) finder.findRequiredViewAsType(source, R.id.middle, "field 'mNowTxt'", TextView.class);
        target.mRbUnPrint = (RadioButton) finder.findRequiredViewAsType(source, R.id.rb0, "field 'mRbUnPrint'", RadioButton.class);
        target.mRbPrint = (RadioButton) finder.findRequiredViewAsType(source, R.id.rb1, "field 'mRbPrint'", RadioButton.class);
        target.mRbMiddle = (RadioButton) finder.findRequiredViewAsType(source, R.id.rb2, "field 'mRbMiddle'", RadioButton.class);
        target.mTabRadioGroup = (RadioGroup) finder.findRequiredViewAsType(source, R.id.rg, "field 'mTabRadioGroup'", RadioGroup.class);
        target.mTimeSpinner = (Spinner) finder.findRequiredViewAsType(source, R.id.time_spinner, "field 'mTimeSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // The target is cleared at the end, so a second unbind call throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecyclerView = null;
        t.mPreviewTxt = null;
        t.mNextTxt = null;
        t.mNowTxt = null;
        t.mRbUnPrint = null;
        t.mRbPrint = null;
        t.mRbMiddle = null;
        t.mTabRadioGroup = null;
        t.mTimeSpinner = null;
        // Removing the listeners stops the views from keeping a reference to the activity.
        this.view2131296964.setOnClickListener(null);
        this.view2131296964 = null;
        this.view2131296901.setOnClickListener(null);
        this.view2131296901 = null;
        this.target = null;
    }
}
