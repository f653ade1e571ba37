/*
 * City picker for one province, shown as a three-column grid. The province id comes from the
 * intent extra "id". The area data is read from CacheManager, or, if absent, loaded through
 * BaseDataLogic.newAreaData, whose success re-runs initData. The confirm button posts a
 * CheckCityEvent carrying that province's info and closes the screen. Any CheckCityEvent received
 * while registered also closes it.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerGridItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.CitySelectAdapter;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.event.CheckCityEvent;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 城市选择Activity
 */
public class CitySelectActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rlv_area_select)
    XRecyclerView mRecyclerView;
    CitySelectAdapter mAdapter;

    /**
     * Area data from the cache. It stays null until loaded, which is why confirm does nothing
     * before then.
     */
    AreaModel areas;
    String provinceID;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "选择城市");
        enableBack(true);
        enableRightNav(true, "确认");

        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // Confirm is ignored until area data exists.
                if (areas == null) {
                    return;
                }
                // This activity is itself subscribed to CheckCityEvent, so posting this event also
                // reaches onClickData.
                CheckCityEvent event = new CheckCityEvent(1);
                event.setProvince(areas.getInfo(provinceID));

                EventBusUtil.postEvent(event);
                closeActivity();
            }
        });
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_area_select);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new CitySelectAdapter(mContext));
    }

    @Override
    public void initListeners() {
        // Registered here and unregistered in onDestroy, so events are received only while the
        // screen exists.
        EventBusUtil.register(this);
    }

    /**
     * Closes the screen on any CheckCityEvent, whatever its content.
     */
    @Subscribe
    public void onClickData(CheckCityEvent event) {
        closeActivity();
    }

    @Override
    public void initData() {
        // Requires an "id" extra and passes it to the adapter before any data arrives.
        provinceID = getIntent().getExtras().getString("id");
        mAdapter.setProvinceID(provinceID);

        areas = CacheManager.newInstance(mContext).getChangeAreas();

        // If the cache has no area data, it is fetched from the server with a loading view.
        // Otherwise the adapter gets the full areas and the city list for provinceID.
        if (areas == null || areas.getData() == null) {
            showLoading("正在加载省市数据");
            BaseDataLogic.Instance().newAreaData(mContext, httpClient, this);
        } else {
            mAdapter.setAreas(areas);
            mAdapter.update(areas.getCityList(provinceID));
        }
    }

    /**
     * Re-runs initData so the cache is read again and the grid filled.
     */
    @Override
    public void success(int code, Object t) {
        // 加载数据成功
        initData();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }


    @Override
    public void failed() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
