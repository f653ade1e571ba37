/*
 * Manages offline map downloads through Baidu's MKOfflineMap. It shows two panes: one lists all
 * cities or search results with a status for each, and the other lists only fully downloaded
 * cities. initViews creates the offline map with this activity as its listener and sets up both
 * lists. initData and searchClick build OfflineCityModel entries through generateOfflineList,
 * which first refreshes localMapList so each city's status can be matched. EventBus events either
 * start a download (CityEvent) or open a delete popup (CityUpdateEvent), whose choice comes back
 * through option. Progress reports arrive in onGetOfflineMapState and pass to setOfflineStatus,
 * which changes mOfflineCitys in place and pushes it to the adapter again.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BaiduCityAdapter;
import dalrenix.sinforstaff.adapter.CompleteCityAdapter;
import dalrenix.sinforstaff.domain.model.OfflineCityModel;
import dalrenix.sinforstaff.event.CityEvent;
import dalrenix.sinforstaff.event.CityUpdateEvent;
import dalrenix.sinforstaff.listener.OptionListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OfflineOptionPop;
import dalrenix.sinforstaff.utils.StringUtils;

public class OfflineDownloadActivity extends BaseActivity implements MKOfflineMapListener, OptionListener {

    @BindView(R.id.rlv_search)
    XRecyclerView mRecyclerView;

    @BindView(R.id.rlv_complete_city)
    XRecyclerView mCompleteCity;

    @BindView(R.id.cancel_btn)
    TextView mSearchBtn;

    @BindView(R.id.edit_search)
    ClearEditText mSearchTxt;

    @BindView(R.id.rb0)
    RadioButton mRadioButton0;

    @BindView(R.id.rb1)
    RadioButton mRadioButton1;

    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    @BindView(R.id.download_list)
    LinearLayout mDownloadLl;

    @BindView(R.id.city_list)
    LinearLayout mCityLl;

    @BindView(R.id.main_ll)
    LinearLayout mainView;

    BaiduCityAdapter mAdapter;

    CompleteCityAdapter mCompleteCityAdapter;

    // 百度地图类
    private MKOfflineMap mOffline = null;

    /**
     * Holds only complete downloads after updateDownloadedView runs. downloadClick replaces it
     * with the unfiltered SDK list, so it includes partial entries until the next refresh.
     */
    ArrayList<MKOLUpdateElement> localMapList = new ArrayList<>();

    ArrayList<MKOLUpdateElement> DownloadingMapList = new ArrayList<>();


    /**
     * Model list shown by mAdapter. Top-level entries may carry child cities as sub-items, and the
     * status and percent setters change these objects in place before the list is pushed again.
     */
    List<OfflineCityModel> mOfflineCitys = new ArrayList<>();

    /**
     * Popup for deleting a downloaded city. It is built with this activity as its OptionListener,
     * so the user's choice returns through option.
     */
    OfflineOptionPop optionPop;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "地图离线管理");
        enableBack(true);

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_offline);
    }

    @Override
    public void initViews() {
        optionPop = new OfflineOptionPop(mContext, this);
        // 获取百度地图实例
        mOffline = new MKOfflineMap();//创建离线对象
        mOffline.init(this);//初始化离线组件

        // 全部city列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));

        // Each list gets its own inflated header, titled 全国 here and 已下载 for the completed list.
        View headerView = LinearLayout.inflate(mContext, R.layout.layout_offline_head, null);
        TextView title = (TextView) headerView.findViewById(R.id.title);
        title.setText("全国");

        mRecyclerView.setAdapter(mAdapter = new BaiduCityAdapter(mContext));

        mAdapter.addHeaderView(headerView);


        // 已下载city列表
        mCompleteCity.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mCompleteCity.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));

        View completeHeaderView = LinearLayout.inflate(mContext, R.layout.layout_offline_head, null);
        TextView completeTitle = (TextView) completeHeaderView.findViewById(R.id.title);
        completeTitle.setText("已下载");

        mCompleteCity.setAdapter(mCompleteCityAdapter = new CompleteCityAdapter(mContext));

        mCompleteCityAdapter.addHeaderView(completeHeaderView);


        // performClick fires the rb1 click listener, so cityListClick runs and the full city list
        // is the pane shown first.
        mRadioButton1.performClick();
    }

    @Override
    public void initListeners() {
        // Needed so that downloadClick and deleteDownloadClick receive CityEvent and
        // CityUpdateEvent.
        registerEventBus();
    }

    @Override
    protected void onPause() {
        // Pauses the download of the city held in data, but only while the SDK reports status 1
        // for it; super.onPause runs afterwards in every case.
        if (data != null) {
            MKOLUpdateElement updateElement = mOffline.getUpdateInfo(data.getmCity().cityID);
            // 状态1：正在下载
            if (updateElement != null && updateElement.status == 1)
                mOffline.pause(data.getmCity().cityID);
        }
        super.onPause();
    }

    public void updateView() {
    }

    public String getKeyword() {
        // Returns the current search text, which is an empty string when nothing has been typed.
        return mSearchTxt.getText().toString();
    }

    public void remove(View view) {
    }

    public void search(View view) {
    }

    public void start(View view) {
    }

    public void stop(View view) {
    }

    @OnClick(R.id.cancel_btn)
    public void searchClick() {

        mOffline.getHotCityList();//获取热门城市
        ArrayList<MKOLSearchRecord> offlineCityList;
        // A blank keyword falls back to the full offline city list instead of running a search.
        if (StringUtils.isBlank(getKeyword()))
            offlineCityList = mOffline.getOfflineCityList();
        else
            offlineCityList = mOffline.searchCity(getKeyword());
        // When nothing matches, only a toast is shown and the previous list stays on screen.
        if (offlineCityList == null || offlineCityList.size() < 1) {
            ToastUtil.show("没找到相关城市");
            return;
        }

        // Cleared first because generateOfflineList inserts each record at its loop index and
        // never clears the list itself.
        mOfflineCitys.clear();
        generateOfflineList(offlineCityList);
    }

    @Override
    public void initData() {
        ArrayList<MKOLSearchRecord> record1 = mOffline.getOfflineCityList();
        generateOfflineList(record1);
    }

    public void updateDownloadedView() {
        //获取下载列表
        localMapList = mOffline.getAllUpdateInfo();
        // A null result is treated as no downloads, so the loop below and the adapter see zero
        // items.
        if (null == localMapList) {
            localMapList = new ArrayList<>();
        }
        //删除未下载完成的城市
        for (int i = localMapList.size() - 1; i >= 0; i--) {
            MKOLUpdateElement element = localMapList.get(i);
            // A city counts as complete only when its local size equals its server size. For
            // example, serversize 1200 with size 800 is still partial, so the entry is dropped.
            if (element.serversize != element.size) {
                localMapList.remove(i);
            }
        }
        mCompleteCityAdapter.update(localMapList);
    }

    /**
     * Wraps each record in an OfflineCityModel and gives it status 1 when its cityID appears in
     * localMapList. Records with cityType 1 get the same treatment for each child city, stored as
     * sub-items. updateDownloadedView runs first so the matching uses current download data.
     */
    public void generateOfflineList(ArrayList<MKOLSearchRecord> record1) {

        updateDownloadedView();

        for (int i = 0; i < record1.size(); i++) {
            MKOLSearchRecord record = record1.get(i);
            OfflineCityModel offlineModel = new OfflineCityModel();
            offlineModel.setmCity(record);
            //0是没下载、 1是已下载、正在下载是2

            for (int k = 0; k < localMapList.size(); k++) {
                // Scans without breaking, so a duplicate cityID only sets status 1 again.
                if (localMapList.get(k).cityID == record.cityID) {
                    offlineModel.setStatus(1);
                }
            }
            if (record.cityType == 1) {
                List<MKOLSearchRecord> childCities = record.childCities;
                List<OfflineCityModel> childModel = new ArrayList<>();
                for (int j = 0; j < childCities.size(); j++) {
                    OfflineCityModel cityModel = new OfflineCityModel();
                    cityModel.setmCity(childCities.get(j));
                    for (int k = 0; k < localMapList.size(); k++) {
                        if (localMapList.get(k).cityID == childCities.get(j).cityID) {
                            cityModel.setStatus(1);
                        }
                    }
                    childModel.add(cityModel);
                }
                offlineModel.setSubItems(childModel);
            }

            // add(i, ...) appends in order when mOfflineCitys starts empty. If old entries remain,
            // each new record is inserted ahead of them at index i.
            mOfflineCitys.add(i, offlineModel);
        }
        mAdapter.update(mOfflineCitys);
    }

    /**
     * Resets the first model whose cityID matches to status 0 and refreshes the adapter. It checks
     * each top-level entry before that entry's sub-items and does nothing when no model matches.
     */
    public void removeCity(int cityID) {

        for (int i = 0; i < mOfflineCitys.size(); i++) {
            OfflineCityModel city = mOfflineCitys.get(i);

            if (city.getmCity().cityID == cityID) {
                city.setStatus(0);
                mOfflineCitys.set(i, city);
                mAdapter.update(mOfflineCitys);
                return;
            }
            if (city.getSubItems() != null) {
                for (int j = 0; j < city.getSubItems().size(); j++) {
                    OfflineCityModel city2 = (OfflineCityModel) city.getSubItems().get(j);
                    if (city2.getmCity().cityID == cityID) {
                        city2.setStatus(0);
                        city.getSubItems().set(j, city2);
                        mAdapter.update(mOfflineCitys);
                        return;
                    }
                }
            }

        }
    }

    /**
     * Applies a progress ratio to the first model whose cityID matches, searching the same way as
     * removeCity. A ratio of 100 sets status 1 and refreshes the downloaded pane so the city
     * appears there. Any other ratio sets status 2; for example, ratio 37 shows the city
     * downloading at 37 percent. downloadClick passes 0 to mark a city downloading before the SDK
     * starts.
     */
    public void setOfflineStatus(int cityID, int ratio) {
        // 0是没下载、 1是已下载、正在下载是2
        for (int i = 0; i < mOfflineCitys.size(); i++) {
            OfflineCityModel city = mOfflineCitys.get(i);

            if (city.getmCity().cityID == cityID) {
                if (ratio == 100) {
                    city.setStatus(1);
                    updateDownloadedView();
                } else {
                    city.setStatus(2);
                }
                city.setCompletePercent(ratio);
                mOfflineCitys.set(i, city);
                mAdapter.update(mOfflineCitys);
                return;
            }
            // Sub-items are searched only when the top-level entry itself does not match.
            if (city.getSubItems() != null) {
                for (int j = 0; j < city.getSubItems().size(); j++) {
                    OfflineCityModel city2 = (OfflineCityModel) city.getSubItems().get(j);
                    if (city2.getmCity().cityID == cityID) {
                        if (ratio == 100) {
                            city2.setStatus(1);
                            updateDownloadedView();
                        } else {
                            city2.setStatus(2);
                        }
                        city2.setCompletePercent(ratio);
                        mOfflineCitys.get(i).getSubItems().set(j, city2);
                        mAdapter.update(mOfflineCitys);
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {

        // Only type 0 changes the UI. For that type, state carries the cityID that getUpdateInfo
        // looks up, and a null lookup is ignored.
        switch (type) {
            case 0: {
                // 下载进度更新
                MKOLUpdateElement updateInfo = mOffline.getUpdateInfo(state);
                if (updateInfo != null) {
                    setOfflineStatus(updateInfo.cityID, updateInfo.ratio);
                }
            }
            break;
            case 6:
                // 有新离线地图安装
                Log.d("OfflineDemo", String.format("add offlinemap num:%d", state));
                break;
            case 4:
                // 版本更新提示
                break;
        }
    }


    @OnClick(R.id.rb0)
    public void downloadListClick() {
        // Shows the downloaded pane and hides the full list. cityListClick does the reverse, so
        // exactly one pane is visible after either click.
        mDownloadLl.setVisibility(View.VISIBLE);
        mCityLl.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.edit_search)
    public void textChange() {
    }


    @OnClick(R.id.rb1)
    public void cityListClick() {
        mCityLl.setVisibility(View.VISIBLE);
        mDownloadLl.setVisibility(View.GONE);
    }

    OfflineCityModel data;

    /**
     * Acts on code 1 only. It first stops with a toast if the SDK reports the city downloading,
     * then stops if a complete entry (serversize equal to size) exists. Otherwise it marks the row
     * downloading at 0 percent and calls start, after which progress arrives through
     * onGetOfflineMapState.
     */
    @Subscribe
    public void downloadClick(CityEvent event) {
        if (event.getCode() == 1) {
            OfflineCityModel data = (OfflineCityModel) event.getData();
            MKOLUpdateElement updateInfo = mOffline.getUpdateInfo(data.getmCity().cityID);
            // 状态1：正在下载
            if (updateInfo != null && updateInfo.status == 1) {
                ToastUtil.show("正在下载" + data.getmCity().cityName);
                return;
            }
            localMapList = mOffline.getAllUpdateInfo();
            if (localMapList == null) {
                localMapList = new ArrayList<>();
            }
            for (int i = 0; i < localMapList.size(); i++) {
                if (localMapList.get(i).cityID == data.getmCity().cityID
                        && localMapList.get(i).serversize == localMapList.get(i).size) {
                    ToastUtil.show(data.getmCity().cityName + "已下载");
                    return;
                }
            }
            // Sets the row's status before start so it shows as downloading straight away.
            setOfflineStatus(data.getmCity().cityID, 0);
            mOffline.start(data.getmCity().cityID);

        }
    }

    @Subscribe
    public void deleteDownloadClick(CityUpdateEvent event) {
        // Acts on code 1 only. The popup is handed the selected element and shown anchored to
        // mainView.
        if (event.getCode() == 1) {
            MKOLUpdateElement data = (MKOLUpdateElement) event.getData();
            optionPop.setData(data);
            optionPop.setShowAsDropUpView(mainView);
        }
    }

    @Override
    public void option(MKOLUpdateElement element) {
        mOffline.remove(element.cityID);
        updateDownloadedView();
        removeCity(element.cityID);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
