/*
 * Binds SendFragment's entry button and recycler view from source, and routes entry clicks through
 * a debouncing listener to entryClick. unbind nulls both fields, removes the listener and clears
 * target. A second unbind therefore throws.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;

public class SendFragment_ViewBinding<T extends SendFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after target.entryBtn has been nulled.
     */
    private View view2131558614;

    public SendFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        view2131558614 = finder.findRequiredView(source, R.id.entry, "field 'entryBtn' and method 'entryClick'");
        target.entryBtn = finder.castView(view2131558614, R.id.entry, "field 'entryBtn'", XButton.class);
        view2131558614.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.entryClick();
            }
        });
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rlv_lists, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.entryBtn = null;
        target.mRecyclerView = null;

        view2131558614.setOnClickListener(null);
        view2131558614 = null;

        this.target = null;
    }
}
