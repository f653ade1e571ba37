/*
 * Reads a QiandaoInfo from the intent extras in initTop. initViews then centres the map at zoom 18
 * on its LAT/LNG and adds one marker. Without extras the model stays null, and the map shows no
 * marker at its default position. The TextureMapView gets the activity's lifecycle calls
 * forwarded.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Shows one map sign-in record (TYPEID 1) as a marker at its LAT/LNG. Track sign-ins go to
 * GuijiQiandaoCheckActivity instead.
 */
public class QiandaoCheckActivity extends BaseActivity {
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    QiandaoInfo model;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "地图签到查询");
        enableBack(true);
        if (getIntent().getExtras() != null) {
            // The extra under ConstKey.MODEL is cast straight to QiandaoInfo.
            model = (QiandaoInfo) getIntent().getExtras().getSerializable(ConstKey.MODEL);
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_qiandao_check);
    }

    @Override
    public void initViews() {
        BaiduMap map = mMapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The map type is set before this check, so a missing record still shows a normal map.
        if (model == null) {
            return;
        }
        // LatLng takes latitude first, then longitude.
        LatLng ll = new LatLng(model.getLAT(), model.getLNG());
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build()));
        map.addOverlay(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_st)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume, pause, save and destroy are each passed to the map view, as the Baidu map
        // requires.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
