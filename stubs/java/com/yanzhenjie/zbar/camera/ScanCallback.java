// Stand-in for the ZBar camera module's ScanCallback: a decoded code.
package com.yanzhenjie.zbar.camera;

public interface ScanCallback {
    void onScanResult(String result);
}
