package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the Tencent location SDK's TencentLocationManager, written from AddressFragment's
 * calls. There is no positioning service: the fix comes from the system property
 * "stub.location", "lat,lng[,cityCode]" (default "39.9042,116.4074,110100"), read each time a
 * fix is delivered. requestLocationUpdates delivers one fix on the main looper right away and
 * then one per request interval, until removeUpdates.
 */
public class TencentLocationManager {
    public static final String LOCATION_PROPERTY = "stub.location";
    private static final String DEFAULT_LOCATION = "39.9042,116.4074,110100";

    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final long interval = request.interval;
        // Each fix is posted with the listener as its token, so removeUpdates finds them.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(currentFix(), TencentLocation.ERROR_OK, "OK");
                if (interval > 0) {
                    handler.postAtTime(this, listener, SystemClock.uptimeMillis() + interval);
                }
            }
        }, listener, SystemClock.uptimeMillis());
        return 0;
    }

    /** Drops every fix still due to this listener. */
    public void removeUpdates(TencentLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }

    private static TencentLocation currentFix() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        String cityCode = parts.length > 2 ? parts[2].trim() : "";
        return new Fix(latitude, longitude, cityCode);
    }

    private static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String cityCode;

        Fix(double latitude, double longitude, String cityCode) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.cityCode = cityCode;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getCityCode() {
            return cityCode;
        }
    }
}
