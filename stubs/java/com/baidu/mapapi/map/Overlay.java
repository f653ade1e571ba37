// Stand-in for the Baidu map SDK's Overlay: one drawn item, keeping the options it was drawn from.
package com.baidu.mapapi.map;

public class Overlay {
    private final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }
}
