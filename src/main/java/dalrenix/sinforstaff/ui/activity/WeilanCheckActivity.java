/*
 * Shows a map on which the user looks up fenced areas, drawn as polygons, around a chosen place or
 * city. A place picked on another screen comes back through onActivityResult, which stores it in
 * lat and lon and calls getData. getData requests matching areas with the search text and the
 * pop's province and city, and drawMap draws each area with drawPoint as a coloured polygon with a
 * tappable name label. City picks arrive as CheckCityEvent over the event bus and recentre the map
 * through a district search. The map view follows the activity's resume, pause and destroy calls,
 * and pop, created in initViews, must exist before initData and the handlers use it.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ToolLogic;
import dalrenix.sinforstaff.domain.model.WeinlanModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PointInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.WeilanInfo;
import dalrenix.sinforstaff.event.CheckCityEvent;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.ChangeAreaPop;
import dalrenix.sinforstaff.ui.popupWindow.SiteInfoPop;

public class WeilanCheckActivity extends BaseActivity {
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.search)
    EditText mSearch;

    /**
     * Created in initViews and destroyed in onDestroy; searchCity sets a new result listener on it
     * for each search.
     */
    DistrictSearch mDistrictSearch;
    ChangeAreaPop pop;
    SiteInfoPop siteInfoPop;

    BaiduMap mBaiduMap;

    /**
     * Coordinates of the last chosen place; a zero in either one means no place is set, and
     * drawPoint and addPoint treat it that way.
     */
    double lon, lat;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "围栏查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_weilan_check);
    }

    @Override
    public void initViews() {
        mDistrictSearch = DistrictSearch.newInstance();

        // Stored for getData, which passes it to the area request.
        httpClient = getHttpClient();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放的等级
        mBaiduMap.setMaxAndMinZoomLevel(10, 19);

        pop = new ChangeAreaPop(getContext());

        // Set not dismissable and not focusable while staying touchable; drawPoint's label click
        // reapplies the same settings before each show.
        siteInfoPop = new SiteInfoPop(mContext);
        siteInfoPop.setDiss(false);
        siteInfoPop.setBackgroundDrawable(new BitmapDrawable());
        siteInfoPop.setOutsideTouchable(false);
        siteInfoPop.setFocusable(false);
        siteInfoPop.setTouchable(true);
        // Centres the map on a fixed starting point at zoom 16, without placing a marker.
        addPoint(23.147533, 113.264074, true);
    }

    @Override
    public void initListeners() {
        EventBusUtil.register(this);
    }

    @Override
    public void initData() {
        // The loading dialog stays up until the pop reports its province and city data loaded,
        // then a default province and city is selected.
        showLoading("正在加载省市数据");
        pop.setListener(addressOptionListener);
        pop.setLoadedListener(new LoadedListener() {
            @Override
            public void complete() {
                hideLoading();
                pop.setDefaultSelect("广东省", "广州市");
            }
        });
        pop.initData();
    }

    @OnClick(R.id.address)
    public void address1Click() {
        IntentManager.getInstance().goAreaSelectActivity(mContext);
    }

    @OnEditorAction(R.id.search)
    public boolean searchAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search key is consumed: it hides the keyboard and returns true,
        // while any other action returns false so default handling runs. No request is sent here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @OnClick(R.id.search)
    public void searchClick() {
        // Opens the search screen with the selected city and the current text; the picked place
        // returns through onActivityResult.
        IntentManager.getInstance().goSearchActivity(this, pop.getCity(),mSearch.getText().toString());
    }


    @Subscribe
    public void onClickData(CheckCityEvent event) {
        // With a city in the event, the city is selected, shown after the province name and
        // searched; without one, only the province is used for all three.
        if (event.getData() != null) {
            pop.setDefaultSelect(event.getProvince().getAREANAME(), event.getData().getAREANAME());
            mAddress.setText(event.getProvince().getAREANAME() + event.getData().getAREANAME());
            searchCity(event.getData().getAREANAME());
        } else {
            pop.setDefaultSelect(event.getProvince().getAREANAME());
            mAddress.setText(event.getProvince().getAREANAME());
            searchCity(event.getProvince().getAREANAME());
        }
    }

    /**
     * Passes only the first two picker indexes to the pop; the third is ignored.
     */
    public OptionsPickerView.OnOptionsSelectListener addressOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            pop.save(options1, option2);
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the map view and the district search and stops event delivery to this activity.
        super.onDestroy();
        mMapView.onDestroy();
        mDistrictSearch.destroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Starts as an empty model, so drawMap run before any response finds no data and shows the
     * not-found toast.
     */
    WeinlanModel model = new WeinlanModel();

    /**
     * A missing response or data list shows the not-found toast and leaves the map as it is;
     * otherwise the map is cleared, removing any earlier marker too, and each area is drawn in
     * list order.
     */
    public void drawMap() {
        if(model==null||model.getData()==null){
            ToastUtil.show("未找到该位置所属站点");
            return;
        }
        mBaiduMap.clear();
        for (int i = 0; i < model.getData().size(); i++) {
            drawPoint(model.getData().get(i));
        }
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Parses the area's POINTS string, a JSON array of objects with lat and lng, into polygon
     * vertices, then picks an anchor for the label and marker: the chosen place when set and
     * inside the polygon, otherwise the first vertex.
     */
    public void drawPoint(WeilanInfo info) {
        String points = info.getPOINTS();
        List<PointInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(points);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PointInfo pointInfo = new PointInfo(jsonObject.getDouble("lat"), jsonObject.getDouble("lng"));
                list.add(pointInfo);
            }
        } catch (JSONException e) {
            // A malformed string is only logged; vertices parsed before the error are kept and
            // drawn.
            e.printStackTrace();
        }
        LatLng ll;
        // Example: with lat 23.1 and lon 113.2 set, the chosen place is the first anchor; if
        // either is 0, the first vertex is used instead.
        if (lat != 0 && lon != 0) {
            ll = new LatLng(lat, lon);
        } else {
            ll = new LatLng(list.get(0).getLat(), list.get(0).getLng());
        }

        // ARGB colours with the same partly transparent alpha: red when FLAG is nonzero, grey when
        // FLAG is 0; one colour serves for both outline and fill.
        int color = 0x55ff0000;
        if (info.getFLAG() == 0) {
            color = 0x556c6c6c;
        }
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(ll)
                .zoom(16)
                .build();

        // Labels the area by name; tapping it loads this area into the site popup and shows it
        // against the map view.
        final Button button = new Button(getApplicationContext());
        button.setText(info.getAREANAME());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoPop.setData(info);
                siteInfoPop.setDiss(false);
                siteInfoPop.setBackgroundDrawable(new BitmapDrawable());
                siteInfoPop.setOutsideTouchable(false);
                siteInfoPop.setFocusable(false);
                siteInfoPop.setTouchable(true);
                siteInfoPop.setShowAsDropUpView(mMapView);
            }
        });

        final List<LatLng> pts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pts.add(new LatLng(list.get(i).getLat(), list.get(i).getLng()));
        }
        // Each area is tested on its own, so the anchor moves to the first vertex of any area that
        // does not contain the chosen place.
        if (!SpatialRelationUtil.isPolygonContainsPoint(pts, ll)) {
            ll = new LatLng(list.get(0).getLat(), list.get(0).getLng());
            addPoint(ll.latitude, ll.longitude);
        }else{
            addPoint(ll.latitude, ll.longitude);
        }
        //多边形
        PolygonOptions polygonOption = new PolygonOptions()
                .points(pts)
                .stroke(new Stroke(5, color))
                .fillColor(color);
        // The y offset of -100 shifts the label away from the anchor so it does not cover the
        // marker spot.
        InfoWindow mInfoWindow = new InfoWindow(button, ll, -100);
        mBaiduMap.showInfoWindow(mInfoWindow);
        //填入mapStatus数据变量
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Applied after addPoint, so the map ends centred on the anchor picked before the
        // containment check: the chosen place even when it lies outside this polygon.
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mBaiduMap.addOverlay(polygonOption);
        // Returning false leaves marker clicks to the map's default handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(Marker marker) {

                return false;
            }
        });

    }


    /**
     * Sends the search text, the pop's province and city, then lon and lat as strings, for example
     * "113.2" and "23.1", or "0.0" when unset. On success the response replaces model and drawMap
     * runs; loadFinish hides the dialog; failed does nothing, so the old model stays.
     */
    public void getData() {
        showLoading("查询中");
        ToolLogic.Instance().weilan(WeilanCheckActivity.this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                model = WeinlanModel.getData(data.toString(), WeinlanModel.class);
                drawMap();
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        }, mSearch.getText().toString(), pop.getProvince(), pop.getCity(), lon + "", lat + "");
    }

    /**
     * Only recentres the map at zoom 16 on the given point; it adds no overlay.
     */
    private void addPoint(double lat, double lon, boolean isNeedCheck) {
        LatLng cenpt0 = new LatLng(lat, lon);
        //定义地图状态
        MapStatus mMapStatus0 = new MapStatus.Builder()
                .target(cenpt0)
                .zoom(16)
                .build();
        //填入mapStatus数据变量
        MapStatusUpdate mMapStatusUpdate0 = MapStatusUpdateFactory.newMapStatus(mMapStatus0);
        mBaiduMap.setMapStatus(mMapStatusUpdate0);

    }

    /**
     * Does nothing when either coordinate is 0, since 0 means unset here; otherwise it recentres
     * the map on the point and adds the mark icon there as a marker.
     */
    private void addPoint(double lat, double lon) {
        if (lat != 0 && lon != 0) {
            addPoint(lat, lon, true);
            LatLng cenpt = new LatLng(lat, lon);
            //定义地图状态
            MapStatus mMapStatustt = new MapStatus.Builder()
                    .target(cenpt)
                    .zoom(16)
                    .build();
            //填入mapStatus数据变量
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatustt);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            //定义Maker坐标点
            LatLng point = new LatLng(lat, lon);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_openmap_mark);
            //构建MarkerOption，用于在地图上添加Marker  
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示  
            mBaiduMap.addOverlay(option);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK (-1) for request code 1, in three forms: a suggestion with city,
        // district and point; bare LAT and LON with an address; or an address alone.
        if (requestCode == 1 && resultCode == -1 && data != null) {
            if (data.hasExtra(ConstKey.MODEL)) {
                if (siteInfoPop.isShowing()) {
                    siteInfoPop.dismiss();
                }
                SuggestionResult.SuggestionInfo info = data.getParcelableExtra("model");
                // Only the city is passed, so the province is left to the pop; the address label
                // then shows the pop's resulting area.
                pop.setDefaultSelect(null, info.city);
                mAddress.setText(pop.getArea());
                mSearch.setText(info.city + info.district + info.key);
                lat = info.pt.latitude;
                lon = info.pt.longitude;
                // When the response is drawn, drawMap clears the map again and drawPoint re-adds a
                // marker at each area's anchor.
                getData();
                mBaiduMap.clear();
                addPoint(lat, lon);
            } else if (data.hasExtra(ConstKey.LON) && data.hasExtra(ConstKey.LAT)) {
                if (siteInfoPop.isShowing()) {
                    siteInfoPop.dismiss();
                }
                lat = data.getDoubleExtra(ConstKey.LAT, 0);
                lon = data.getDoubleExtra(ConstKey.LON, 0);
                mSearch.setText(data.getStringExtra(ConstKey.ADDRESS));
                getData();
                mBaiduMap.clear();
                addPoint(lat, lon);
            } else {
                if (siteInfoPop.isShowing()) {
                    siteInfoPop.dismiss();
                }
                // Zero marks no place: the request sends "0.0" for both and drawPoint anchors each
                // label and marker at its polygon's first vertex.
                lat = 0;
                lon = 0;
                mSearch.setText(data.getStringExtra(ConstKey.ADDRESS));
                mBaiduMap.clear();
                getData();
            }

        }
    }

    /**
     * Resolves a city or province name to its centre point and recentres the map there; a result
     * without a centre is ignored. Each call replaces the listener, so only the latest search's
     * handler is set.
     */
    public void searchCity(String name) {
        mDistrictSearch.setOnDistrictSearchListener(new OnGetDistricSearchResultListener() {
            @Override
            public void onGetDistrictResult(DistrictResult districtResult) {
                LatLng ll = districtResult.getCenterPt();
                if (ll != null) {
                    addPoint(ll.latitude, ll.longitude, true);
                }
            }
        });
        mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(name));
    }
}
