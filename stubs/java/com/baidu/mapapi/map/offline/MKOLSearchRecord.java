// Stand-in for the Baidu offline-map SDK's MKOLSearchRecord: one city (or province with child cities) on offer.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public long size;
    /** 0 country, 1 province (with childCities), 2 city. */
    public int cityType;
    public ArrayList<MKOLSearchRecord> childCities;
}
