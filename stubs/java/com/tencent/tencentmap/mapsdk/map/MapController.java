package com.tencent.tencentmap.mapsdk.map;

/**
 * Stand-in for the Tencent raster map SDK's MapController, written from AddressFragment's call.
 * The stand-in map never animates, so the setting is ignored.
 */
public class MapController {

    MapController() {
    }

    public void setAnimateEable(boolean enabled) {
    }
}
