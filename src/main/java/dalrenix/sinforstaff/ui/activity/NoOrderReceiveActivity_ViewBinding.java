/*
 * Attaches click handlers to the six buttons of the no-order pickup screen; each handler forwards
 * to the matching NoOrderReceiveActivity method, and unbind removes them again. No view is stored
 * in the activity. Each clicked view is kept in a private field of this binding only so that
 * unbind can clear its listener. Every lookup is required, so a layout missing any of the six ids
 * fails during construction.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

/**
 * 无订单揽件
 */
public class NoOrderReceiveActivity_ViewBinding<T extends NoOrderReceiveActivity> implements Unbinder {
    /**
     * Activity that receives the clicks. unbind sets it to null, which makes a second unbind
     * throw.
     */
    protected T target;

    /**
     * Real-name button, held so that unbind can remove its listener.
     */
    private View view2131297058;

    public NoOrderReceiveActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The local view is reassigned for each button. The field copy is what keeps each button
        // reachable after the constructor returns.
        view = finder.findRequiredView(source, R.id.real_name, "method 'realnameClick'");
        view2131297058 = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // does not start two site checks or two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.realnameClick();
            }
        });
        view = finder.findRequiredView(source, R.id.scanning, "method 'scanningClick'");
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanningClick();
            }
        });
        view = finder.findRequiredView(source, R.id.entry, "method 'entryClick'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.entryClick();
            }
        });
        view = finder.findRequiredView(source, R.id.return_btn, "method 'returnClick'");
        view2131297098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.returnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.weight_btn, "method 'weightClick'");
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.weightClick();
            }
        });
        view = finder.findRequiredView(source, R.id.datoubi_btn, "method 'datoubiClick'");
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.datoubiClick();
            }
        });
    }

    /**
     * These fields are declared after the constructor but assigned inside it; declaration order
     * has no effect.
     */
    private View view2131297194;

    private View view2131296569;

    private View view2131297098;

    private View view2131297632;

    private View view2131296519;

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its reference is dropped. The listeners capture target
        // and would otherwise keep the activity reachable from the views.
        view2131297058.setOnClickListener(null);
        view2131297058 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131297098.setOnClickListener(null);
        view2131297098 = null;
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;

        this.target = null;
    }
}
