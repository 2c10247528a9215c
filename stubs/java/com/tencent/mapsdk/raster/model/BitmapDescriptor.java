package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the Tencent raster map SDK's BitmapDescriptor: a marker icon, held as the
 * drawable resource it comes from.
 */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
