// Stand-in for the raster map SDK's map object: a small replacement written for this project (device stand-in).
// Nothing is rendered; the map keeps its centre, zoom, markers and polylines so they can be checked.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private LatLng center;
    private int zoom;

    /** Accepted; the stand-in has no map layers to switch. */
    public void setSatelliteEnabled(boolean enabled) {}
    public void setTrafficEnabled(boolean enabled) {}
    public void setCenter(LatLng c) { center = c; }
    public void setZoom(int z) { zoom = z; }

    /** The marker is placed at the options' position (null when the options give none). */
    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, options.getPosition());
        markers.add(m);
        return m;
    }

    public void addPolyline(PolylineOptions options) { polylines.add(options); }

    public List<Marker> getMarkers() { return markers; }
    public List<PolylineOptions> getPolylines() { return polylines; }
    public LatLng getMapCenter() { return center; }
    public int getZoomLevel() { return zoom; }
}
