/*
 * Unlike the SDK's MapView, this one handles no touch gestures, so dragging or pinching never
 * moves the map; the view shows a new centre or zoom only when setCenter, animateTo or setZoom is
 * called on its TencentMap.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

/**
 * Stand-in for the Tencent raster map SDK's MapView, written from AddressFragment's calls. It
 * loads no tiles: it paints a plain background and, around the map's centre at its zoom level
 * (256 px per world width at zoom 0), each circle's fill and each marker's icon.
 */
public class MapView extends FrameLayout {
    private static final double METRES_PER_DEGREE = 111320d;

    private final TencentMap map = new TencentMap(this);
    private final UiSettings uiSettings = new UiSettings();
    private final MapController mapController = new MapController();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE6, 0xEC, 0xE0));
    }

    public TencentMap getMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapController getMapController() {
        return mapController;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng center = map.getMapCenter();
        if (center == null) {
            return;
        }
        double pxPerDegree = 256d * Math.pow(2, map.getZoomLevel()) / 360d;
        double cosLat = Math.cos(Math.toRadians(center.getLatitude()));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        for (Circle circle : map.getCircles()) {
            float x = cx + (float) ((circle.getCenter().getLongitude() - center.getLongitude()) * pxPerDegree);
            float y = cy - (float) ((circle.getCenter().getLatitude() - center.getLatitude()) * pxPerDegree / cosLat);
            float r = (float) (circle.getRadius() / (METRES_PER_DEGREE * cosLat) * pxPerDegree);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(x, y, r, paint);
        }

        for (Marker marker : map.getMarkers()) {
            float x = cx + (float) ((marker.getPosition().getLongitude() - center.getLongitude()) * pxPerDegree);
            float y = cy - (float) ((marker.getPosition().getLatitude() - center.getLatitude()) * pxPerDegree / cosLat);
            Drawable icon = getResources().getDrawable(marker.getIcon().getResourceId(), null);
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            int left = Math.round(x - w * marker.getAnchorU());
            int top = Math.round(y - h * marker.getAnchorV());
            icon.setBounds(left, top, left + w, top + h);
            icon.draw(canvas);
        }
    }
}
