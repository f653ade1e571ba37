// Stand-in for the Baidu search SDK's GeoCoder: answers on the main looper from what it is given and the stand-in
// setting com.baidu.mapapi.Place (an address resolves to that place; a point is described by its parts).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Place;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Never reports RESULT_NOT_FOUND or another error here, as the service can for an unknown
     * address.
     */
    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        r.location = new LatLng(Place.lat(), Place.lng());
        r.address = option.address;
        handler.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(r);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        r.address = Place.addr();
        r.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        r.addressDetail.province = Place.province();
        r.addressDetail.city = Place.city();
        r.addressDetail.district = Place.district();
        PoiInfo poi = new PoiInfo();
        poi.name = Place.district();
        poi.address = Place.addr();
        poi.location = option.location;
        r.poiList = Collections.singletonList(poi);
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
