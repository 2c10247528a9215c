package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the Tencent raster map SDK's MarkerOptions, written from AddressFragment's calls:
 * what a marker is built from. The anchor defaults to the bottom centre of the icon.
 */
public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    Object tag;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
