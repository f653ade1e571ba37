/*
 * Shows a list of common problem-item reasons fetched through ProblemReasonLogic, and closes
 * itself on any ReasonEvent from the event bus. Each time the screen resumes, the list is emptied
 * and one request is sent with this activity as the callback. success appends the parsed entries
 * and refreshes the adapter, and loadFinish hides the loading indicator that getdata showed. The
 * event bus subscription is registered in initListeners.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SelectProblemReasonAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ProblemReasonLogic;
import dalrenix.sinforstaff.domain.model.ProblemReasonModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.event.ReasonEvent;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 常用问题件原因
 */
public class SelectProblemReasonActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rlv_reasons)
    XRecyclerView mRecyclerView;
    SelectProblemReasonAdapter mAdapter;
    List<ProblemReasonInfo> datas = new ArrayList<>();
    int currentIndex = 1;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "选择常用问题件原因");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_problem_reasons);
    }

    @Override
    public void initViews() {
        // getdata passes this client to every request.
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new SelectProblemReasonAdapter(mContext));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        registerEventBus();
    }


    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onResume() {
        // Resetting here means each return to the screen shows one fresh result instead of
        // appending a second copy after the old entries.
        currentIndex = 1;
        datas.clear();
        mAdapter.update(datas);
        getdata();
        super.onResume();
    }

    public void getdata() {
        showLoading("加载中");
        ProblemReasonLogic.Instance().list(this, httpClient, this, "");
    }

    @Override
    public void onError(String errorInfo) {
        // Delegates to the interface's default error handling.
        BaseLogic.KJLogicHandle.super.onError(errorInfo);
    }

    @Override
    public void success(int tag, Object obj) {
        // The response is parsed from obj's string form. If parsing yields no model or no data
        // list, the list and the load-more state are left as they are.
        ProblemReasonModel rnModels = ProblemReasonModel.getData(obj.toString(),ProblemReasonModel.class);
        if (rnModels != null && rnModels.getData() != null) {
            datas.addAll(rnModels.getData());
            mAdapter.update(datas);
            mRecyclerView.setLoadingMoreEnabled(rnModels.getData().size() >= 10 ? false : true);
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        // Hides the indicator shown by getdata.
        hideLoading();

    }
    @Subscribe
    public void selectProblemReason(ReasonEvent reasonEvent){
        // Any non-null ReasonEvent closes the screen; the event's content is not read here.
        if(reasonEvent!=null) {
            closeActivity();
        }
    }
}
