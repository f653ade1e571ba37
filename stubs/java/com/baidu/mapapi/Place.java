// Stand-in setting for the Baidu LBS stand-ins: the place they report, from system properties
// baidu.lat, baidu.lng, baidu.province, baidu.city, baidu.district, baidu.addr (default: Guangzhou).
package com.baidu.mapapi;

public final class Place {
    private Place() {
    }

    public static double lat() {
        return Double.parseDouble(System.getProperty("baidu.lat", "23.129163"));
    }

    public static double lng() {
        return Double.parseDouble(System.getProperty("baidu.lng", "113.264435"));
    }

    public static String province() {
        return System.getProperty("baidu.province", "广东省");
    }

    public static String city() {
        return System.getProperty("baidu.city", "广州市");
    }

    public static String district() {
        return System.getProperty("baidu.district", "越秀区");
    }

    public static String addr() {
        return System.getProperty("baidu.addr", province() + city() + district());
    }
}
