/*
 * Screen that lists an order's payment log entries, lets the user select unpaid ones and cancels
 * them in bulk with a reason. initViews reads the entries from the intent as JSON. initData builds
 * the list adapter and the select-all checkbox. Both the per-row check buttons and the select-all
 * box keep three pieces of shared state in step: each entry's check flag, selectList of order ids,
 * and the running total count. onNext asks for a reason, setCancel posts the checked entries' pay
 * sequence ids, and on success the state is reset and getData reloads the entries.
 */
package dalrenix.sinforstaff.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.CheckableImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.MockService;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BulkPayInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ParsePayItems;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.ReasonPop;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class PayCreateLogActivity
  extends BaseActivity
{
  @BindView(R.id.btn_pay)
  Button btnNext;
  @BindView(R.id.center_horizontal)
  CheckBox cbSure;
  /**
   * Running sum of the money of the selected entries, shown in tvPrice; it is only changed through
   * BigDecimal so repeated adds and subtracts stay exact in decimal.
   */
  double count;
  @BindView(R.id.ll_qiandao)
  LinearLayout llMain;
  BaseRecyclerAdapter mAdapter;
  @BindView(R.id.rv_rcv_order)
  XRecyclerView mRecyclerView;
  @BindView(2131297673)
  XRefreshLayout mRefreshLayout;
  int openType;
  String orderid;
  @BindView(R.id.roll_pager_view)
  RelativeLayout rlSearch;
  @BindView(R.id.tv_count)
  RelativeLayout topRl;
  @BindView(R.id.tv_shoujian)
  TextView tvPrice;
  /**
   * Entries shown in the list; initViews and getData replace it, and the listeners read the field
   * when they run, not a captured list.
   */
  List<ParsePayItems.PayLog> dataList = new ArrayList();
  Gson mGson = new Gson();
  /**
   * Request body reused for each cancel call; it is cleared before being filled.
   */
  Map<String, Object> params = new HashMap();
  /**
   * Order ids of the selected entries; its size is the count shown on cbSure and decides whether
   * btnNext is enabled.
   */
  ArrayList<String> selectList = new ArrayList();
  
  @Override
  public void initTop()
  {
    enableTop(true);
    enableTitle(true, "收款记录");
    enableBack(true);
  }
  
  @Override
  public void initLayouts()
  {
    setContentView(R.layout.activity_photo);
  }
  
  @Override
  public void initViews()
  {
    Intent intent = getIntent();
    String payLogs = intent.getStringExtra("PayLogs");
    this.orderid = intent.getStringExtra("orderid");
    this.openType = intent.getIntExtra("openType", 1);
    // Gson returns null when the PayLogs extra is absent, so dataList is non-null only when the
    // caller supplies that JSON array.
    this.dataList = ((List)new Gson().fromJson(payLogs, new TypeToken<List<ParsePayItems.PayLog>>() {}.getType()));
    // Hides the top bar and the search area, shows the total, and relabels the bottom button as
    // the cancel action.
    this.topRl.setVisibility(8);
    this.rlSearch.setVisibility(8);
    this.tvPrice.setVisibility(0);
    this.btnNext.setText("取消订单");
  }
  
  @Override
  public void initData()
  {
    // Vertical list; each row gets a bottom decoration of 2 drawn in #e9e9e9.
    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, 1, false));
    this.mRecyclerView.addItemDecoration(new UniversalItemDecoration()
    {
      @Override
      public UniversalItemDecoration.Decoration getItemOffsets(int position)
      {
        UniversalItemDecoration.ColorDecoration decoration = new UniversalItemDecoration.ColorDecoration();
        decoration.bottom = 2;
        decoration.decorationColor = Color.parseColor("#e9e9e9");
        return decoration;
      }
    });
    // Each row shows order id, comment, amount, pay way, time and status; the error line is shown
    // only when getErrMsg is non-empty.
    this.mAdapter = new BaseRecyclerAdapter<ParsePayItems.PayLog>(this, new ArrayList(), R.layout.layout_area_select_item)
    {
      @Override
      @SuppressLint({"RestrictedApi"})
      public void convert(final BViewHolder holder, final ParsePayItems.PayLog item, BaseRecyclerAdapter.OnItemChildClickListener listener)
      {
        holder.setText(R.id.photo_bt_exit, StringUtils.nullStrToEmpty(item.getOrderid()));
        holder.setText(R.id.cropper_layout, StringUtils.nullStrToEmpty(item.getComment()));
        holder.setText(R.id.left_ll, "￥" + item.getMoney());
        holder.setText(R.id.tv_send_phone, dalrenix.sinforstaff.utils.StringUtils.nullToString(item.getPayWayDesc()), Color.parseColor("#FF8a8a8a"));
        holder.setText(R.id.tv_cancel, StringUtils.nullStrToEmpty(item.getEnterTime()));
        holder.setText(R.id.tv_order_recv_phone, StringUtils.nullStrToEmpty(item.getPayStatusDesc()), Color.parseColor("#FFeb4352"));
        holder.setViewVisibility(R.id.iv_more_scan, 8);
        if (TextUtils.isEmpty(item.getErrMsg()))
        {
          holder.setViewVisibility(R.id.tv_list_title_3, 8);
        }
        else
        {
          holder.setViewVisibility(R.id.tv_list_title_3, 0);
          holder.setText(R.id.tv_list_title_3, item.getErrMsg());
        }
        // Rows are recycled, so the check state is set from item.isCheck on every bind and not
        // left over from an earlier row.
        CheckableImageButton checkButton = (CheckableImageButton)holder.getView(R.id.btn_check);
        // Only unpaid entries can be selected
        if (item.getPayStatus() == 0)
        {
          holder.setViewVisibility(R.id.btn_check, 0);
          holder.setViewVisibility(R.id.iv_send_phone, 8);
        }
        else
        {
          holder.setViewVisibility(R.id.iv_send_phone, 0);
          holder.setViewVisibility(R.id.btn_check, 8);
        }
        if (item.isCheck()) {
          checkButton.setChecked(true);
        } else {
          checkButton.setChecked(false);
        }
        // selectList and count are updated from the flag's old value before the flag is flipped.
        // Example: count 0.1 plus money 0.2 gives 0.3 through BigDecimal.valueOf, where plain
        // double addition gives 0.30000000000000004.
        checkButton.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            if (item.isCheck())
            {
              // Money is subtracted only when the id was really in selectList, so count never
              // drops for an entry that was never added.
              if (selectList.remove(item.getOrderid())) {
                count = BigDecimal.valueOf(count).subtract(BigDecimal.valueOf(item.getMoney())).doubleValue();
              }
            }
            else
            {
              selectList.add(item.getOrderid());
              count = BigDecimal.valueOf(count).add(BigDecimal.valueOf(item.getMoney())).doubleValue();
            }
            item.setCheck(!item.isCheck());
            // Redraws only this row, then refreshUI updates the button state, the checkbox text
            // and the total.
            int position = holder.getAdapterPosition();
            notifyItemChanged(position);
            refreshUI();
          }
        });
        // Tapping the row opens the payment detail screen for that entry's pay sequence id.
        holder.setOnItemClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            Intent intent = new Intent(getContext(), PayOrderInfoActivity.class);
            intent.putExtra("paySeqId", item.getPaySeqId());
            startActivity(intent);
          }
        });
      }
    };
    this.mRecyclerView.setAdapter(this.mAdapter);
    this.mAdapter.setData(this.dataList);
    // Select-all rebuilds the selection from scratch. Clearing first means repeated toggles never
    // double-count, and only entries with status 0 have their flag changed.
    this.cbSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        PayCreateLogActivity.this.selectList.clear();
        count = 0.0D;
        for (ParsePayItems.PayLog payLog : dataList)
        {
          if (payLog.getPayStatus() == 0)
          {
            payLog.setCheck(isChecked);
            if (isChecked)
            {
              selectList.add(payLog.getOrderid());
              count = BigDecimal.valueOf(count).add(BigDecimal.valueOf(payLog.getMoney())).doubleValue();
            }
          }
        }
        // The whole list is redrawn because any unpaid row may have changed.
        mAdapter.notifyDataSetChanged();
        if (isChecked) {
          btnNext.setEnabled(true);
        } else {
          btnNext.setEnabled(false);
        }
        cbSure.setText("已选：" + selectList.size());
        tvPrice.setText("合计: ￥" + count);
      }
    });
    // Paging and pull-to-refresh are off; the list is filled only from the intent and after a
    // successful cancel.
    this.mRecyclerView.setLoadingMoreEnabled(false);
    this.mRefreshLayout.setEnable(false);
  }
  
  @Override
  public void initListeners() {}
  
  /**
   * Called after each row toggle. When the selection becomes empty it unchecks cbSure.
   * CompoundButton fires the select-all listener only on a real state change, so a checked box
   * runs that listener with false, which clears every unpaid flag and resets count to 0.
   */
  public void refreshUI()
  {
    if (this.selectList.size() > 0)
    {
      this.btnNext.setEnabled(true);
    }
    else
    {
      this.btnNext.setEnabled(false);
      this.cbSure.setChecked(false);
    }
    this.cbSure.setText("已选：" + this.selectList.size());
    this.tvPrice.setText("合计: ￥" + this.count);
  }
  
  @Override
  public BasePresenter initPresents()
  {
    return null;
  }
  
  /**
   * Opens the reason popup centred over llMain, filled with preset cancel reasons; confirming
   * passes the reason to setCancel, cancelling does nothing.
   */
  @OnClick({2131296367})
  public void onNext()
  {
    ReasonPop reasonPop = new ReasonPop(this.mContext, new ReasonPopListener()
    {
      @Override
      public void cancel() {}
      
      @Override
      public void ok(String reason)
      {
        setCancel(reason);
      }
    });
    reasonPop.setHintTxt("请输入原因...");
    reasonPop.setTitle("取消理由");
    reasonPop.updateData(MockService.mockPayCancelReason());
    reasonPop.setShowAsCenter(this.llMain);
  }
  
  /**
   * Stops with a toast when the reason is empty. Otherwise it sends the pay sequence ids of every
   * checked entry under data, together with reason, through SendLogic.
   */
  public void setCancel(String reason)
  {
    if (TextUtils.isEmpty(reason))
    {
      ToastUtil.show("请填写原因...");
      return;
    }
    List paySeqIds = new ArrayList();
    if (this.dataList.size() == 0) {
      return;
    }
    for (ParsePayItems.PayLog payLog : this.dataList)
    {
      if (payLog.isCheck()) {
        paySeqIds.add(payLog.getPaySeqId());
      }
    }
    this.params.clear();
    this.params.put("data", paySeqIds);
    this.params.put("reason", reason);
    SendLogic.Instance().setBulkPayCancel(this.mContext, this.params, this.httpClient, new BaseLogic.KJLogicHandle()
    {
      @Override
      public void failed() {}
      
      @Override
      public void loadFinish()
      {
        hideLoading();
      }
      
      // Return code 1 means success: the selection and total are reset and the list is reloaded.
      // Otherwise the server's message is shown if there is one, else a generic failure toast.
      @Override
      public void success(int code, Object result)
      {
        BulkPayInfo info = mGson.fromJson(result.toString(), BulkPayInfo.class);
        if ((info != null) && (info.getReturnCode() == 1))
        {
          ToastUtil.show("取消成功!");
          // dataList is emptied before getData runs, so until the reload succeeds the field holds
          // no entries.
          dataList.clear();
          selectList.clear();
          count = 0.0D;
          btnNext.setEnabled(false);
          cbSure.setText("已选：" + selectList.size());
          tvPrice.setText("合计: ￥" + count);
          getData();
          return;
        }
        if ((info != null) && !TextUtils.isEmpty(info.getReturnMsg()))
        {
          ToastUtil.show(info.getReturnMsg());
          return;
        }
        ToastUtil.show("取消失败!");
      }
    });
  }
  
  /**
   * Fetches the pay log for orderid and openType with a new KJHttpClient. dataList and the adapter
   * are replaced only when at least one entry comes back, so an empty reply keeps the current
   * list.
   */
  private void getData()
  {
    SendLogic.Instance().getPayInfoLog(this, new KJHttpClient(this), new BaseLogic.KJLogicHandle()
    {
      @Override
      public void failed() {}
      
      @Override
      public void loadFinish() {}
      
      @Override
      public void success(int code, Object result)
      {
        ParsePayItems data = ParsePayItems.getData(result.toString(), ParsePayItems.class);
        if ((data != null) && (data.getPayLogs() != null) && (data.getPayLogs().size() > 0))
        {
          dataList = data.getPayLogs();
          mAdapter.setData(dataList);
        }
      }
    }, this.orderid, this.openType);
  }
}
