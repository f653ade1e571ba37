/*
 * Lists the user's messages page by page from MessageLogic.list, appending each page's MessageInfo
 * rows to datas and refreshing the adapter with the whole list. Paging is driven only by the
 * XRecyclerView load-more listener, which advances currentPage before calling getData. The
 * callbacks step the page back when a request fails or its reply cannot be parsed. There is no
 * pull-to-refresh, so initData loads page 1 once.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.MessagesAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MessageLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MessageInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.LogUtils;

public class MessagesActivity extends BaseActivity{
    @BindView(R.id.rlv_message)
    XRecyclerView mRecyclerView;
    MessagesAdapter mAdapter;
    /**
     * One-based page requested; the rollbacks never take it below 1.
     */
    int currentPage = 1;
    List<MessageInfo> datas = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "我的消息");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_my_messages);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mAdapter = new MessagesAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Advances before the request; failed() or a parse error steps it back.
                currentPage++;
                getData();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    public void getData(){
        MessageLogic.Instance().list(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object result) {
                String temp = result.toString();
                // An empty reply returns without touching datas or currentPage.
                if (TextUtils.isEmpty(temp))return;
                try {
                    // Parses the reply as a JSON list of MessageInfo through a Gson TypeToken.
                    List<MessageInfo> infos = (List<MessageInfo>) BaseDataModel.getData2(temp, new TypeToken<List<MessageInfo>>(){}.getType());
                    // On an empty page nothing is appended and the load-more state is left as it
                    // was.
                    if (infos == null || infos.size() == 0) return;
                    datas.addAll(infos);
                    mAdapter.update(datas);
                    // Ten or more rows keep load-more enabled; fewer mark the last page.
                    mRecyclerView.setLoadingMoreEnabled(infos.size() >= 10);
                }catch (Exception e){
                    // A parse failure undoes the page advance, e.g. from 2 back to 1, but leaves
                    // page 1 as it is.
                    if (currentPage > 1) currentPage--;
                    LogUtils.e("error" + e.getMessage());
                }
            }

            @Override
            public void loadFinish() {
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void failed() {
                if (currentPage > 1) currentPage--;
            }
        }, currentPage);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
