/*
 * Wires a PaymentHistoryActivity's view fields and click handlers to its layout, and undoes that
 * on unbind. The constructor looks up each required view by resource ID through the Finder and
 * casts it into the target's field. Clickable views also get a DebouncingOnClickListener that
 * calls back into the target, and those views are kept in private fields. unbind clears the
 * target's fields, detaches each kept listener and drops the target, so it can run only once per
 * binding.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

/**
 * T lets the same binding serve subclasses of PaymentHistoryActivity, since every field and
 * handler it touches is reached through the target.
 */
public class PaymentHistoryActivity_ViewBinding<T extends PaymentHistoryActivity> implements Unbinder {
    /**
     * Views that received a click listener, kept only so unbind can detach them; for the query and
     * scan views these are the sole references, as the target has no field for them.
     */
    private View btnQuery;
    private View endTime;
    private View scan;
    /**
     * Set in the constructor and nulled last in unbind; a null here is how a repeated unbind is
     * detected.
     */
    protected T target;
    private View top;
    private View topS;
    private View type;
    private View way;

    public PaymentHistoryActivity_ViewBinding(final T t, Finder finder, Object obj) {
        this.target = t;
        // findRequiredViewAsType throws with the quoted field name if the ID is missing or of
        // another type, so a layout mismatch fails at bind time instead of leaving a null field.
        t.tvNumber = finder.findRequiredViewAsType(obj, R.id.chronometer, "field 'tvNumber'", ClearEditText.class);
        t.llTime = finder.findRequiredViewAsType(obj, R.id.main_ll, "field 'llTime'", LinearLayout.class);
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        View findRequiredView = finder.findRequiredView(obj, R.id.view_top_bar_bottom_line, "field 'tvType' and method 'clickType'");
        t.tvType = finder.castView(findRequiredView, R.id.view_top_bar_bottom_line, "field 'tvType'", TextView.class);
        this.type = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending on the main thread, so a quick double tap reaches clickType once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.clickType();
            }
        });
        View findRequiredView2 = finder.findRequiredView(obj, R.id.user_addr, "field 'tvState' and method 'clickState'");
        t.tvState = finder.castView(findRequiredView2, R.id.user_addr, "field 'tvState'", TextView.class);
        this.top = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.clickState();
            }
        });
        View findRequiredView3 = finder.findRequiredView(obj, R.id.tv_send_company, "field 'tvPayType' and method 'clickWay'");
        t.tvPayType = finder.castView(findRequiredView3, R.id.tv_send_company, "field 'tvPayType'", TextView.class);
        this.way = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.clickWay();
            }
        });
        // btnRg is bound as a field only; no listener for its checked changes is attached here.
        t.btnRg = finder.findRequiredViewAsType(obj, R.id.rl_message_root, "field 'btnRg'", RadioGroup.class);
        View findRequiredView4 = finder.findRequiredView(obj, R.id.tv_hide_tel, "field 'tvStartTime' and method 'startTimeClick'");
        t.tvStartTime = finder.castView(findRequiredView4, R.id.tv_hide_tel, "field 'tvStartTime'", TextView.class);
        this.topS = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.startTimeClick();
            }
        });
        View findRequiredView5 = finder.findRequiredView(obj, R.id.tv_goods_weight, "field 'tvEndTime' and method 'endTimeClick'");
        t.tvEndTime = finder.castView(findRequiredView5, R.id.tv_goods_weight, "field 'tvEndTime'", TextView.class);
        this.endTime = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.endTimeClick();
            }
        });
        t.tvBf = finder.findRequiredViewAsType(obj, R.id.tv_deal_tip, "field 'tvBf'", TextView.class);
        t.tvYf = finder.findRequiredViewAsType(obj, R.id.wheel, "field 'tvYf'", TextView.class);
        t.tvHk = finder.findRequiredViewAsType(obj, R.id.tv_name, "field 'tvHk'", TextView.class);
        t.tvOrderCount = finder.findRequiredViewAsType(obj, R.id.tv_record, "field 'tvOrderCount'", TextView.class);
        t.tvDfyf = finder.findRequiredViewAsType(obj, R.id.tv_item_state, "field 'tvDfyf'", TextView.class);
        t.tvPayCount = finder.findRequiredViewAsType(obj, R.id.tv_freight, "field 'tvPayCount'", TextView.class);
        t.mRecyclerView = finder.findRequiredViewAsType(obj, R.id.rv_sign_list, "field 'mRecyclerView'", XRecyclerView.class);
        t.mRefreshLayout = finder.findRequiredViewAsType(obj, R.id.refreshLayout, "field 'mRefreshLayout'", XRefreshLayout.class);
        // Bound for its click method only: the view is never cast or stored on the target, just
        // kept in btnQuery for unbind.
        View findRequiredView6 = finder.findRequiredView(obj, R.id.iv_tab, "method 'clickQuery'");
        this.btnQuery = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.clickQuery();
            }
        });
        // Same pattern as the query view: only clickScan is wired, and the view lives only in
        // scan.
        View findRequiredView7 = finder.findRequiredView(obj, R.id.send_company, "method 'clickScan'");
        this.scan = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.clickScan();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading target into a local lets one null check guard the whole method; a second call
        // throws instead of dereferencing the already-nulled listener views.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvNumber = null;
        t.llTime = null;
        t.tvType = null;
        t.tvState = null;
        t.tvPayType = null;
        t.btnRg = null;
        t.tvStartTime = null;
        t.tvEndTime = null;
        t.tvBf = null;
        t.tvYf = null;
        t.tvHk = null;
        t.tvOrderCount = null;
        t.tvDfyf = null;
        t.tvPayCount = null;
        t.mRecyclerView = null;
        t.mRefreshLayout = null;
        // Detaching each listener releases the anonymous classes that capture t, so the clicked
        // views no longer hold the activity.
        this.type.setOnClickListener(null);
        this.type = null;
        this.top.setOnClickListener(null);
        this.top = null;
        this.way.setOnClickListener(null);
        this.way = null;
        this.topS.setOnClickListener(null);
        this.topS = null;
        this.endTime.setOnClickListener(null);
        this.endTime = null;
        this.btnQuery.setOnClickListener(null);
        this.btnQuery = null;
        this.scan.setOnClickListener(null);
        this.scan = null;
        // Nulling target last marks this binding spent; any further unbind hits the exception
        // above.
        this.target = null;
    }
}
