/*
 * Shows a paged list of OA messages fetched through LogisticLogic.getOaList, with pull-to-refresh
 * on the XRefreshLayout and load-more on the XRecyclerView. Both gestures share currentPage, the
 * accumulated datas list and the two busy flags mRefreshing and mLoadingMore, so one gesture
 * cannot start while the other is pending. Each reply is appended to datas, and the whole list is
 * handed to the adapter. loadFinish then stops the dialog and both spinners. Returning to this
 * screen with RESULT_OK reloads everything from page one.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.OaMessageAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.OaMessagesModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OaMessageInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * OA消息列表
 */
public class MessageListActivity extends BaseActivity{
    @BindView(R.id.rlv_message)
    XRecyclerView mRecyclerView;
    @BindView(R.id.refresh_message)
    XRefreshLayout mRefreshLayout;
    OaMessageAdapter mAdapter;
    /**
     * True while a load-more request is outstanding; it blocks pull-to-refresh and tells failed()
     * to roll back currentPage.
     */
    boolean mLoadingMore;
    /**
     * One-based page index sent with each request; it is incremented before a load-more and reset
     * to 1 on refresh.
     */
    int currentPage = 1;
    /**
     * Rows loaded so far across all pages; success appends to it, so it must be cleared before
     * page 1 is reloaded or rows would repeat.
     */
    List<OaMessageInfo> datas = new ArrayList<>();
    /**
     * Starts true so load-more is ignored until the first request from initData has answered.
     */
    boolean mRefreshing = true;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "OA消息列表");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_messages);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // The title-bar add button opens another screen through IntentManager.
        enableRightNav(true, R.mipmap.tianjia);
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                IntentManager.getInstance().goOAMessageActivity(MessageListActivity.this);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mAdapter = new OaMessageAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Skipped during a refresh so the page counter and datas are not changed while
                // that request is pending.
                if(!mRefreshing){
                    mLoadingMore = true;
                    // The page is advanced before the request; failed() steps it back, e.g. from 3
                    // to 2, if the request fails.
                    currentPage++;
                    getData();
                }
            }
        });
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        DefaultRefreshHeader header = new DefaultRefreshHeader(mContext);
        mRefreshLayout.setHeader(header);
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load-more is pending, for the same reason as the check in
                // onLoadMore.
                if(!mLoadingMore){
                    mRefreshing = true;
                    // Old rows are cleared and the page reset to 1 before fetching, the same reset
                    // that initData does.
                    datas.clear();
                    currentPage = 1;
                    LogUtils.d(TAG, "下拉刷新");
                    getData();
                }
            }

            // Left empty because paging is handled by the XRecyclerView listener instead.
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Requests page currentPage; the callback appends the results, so callers must reset datas and
     * currentPage first when they want a fresh list.
     */
    public void getData(){
        showLoading("获取数据");
        LogisticLogic.Instance().getOaList(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object result) {
                // The busy flags are reset here and in failed.
                mLoadingMore = false;
                mRefreshing = false;
                OaMessagesModel messagesModel = OaMessagesModel.getData(result.toString(), OaMessagesModel.class);
                if (messagesModel != null && messagesModel.getData() != null){
                    datas.addAll(messagesModel.getData());
                    mAdapter.update(datas);
                    // A full page of 10 or more rows leaves load-more on; a short page, e.g. 7
                    // rows, is taken as the last page and turns it off.
                    mRecyclerView.setLoadingMoreEnabled(messagesModel.getData().size() >= 10);
                }else {
                    // A null model or null data list shows the no-data toast and leaves datas and
                    // the adapter unchanged.
                    ToastUtil.show(getResources().getString(R.string.no_data));
                }
            }

            @Override
            public void loadFinish() {
                // Closes the dialog opened at the start of getData and ends both the load-more
                // footer and the refresh header.
                hideLoading();
                mRecyclerView.loadMoreComplete();
                mRefreshLayout.onFinishFreshAndLoad();
            }

            @Override
            public void failed() {
                // Only a failed load-more rolls the page back; a failed refresh stays on page 1.
                if (mLoadingMore) {
                    currentPage--;
                }
                mLoadingMore = false;
                mRefreshing = false;
            }
        }, currentPage);
    }

    @Override
    public void initData() {
        // Same reset as pull-to-refresh, used for the first load and again from onActivityResult.
        mRefreshing = true;
        datas.clear();
        currentPage = 1;
        getData();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity triggers a full reload from page 1.
        if(resultCode == Activity.RESULT_OK){
            initData();//刷新数据
        }
    }
}
