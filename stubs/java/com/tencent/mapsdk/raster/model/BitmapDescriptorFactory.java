package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the Tencent raster map SDK's BitmapDescriptorFactory, written from
 * AddressFragment's calls.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
