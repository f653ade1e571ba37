/*
 * Lets the user pick a province from a three-column grid. initData first tries the area data
 * cached by CacheManager. If the cache is empty it shows a loader and requests the data through
 * BaseDataLogic. success then re-runs initData to read the cache again. The activity registers
 * with EventBus in initListeners and unregisters in onDestroy. It closes itself when a
 * CheckCityEvent is posted, which ends the selection.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerGridItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.AreaSelectAdapter;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.event.CheckCityEvent;
import dalrenix.sinforstaff.ui.BaseActivity;

public class AreaSelectActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    @BindView(R.id.rlv_area_select)
    XRecyclerView mRecyclerView;

    AreaSelectAdapter mAdapter;

    AreaModel areas;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "选择省份");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_area_select);
    }


    @Subscribe
    public void onClickData(CheckCityEvent event){
        closeActivity();
    }

    @Override
    public void initViews() {

        httpClient = getHttpClient();

        // Three provinces per row, with divider lines drawn between grid cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.line_divider));

        mRecyclerView.setAdapter(mAdapter = new AreaSelectAdapter(mContext));
    }

    @Override
    public void initListeners() {
        EventBusUtil.register(this);
    }

    @Override
    public void initData() {

        // A null model, or a model with null data, counts as not cached and triggers a network
        // load.
        areas = CacheManager.newInstance(mContext).getChangeAreas();

        if (areas == null || areas.getData() == null){
            showLoading("正在加载省市数据");
            BaseDataLogic.Instance().newAreaData(mContext, httpClient, this);
        } else {
            areas = CacheManager.newInstance(mContext).getChangeAreas();

            // The adapter gets the province list to display and the whole model.
            mAdapter.update(areas.getProvinceList());
            mAdapter.setAreas(areas);
        }

    }


    @Override
    public void success(int code, Object result) {
        // Re-running initData reads the cache again; if the data still is not there, it shows the
        // loader and requests it once more.
        initData();
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here pairs with the register in initListeners, so a destroyed activity no
        // longer receives CheckCityEvent.
        EventBusUtil.unregister(this);
    }

    @Override
    public void failed() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }
}
