/*
 * Shows a grid menu of scan or registration entries and opens another screen when an entry is
 * tapped. initTop reads the OPEN_TYPE extra into openType and picks one of three titles. initViews
 * reads openType again to fill mList, so it depends on initTop having run first. It also sets up
 * the grid and the adapter. The click listener branches on the same openType and on the tapped
 * position, so the list order built here and the switch cases must stay in step.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BusinessAdapter;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.adapter.MultiTypeSupport;

public class ScanServiceActivity extends BaseActivity {
    @BindView(R.id.rv_scan_menu)
    RecyclerView mRecyclerView;
    /**
     * Value 2 or 1 selects a registration menu. Any other value, including the default 0, selects
     * the scan menu.
     */
    private int openType;
    /**
     * Position 0 always holds a header entry with icon resource 0. The entries after it are
     * positional, so their indexes are the ones the click switch cases match on.
     */
    List<MenuItem> mList = new ArrayList<>();
    private BusinessAdapter mAdapter;

    @Override
    public void initTop() {
        enableBack(true);
        // A missing extra gives 0, which falls through to the last branch, the same one any other
        // unmatched value takes.
        openType = getIntent().getIntExtra("OPEN_TYPE", 0);
        if (openType == 2) {
            enableTitle(true, "分拨仓登记");
        } else if (openType == 1) {
            enableTitle(true, "分公司登记");
        } else {
            enableTitle(true, "分公司扫描");
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_scan_service);
    }

    @Override
    public void initViews() {
        // Each branch appends its header first. Inserting or reordering entries here shifts every
        // later position handled in lisener.
        if (openType == 2) {
            mList.add(new MenuItem(0, "登记处理", 0));
            mList.add(new MenuItem(R.mipmap.menu_badpic, "破损/损毁", 0));
            mList.add(new MenuItem(R.mipmap.menu_leakage, "渗漏/泄漏", 0));
            mList.add(new MenuItem(R.mipmap.menu_soaked, "淋湿/浸湿", 0));
            mList.add(new MenuItem(R.mipmap.menu_no_order2, "无单货物", 0));
            mList.add(new MenuItem(R.mipmap.menu_error, "错分登记", 0));
            mList.add(new MenuItem(R.mipmap.menu_address, "目的地错误", 0));
        } else if (openType == 1) {
            mList.add(new MenuItem(0, "登记业务", 0));
            mList.add(new MenuItem(R.mipmap.menu_badpic, "破损件登记", 0));
            mList.add(new MenuItem(R.mipmap.menu_unknown, "不明物登记", 0));
            mList.add(new MenuItem(R.mipmap.menu_error, "错分登记", 0));
            mList.add(new MenuItem(R.mipmap.menu_transfer, "转退件登记", 0));
        } else {
            mList.add(new MenuItem(0, "扫描业务", 0));
            mList.add(new MenuItem(R.mipmap.menu_sender, "发件扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_arrive, "到件扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_back_order_send, "回单发件", 0));
            mList.add(new MenuItem(R.mipmap.menu_back_order_arrive, "回单到件", 0));
            mList.add(new MenuItem(R.mipmap.menu_return_goods_send, "退件发件", 0));
            mList.add(new MenuItem(R.mipmap.menu_return_goods_arrive, "退件到件", 0));
            mList.add(new MenuItem(R.mipmap.menu_car_lock, "锁车扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_car_unlock, "解锁扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_keep_house, "留仓件扫描", 0));
        }

        // Four columns. The span lookup below lets the header stretch across all of them.
        final GridLayoutManager manager = new GridLayoutManager(this.mContext, 4, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header takes all 4 spans and so fills its own row. Every other item takes 1
                // span. For example, openType 1 gives a header row followed by one full row of
                // four entries.
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }

            }
        });
        // Position 0 is given view type 1, which getLayoutId maps to the title layout. Every other
        // position gets type 2, which maps to the menu item layout.
        mAdapter = new BusinessAdapter(this, true, mList, new MultiTypeSupport<MenuItem>() {
            @Override
            public int getItemViewType(int position, MenuItem menuItem) {
                if (position == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1) {
                    return R.layout.title_text_view;
                } else {
                    return R.layout.layout_business_item;
                }
            }
        });
        // lisener is a field initializer, so it already holds a value when initViews runs.
        mAdapter.setOnItemClickListener(lisener);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Dispatches on openType and then on position. Position 0, the header, matches no case and
     * does nothing.
     */
    BaseRecyclerAdapter.OnItemClickListener lisener = new BaseRecyclerAdapter.OnItemClickListener<MenuItem>() {
        @Override
        public void onItemClick(int position, MenuItem data) {
            if (openType == 2) {
                switch (position) {
                    case 1:
                        // For openType 2, positions 1 to 6 pass the position minus one. For
                        // example, position 3 passes 2.
                        IntentManager.getInstance().goBaseCheckInActivity(mContext, 0);
                        break;
                    case 2:
                        IntentManager.getInstance().goBaseCheckInActivity(mContext, 1);
                        break;
                    case 3:
                        IntentManager.getInstance().goBaseCheckInActivity(mContext, 2);
                        break;
                    case 4:
                        IntentManager.getInstance().goBaseCheckInActivity(mContext, 3);
                        break;
                    case 5:
                        IntentManager.getInstance().goBaseCheckInActivity(mContext, 4);
                        break;
                    case 6:
                        IntentManager.getInstance().goBaseCheckInActivity(mContext, 5);
                        break;
                }
            } else if (openType == 1) {
                // For openType 1, each of positions 1 to 4 opens its own screen and passes no
                // extra argument.
                switch (position) {
                    case 1:
                        IntentManager.getInstance().goBreakageActivity(mContext);
                        break;
                    case 2:
                        IntentManager.getInstance().goUfoActivity(mContext);
                        break;
                    case 3:
                        IntentManager.getInstance().goWrongAreaActivity(mContext);
                        break;
                    case 4:
                        IntentManager.getInstance().goBounceActivity(mContext);
                        break;
                }
            } else {
                // Each scan entry passes its own number together with the screen class to open.
                // For example, position 1 opens SendScanActivity with 3, and position 9 opens
                // ReceiveScanActivity with 2.
                switch (position) {
                    case 1:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 3, SendScanActivity.class);
                        break;
                    case 2:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 4, ReceiveScanActivity.class);
                        break;
                    case 3:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 5, SendScanActivity.class);
                        break;
                    case 4:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 6, ReceiveScanActivity.class);
                        break;
                    case 5:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 7, ReceiveScanActivity.class);
                        break;
                    case 6:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 8, ReceiveScanActivity.class);
                        break;
                    case 7:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 9, SendScanActivity.class);
                        break;
                    case 8:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 10, SendScanActivity.class);
                        break;
                    case 9:
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 2, ReceiveScanActivity.class);
                        break;
                }
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        // Returns no presenter. This screen keeps all its logic in the activity itself.
        return null;
    }
}
