// Stand-in for the raster map SDK's MarkerOptions: a small replacement written for this project (device stand-in).
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    private LatLng position;
    private float anchorU = 0.5f, anchorV = 1f;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isDraggable() { return draggable; }
}
