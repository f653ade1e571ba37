// Stand-in for the Baidu location SDK's BDLocation: one position fix with its result type.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    /**
     * Every fix in this stub has type TypeGpsLocation, whereas the Baidu SDK sets the type from
     * how the fix was made.
     */
    int locType = TypeGpsLocation;
    double latitude, longitude, altitude;
    float radius, speed, direction;
    int satelliteNumber;
    String time, addrStr, locationDescribe;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getTime() { return time; }
    public float getSpeed() { return speed; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public double getAltitude() { return altitude; }
    public float getDirection() { return direction; }
    public String getAddrStr() { return addrStr; }
    public String getLocationDescribe() { return locationDescribe; }
}
