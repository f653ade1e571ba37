/*
 * Shows a vertical list of problem reasons fetched through ProblemReasonLogic, with a title-bar
 * button that opens the single-reason screen via IntentManager. Every onResume empties the list
 * and adapter, then getdata shows a loading indicator and sends the request with this activity as
 * the KJLogicHandle. Results come back through success, which parses the text into
 * ProblemReasonModel and appends it, and through loadFinish, which hides the indicator. The datas
 * list is shared by onResume and success, and mAdapter always shows the whole list.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ProblemReasonAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ProblemReasonLogic;
import dalrenix.sinforstaff.domain.model.ProblemReasonModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

public class ProblemReasonsActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    @BindView(R.id.rlv_reasons)
    XRecyclerView mRecyclerView;

    ProblemReasonAdapter mAdapter;

    List<ProblemReasonInfo> datas = new ArrayList<>();
    int currentIndex=1;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "常用问题件原因");
        enableBack(true);
        enableRightNav(true, R.mipmap.tianjia);
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                IntentManager.getInstance().goProblemReasonActivity(mContext, "");
            }
        });
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_problem_reasons);
    }

    @Override
    public void initViews() {
        // getdata passes this client to ProblemReasonLogic, so it has to be assigned before the
        // first request.
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,LinearLayoutManager.VERTICAL,R.drawable.line_divider));
        // The adapter is kept in mAdapter because onResume and success both call update on it, so
        // it must exist before onResume first runs.
        mRecyclerView.setAdapter(mAdapter = new ProblemReasonAdapter(mContext));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onResume() {
        // Resetting here makes each return to the screen reload from scratch; without the clear,
        // success would append the same reasons again, because it uses addAll.
        currentIndex=1;
        datas.clear();
        mAdapter.update(datas);
        getdata();
        super.onResume();
    }

    public void getdata()
    {
        showLoading("加载中");
        // The activity acts as both the context and the callback, so the reply arrives in success
        // or failed and then loadFinish.
        ProblemReasonLogic.Instance().list(this,httpClient,this,"");
    }
    @Override
    public void success(int code, Object response) {
        // The reply is parsed from its toString text; a null model or null data leaves the list as
        // it was.
        ProblemReasonModel model = ProblemReasonModel.getData(response.toString(), ProblemReasonModel.class);
        if(model!=null&&model.getData()!=null)
        {
            // Rows are appended, not replaced, so correct display depends on onResume having
            // cleared datas first.
            datas.addAll(model.getData());
            mAdapter.update(datas);
            mRecyclerView.setLoadingMoreEnabled(model.getData().size()<10);
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        // Closes the indicator opened in getdata, whatever the outcome of the request.
        hideLoading();
    }
}
