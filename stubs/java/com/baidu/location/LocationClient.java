// Stand-in for the Baidu location SDK's LocationClient: start() reports the place of the stand-in setting
// (com.baidu.mapapi.Place) to the listeners on the main looper, again every scan span (>= 1000 ms) while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Place;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation l = new BDLocation();
            // In this stub the position comes from Place, that is from system properties, not from
            // GPS or the network as in the Baidu SDK.
            l.latitude = Place.lat();
            l.longitude = Place.lng();
            l.addrStr = Place.addr();
            l.locationDescribe = Place.addr();
            l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            for (Object o : listeners) {
                if (o instanceof BDLocationListener) ((BDLocationListener) o).onReceiveLocation(l);
                else ((BDAbstractLocationListener) o).onReceiveLocation(l);
            }
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    /**
     * The context is ignored in this stub.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
