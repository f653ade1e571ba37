/*
 * Shows a paged list of ZyNoticeInfo, fetching one page per request from ToolLogic.zyNotice and
 * numbering pages by currentPage. initData loads page 1, and the load-more listener set up in
 * initViews increments the page and loads again. Each successful page is appended to datas and the
 * whole list is given to the adapter. A page with fewer than 15 items turns off further loading. A
 * failed or empty reply rolls the page number back, so the next load-more asks for the same page
 * again.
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
import dalrenix.sinforstaff.adapter.ZyNoticeAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ToolLogic;
import dalrenix.sinforstaff.domain.model.ZyGonggaoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ZyNoticeInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

public class ZyGonggaoActivity extends BaseActivity {
    /**
     * One-based page number, sent as a string; it is never decremented below 1.
     */
    int currentPage = 1;
    @BindView(R.id.rlv_study)
    XRecyclerView mRecyclerView;
    ZyNoticeAdapter mAdapter;
    /**
     * Accumulates every page loaded so far and is never cleared.
     */
    List<ZyNoticeInfo> datas = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "直营公告");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_study);
    }

    @Override
    public void initViews() {
        // httpClient is assigned here, before initData triggers the first request that uses it.
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new ZyNoticeAdapter(mContext));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page number moves forward before the request and is rolled back in success
                // or failed if that page brings no data.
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
        ToolLogic.Instance().zyNotice(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object o) {
                ZyGonggaoModel model = ZyGonggaoModel.getData(o.toString(), ZyGonggaoModel.class);
                if (model != null && model.getData() != null) {
                    // New items are appended, and the full accumulated list is passed to the
                    // adapter each time.
                    datas.addAll(model.getData());
                    mAdapter.update(datas);
                    // a short page means there is nothing more to load
                    if (model.getData().size() < 15) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                    }
                } else {
                    // With no data, page 3 for example sets currentPage back to 2, so the next
                    // load-more requests page 3 again.
                    ToastUtil.show(getResources().getString(R.string.no_data));
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
            }

            @Override
            public void loadFinish() {
                // Runs on both outcomes, hiding the loading dialog and ending the list's load-more
                // indicator.
                hideLoading();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void failed() {
                // Same rollback as for an empty reply, so a failed page is retried on the next
                // load-more.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        }, currentPage + "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListeners() {

    }

    /**
     * No presenter is used by this screen.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
