// Stand-in for the raster map SDK's LatLng: a small replacement written for this project (device stand-in).
package com.tencent.mapsdk.raster.model;

public class LatLng {
    private final double lat, lng;

    public LatLng(double lat, double lng) { this.lat = lat; this.lng = lng; }
    public double getLatitude() { return lat; }
    public double getLongitude() { return lng; }
    @Override public String toString() { return "LatLng(" + lat + ", " + lng + ")"; }
}
