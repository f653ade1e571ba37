// Stand-in for the Baidu offline-map SDK's MKOfflineMap: offers the cities in CITIES (by default the city of the
// stand-in setting com.baidu.mapapi.Place); start() "downloads" a city at once and reports it on the main looper.
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Place;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {
    /** The cities on offer; tests may add their own. */
    public static final ArrayList<MKOLSearchRecord> CITIES = new ArrayList<>();
    private static final Map<Integer, MKOLUpdateElement> LOCAL = new LinkedHashMap<>();

    static {
        MKOLSearchRecord r = new MKOLSearchRecord();
        r.cityID = 1;
        r.cityName = Place.city();
        r.cityType = 2;
        CITIES.add(r);
    }

    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> getHotCityList() {
        return new ArrayList<>(CITIES);
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        return new ArrayList<>(CITIES);
    }

    public ArrayList<MKOLSearchRecord> searchCity(String name) {
        ArrayList<MKOLSearchRecord> out = new ArrayList<>();
        for (MKOLSearchRecord r : all(CITIES, new ArrayList<MKOLSearchRecord>()))
            if (r.cityName != null && name != null && r.cityName.contains(name)) out.add(r);
        return out;
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return LOCAL.isEmpty() ? null : new ArrayList<>(LOCAL.values());
    }

    public MKOLUpdateElement getUpdateInfo(int cityID) {
        return LOCAL.get(cityID);
    }

    public boolean start(final int cityID) {
        MKOLSearchRecord city = null;
        for (MKOLSearchRecord r : all(CITIES, new ArrayList<MKOLSearchRecord>())) if (r.cityID == cityID) city = r;
        if (city == null) return false;
        MKOLUpdateElement e = new MKOLUpdateElement();
        e.cityID = cityID;
        e.cityName = city.cityName;
        e.ratio = 100;
        e.status = 4;
        e.serversize = e.size = city.size;
        LOCAL.put(cityID, e);
        if (listener != null) {
            final MKOfflineMapListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.onGetOfflineMapState(0, cityID));
        }
        return true;
    }

    /**
     * No status 1 or progress ratio is ever reported, as the SDK does during a download, so pause
     * on a city started here always returns false.
     */
    public boolean pause(int cityID) {
        MKOLUpdateElement e = LOCAL.get(cityID);
        if (e == null || e.status != 1) return false;
        e.status = 3;
        return true;
    }

    public boolean remove(int cityID) {
        return LOCAL.remove(cityID) != null;
    }

    private static ArrayList<MKOLSearchRecord> all(ArrayList<MKOLSearchRecord> in, ArrayList<MKOLSearchRecord> out) {
        for (MKOLSearchRecord r : in) {
            out.add(r);
            if (r.childCities != null) all(r.childCities, out);
        }
        return out;
    }
}
