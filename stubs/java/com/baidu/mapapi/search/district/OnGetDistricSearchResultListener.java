// Stand-in for the Baidu search SDK's OnGetDistricSearchResultListener (spelt as the SDK spells it).
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
