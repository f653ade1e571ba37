/*
 * Binds the five view fields of RouteActivity by looking up each required view by id and casting
 * it to its declared type. unbind nulls those fields and the stored target, and a second call
 * throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class RouteActivity_ViewBinding<T extends RouteActivity> implements Unbinder {
    protected T target;

    public RouteActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.rvRoute = finder.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
        target.tvStation = finder.findRequiredViewAsType(source, R.id.tv_order_car_station, "field 'tvStation'", TextView.class);
        target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvNo'", TextView.class);
        target.tvItemNo = finder.findRequiredViewAsType(source, R.id.tv_order_item_no, "field 'tvItemNo'", TextView.class);
        target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so repeated calls fail instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvRoute = null;
        target.tvStation = null;
        target.tvNo = null;
        target.tvItemNo = null;
        target.etSearch = null;

        this.target = null;
    }
}
