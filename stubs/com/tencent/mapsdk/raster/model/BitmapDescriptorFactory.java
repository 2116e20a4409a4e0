// Stand-in for the raster map SDK's BitmapDescriptorFactory: a small replacement written for this project (device stand-in).
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null); }
    public static BitmapDescriptor fromAsset(String name) { return new BitmapDescriptor(name); }
}
