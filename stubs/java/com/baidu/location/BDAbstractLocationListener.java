// Stand-in for the Baidu location SDK's BDAbstractLocationListener: base class of fix receivers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
