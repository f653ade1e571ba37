/*
 * Shows a picker screen whose contents depend on the integer open_type from the intent. initViews
 * picks the title, header text and adapter for that type. initData fills the list from local Realm
 * tables, or for type 9 from cached base data under key "1024", and fetches remotely only when
 * nothing is stored. A Realm change listener refreshes the list without fetching again, a search
 * box filters it, and the right nav button forces a refetch. Tapping a row returns its id and name
 * with RESULT_OK and closes the screen; the Realm opened in initViews is closed in onDestroy.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SelectCarLineAdapter;
import dalrenix.sinforstaff.adapter.SelectPreStationAdapter;
import dalrenix.sinforstaff.adapter.SelectSaleManAdapter;
import dalrenix.sinforstaff.adapter.SelectSiteAreaAdapter;
import dalrenix.sinforstaff.adapter.SelectSiteCompanyAdapter;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AllSiteInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanCarLineInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSiteInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteAreaInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

/**
 * 路线
 */
public class RouteActivity extends BaseActivity {

    @BindView(R.id.rv_route)
    RecyclerView rvRoute;
    @BindView(R.id.tv_order_car_station)
    TextView tvStation;
    @BindView(R.id.tv_order_no)
    TextView tvNo;
    @BindView(R.id.tv_order_item_no)
    TextView tvItemNo;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Assigned once in initViews according to openType; the loaders, search watcher, change
     * listener and kjLogicHandle all replace its contents through setData.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * Types 1 and 5 share the same station data, loaders and item handling; they differ only in
     * title and header text.
     */
    private int openType; // 1:选择下一站 2:选择车线 3:选择业务员 5:选择上一站 7:选择分公司 8:选择目的地 9:选择问题类型

    /**
     * Opened in initViews and used for every query and for the change listener; onDestroy removes
     * the listeners and closes it.
     */
    public Realm mRealm;

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_route);
    }

    @Override
    public void initTop() {
    }

    @Override
    public void initViews() {
        // Defaults to 0 when the extra is missing; only 1, 2, 3, 5, 7, 8 and 9 match a branch in
        // the chain below and assign an adapter.
        openType = getIntent().getIntExtra("open_type", 0);

        enableBack(true);
        // The "同步数据" button fires the OnNavRightListener set at the end of this method, which
        // refetches data even when local data exists.
        enableRightNav(true, "同步数据");

        mRealm = Realm.getDefaultInstance();

        rvRoute.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Returns the same decoration for every position: a one-unit bottom divider in light gray
        // under each row.
        rvRoute.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                decoration.bottom = 1;
                return decoration;
            }
        });

        // The rows show only an id column and a name column, so the item-number header is hidden
        // and the id header is set to "编号" for every type.
        tvItemNo.setVisibility(View.GONE);
        tvNo.setText("编号");

        if (openType == 1) {
            enableTitle(true, "选择下一站");
            tvStation.setText("选择下一站");
            // Type 1 uses the same adapter class as type 5, since both list ScanSiteInfo rows.
            adapter = new SelectPreStationAdapter(getApplicationContext(), new ArrayList(),
                    R.layout.activity_send_scan_item);
        } else if (openType == 2) {
            enableTitle(true, "选择车线");
            tvStation.setText("选择车线");
            adapter = new SelectCarLineAdapter(getApplicationContext(), new ArrayList(),
                    R.layout.activity_send_scan_item);
        } else if (openType == 3) {
            enableTitle(true, "选择业务员");
            tvStation.setText("选择业务员");
            adapter = new SelectSaleManAdapter(getApplicationContext(), new ArrayList(),
                    R.layout.activity_send_scan_item);
        } else if (openType == 5) {
            enableTitle(true, "选择上一站");
            tvStation.setText("选择上一站");
            adapter = new SelectPreStationAdapter(getApplicationContext(), new ArrayList(),
                    R.layout.activity_send_scan_item);
        } else if (openType == 7) {
            enableTitle(true, "选择分公司");
            tvStation.setText("名称");
            adapter = new SelectSiteCompanyAdapter(getApplicationContext(), new ArrayList(),
                    R.layout.activity_send_scan_item);
        } else if (openType == 8) {
            enableTitle(true, "选择目的地");
            tvStation.setText("名称");
            adapter = new SelectSiteAreaAdapter(getApplicationContext(), new ArrayList(),
                    R.layout.activity_send_scan_item);
        } else if (openType == 9) {
            enableTitle(true, "选择问题类型");
            tvStation.setText("名称");
            // Question types have no dedicated adapter class, so this inline adapter shows DICTID
            // in the number column and DICTNAME in the name column and hides the item-number view
            // in each row.
            adapter = new BaseRecyclerAdapter<DataInfo>(getApplicationContext(), new ArrayList(), R.layout.activity_send_scan_item) {
                @Override
                public void convert(BViewHolder holder, DataInfo itemData, OnItemChildClickListener itemChildClickListener) {
                    holder.getView(R.id.tv_order_item_no).setVisibility(View.GONE);
                    holder.setText(R.id.tv_order_no, itemData.getDICTID());
                    holder.setText(R.id.tv_order_car_station, itemData.getDICTNAME());
                }
            };
        }

        // Runs after the chain, so it needs one of the branches above to have assigned the
        // adapter.
        adapter.setOnItemClickListener(itemClickListener);
        rvRoute.setAdapter(adapter);

        // The sync button passes null as the last argument to each ScanningLogic call, and types 7
        // and 8 also pass the activity's httpClient. Type 9 reloads base data for key "1024" and
        // reports back through kjLogicHandle.
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                if (openType == 1 || openType == 5) {
                    ScanningLogic.Instance().getSites(RouteActivity.this,
                            mRealm, null);
                } else if (openType == 2) {
                    ScanningLogic.Instance().getCarLine(RouteActivity.this,
                            mRealm, null);
                } else if (openType == 3) {
                    ScanningLogic.Instance().getSaleMan(RouteActivity.this,
                            mRealm, null);
                } else if (openType == 7) {
                    ScanningLogic.Instance().getAllSite(RouteActivity.this,
                            httpClient, mRealm, null);
                } else if (openType == 8) {
                    ScanningLogic.Instance().getSiteArea(RouteActivity.this,
                            httpClient, mRealm, null);
                } else if (openType == 9) {
                    BaseDataLogic.Instance().baseData(mContext, httpClient, kjLogicHandle, "1024");
                }
            }
        });
    }

    /**
     * Receives the result of a base-data request for question types (type 9).
     */
    BaseLogic.KJLogicHandle kjLogicHandle = new BaseLogic.KJLogicHandle() {
        @Override
        public void success(int flag, Object obj) {
            // Ignores obj and rereads the cache, so it relies on the base-data request having
            // stored the result under key "1024".
            DataModel model = CacheManager.newInstance(mContext).getBaseData("1024");
            if (model != null && model.getData() != null) {
                adapter.setData(model.getData());
            } else {
                ToastUtil.show("获取问题类型失败!");
            }
        }

        @Override
        public void failed() {

        }

        @Override
        public void loadFinish() {

        }

        @Override
        public void onError(String message) {
            // Delegates to the interface's default onError, so no handling is added here.
            BaseLogic.KJLogicHandle.super.onError(message);
        }
    };

    /**
     * The loaders get true here, which lets them start a remote fetch when their Realm table is
     * empty.
     */
    @Override
    public void initData() {
        if (openType == 1 || openType == 5) {
            getSations(true);
        } else if (openType == 2) {
            getCarLine(true);
        } else if (openType == 3) {
            getSaleMan(true);
        } else if (openType == 7) {
            getAllSiteCompany(true);
        } else if (openType == 8) {
            getSiteArea(true);
        } else if (openType == 9) {
            // Type 9 uses cached data first and requests it over the network only when the cache
            // has no model or the model's data is null.
            DataModel model = CacheManager.newInstance(mContext).getBaseData("1024");
            if (model != null && model.getData() != null) {
                adapter.setData(model.getData());
            } else {
                BaseDataLogic.Instance().baseData(mContext, httpClient, kjLogicHandle, "1024");
            }
        }

        // Reloads the current type's table whenever this Realm changes, so data written into it,
        // for example by a fetch, reaches the list. Passing false keeps an empty table from
        // starting another fetch on every change. Type 9 reads CacheManager rather than Realm, so
        // it has no branch here.
        mRealm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {
                if (openType == 1 || openType == 5) {
                    getSations(false);
                } else if (openType == 2) {
                    getCarLine(false);
                } else if (openType == 3) {
                    getSaleMan(false);
                } else if (openType == 7) {
                    getAllSiteCompany(false);
                } else if (openType == 8) {
                    getSiteArea(false);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty search shows the whole table; otherwise rows match when the id field or the
            // name field contains the text. Realm's contains is case-sensitive by default. For
            // example, with car lines, "12" matches a lineid of "A12" or any linename containing
            // "12".
            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString();

                if (openType == 1 || openType == 5) {
                    RealmResults<ScanSiteInfo> results = null;
                    if (TextUtils.isEmpty(search)) {
                        results = mRealm.where(ScanSiteInfo.class).findAll();
                    } else {
                        results = mRealm.where(ScanSiteInfo.class).contains("site", search).or().contains("siteName", search).findAll();
                    }
                    // The results null check never fails, because every branch assigns a query
                    // result; only the adapter check can skip the update.
                    if (results != null && adapter != null) {
                        adapter.setData(results);
                    }
                } else if (openType == 2) {
                    RealmResults<ScanCarLineInfo> results = null;
                    if (TextUtils.isEmpty(search)) {
                        results = mRealm.where(ScanCarLineInfo.class)
                                .findAll();
                    } else {
                        results = mRealm.where(ScanCarLineInfo.class).contains("lineid", search)
                                .or().contains("linename", search).findAll();
                    }
                    if (results != null && adapter != null) {
                        adapter.setData(results);
                    }
                } else if (openType == 3) {
                    RealmResults<ScanSaleManInfo> results = null;
                    if (TextUtils.isEmpty(search)) {
                        // Salesmen are sorted ascending by salesmanId both with and without a
                        // search, matching the order used by getSaleMan.
                        results = mRealm.where(ScanSaleManInfo.class)
                                .sort("salesmanId", Sort.ASCENDING).findAll();
                    } else {
                        results = mRealm.where(ScanSaleManInfo.class).contains("salesmanId", search)
                                .or().contains("salesmanName", search)
                                .sort("salesmanId", Sort.ASCENDING).findAll();
                    }
                    if (results != null && adapter != null) {
                        adapter.setData(results);
                    }
                } else if (openType == 7) {
                    RealmResults<AllSiteInfo> results = null;
                    if (TextUtils.isEmpty(search)) {
                        results = mRealm.where(AllSiteInfo.class)
                                .findAll();
                    } else {
                        results = mRealm.where(AllSiteInfo.class).contains("siteid", search)
                                .or().contains("sitename", search).findAll();
                    }
                    if (results != null && adapter != null) {
                        adapter.setData(results);
                    }
                } else if (openType == 8) {
                    RealmResults<SiteAreaInfo> results = null;
                    if (TextUtils.isEmpty(search)) {
                        results = mRealm.where(SiteAreaInfo.class)
                                .findAll();
                    } else {
                        results = mRealm.where(SiteAreaInfo.class).contains("areaid", search)
                                .or().contains("areaname", search).findAll();
                    }
                    if (results != null && adapter != null) {
                        adapter.setData(results);
                    }
                } else if (openType == 9) {
                    // Question types are filtered in memory from the cached list, and only on
                    // DICTNAME, unlike the Realm types, which also match the id field. With no
                    // cached model, list stays empty, so both cases show nothing.
                    DataModel model = CacheManager.newInstance(mContext).getBaseData("1024");
                    List<DataInfo> list = new ArrayList<DataInfo>();
                    if (model != null && model.getData() != null) {
                        list = model.getData();
                    }
                    if (adapter != null) {
                        if (TextUtils.isEmpty(search)) {
                            adapter.setData(list);
                        } else {
                            List<DataInfo> lists = new ArrayList<DataInfo>();
                            for (DataInfo info : list) {
                                if (info.getDICTNAME().contains(search)) {
                                    lists.add(info);
                                }
                            }
                            adapter.setData(lists);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initListeners() {

    }


    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Casts itemData to the model class for openType and returns its id and name as the "id" and
     * "name" extras. finish runs in every case. When no branch matches, setResult is never called
     * and the caller gets Android's default RESULT_CANCELED.
     */
    BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object itemData) {
            Intent itn = new Intent();
            if (openType == 1 || openType == 5) {
                ScanSiteInfo info = (ScanSiteInfo) itemData;
                itn.putExtra("id", info.getSite());
                itn.putExtra("name", info.getSiteName());
                RouteActivity.this.setResult(RESULT_OK, itn);
            } else if (openType == 2) {
                ScanCarLineInfo info = (ScanCarLineInfo) itemData;
                itn.putExtra("id", info.getLineid());
                itn.putExtra("name", info.getLinename());
                RouteActivity.this.setResult(RESULT_OK, itn);
            } else if (openType == 3) {
                ScanSaleManInfo info = (ScanSaleManInfo) itemData;
                itn.putExtra("id", info.getSalesmanId());
                itn.putExtra("name", info.getSalesmanName());
                RouteActivity.this.setResult(RESULT_OK, itn);
            } else if (openType == 7) {
                AllSiteInfo info = (AllSiteInfo) itemData;
                itn.putExtra("id", info.getSiteid());
                itn.putExtra("name", info.getSitename());
                RouteActivity.this.setResult(RESULT_OK, itn);
            } else if (openType == 8) {
                SiteAreaInfo info = (SiteAreaInfo) itemData;
                itn.putExtra("id", info.getAreaid());
                itn.putExtra("name", info.getAreaname());
                RouteActivity.this.setResult(RESULT_OK, itn);
            } else if (openType == 9) {
                DataInfo info = (DataInfo) itemData;
                itn.putExtra("id", info.getDICTID());
                itn.putExtra("name", info.getDICTNAME());
                RouteActivity.this.setResult(RESULT_OK, itn);
            }
            finish();
        }
    };

    /**
     * The loaders below share one pattern: a non-empty table is shown as is. An empty table, or a
     * missing adapter, leads to a remote fetch, but only when isLoad is true. This one loads car
     * lines for type 2.
     */
    public void getCarLine(boolean isLoad) {
        RealmResults<ScanCarLineInfo> results = mRealm
                .where(ScanCarLineInfo.class).findAll();
        if (results != null && results.size() > 0 && adapter != null) {
            adapter.setData(results);
        } else {
            if (isLoad) {
                ScanningLogic.Instance().getCarLine(this, mRealm, null);
            }
        }
    }

    /**
     * Loads stations for types 1 and 5 from ScanSiteInfo, fetching through getSites when the table
     * is empty and isLoad is true.
     */
    public void getSations(boolean isLoad) {
        RealmResults<ScanSiteInfo> results = mRealm.where(ScanSiteInfo.class)
                .findAll();
        if (results != null && results.size() > 0 && adapter != null) {
            adapter.setData(results);
        } else {
            if (isLoad) {
                ScanningLogic.Instance().getSites(this, mRealm, null);
            }
        }
    }

    /**
     * Sorts by salesmanId so the first load and change refreshes match the order of the search
     * results.
     */
    public void getSaleMan(boolean isLoad) {
        RealmResults<ScanSaleManInfo> results = mRealm.where(ScanSaleManInfo.class)
                .sort("salesmanId", Sort.ASCENDING).findAll();
        if (results != null && results.size() > 0 && adapter != null) {
            adapter.setData(results);
        } else {
            if (isLoad) {
                ScanningLogic.Instance().getSaleMan(this, mRealm, null);
            }
        }
    }

    /**
     * Loads the company list for type 7; unlike the station, car line and salesman fetches, this
     * one is given httpClient.
     */
    public void getAllSiteCompany(boolean isLoad) {
        RealmResults<AllSiteInfo> results = mRealm.where(AllSiteInfo.class)
                .findAll();
        if (results != null && results.size() > 0 && adapter != null) {
            adapter.setData(results);
        } else {
            if (isLoad) {
                ScanningLogic.Instance().getAllSite(this, httpClient, mRealm, null);
            }
        }
    }

    /**
     * Loads destination areas for type 8, fetching through getSiteArea with httpClient when the
     * table is empty and isLoad is true.
     */
    public void getSiteArea(boolean isLoad) {
        RealmResults<SiteAreaInfo> results = mRealm.where(SiteAreaInfo.class)
                .findAll();
        if (results != null && results.size() > 0 && adapter != null) {
            adapter.setData(results);
        } else {
            if (isLoad) {
                ScanningLogic.Instance().getSiteArea(this, httpClient, mRealm, null);
            }
        }
    }

    /**
     * Listeners are removed before close so that no change callback runs against a closed Realm.
     * The null check covers the case where initViews never opened it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
            mRealm.removeAllChangeListeners();
            mRealm.close();
        }
    }
}
