package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the Tencent raster map SDK's Circle: a circle on the map, holding the options it
 * was added with.
 */
public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }
}
