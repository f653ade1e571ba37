/*
 * Looks up PayRecordActivity's views in source, fills its four view fields and wires six views to
 * clickMenu. Three of those views are also fields, and three are click targets only. Each clicked
 * view is kept in its own field so unbind can detach its listener. unbind clears fields and
 * listeners and throws on a second call.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PayRecordActivity_ViewBinding<T extends PayRecordActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each numbered field keeps one clicked view for unbind; the constructor shows which id each
     * one holds.
     */
    private View view2131297617;

    private View view2131297616;

    private View view2131297626;

    private View view2131297625;

    private View view2131297618;

    private View view2131297615;

    public PayRecordActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A required lookup: ButterKnife fails the binding when the view is absent, and the
        // description string names the field in that error.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.search_button, "field 'mRecyclerView'", RecyclerView.class);
        // The shared view variable is reassigned for each id, so the cast, the stored reference
        // and the listener must all use the value just found.
        view = finder.findRequiredView(source, R.id.view, "field 'tvTotalMoney' and method 'clickMenu'");
        target.tvTotalMoney = finder.castView(view, R.id.view, "field 'tvTotalMoney'", TextView.class);
        view2131297617 = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling
        // clickMenu.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.value2, "field 'tvTotal' and method 'clickMenu'");
        target.tvTotal = finder.castView(view, R.id.value2, "field 'tvTotal'", TextView.class);
        view2131297615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.viewpager_inner, "field 'tvUnpay' and method 'clickMenu'");
        target.tvUnpay = finder.castView(view, R.id.viewpager_inner, "field 'tvUnpay'", TextView.class);
        view2131297625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        // view_focus, version and vip_per have no field in the activity, only a click; clickMenu
        // sends vip_per to the unpaid list and the other two to all records.
        view2131297618 = finder.findRequiredView(source, R.id.view_focus, "method 'clickMenu'");
        view2131297618.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view2131297616 = finder.findRequiredView(source, R.id.version, "method 'clickMenu'");
        view2131297616.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view2131297626 = finder.findRequiredView(source, R.id.vip_per, "method 'clickMenu'");
        view2131297626.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.tvTotalMoney = null;
        target.tvTotal = null;
        target.tvUnpay = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // listeners that refer to target.
        view2131297617.setOnClickListener(null);
        view2131297617 = null;
        view2131297615.setOnClickListener(null);
        view2131297615 = null;
        view2131297625.setOnClickListener(null);
        view2131297625 = null;
        view2131297618.setOnClickListener(null);
        view2131297618 = null;
        view2131297616.setOnClickListener(null);
        view2131297616 = null;
        view2131297626.setOnClickListener(null);
        view2131297626 = null;

        this.target = null;
    }
}
