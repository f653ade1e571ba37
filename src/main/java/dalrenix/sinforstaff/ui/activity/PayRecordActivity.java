/*
 * Shows online payment totals above a grid of shortcuts into payment-record screens. initViews
 * builds nine menu items, and PayRecordSpanSizeLookup and PayRecordMultiTypeSupport make the first
 * one a full-width header. initData requests the order summary with status -1, and
 * PayRecordLogicHandle writes the reply into the three total TextViews. Taps on grid entries and
 * on the bound totals both go through PayRecordItemClickListener, which turns a position into the
 * screen to open.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.neo.duan.mvp.present.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

/**
 * 在线收款记录
 **/
public class PayRecordActivity extends BaseActivity {

    /**
     * PayRecordLogicHandle writes these four views on each reply, and skips the update once
     * mRecyclerView has been cleared.
     */
    @BindView(R.id.search_button)
    RecyclerView mRecyclerView;
    @BindView(R.id.view)
    TextView tvTotalMoney;
    @BindView(R.id.value2)
    TextView tvTotal;
    @BindView(R.id.viewpager_inner)
    TextView tvUnpay;
    Gson mGson = new Gson();
    /**
     * Assigned in initViews and read in initListeners, so the listener setup relies on initViews
     * having run first.
     */
    BaseRecyclerAdapter<MenuItem> mAdapter;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "在线收款记录");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_query_layout);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // Row 0 is the header; rows 1 to 8 are the entries PayRecordItemClickListener opens.
        List<MenuItem> menus = new ArrayList<>();
        // Each item gets the same zero fields, and only its title differs, because convert below
        // shows nothing but the title.
        String[] titles = {"在线收款", "收款记录", "已支付记录", "待支付", "已取消支付记录", "退款记录", "在线收寄件运费", "收件待收款", "派件待收款"};
        for (String title : titles) {
            menus.add(new MenuItem(0, title, 0));
        }
        // Four spans per row: the lookup gives the header all four, so the eight entries fill
        // exactly two rows of four.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new PayRecordSpanSizeLookup(this));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<MenuItem>(mContext, menus, new PayRecordMultiTypeSupport(this)) {
            @Override
            public void convert(BViewHolder holder, MenuItem item, OnItemChildClickListener listener) {
                holder.setText(R.id.title, item.getTitle());
            }
        });
    }

    /**
     * The totals open all payment records, the unpaid count (and its label) the unpaid orders.
     */
    public void clickMenu(View v) {
        // Any other bound view, such as tvTotalMoney or tvTotal, falls through to position 1, the
        // full record list opened with OPEN_TYPE -1.
        boolean unpaid = v.getId() == R.id.viewpager_inner || v.getId() == R.id.vip_per;
        // The item is passed as null because the listener reads only the position.
        new PayRecordItemClickListener(this).onItemClick(unpaid ? 3 : 1, null);
    }


    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", -1);
        // Paired with hideLoading in PayRecordLogicHandle.loadFinish.
        showLoading();
        SendLogic.Instance().getPayOrderList(mContext, httpClient, params, new PayRecordLogicHandle(this));
    }

    @Override
    public void initListeners() {
        mAdapter.setOnItemClickListener(new PayRecordItemClickListener(this));
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
