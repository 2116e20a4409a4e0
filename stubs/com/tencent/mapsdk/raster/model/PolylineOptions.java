// Stand-in for the raster map SDK's PolylineOptions: a small replacement written for this project (device stand-in).
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color, edgeColor;
    private float width, arrowGap, edgeWidth;
    private BitmapDescriptor arrowTexture;

    public PolylineOptions addAll(List<LatLng> pts) { if (pts != null) points.addAll(pts); return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions width(float w) { width = w; return this; }
    /**
     * Arrow and edge settings are only stored in this stub, while the SDK's map draws them along
     * the line.
     */
    public PolylineOptions arrowTexture(BitmapDescriptor d) { arrowTexture = d; return this; }
    public PolylineOptions arrowGap(float g) { arrowGap = g; return this; }
    public PolylineOptions edgeColor(int c) { edgeColor = c; return this; }
    public PolylineOptions edgeWidth(float w) { edgeWidth = w; return this; }
    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
}
