// Stand-in for the Baidu map SDK's SDKInitializer: nothing to set up for the stand-ins.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Does nothing in this stub, whereas the Baidu SDK initialises its map engine here.
     */
    public static void initialize(Context context) {
    }
}
