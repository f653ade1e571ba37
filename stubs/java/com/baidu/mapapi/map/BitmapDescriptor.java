// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    /**
     * Only the id is kept in this stub, whereas Baidu's descriptor holds a bitmap.
     */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
