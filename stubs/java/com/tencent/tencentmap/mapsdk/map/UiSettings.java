package com.tencent.tencentmap.mapsdk.map;

/**
 * Stand-in for the Tencent raster map SDK's UiSettings. AddressFragment only keeps a reference
 * to it, so it has no settings.
 */
public class UiSettings {
    UiSettings() {
    }
}
