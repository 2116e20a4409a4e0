// Stand-in for the location SDK's TencentLocation: a small replacement written for this project (device stand-in).
package com.tencent.map.geolocation;

public class TencentLocation {
    public static final int ERROR_OK = 0;
    private final double lat, lng;

    public TencentLocation(double lat, double lng) { this.lat = lat; this.lng = lng; }
    public double getLatitude() { return lat; }
    public double getLongitude() { return lng; }
}
