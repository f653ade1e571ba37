/*
 * Collects order numbers from a scanner screen and a selection screen, shows them in a list where
 * each row has a remove button, and passes the list to a payment screen. Results arrive in
 * onActivityResult, which merges them into dataList, removes duplicates and hands the new list to
 * the adapter. The row remove handler edits the same field. A count label and the pay button
 * follow the list size: the button is enabled once any order is present and disabled when removals
 * empty the list.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class PayOrderListActivity extends BaseActivity {

    @BindView(R.id.rv_rcv_order)
    XRecyclerView mRecyclerView;
    @BindView(R.id.btn_pay)
    Button btnNext;
    @BindView(R.id.tv_freight)
    TextView tvCount;
    BaseRecyclerAdapter mAdapter;
    /**
     * Holds the selected order numbers. It is replaced by a new list after each result, so the
     * remove handler reads the field each time rather than keeping a reference.
     */
    ArrayList<String> dataList = new ArrayList<>();

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "在线收寄件运费");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_preference);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Gives every row a bottom offset of 2 drawn in light grey as a separator.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 2;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        mAdapter = new BaseRecyclerAdapter<String>(this, dataList, R.layout.layout_base_data_item) {
            @Override
            public void convert(final BViewHolder holder, String model, OnItemChildClickListener listener) {
                holder.setText(R.id.photo_bt_exit, model);
                ((TextView) holder.getView(R.id.photo_bt_exit)).setTypeface(null, Typeface.NORMAL);
                // Rows reuse a shared item layout, so its radio control is hidden and the
                // search-icon view is shown to act as the remove button.
                holder.setViewVisibility(R.id.rb_kuaiyun,View.GONE);
                holder.setViewVisibility(R.id.iv_search,View.VISIBLE);
                holder.getView(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//移除本条
                        // Reads the position at click time rather than capturing it in convert,
                        // because earlier removals shift the rows. NO_POSITION means the row is no
                        // longer bound to a position, so the click is ignored.
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        PayOrderListActivity.this.dataList.remove(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                        // Keeps the count label and pay button in step with the shortened list;
                        // removing the last entry disables paying.
                        PayOrderListActivity.this.tvCount.setText("已选：" + PayOrderListActivity.this.dataList.size());
                        PayOrderListActivity.this.btnNext.setEnabled(!PayOrderListActivity.this.dataList.isEmpty());
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        NormalEmptyView emptyView = new NormalEmptyView(mContext);
        emptyView.setText("暂无数据");
        emptyView.setImageView(R.mipmap.icon_en);
        mRecyclerView.setEmptyView(emptyView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_send)
    public void clickScan() {
        // Opens the scanner with mode 0 and a title; its result comes back under request code 0.
        Intent intent = new Intent(getContext(), ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, 0);
        bundle.putString(ConstKey.TITLE, "单号扫描");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btn_shibie)
    public void selectOrder() {
        // The selection screen returns a list of order numbers under request code 1.
        Intent intent = new Intent(getContext(), PaySelectOrderActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.btn_pay)
    public void onNext() {
        Intent intent = new Intent(getContext(), PayOrderActivity.class);
        Bundle bundle = new Bundle();
        // Sends the current list to the payment screen under the key "order_list".
        bundle.putStringArrayList("order_list",dataList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are merged: code 0 adds one scanned string unless
        // it is empty, and code 1 appends a list unless it is null.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 0) {
                    String scanResult = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(scanResult)) {
                        dataList.add(scanResult);
                    }
                }
                if (requestCode == 1) {
                    ArrayList<String> singleDataList = data.getStringArrayListExtra("result");
                    if (singleDataList != null) {
                        dataList.addAll(singleDataList);
                    }
                }
            }
        }
        // Runs for every result, cancelled ones included, and removes duplicates through a
        // HashSet. The rebuilt list follows the set's iteration order, not the order in which
        // items were added. Example: [A, B] plus a scanned A leaves two entries, and the label
        // shows 2.
        HashSet h = new HashSet(dataList);
        dataList = new ArrayList<>(h);
        // This only enables the button; an empty list leaves the button state as it was.
        if (dataList.size() > 0) {
            btnNext.setEnabled(true);
        }
        tvCount.setText("已选：" + dataList.size());
        // Hands the new list object to the adapter, since dataList now points at a fresh
        // ArrayList.
        mAdapter.setData(dataList);
    }
}
