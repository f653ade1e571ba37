// Stand-in for the Baidu trace SDK's LBSTraceClient: answers history-track queries on the main looper from the
// points recorded with addPoint (none by default), in the service's JSON form.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private static final List<Object[]> POINTS = new ArrayList<>();

    public LBSTraceClient(Context context) {
    }

    /** Stand-in hook: record a point of an entity's track (time in seconds). */
    public static synchronized void addPoint(String entity, double lng, double lat, int time) {
        POINTS.add(new Object[]{entity, lng, lat, time});
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setProtocolType(int type) {
    }

    /**
     * Unlike the service, pageIndex, simpleReturn, isProcessed and processOption are ignored: only
     * the first pageSize matching points come back, and onRequestFailedCallback is never called.
     */
    public void queryHistoryTrack(long serviceId, String entityName, int simpleReturn, int isProcessed,
                                  String processOption, int startTime, int endTime, int pageSize, int pageIndex,
                                  final OnTrackListener listener) {
        StringBuilder points = new StringBuilder();
        int n = 0;
        synchronized (LBSTraceClient.class) {
            for (Object[] p : POINTS) {
                int t = (Integer) p[3];
                if (!p[0].equals(entityName) || t < startTime || t > endTime || n >= pageSize) continue;
                if (n++ > 0) points.append(',');
                points.append("{\"location\":[").append(p[1]).append(',').append(p[2])
                        .append("],\"loc_time\":").append(t).append('}');
            }
        }
        final String json = "{\"status\":0,\"message\":\"成功\",\"size\":" + n + ",\"total\":" + n
                + ",\"entity_name\":\"" + entityName + "\",\"points\":[" + points + "]}";
        new Handler(Looper.getMainLooper()).post(() -> listener.onQueryHistoryTrackCallback(json));
    }

    public void onDestroy() {
    }
}
