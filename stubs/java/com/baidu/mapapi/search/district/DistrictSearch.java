// Stand-in for the Baidu search SDK's DistrictSearch: answers on the main looper with the given city centred on the
// point of the stand-in setting com.baidu.mapapi.Place.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Place;
import com.baidu.mapapi.model.LatLng;

public class DistrictSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Never reports an error here, where the service can for a city it does not know.
     */
    public boolean searchDistrict(DistrictSearchOption option) {
        final DistrictResult r = new DistrictResult();
        r.cityName = option.cityName;
        r.centerPt = new LatLng(Place.lat(), Place.lng());
        handler.post(() -> {
            if (listener != null) listener.onGetDistrictResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
