/*
 * Shows one type of check-in record in a recycler view and loads pages of results through
 * QiandaoLogic, with the fragment itself as the callback. initData starts at page 1 with an empty
 * list, and scrolling to the end raises currentIndex and fetches the next page. success appends
 * each page to datas and hands the whole list to the adapter. loadFinish hides the loading
 * indicator and ends the load-more state.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.QiandaoAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.domain.model.QiandaoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;

/**
 * Lists check-in records of one type, page by page. The type arrives through the constructor, so
 * the lint check for fragments with other constructors is suppressed.
 */
@SuppressLint("ValidFragment")
public class QianDaoListFragment extends BaseFragment implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rlv_qiandao)
    XRecyclerView mRecyclerView;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_adress)
    TextView tvAdress;

    QiandaoAdapter mAdapter;
    /**
     * Rows of every page loaded so far, in order; the adapter always receives this full list.
     */
    List<QiandaoInfo> datas = new ArrayList<>();
    /**
     * One-based number of the page being requested or to request next.
     */
    int currentIndex = 1;
    /**
     * getdata resets it and success sets it, so loadFinish can tell whether success ran for the
     * latest request.
     */
    boolean pageLoaded;
    private KJHttpClient httpClient;
    String type = "1";

    public QianDaoListFragment(String type) {
        this.type = type;
        // Kept in the arguments too, so a copy the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; onCreate takes type from the arguments.
     */
    public QianDaoListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument value replaces the field default "1".
        type = getArguments().getString("type");
    }


    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_qiandaolist);
    }


    @Override
    public void initViews() {
        this.httpClient = new KJHttpClient(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new QiandaoAdapter(mContext));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, which is why loadFinish may lower
                // it again.
                currentIndex++;
                getdata();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        currentIndex = 1;
        datas.clear();

        getdata();
    }

    public void getdata() {
        pageLoaded = false;
        showLoading("加载中");
        // The page goes as a string, e.g. page 2 as "2".
        QiandaoLogic.Instance().list(mContext, httpClient, this, "", type, currentIndex + "");
    }

    @Override
    public void success(int type, Object o) {
        pageLoaded = true;
        // pageLoaded is already true here even if parsing yields no model or no data.
        QiandaoModel model = QiandaoModel.getData(o.toString(), QiandaoModel.class);
        if (model != null && model.getData() != null) {
            datas.addAll(model.getData());
            mAdapter.update(datas);
            // A page of 10 or more rows keeps load-more on; a shorter page, e.g. 7 rows, turns it
            // off as the last page.
            if (model.getData().size() >= 10) {
                mRecyclerView.setLoadingMoreEnabled(true);
            } else {
                mRecyclerView.setLoadingMoreEnabled(false);
            }
        } else {
            // With no parsed data the list gets an empty view instead, whichever page was
            // requested.
            NormalEmptyView emptyView = new NormalEmptyView(mContext);
            emptyView.setImageView(R.mipmap.icon_empty);
            emptyView.setText("没有记录!");
            mRecyclerView.setEmptyView(emptyView);
        }
    }



    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        hideLoading();
        mRecyclerView.loadMoreComplete();
        // QiandaoLogic never calls failed(), so a page that did not load is rolled back here.
        if (!pageLoaded && currentIndex > 1) {
            currentIndex--;
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * No presenter; data comes straight from QiandaoLogic.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }


    @Override
    public void onError(String error) {

    }
}
