package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the Tencent raster map SDK's Marker, written from AddressFragment's calls: a
 * marker on the map, holding the options it was added with.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public Object getTag() {
        return options.tag;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }
}
