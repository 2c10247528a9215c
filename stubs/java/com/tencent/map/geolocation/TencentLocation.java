package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's TencentLocation, written from AddressFragment's
 * calls: one position fix.
 */
public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getCityCode();
}
