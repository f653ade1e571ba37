/*
 * Binds the reply screen's save button and content input by looking up required views in a source
 * and casting them to their types. A debouncing click listener on the save button calls the
 * target's saveClick. unbind clears both fields, detaches the click listener and drops the target.
 * A second unbind throws because the target is already null.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class ReplyQuestionActivity_ViewBinding<T extends ReplyQuestionActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the save button view so unbind can remove its click listener after the target field
     * has been cleared.
     */
    private View view2131296385;

    public ReplyQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'saveClick'");
        target.saveBtn = finder.castView(view, R.id.btn_save, "field 'saveBtn'", XButton.class);
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClick();
            }
        });

        target.mContentTxt = finder.findRequiredViewAsType(source, R.id.content, "field 'mContentTxt'", MultiEditInputView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.saveBtn = null;
        target.mContentTxt = null;

        // The click listener holds the target, so it is detached here before the view reference is
        // dropped.
        view2131296385.setOnClickListener(null);
        view2131296385 = null;

        this.target = null;
    }
}
