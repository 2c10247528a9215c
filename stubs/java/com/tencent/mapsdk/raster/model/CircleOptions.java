package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the Tencent raster map SDK's CircleOptions, written from AddressFragment's calls:
 * a circle's centre, radius in metres and fill colour. The circle is drawn without an outline,
 * so the stroke width is ignored.
 */
public class CircleOptions {
    LatLng center;
    double radius;
    int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }
}
