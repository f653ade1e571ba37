/*
 * Shows the main order and its sub-orders for one order so the user can pick which to reprint,
 * then returns the picks to the activity that started it. initViews reads the order id, four check
 * flags and an order type from the intent. It lists a print model passed in the intent, or fetches
 * one through ThingLogic with this activity as callback; success parses the reply and setData
 * fills the adapter. printClick sends the adapter's main-order and sub-order selections back as
 * the result.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.PrintOrderAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.SubOrderPrintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class PrintOrderActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    PrintOrderAdapter mAdapter;

    @BindView(R.id.rlv_printorder)
    XRecyclerView mRecyclerView;

    @BindView(R.id.btn_print)
    XButton mBtn;

    /**
     * Order id from the ConstKey.ITEMID extra; it is the only key getdata passes to getorderprint.
     */
    String orderid = "";

    /**
     * Flags from the CHECK1, CHECK2, CHECK4 and CHECK5 extras; when any is true, printClick lets
     * the user confirm with no order ticked.
     */
    boolean check1 = false;
    boolean check2 = false;
    boolean check4 = false;
    boolean check5 = false;

    /**
     * When 2, setData drops the main-order row so only sub-orders are listed; any other value,
     * including the default 0, keeps it.
     */
    int ordertype = 0;

    /**
     * Print info either passed in the UnprintInfo extra or parsed from the server reply; setData
     * reads only its first vOrderPrint entry.
     */
    private UnprintInfo model;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "选择要重打的单号");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_printorder);
    }

    @Override
    public void initViews() {

        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));

        mRecyclerView.setAdapter(mAdapter = new PrintOrderAdapter(mContext));
        // Pulling to load more re-requests the same order; loadFinish then ends the load-more
        // state.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                getdata();
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            orderid = intent.getStringExtra(ConstKey.ITEMID);
            check1 = intent.getBooleanExtra("CHECK1", false);
            check2 = intent.getBooleanExtra("CHECK2", false);
            check4 = intent.getBooleanExtra("CHECK4", false);
            check5 = intent.getBooleanExtra("CHECK5", false);
            ordertype = intent.getIntExtra("ordertype", 0);
            model = (UnprintInfo) intent.getSerializableExtra("UnprintInfo");
        } else {
            finish();
        }

        // A model passed in the intent is shown directly, with no network request.
        if (this.model == null) {
            getdata();
        } else {
            setData();
        }

    }

    @OnClick(R.id.check_all)
    public void checkAll() {
        mAdapter.setCheckedAll(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.btn_print)
    public void printClick() {
        // Blocked only when nothing is ticked and all four check flags are false; disabling the
        // button keeps a second tap from sending another result while the activity closes.
        if (StringUtils.isBlank(mAdapter.getCheckedOrder()) && !check1 && !check2 && !check4 && !check5) {
            ToastUtil.show("打印订单为空,请选择单号");
            return;
        } else {
            mBtn.setEnabled(false);
        }

        // Returns both selections under ConstKey.KEYWORD and MAIN_OD with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(ConstKey.KEYWORD, mAdapter.getSubOrder());
        intent.putExtra("MAIN_OD", mAdapter.getMainOrder());
        setResult(RESULT_OK, intent);
        closeActivity();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    public void getdata() {
        showLoading("加载中");
        ThingLogic.Instance().getorderprint(this, httpClient, this, orderid);
    }

    @Override
    public void success(int action, Object object) {
        // Removes the vSublist key with an empty-string value and its trailing comma before
        // parsing, so {"vSublist":"","n":1} becomes {"n":1}; an empty-string vSublist in last
        // position, with no comma after it, stays in the text.
        model = UnprintInfo.getData(object.toString().replace("\"vSublist\":\"\",", ""), UnprintInfo.class);

        if (model == null) {
            return;
        }

        setData();
    }

    private void setData() {
        List<SubOrderPrintInfo> list = new ArrayList<>();

        // Row 0 is a main-order entry built from the first vOrderPrint's id and print count,
        // followed by its sub-orders; main A with subs A1 and A2 gives [A, A1, A2], or [A1, A2]
        // when ordertype is 2.
        SubOrderPrintInfo suborder = new SubOrderPrintInfo(model.getvOrderPrint().get(0).getvOrderID(), model.getvOrderPrint().get(0).getvOrderPrintCount());
        suborder.setMainOrder(true);
        list.add(suborder);

        list.addAll(model.getvOrderPrint().get(0).getvSublist());
        if(ordertype == 2){
            list.remove(0);
        }
        mAdapter.setNewData(list);
    }

    @Override
    public void loadFinish() {
        hideLoading();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void failed() {

    }

    @Override
    public void onError(String errorMsg) {
        BaseLogic.KJLogicHandle.super.onError(errorMsg);
    }
}
