// Stand-in for the Baidu search SDK's SuggestionSearch: suggests, on the main looper, the keyword itself in the
// given city, placed at the point and district of the stand-in setting com.baidu.mapapi.Place.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Place;
import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Only one suggestion and never an error here, where the service may return several
     * suggestions or none.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.key = option.keyword;
        info.city = option.city;
        info.district = Place.district();
        info.pt = new LatLng(Place.lat(), Place.lng());
        final SuggestionResult r = new SuggestionResult();
        r.suggestions = Collections.singletonList(info);
        handler.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
