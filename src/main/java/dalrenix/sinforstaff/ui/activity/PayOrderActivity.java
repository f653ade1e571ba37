/*
 * Shows the orders passed in as order_list, fetched through SendLogic, as a checkable list where
 * the user picks which orders to pay online, then hands the picked ids to PayActivity2. The
 * success callback pre-checks each order whose usable flag is 1, adding its id to selectList and
 * its amount to total. Row taps flip an item's check and adjust both values. Every row bind
 * rewrites the count label, the total and the next button's enabled state from that shared state.
 */
package dalrenix.sinforstaff.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CheckableImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BulkPayInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class PayOrderActivity extends BaseActivity {
  @BindView(R.id.tv_count)
  RelativeLayout rlTop;

  @BindView(R.id.roll_pager_view)
  RelativeLayout rlSearch;

  @BindView(R.id.v_lines)
  TextView tvTip;

  @BindView(R.id.tv_shoujian)
  TextView tvPrice;

  @BindView(R.id.center_horizontal)
  CheckBox cbSure;

  @BindView(R.id.rv_rcv_order)
  XRecyclerView mRecyclerView;

  List<BulkPayInfo> dataList = new ArrayList<>();
  BaseRecyclerAdapter mAdapter;

  Map<String, Object> params = new HashMap<>();
  Gson mGson = new Gson();
  /**
   * Order ids read from the intent in initViews and sent as the data parameter of the request.
   */
  ArrayList<String> orderIds = new ArrayList<>();
  /**
   * Ids of the orders currently checked; onNext passes this list on under the key order_list.
   */
  ArrayList<String> selectList = new ArrayList<>();
  @BindView(R.id.btn_pay)
  Button btnNext;

  /**
   * Sum of getTotalAmount over the checked orders, kept in step with selectList by the fetch and
   * by every row tap.
   */
  double total ;

  @Override
  public void initTop() {
    enableTop(true);
    enableTitle(true, "在线收寄件运费");
    enableBack(true);
  }

  @Override
  public void initLayouts() {
    setContentView(R.layout.activity_photo);
  }

  @Override
  public void initListeners() {
  }

  @Override
  public void initViews() {
    // The ids arrive under the same key that onNext uses to pass the selection on to PayActivity2.
    orderIds = getIntent().getStringArrayListExtra("order_list");

    rlTop.setVisibility(View.GONE);
    rlSearch.setVisibility(View.GONE);
    tvTip.setVisibility(View.VISIBLE);
    tvPrice.setVisibility(View.VISIBLE);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
      @Override
      public Decoration getItemOffsets(int position) {
        ColorDecoration decoration = new ColorDecoration();
        decoration.bottom = 2;
        decoration.decorationColor = Color.parseColor("#e9e9e9");
        return decoration;
      }
    });

    mAdapter = new BaseRecyclerAdapter<BulkPayInfo>(this, dataList, R.layout.layout_area_select_item) {
      @SuppressLint("RestrictedApi")
      @Override
      public void convert(BViewHolder holder, BulkPayInfo item, OnItemChildClickListener listener) {
        holder.setText(R.id.photo_bt_exit, StringUtils.nullStrToEmpty(item.getOrderid()));
        holder.setText(R.id.tv_order_recv_phone, "￥" + item.getTotalAmount(), Color.BLACK, 16);

        holder.setViewVisibility(R.id.cropper_layout, View.GONE);
        holder.setViewVisibility(R.id.tv_send_phone, View.GONE);
        holder.setViewVisibility(R.id.tv_recv_phone, View.GONE);
        holder.setViewVisibility(R.id.iv_more_scan, View.GONE);
        // A usable order (flag 1) shows its check button and a grey remark. Any other value hides
        // the button, shows another icon and prints the remark in red, so that row cannot be
        // checked.
        if (item.getUsable() == 1) {
          holder.setViewVisibility(R.id.btn_check, View.VISIBLE);
          holder.setViewVisibility(R.id.iv_send_phone, View.GONE);
          holder.setText(R.id.tv_cancel, StringUtils.nullStrToEmpty(item.getRemark()), Color.parseColor("#666666"));
        } else {
          holder.setViewVisibility(R.id.btn_check, View.GONE);
          holder.setViewVisibility(R.id.iv_send_phone, View.VISIBLE);
          holder.setText(R.id.tv_cancel, StringUtils.nullStrToEmpty(item.getRemark()), Color.parseColor("#FF3333"));
        }



        CheckableImageButton checkBtn = (CheckableImageButton) holder.getView(R.id.btn_check);
        checkBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Unchecking removes the id and subtracts the amount, and checking adds both. For
            // example, with checked orders of 10.5 and 4.5 the total is 15.0; tapping the first
            // leaves one id in selectList and a total of 4.5.
            if (item.isCheck()) {
              selectList.remove(item.getOrderid());
              total -= item.getTotalAmount();
            } else {
              selectList.add(item.getOrderid());
              total += item.getTotalAmount();
            }

            item.setCheck(!item.isCheck());
            int position = holder.getAdapterPosition();
            // Rebinding the row through notifyItemChanged is what refreshes the count, the total
            // and the next button below.
            notifyItemChanged(position);
          }
        });

        // These labels are rewritten on every row bind from the shared selectList and total, so
        // any bind shows the latest state.
        cbSure.setText("已选: " + selectList.size());
        tvPrice.setText("合计: " + total + "元");
        if (item.isCheck()) {
          checkBtn.setChecked(true);
        } else {
          checkBtn.setChecked(false);
        }

        // The next button is enabled only while at least one order is selected; when none is,
        // cbSure is also unchecked.
        if (selectList.size() > 0) {
          btnNext.setEnabled(true);
        } else {
          btnNext.setEnabled(false);
          cbSure.setChecked(false);
        }
      }
    };
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public void initData() {
    getdata();
  }

  @OnClick(R.id.btn_pay)
  public void onNext() {
    Intent intent = new Intent(getContext() , PayActivity2.class);
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("order_list" , selectList);
    intent.putExtras(bundle);
    startActivity(intent);
    finish();
  }

  public void getdata() {
    params.clear();
    params.put("data", orderIds);
    params.put("scene", 1);
    showLoading();
    SendLogic.Instance().getBulkPayItems(mContext, params, httpClient, new BaseLogic.KJLogicHandle() {
      @Override
      public void success(int code, Object data) {
        // The binding's unbind sets mRecyclerView to null, so a reply that arrives after unbinding
        // returns here without touching any views.
        if (mRecyclerView == null) {
          return;
        }

        if (data != null) {
          // The reply text is parsed as a JSON array of BulkPayInfo, and the resulting list
          // replaces dataList.
          dataList = mGson.fromJson(data.toString(), new TypeToken<List<BulkPayInfo>>() {
          }.getType());
          if (dataList != null) {
            // usable orders count towards the selection and total from the start
            for (BulkPayInfo info : dataList) {
              if (info.getUsable() == 1) {
                info.setCheck(true);
                selectList.add(info.getOrderid());
                total += info.getTotalAmount();
              }
            }

            mAdapter.setData(dataList);
          }
        } else {
          // A null reply shows an empty view with a no-data message in place of the list.
          NormalEmptyView emptyView = new NormalEmptyView(mContext);
          emptyView.setText("暂时没有数据");
          emptyView.setImageView(R.mipmap.icon_en);
          mRecyclerView.setEmptyView(emptyView);
          mAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void loadFinish() {
        hideLoading();
      }

      @Override
      public void failed() {
        // On failure the same kind of empty view is shown with a request-failed message, again
        // only while the views are still bound.
        if (mRecyclerView != null) {
          NormalEmptyView emptyView = new NormalEmptyView(mContext);
          emptyView.setText("出错了, 请求失败~");
          emptyView.setImageView(R.mipmap.icon_en);
          mRecyclerView.setEmptyView(emptyView);
          mAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public BasePresenter initPresents() {
    return null;
  }

}
