/*
 * Provides a shared layout for scan screens. initLayouts inflates the scan layout and puts an
 * OrderAdapter, backed by the info list, into the recycler view with a divider under each row.
 * Item child clicks are sent to the subclass through onItemDelete. The other init hooks are empty
 * and no presenter is created. setData and addData pass lists to the adapter, so they work only
 * after initLayouts has run. showTip asks for confirmation before a clearing action that the
 * caller supplies.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.swipemenu.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.OrderAdapter;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public abstract class BaseScanActivity extends BaseActivity {
    @BindView(R.id.ll_car)
    LinearLayout mLlCar;
    @BindView(R.id.ll_car_route)
    LinearLayout mLlCarRoute;
    @BindView(R.id.ll_station)
    LinearLayout mLlStation;
    @BindView(R.id.ll_weight_type)
    LinearLayout mLlWeightType;
    @BindView(R.id.ll_weight)
    LinearLayout mLlWeight;

    @BindView(R.id.et_car_no)
    ClearEditText mCarNo;
    @BindView(R.id.et_route)
    ClearEditText mCarRoute;
    @BindView(R.id.tv_select_car)
    TextView mSelectCar;
    @BindView(R.id.tv_select_line)
    TextView mSelectLine;
    @BindView(R.id.tv_route_name)
    TextView mRouteName;
    @BindView(R.id.tv_next_route)
    TextView mNextRoute;
    @BindView(R.id.rg_weight)
    RadioGroup rgWeight;
    @BindView(R.id.et_weight)
    ClearEditText mWeight;
    @BindView(R.id.rv_rcv_order)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tv_order_car_station)
    TextView mStation;
    @BindView(R.id.tv_order_no)
    TextView mOrderNo;
    @BindView(R.id.v_line_1)
    View mView;
    @BindView(R.id.v_line_2)
    View mView2;
    @BindView(R.id.v_line_3)
    View mView3;
    @BindView(R.id.btn_select_route)
    Button btnSelectRoute;
    @BindView(R.id.btn_select_no)
    View btnSelectNo;
    @BindView(R.id.iv_input)
    ImageView ivInput;


    public List<ScanDataInfo> data = new ArrayList<>();
    private OrderAdapter adapter;
    protected String selectPrvId, selectPrvName, scanType;

    List<ScanDataInfo> info = new ArrayList<>();
    /**
     * Replaced with a new empty ScanDataInfo each time initLayouts runs.
     */
    protected ScanDataInfo dataInfo;


    protected String tip = "单号";


    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * Returning null leaves this activity without a presenter.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_send_scan);

        // The adapter starts from the info list and renders each row with
        // activity_send_scan_item_layout.
        adapter = new OrderAdapter(getApplicationContext(), false, info, R.layout.activity_send_scan_item_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // A new decoration per row, with a bottom offset of 1 drawn in #e9e9e9, gives
                // every row the same thin divider.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener<ScanDataInfo>() {
            @Override
            public void onItemChildViewClick(View v, int position, ScanDataInfo obj) {
                // Any child click in a row is treated as a delete request; only the position
                // reaches the subclass, and obj is dropped.
                onItemDelete(position);
            }
        });

        mRecyclerView.setAdapter(adapter);
        dataInfo = new ScanDataInfo();

        // The car number and route fields cannot take focus, so they cannot be typed into
        // directly.
        mCarNo.setFocusable(false);
        mCarRoute.setFocusable(false);
    }

    /**
     * Subclasses decide how removing the row at position changes their data and the adapter.
     */
    public abstract void onItemDelete(int position);

    public void setData(List<ScanDataInfo> data) {
        adapter.setData(data);
    }

    public void addData(List<ScanDataInfo> data) {
        adapter.addData(data);
    }

    /**
     * The dialog is not cancelable, so the user must pick a button: the positive one runs
     * listener, and the negative one only closes the dialog.
     */
    public void showTip(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setTitle("提示").setCancelable(false)
                .setMessage("清空后所有记录都不会保存!\n且无法恢复, 请谨慎操作!").setPositiveButton(Html.fromHtml("确认清空"),
                        listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
