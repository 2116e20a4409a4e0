// Stand-in for the raster map SDK's Marker: a small replacement written for this project (device stand-in).
package com.tencent.mapsdk.raster.model;

public class Marker {
    private final MarkerOptions options;
    private final LatLng position;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, LatLng position) { this.options = options; this.position = position; }
    public void showInfoWindow() { infoWindowShown = true; }
    public MarkerOptions getOptions() { return options; }
    public LatLng getPosition() { return position; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
}
