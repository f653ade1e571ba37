// Stand-in for the Baidu search SDK's GeoCodeOption: address and city to look up.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String address, city;

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }
}
