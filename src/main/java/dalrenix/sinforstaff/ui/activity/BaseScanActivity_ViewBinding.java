/*
 * Assigns the views of the scan layout to the fields of a BaseScanActivity and clears them again.
 * The constructor looks up each view by resource id and stores it in the target. unbind nulls the
 * same fields and then drops target, so a second unbind throws. No click listeners are attached,
 * so the binding keeps no view references of its own.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.swipemenu.SwipeMenuRecyclerView;

import dalrenix.sinforstaff.R;

public class BaseScanActivity_ViewBinding<T extends BaseScanActivity> implements Unbinder {
    protected T target;

    /**
     * Any id missing from source makes findRequiredView throw at that line, naming the field from
     * the quoted string; fields assigned before it stay assigned.
     */
    public BaseScanActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mLlCar = finder.findRequiredViewAsType(source, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
        target.mLlCarRoute = finder.findRequiredViewAsType(source, R.id.ll_car_route, "field 'mLlCarRoute'", LinearLayout.class);
        target.mLlStation = finder.findRequiredViewAsType(source, R.id.ll_station, "field 'mLlStation'", LinearLayout.class);
        target.mLlWeightType = finder.findRequiredViewAsType(source, R.id.ll_weight_type, "field 'mLlWeightType'", LinearLayout.class);
        target.mLlWeight = finder.findRequiredViewAsType(source, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
        target.mCarNo = finder.findRequiredViewAsType(source, R.id.et_car_no, "field 'mCarNo'", ClearEditText.class);
        target.mCarRoute = finder.findRequiredViewAsType(source, R.id.et_route, "field 'mCarRoute'", ClearEditText.class);
        target.mSelectCar = finder.findRequiredViewAsType(source, R.id.tv_select_car, "field 'mSelectCar'", TextView.class);
        target.mSelectLine = finder.findRequiredViewAsType(source, R.id.tv_select_line, "field 'mSelectLine'", TextView.class);
        target.mRouteName = finder.findRequiredViewAsType(source, R.id.tv_route_name, "field 'mRouteName'", TextView.class);
        target.mNextRoute = finder.findRequiredViewAsType(source, R.id.tv_next_route, "field 'mNextRoute'", TextView.class);
        target.rgWeight = finder.findRequiredViewAsType(source, R.id.rg_weight, "field 'rgWeight'", RadioGroup.class);
        target.mWeight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", ClearEditText.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_rcv_order, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mStation = finder.findRequiredViewAsType(source, R.id.tv_order_car_station, "field 'mStation'", TextView.class);
        target.mOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mOrderNo'", TextView.class);
        // The divider lines and btnSelectNo are declared as plain View, so they use
        // findRequiredView with no cast.
        target.mView = finder.findRequiredView(source, R.id.v_line_1, "field 'mView'");
        target.mView2 = finder.findRequiredView(source, R.id.v_line_2, "field 'mView2'");
        target.mView3 = finder.findRequiredView(source, R.id.v_line_3, "field 'mView3'");
        target.btnSelectRoute = finder.findRequiredViewAsType(source, R.id.btn_select_route, "field 'btnSelectRoute'", Button.class);
        target.btnSelectNo = finder.findRequiredView(source, R.id.btn_select_no, "field 'btnSelectNo'");
        target.ivInput = finder.findRequiredViewAsType(source, R.id.iv_input, "field 'ivInput'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the check and the assignments below all work on one reference.
        T target = this.target;
        // Guards against a second unbind, when target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled, leaving the activity with no references to
        // its views.
        target.mLlCar = null;
        target.mLlCarRoute = null;
        target.mLlStation = null;
        target.mLlWeightType = null;
        target.mLlWeight = null;
        target.mCarNo = null;
        target.mCarRoute = null;
        target.mSelectCar = null;
        target.mSelectLine = null;
        target.mRouteName = null;
        target.mNextRoute = null;
        target.rgWeight = null;
        target.mWeight = null;
        target.mRecyclerView = null;
        target.mStation = null;
        target.mOrderNo = null;
        target.mView = null;
        target.mView2 = null;
        target.mView3 = null;
        target.btnSelectRoute = null;
        target.btnSelectNo = null;
        target.ivInput = null;

        // Cleared last so that any later unbind hits the check above.
        this.target = null;
    }
}
