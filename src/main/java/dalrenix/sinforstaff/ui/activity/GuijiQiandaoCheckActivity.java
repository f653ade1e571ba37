/*
 * Shows on a Baidu map the recorded track belonging to one sign-in record. initTop reads the
 * QiandaoInfo from the intent and turns its begin and end times from milliseconds into whole
 * seconds. queryHistoryTrack then asks the trace client for the current user's points in that
 * window. The listener callback places the start and end markers and draws the route. startTime
 * and endTime must be set before queryHistoryTrack runs, or the query uses the default 0. The
 * lifecycle overrides forward to the MapView, and onDestroy also releases the client that the
 * query created.
 */
package dalrenix.sinforstaff.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.LocationMode;
import com.baidu.trace.OnTrackListener;
import com.baidu.trace.Trace;
import com.neo.duan.mvp.present.BasePresenter;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaiduMapPointInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaiduMapPointResultInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * @Description:轨迹验证界面
 */
public class GuijiQiandaoCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.submit)
    FButton mSignBtn;

    //百度地图
    private BaiduMap mBaiduMap;

    // 绘制历史轨迹专用
    private Polyline mVirtureRoad;

    // 轨迹服务ID
    long serviceId = 119464;

    // 轨迹服务类型（0 : 不上传位置数据，也不接收报警信息； 1 : 不上传位置数据，但接收报警信息；2 : 上传位置数据，且接收报警信息）
    int traceType = 2;

    // 轨迹服务
    Trace trace;//record track
    LBSTraceClient client;//server track

    // 设备标识
    String entityName;//entity name

    /**
     * Passed unchanged as the query's process option; null leaves it unset.
     */
    String processOption = null;


    /**
     * One request returns at most one page of 5000 points, starting at page 1; no later pages are
     * ever requested.
     */
    int pageSize = 5000;
    int pageIndex = 1;

    // 打包回传坐标点
    int simpleReturn = 0;
    // 启动纠偏
    int isProcessed = 1;

    // 间隔距离
    private final static double DISTANCE = 0.0001;
    // 间隔时间（单位：秒）
    private final static int TIME_INTERVAL = 80;
    /**
     * Seconds, not milliseconds, as the track query expects.
     */
    int startTime;
    int endTime;

    /**
     * Stays an empty QiandaoInfo when the intent carries no extras, and then the times stay 0.
     */
    QiandaoInfo model = new QiandaoInfo();
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "轨迹签到查询");
        enableBack(true);
        if (getIntent().getExtras() != null) {
            model = (QiandaoInfo) getIntent().getExtras().getSerializable(ConstKey.MODEL);
            // Dividing by 1000 and truncating turns a millisecond string into seconds, so "90500"
            // becomes 90. A null or non-numeric string throws here.
            startTime = (int) (Double.valueOf(model.getBEGINTIME())/1000);
            endTime = (int) (Double.valueOf(model.getENDTIME())/1000);

        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_guiji_qiandao);
    }

    @Override
    public void initViews() {

        // Reassigns the field that view binding also fills, so the map is available even without
        // binding.
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        //设置地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放级别
        mBaiduMap.setMaxAndMinZoomLevel(12, 19);
        //查询该设备当天轨迹信息
        queryHistoryTrack();
        // The submit button is only a check screen here, so it is hidden.
        mSignBtn.setVisibility(View.GONE);
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }



    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView.onResume()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView.onPause()
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时必须调用mMapView.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mBaiduMap.clear();
        // client exists only after queryHistoryTrack has run from initViews.
        client.onDestroy();
    }


    OnTrackListener trackListener = new OnTrackListener() {
        // 查询历史轨迹回调
        @Override
        public void onQueryHistoryTrackCallback(String message) {
            // The raw reply string is parsed into a result object whose point list drives the
            // markers and the polyline.
            BaiduMapPointResultInfo result = BaiduMapPointResultInfo.getData(message, BaiduMapPointResultInfo.class);
            List<BaiduMapPointInfo> pointsData = result.getPoints();
            if (pointsData.size() > 0) {
                // Location arrays hold longitude at index 0 and latitude at index 1. The last
                // point gets the icon_st marker and the first gets icon_en. Each addPoint call
                // recenters the map, so the view ends centred on the first point.
                addPoint(pointsData.get(pointsData.size() - 1).getLocation()[1], pointsData.get(pointsData.size() - 1).getLocation()[0], true);
                addPoint(pointsData.get(0).getLocation()[1], pointsData.get(0).getLocation()[0], false);

            }
            // Runs even for an empty list; drawPoints then returns without drawing.
            drawPoints(pointsData);

        }

        @Override
        public void onRequestFailedCallback(String arg0) {

        }
    };


    /**
     * 查询历史
     */
    private void queryHistoryTrack() {
        // 初始化输入参数
        client = new LBSTraceClient(getApplicationContext());

        /*
         * 设置位置采集和打包周期
         */
        client.setInterval(1, 5);
        // The client is set to high-accuracy location, protocol type 1, and a 1/5 collection and
        // packing interval before it queries.
        client.setLocationMode(LocationMode.High_Accuracy);
        client.setProtocolType(1);


        entityName = AccountManager.newInstance(this).getUserName();
        // The entity is the logged-in user name, so only that user's track between startTime and
        // endTime is fetched. Points are compressed per simpleReturn 0 and corrected per
        // isProcessed 1.
        client.queryHistoryTrack(serviceId, entityName, simpleReturn, isProcessed,
                processOption, startTime, endTime, pageSize, pageIndex,
                trackListener);
    }


    public void drawPoints(List<BaiduMapPointInfo> points) {


        List<LatLng> latLngList = new ArrayList<>();
        // Converts each point's [longitude, latitude] pair into a LatLng, keeping the service's
        // order for the polyline.
        for (int i = 0; i < points.size(); i++) {
            BaiduMapPointInfo pointsload = points.get(i);
            float latitude = pointsload.getLocation()[1];
            float longitude = pointsload.getLocation()[0];

            // 构造polyline点参数
            latLngList.add(new LatLng(latitude, longitude));

            if (i == 0) {

                LatLng cenpt = new LatLng(latitude, longitude);
                // 定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

            }
        }

        // 绘制历史轨迹（路线覆盖物）
        if (latLngList.size() < 2) {
            return;
        }
        // A polyline needs at least two points, so a track with one point shows only its markers.
        // The line is drawn 10 pixels wide in red.
        OverlayOptions overlayOptions = new PolylineOptions().points(latLngList).width(10).color(Color.RED);
        // Keeps a reference to the drawn route overlay.
        mVirtureRoad = (Polyline) mBaiduMap.addOverlay(overlayOptions);
    }


    /**
     * Moves the map to the given point at zoom 18 and adds a marker there. start chooses icon_st
     * when true and icon_en when false.
     */
    private void addPoint(double latitude, double longitude, boolean start) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder().target(ll).
                zoom(18).
                build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        BitmapDescriptor markerImg = null;
        if (start) {
            markerImg =
                    BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
        } else {
            markerImg =
                    BitmapDescriptorFactory.fromResource(R.mipmap.icon_en);
        }

        //位置点
        MarkerOptions markerOptions= new MarkerOptions()
                .position(ll)
                .icon(markerImg);

        mBaiduMap.addOverlay(markerOptions);
    }

    @Override
    public void onError(String message) {
        // Defers to the interface's default handling.
        BaseLogic.KJLogicHandle.super.onError(message);
    }

    @Override
    public void success(int tag, Object obj) {

    }

    @Override
    public void failed() {
    }

}
