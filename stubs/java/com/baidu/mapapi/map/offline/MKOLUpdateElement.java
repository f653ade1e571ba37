// Stand-in for the Baidu offline-map SDK's MKOLUpdateElement: the download state of one city.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int ratio;
    /** 1 downloading, 3 paused, 4 finished. */
    public int status;
    public long serversize;
    public long size;
}
