package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 轨迹签到: the first tap starts the track (time and place), the second ends it and hands the
 * begin/end time (ms) and both addresses on to PicGuijiQiandaoActivity.
 */
public class GuijiQiandaoActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.submit)
    FButton mSignBtn;
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    BDLocation mLocation;
    /**
     * Track start in ms since the epoch; 0 until the first tap. GuijiQiandaoCheckActivity reads
     * BEGINTIME/ENDTIME back in ms.
     */
    long beginTime;
    String beginAddress;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "轨迹签到");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_guiji_qiandao);
    }

    @Override
    public void initViews() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMaxAndMinZoomLevel(12, 19);
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(locationListener);
    }

    @Override
    public void initData() {
        mLocationClient.start();
    }

    /**
     * Each fix is kept and shown as the one marker on the map; a failed fix keeps the last one.
     */
    BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                ToastUtil.show("定位失败");
                return;
            }
            mLocation = location;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            mBaiduMap.clear();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build()));
            mBaiduMap.addOverlay(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_st)));
        }
    };

    @OnClick(R.id.submit)
    public void submitClick() {
        if (mLocation == null) {
            ToastUtil.show("正在定位，请稍候");
            return;
        }
        if (beginTime == 0) {
            beginTime = System.currentTimeMillis();
            beginAddress = mLocation.getAddrStr();
            mSignBtn.setText("结束签到");
            return;
        }
        IntentManager.getInstance().goPicGuijiQiandaoActivity(mContext, String.valueOf(beginTime),
                String.valueOf(System.currentTimeMillis()), beginAddress, mLocation.getAddrStr());
        finish();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(locationListener);
        mMapView.onDestroy();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
