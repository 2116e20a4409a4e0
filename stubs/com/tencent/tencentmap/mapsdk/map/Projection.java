// Stand-in for the raster map SDK's Projection: a small replacement written for this project (device stand-in).
package com.tencent.tencentmap.mapsdk.map;

import android.location.Location;
import com.tencent.mapsdk.raster.model.LatLng;

public class Projection {
    /** Great-circle (WGS84) distance in metres. */
    public double distanceBetween(LatLng a, LatLng b) {
        float[] r = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), r);
        return r[0];
    }
}
