// Stand-in for the Baidu location SDK's LocationClientOption: only the scan span matters to the stand-in.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    int scanSpan;

    /**
     * These options are ignored in this stub, whereas the Baidu SDK acts on them.
     */
    public void setLocationMode(LocationMode mode) {}
    public void setCoorType(String coorType) {}
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) {}
    public void setOpenGps(boolean open) {}
    public void setLocationNotify(boolean notify) {}
    public void setIsNeedLocationDescribe(boolean need) {}
    public void setIsNeedLocationPoiList(boolean need) {}
    public void setIgnoreKillProcess(boolean ignore) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setEnableSimulateGps(boolean enable) {}
}
