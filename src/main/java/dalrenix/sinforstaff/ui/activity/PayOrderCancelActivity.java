/*
 * Shows one collection-order record passed in by Intent and lets staff cancel it or request a
 * refund with a typed reason. initViews reads the "openType" and "dataInfo" extras and fills the
 * views from the record. onSubmit checks the record and reason, sends paySeqId and reason through
 * SendLogic's cancel or refund call, and shows loading until the request finishes. Each callback
 * parses the response with the shared Gson into a BulkPayInfo, closes the page on return code 1
 * and otherwise shows a toast.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BulkPayInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 类描述：收款取消or收款退款页面
 */
public class PayOrderCancelActivity extends BaseActivity {
  /**
   * Defaults to 0 when the extra is missing; onSubmit sends a cancel only for 1 and a refund only
   * for 2, so any other value sends no request.
   */
  int openType;//1:取消/2:退款
  /**
   * Stays null when the "dataInfo" extra is absent; initViews then leaves every view as laid out
   * and onSubmit stops with a toast.
   */
  BulkPayInfo bulkPayInfo;
  @BindView(R.id.tv_problem_name) TextView tvOrder;
  @BindView(R.id.v_line_4) TextView tvTime;
  @BindView(R.id.user_addr) TextView tvState;
  @BindView(R.id.tv_order_value_t) TextView tvMoney;
  @BindView(R.id.tv_item_percent) TextView tvDesc;
  @BindView(R.id.tv_send_address) TextView tvPayTime;
  @BindView(R.id.main_ll) LinearLayout llTime;
  @BindView(R.id.fab_commit) EditText etReason;
  @BindView(R.id.buttonPanel) Button btnShouKuan;
  /**
   * Shared by both submit callbacks to turn the response body into a BulkPayInfo.
   */
  Gson mGson = new Gson();

  /**
   * No presenter is used; requests go straight through the SendLogic singleton.
   */
  @Override public BasePresenter initPresents() {
    return null;
  }

  @Override public void initTop() {
    enableTop(true);
    enableTitle(true, "收款订单详情");
    enableBack(true);
  }

  @Override public void initLayouts() {
    setContentView(R.layout.activity_pic_guiji_qiandao);
  }

  @Override public void initViews() {
    Intent intent = getIntent();
    openType = intent.getIntExtra("openType", 0);
    bulkPayInfo = (BulkPayInfo) intent.getSerializableExtra("dataInfo");
    if (bulkPayInfo != null) {
      tvOrder.setText(StringUtils.nullToString(bulkPayInfo.getOrderid()));
      tvTime.setText(StringUtils.nullToString(bulkPayInfo.getEnterTime()));
      // Only status 1 counts as paid and shows the pay time and a refund-reason hint; every other
      // status is treated as unpaid and hides the pay-time row.
      if (bulkPayInfo.getPayStatus() == 1) {
        tvState.setText("已支付");
        tvState.setTextColor(Color.parseColor("#55BF46"));
        tvPayTime.setText(StringUtils.nullToString(bulkPayInfo.getPayTime()));
        etReason.setHint("请输入退款原因");
      } else {
        tvState.setText("未付款");
        // With a pay method "X" the label reads "X, 未付款"; an empty or null method keeps the plain
        // label.
        if (!TextUtils.isEmpty(bulkPayInfo.getPayMethod())) {
          tvState.setText(bulkPayInfo.getPayMethod() + ", 未付款");
        }
        tvState.setTextColor(Color.parseColor("#FF3333"));
        llTime.setVisibility(View.GONE);
      }
      // The amount is shown as returned, prefixed with a yuan sign and not formatted.
      tvMoney.setText("￥" + bulkPayInfo.getMoney());
      tvMoney.setTextColor(Color.parseColor("#FF3333"));
      tvDesc.setText(StringUtils.nullToString(bulkPayInfo.getComment()));

      int openType = this.openType;
      // Only refund mode changes the button text; cancel mode keeps the layout's text.
      if (this.openType == 2) {
        btnShouKuan.setText("确认提交");
      }
    }
  }

  @Override public void initData() {

  }

  @Override public void initListeners() {
  }

  @OnClick(R.id.buttonPanel) public void onSubmit() {
    if (bulkPayInfo == null) {
      ToastUtil.show("收款单信息有误!");
      return;
    }
    // Trimmed so that a reason of only spaces is rejected by the empty check.
    String reason = etReason.getText().toString().trim();
    if (TextUtils.isEmpty(reason)) {
      ToastUtil.show("请填写原因...");
      return;
    }
    // Cancel and refund requests both send the same two keys.
    Map params = new HashMap<>();
    params.put("paySeqId", bulkPayInfo.getPaySeqId());
    params.put("reason", reason);
    // Shown before the request; loadFinish in each callback hides it again.
    showLoading();
    if (openType == 1) {
      SendLogic.Instance().setPayCancel(mContext, params, httpClient, new BaseLogic.KJLogicHandle() {
        @Override public void success(int code, Object bean) {
          // Return code 1 means success and closes the page; otherwise a non-empty server message
          // is shown, else a generic failure toast.
          BulkPayInfo res = mGson.fromJson(bean.toString(), BulkPayInfo.class);
          if (res != null && res.getReturnCode() == 1) {
            ToastUtil.show("取消成功!");
            finish();
          } else if (res != null && !TextUtils.isEmpty(res.getReturnMsg())) {
            ToastUtil.show(res.getReturnMsg());
          } else {
            ToastUtil.show("取消失败!");
          }
        }

        @Override public void failed() {

        }

        @Override public void loadFinish() {
          hideLoading();
        }
      });
    }
    // Kept as a separate check; since openType holds one value, at most one request is sent per
    // tap.
    if (openType == 2) {
      SendLogic.Instance().setPayRefund(mContext, params, httpClient, new BaseLogic.KJLogicHandle() {
        @Override public void success(int code, Object bean) {
          BulkPayInfo res = mGson.fromJson(bean.toString(), BulkPayInfo.class);
          if (res != null && res.getReturnCode() == 1) {
            ToastUtil.show("提交成功!");
            finish();
          } else if (res != null && !TextUtils.isEmpty(res.getReturnMsg())) {
            ToastUtil.show(res.getReturnMsg());
          } else {
            ToastUtil.show("提交失败!");
          }
        }

        @Override public void failed() {

        }

        @Override public void loadFinish() {
          hideLoading();
        }
      });
    }
  }
}
