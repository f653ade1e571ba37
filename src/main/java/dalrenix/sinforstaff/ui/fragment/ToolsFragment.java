/*
 * Shows a rotating image banner above a three-column grid of tools and keeps the badge counts on
 * that grid current. Banner data comes from CacheManager when cached, otherwise from ToolLogic
 * over the shared httpClient, and a good response is written back to the cache. initData must run
 * before getBanner or the badge callbacks act, because they write into mBannerAdapter or
 * mToolAdapter, which initData creates. Each onResume calls getBadgeData, whose two ReceiveLogic
 * requests update the badge values and the per-user zy flag. CacheManager stores that flag once
 * per user name, and initData reapplies it on later loads.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerGridItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BannerAdapter;
import dalrenix.sinforstaff.adapter.ToolsAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.ToolLogic;
import dalrenix.sinforstaff.domain.model.BannerModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BannerInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.CountInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;

/**
 * 工具
 */
public class ToolsFragment extends BaseFragment implements BaseLogic.KJLogicHandle {

    public static int REQUEST_CODE = 0;
    @BindView(R.id.roll_pager_view)
    RollPagerView mRollPagerView;
    @BindView(R.id.rlv_tools)
    XRecyclerView mToolsRlv;
    BannerAdapter mBannerAdapter;
    ToolsAdapter mToolAdapter;
    KJHttpClient httpClient;
    /**
     * Sent with every question-count request; it starts at 0 and becomes 1 once the first such
     * request reports completion, so only the first call after the fragment is created sends 0.
     */
    int refresh = 0;
    int currentPage = 1;
    List<NewsInfo> datas = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(false);
        enableTitle(true, "工具");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_tools);
    }


    @Override
    public void initViews() {
        // Created here because getBanner reuses this client, while getBadgeData builds a new
        // client for each of its requests.
        httpClient = new KJHttpClient(mContext);
        int normalColor = Color.YELLOW;
        int selectedColor = Color.WHITE;
        // Page indicator dots are yellow for pages not shown and white for the current page.
        mRollPagerView.setHintView(new ColorPointHintView(mContext, normalColor, selectedColor));

        mToolsRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mToolsRlv.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.line_divider));

    }


    /**
     * Prefers the cached banner and goes to the network only when the cache returns null;
     * mBannerAdapter must already exist, which initData ensures by assigning it just before the
     * call.
     */
    public void getBanner() {
        BannerModel bridging = CacheManager.newInstance(getContext()).getBanner();
        if (bridging != null) {
            List<BannerInfo> infos = bridging.getData();
            mBannerAdapter.setImgUrls(infos);
        } else {
            ToolLogic.Instance().banner(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int type, Object data) {
                    BannerModel bridging = BannerModel.getData(data.toString(), BannerModel.class);
                    // A response that cannot be parsed or has no list leaves the banner as it was
                    // and is not cached.
                    if (bridging == null || bridging.getData() == null) {
                        return;
                    }
                    List<BannerInfo> infos = bridging.getData();
                    mBannerAdapter.setImgUrls(infos);
                    CacheManager.newInstance(mContext).cacheBanner(bridging);
                }

                @Override
                public void failed() {
                    // On a network failure the cache is read again, so a banner cached in the
                    // meantime is still shown; if there is none, the banner stays as it was.
                    BannerModel bridging = CacheManager.newInstance(getContext()).getBanner();
                    if (bridging != null) {
                        List<BannerInfo> infos = bridging.getData();
                        mBannerAdapter.setImgUrls(infos);
                    }
                }

                @Override
                public void loadFinish() {

                }
            });
        }

    }

    @Override
    public void initData() {

        // The adapter is assigned inside the call so that getBanner, which writes into
        // mBannerAdapter, finds it set.
        mRollPagerView.setAdapter(mBannerAdapter = new BannerAdapter(mRollPagerView, getContext()));
        getBanner();

        mToolsRlv.setAdapter(mToolAdapter = new ToolsAdapter(mContext));
        currentPage = 1;
        datas.clear();
        // The zy entry is restored only when this user name already has a cached value; a
        // first-time user keeps the adapter's default until getBadgeData stores the server's flag.
        boolean isExist = CacheManager.newInstance(mContext).isExist(AccountManager.newInstance(mContext).getUserName());
        if (isExist) {
            boolean zy = CacheManager.newInstance(mContext).getZy(AccountManager.newInstance(mContext).getUserName());
            if (zy) {
                mToolAdapter.addZyNotice();
            } else {
                mToolAdapter.subZyNotice();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badges are fetched again each time the fragment comes back
        // into view.
        getBadgeData();
    }

    public void getBadgeData() {
        ReceiveLogic.Instance().getTotalCount(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object data) {
                CountInfo countInfo = CountInfo.getData(data.toString(), CountInfo.class);
                if (countInfo == null) {
                    return;
                }
                // Skips the update when the adapter has not been created yet.
                if (mToolAdapter == null)
                    return;
                mToolAdapter.setIconPoint(countInfo.getSITENOTICECOUNTS(), 7);
                mToolAdapter.setIconPoint(countInfo.getOANOTICECOUNTS(), 5);

                // The server flag ISSHOWSITENOTICE decides the zy entry on every response,
                // whatever the cache holds.
                if (countInfo.getISSHOWSITENOTICE() == 1) {
                    mToolAdapter.addZyNotice();
                } else {
                    mToolAdapter.subZyNotice();
                }

                boolean isExist = CacheManager.newInstance(mContext).isExist(AccountManager.newInstance(mContext).getUserName());
                // Only the first response for a user name is written to the cache; the value is
                // read back and applied, so the adapter and the cache agree, e.g. a flag of 1
                // stores true and calls addZyNotice again. Later responses update the adapter but
                // leave the cached value unchanged.
                if (!isExist) {
                    CacheManager.newInstance(mContext).setZy(AccountManager.newInstance(mContext).getUserName(), countInfo.getISSHOWSITENOTICE() == 1 ? true : false);
                    boolean zy = CacheManager.newInstance(mContext).getZy(AccountManager.newInstance(mContext).getUserName());
                    if (zy) {
                        mToolAdapter.addZyNotice();
                    } else {
                        mToolAdapter.subZyNotice();
                    }

                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        });

        ReceiveLogic.Instance().getQuestionCount(mContext, refresh, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object data) {
                CountInfo countInfo = CountInfo.getData(data.toString(), CountInfo.class);
                if (mToolAdapter == null || countInfo == null)
                    return;
                // The second argument to setIconPoint depends on whether the zy entry is currently
                // shown: 11 when isShowZy() is true, otherwise 10.
                if (mToolAdapter.isShowZy()) {
                    mToolAdapter.setIconPoint(countInfo.getCount(), 11);
                } else {
                    mToolAdapter.setIconPoint(countInfo.getCount(), 10);
                }

            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                // Set once the request reports completion, so later calls send 1.
                refresh = 1;
            }
        });
    }


    @Override
    public void success(int type, Object data) {
        CountInfo countInfo = CountInfo.getData(data.toString(), CountInfo.class);

        mToolAdapter.setIconPoint(countInfo.getSITENOTICECOUNTS(), 7);
        mToolAdapter.setIconPoint(countInfo.getOANOTICECOUNTS(), 5);

        if (countInfo.getISSHOWSITENOTICE() == 1) {
            mToolAdapter.addZyNotice();
        } else {
            mToolAdapter.subZyNotice();
        }

        boolean isExist = CacheManager.newInstance(mContext).isExist(AccountManager.newInstance(mContext).getUserName());
        if (!isExist) {
            CacheManager.newInstance(mContext).setZy(AccountManager.newInstance(mContext).getUserName(), countInfo.getISSHOWSITENOTICE() == 1 ? true : false);
            boolean zy = CacheManager.newInstance(mContext).getZy(AccountManager.newInstance(mContext).getUserName());
            if (zy) {
                mToolAdapter.addZyNotice();
            } else {
                mToolAdapter.subZyNotice();
            }

        }

    }

    @Override
    public void failed() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; requests go through the logic singletons directly.
        return null;
    }

    @Override
    public void loadFinish() {
    }


}
