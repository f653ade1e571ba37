// Stand-in for the Baidu map SDK's OverlayOptions: describes what BaiduMap.addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    Overlay create() {
        return new Overlay(this);
    }
}
