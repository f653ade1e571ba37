/*
 * Looks up the logistics trace for an order number and keeps a list of recently checked numbers. A
 * number can come from typing plus the button or keyboard action, from a scan result, from an
 * event with code 100 or from an "orderId" intent extra, and each path ends in check(). check()
 * clears old results, starts a request through LogisticLogic with this activity as the callback,
 * and saves the number to the history. The response arrives in success(), which fills the goods
 * grid and appends a LogisticView of trace steps, and loadFinish hides the loading dialog that
 * check() opened.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.GoogsInfoAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.LogisticModel;
import dalrenix.sinforstaff.domain.model.objectmodel.LogisticInfo;
import dalrenix.sinforstaff.event.ZidanEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.LogisticView;
import dalrenix.sinforstaff.ui.view.TitleTextView;
import dalrenix.sinforstaff.ui.view.recyclerview.WuliuDividerItemDecoration;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;

public class LogisticCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    @BindView(R.id.logistic_ll)
    LinearLayout mLinearLayout;
    @BindView(R.id.order_id)
    ClearEditText mOrderId;
    @BindView(R.id.btn_check)
    XButton mCheckBtn;
    @BindView(R.id.tv_info)
    TitleTextView tvInfo;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    int type = 0;
    List<LogisticView> viewList = new ArrayList<>();

    List<LogisticInfo.ItemInfo> data = new ArrayList<>();

    private GoogsInfoAdapter infoAdapter;

    /**
     * Recent order numbers, newest first. They are stored as JSON under "order_list" in
     * preferences, and check() caps the list at 20 entries.
     */
    private List<LogisticInfo.ItemInfo> history = new ArrayList<>();

    Gson mGson=new Gson();
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "物流状态查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_logistic_check);
    }

    @Override
    public void initViews() {
        registerEventBus();
        httpClient = getHttpClient();
        infoAdapter = new GoogsInfoAdapter(this, data, R.layout.layout_goodsinfo_item);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoods.addItemDecoration(new WuliuDividerItemDecoration(getContext(), 1, R.drawable.line_divider));
        rvGoods.setAdapter(infoAdapter);
        // A missing preference falls back to "[]", which parses to an empty list, so the size
        // checks below work on first launch.
        String hs = PreferencesUtils.getString(mContext, "order_list", "[]");
        history = mGson.fromJson(hs, new TypeToken<List<LogisticInfo.ItemInfo>>() {
        }.getType());
        // With an "orderId" extra, the lookup runs at once in two-column grid mode. Otherwise the
        // list switches to single-column mode (adapter type 1) to show the saved history, which is
        // made visible only when it has entries.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("orderId")) {
            mOrderId.setText(getIntent().getExtras().getString("orderId"));
            check();
        } else {
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            rvGoods.addItemDecoration(new WuliuDividerItemDecoration(getContext(), 1, R.drawable.line_divider));
            infoAdapter.setType(1);
            rvGoods.setAdapter(infoAdapter);
            if (history.size() > 0) {
                tvInfo.setVisibility(View.VISIBLE);
                rvGoods.setVisibility(View.VISIBLE);
                tvInfo.setTitleText("查件历史");
                infoAdapter.setData(history);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        mOrderId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL with a key event covers the hardware Enter key. Requiring ACTION_DOWN
                // (or no event) keeps the down and up events from running check twice. Returning
                // true consumes every editor action, whether it matches or not.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    check();
                }
                return true;
            }
        });
    }

    @OnClick({R.id.scan_1})
    public void scanClick() {
        // Uses request code 0. The scanner's result comes back in onActivityResult.
        IntentManager.getInstance().goScanningActivity(LogisticCheckActivity.this, 0);
    }

    @OnClick(R.id.btn_check)
    public void checkClick() {
        check();
    }

    @Subscribe
    public void onItemClick(ZidanEvent event) {
        if (event.getCode() == 100) {
            if (mOrderId != null) {
                if (event.getData() != null) {
                    mOrderId.setText(event.getData().toString());
                    check();
                }
            }
        }
    }

    /**
     * A blank number shows a toast. A number that CustomUtils.isDalrenixOrder rejects does nothing
     * and shows no message.
     */
    public void check() {
        String orderId = mOrderId.getText().toString();
        if (StringUtils.isBlank(orderId)) {
            ToastUtil.show("请输入单号");
            return;
        }
        // Numbers that isDalrenixOrder rejects never reach the network or the history.
        if (CustomUtils.isDalrenixOrder(mContext, orderId)){
            showLoading("查询中");
            mLinearLayout.removeAllViews();
            viewList.clear();
            // Results always show in the two-column grid (adapter type 0), even when the screen
            // was opened in history mode, and the adapter is emptied before the request goes out.
            rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
            rvGoods.addItemDecoration(new WuliuDividerItemDecoration(getContext(), 1, R.drawable.line_divider));
            infoAdapter.setType(0);
            infoAdapter.setData(new ArrayList<LogisticInfo.ItemInfo>());
            rvGoods.setAdapter(infoAdapter);
            LogisticLogic.Instance().getOrderTrace(this, httpClient, LogisticCheckActivity.this, orderId);
            // At 20 entries the oldest (last) one is dropped first. For example, 20 entries become
            // 19 and then 20 again after the insert at index 0. The drop happens before the
            // duplicate check below.
            if (history.size() >= 20) {
                history.remove(history.size() - 1);
            }
            // Only a repeat of the newest entry is skipped, so an older match is added again at
            // the front. The entry's value is the lookup time in milliseconds, and the whole list
            // is rewritten to preferences.
            if (history.size() == 0 || !history.get(0).getName().equals(orderId)) {
                LogisticInfo.ItemInfo info = new LogisticInfo.ItemInfo();
                info.setName(orderId);
                info.setValue(System.currentTimeMillis() + "");
                history.add(0, info);
                String hs = mGson.toJson(history);
                LogUtils.e("---> "+hs);
                PreferencesUtils.putString(mContext, "order_list", hs);
            }
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void success(int code, Object data) {
        // The trimmed response text is parsed with LogisticModel.getData. A null model or null
        // data list shows a toast instead of adding a view.
        LogisticModel model = LogisticModel.getData(data.toString().trim(), LogisticModel.class);
        if (model != null && model.getData() != null) {
            LogisticView view = new LogisticView(mContext);
            if (model.getData().size() > 0) {
                // The goods title and grid start hidden and are shown again only when the first
                // record has info items or pictures.
                tvInfo.setVisibility(View.GONE);
                rvGoods.setVisibility(View.GONE);
                if (model.getData().get(0).getInfo().size() != 0 || model.getData().get(0).getPics().size() != 0) {
                    tvInfo.setVisibility(View.VISIBLE);
                    rvGoods.setVisibility(View.VISIBLE);
                    tvInfo.setTitleText("物流信息");
                    List<LogisticInfo.ItemInfo> list = model.getData().get(0).getInfo();
                    if (list.size() > 0) {
                        // An odd count gets one blank item so the two-column grid ends on a full
                        // row: 5 items become 6. The item is added to the model's own list, which
                        // is then handed to the adapter.
                        if (list.size() % 2 != 0) {
                            LogisticInfo.ItemInfo info = new LogisticInfo.ItemInfo();
                            info.setName("");
                            info.setUrl("");
                            info.setValue("");
                            list.add(info);
                        }
                        infoAdapter.setData(list);
                    }
                    // Pictures go after the info items in the same adapter. When there are no info
                    // items, they are added to the list that check() emptied.
                    List<LogisticInfo.ItemInfo> pics = model.getData().get(0).getPics();
                    if (pics.size() > 0) {
                        infoAdapter.addData(pics);
                    }
                }

                // The first trace step's message becomes the view title and the remaining steps
                // become its rows. For example, 4 steps give a title from step 0 and rows for
                // steps 1 to 3. With one step or none, the view gets no title or rows from here.
                if (model.getData().get(0).getTrace().size() > 1) {
                    List<LogisticInfo.TraceInfo> traceList = model.getData().get(0).getTrace();
                    view.setTitle(traceList.get(0).getMsginfo());
                    view.setData(traceList.subList(1, traceList.size()));
                }
            } else {
                // An empty data list still adds a view, with a default title and no rows.
                view.setTitle("物流信息查询");
                view.setData(new ArrayList<LogisticInfo.TraceInfo>());
            }
            // A new LogisticView is appended on each non-null response. check() empties
            // mLinearLayout before each request.
            mLinearLayout.addView(view);

        } else {
            ToastUtil.show("无相关物流信息");
        }
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    // 扫码结果：以13或18开头的14位码截取前12位作为单号
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Example: 18012345678901 is 14 characters and starts with 18, so the field gets
            // 180123456789. Any other result is used whole.
            if ((data.getStringExtra("result").startsWith("13") || data.getStringExtra("result").startsWith("18")) && data.getStringExtra("result").length() == 14) {
                mOrderId.setText(data.getStringExtra("result").substring(0, 12));
            } else {
                mOrderId.setText(data.getStringExtra("result"));
            }
            // performClick goes through the binding's click listener to checkClick and so to
            // check().
            mCheckBtn.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in initViews.
        unRegisterEventBus();
        super.onDestroy();
    }
}
