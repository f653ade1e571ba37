package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 在线收款记录
 **/
public class PayRecordActivity extends BaseActivity {

    /**
     * Bound by PayRecordActivity_ViewBinding, and set back to null on unbind. Callbacks must check
     * them before use.
     */
    @BindView(R.id.search_button)
    RecyclerView mRecyclerView;
    @BindView(R.id.view)
    TextView tvTotalMoney;
    @BindView(R.id.value2)
    TextView tvTotal;
    @BindView(R.id.viewpager_inner)
    TextView tvUnpay;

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
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        // This screen has no presenter. The base class must accept a null here.
        return null;
    }
}
