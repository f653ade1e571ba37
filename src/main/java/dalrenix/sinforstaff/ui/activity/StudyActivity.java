/*
 * Loads the study news list page by page through ToolLogic.list, asking for column "1" and the
 * page in currentPage, both as strings. Every response is appended to datas, the one list handed
 * to StudyAdapter, so the adapter shows all pages loaded so far. The list footer raises the page
 * and calls getData again. Each request's handler hides the spinner and ends the footer when it is
 * done.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.StudyAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ToolLogic;
import dalrenix.sinforstaff.domain.model.NewsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 学习园地: paged GetNewsList of column 1 (资讯, the type StudyAdapter opens items with).
 */
public class StudyActivity extends BaseActivity {
    /**
     * Starts at 1 and is only ever increased, by the load-more listener.
     */
    int currentPage = 1;
    @BindView(R.id.rlv_study)
    XRecyclerView mRecyclerView;
    StudyAdapter mAdapter;
    /**
     * Holds the rows of every page loaded so far; rows are added and never removed.
     */
    List<NewsInfo> datas = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "学习园地");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_study);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        // The adapter is kept in mAdapter for the update calls in getData.
        mRecyclerView.setAdapter(mAdapter = new StudyAdapter(mContext));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page number rises before the request; for example, after page 1 the footer
                // asks for page 2.
                currentPage++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData() {
        showLoading("获取数据");
        // Each call makes its own handler, but all of them add to the same datas list.
        ToolLogic.Instance().list(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object o) {
                NewsModel model = NewsModel.getData(o.toString(), NewsModel.class);
                // A missing model or list shows the no-data toast and leaves the rows already
                // loaded on screen, with load-more unchanged.
                if (model != null && model.getData() != null) {
                    datas.addAll(model.getData());
                    mAdapter.update(datas);
                    // GetNewsList pages by 10, so a shorter page is the last one.
                    mRecyclerView.setLoadingMoreEnabled(model.getData().size() >= 10);
                } else {
                    ToastUtil.show(getResources().getString(R.string.no_data));
                }
            }

            @Override
            public void loadFinish() {
                // Runs when the request ends, so both the loading indicator and the footer stop
                // for every request.
                hideLoading();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void failed() {

            }
        }, "1", currentPage + "");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
