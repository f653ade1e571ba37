/*
 * Batch-print screen: initTop turns on the top bar, the title and the back button, and initLayouts
 * inflates activity_batch_print. Its view fields are assigned by
 * BaseBatchPrintActivity_ViewBinding, not by initViews, and initPresents returns null, so no
 * presenter is attached.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

public class BaseBatchPrintActivity extends BaseActivity {


    @BindView(R.id.tv_tip)
    TextView tvTopTip;
    @BindView(R.id.cb_main_order)
    CheckBox cbMainOrder;
    @BindView(R.id.cb_hk_order)
    CheckBox cbHKOrder;
    @BindView(R.id.cb_zd_order)
    CheckBox cbZDOrder;
    @BindView(R.id.cb_cg_order)
    CheckBox cbWDOrder;
    @BindView(R.id.cb_hd_order)
    CheckBox cbHDOrder;
    @BindView(R.id.cb_kh_order)
    CheckBox cbKHOrder;
    @BindView(R.id.cb_tip)
    CheckBox cbTip;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rc_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    boolean isMainOrder;
    boolean isHKOrder;
    boolean isZDOrder;
    boolean isWDrder;
    boolean isHDOrder;
    boolean isKHOrder;

    public BaseBatchPrintActivity() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "批量打印");
        enableBack(true);


    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_batch_print);
    }

    @Override
    public void initListeners() {

    }

    /**
     * No lookups happen here because the binding class assigns every annotated field from the
     * inflated layout.
     */
    @Override
    public void initViews() {




    }

    @Override
    public void initData() {

    }



}
