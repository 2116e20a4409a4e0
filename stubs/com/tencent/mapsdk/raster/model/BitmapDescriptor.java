// Stand-in for the raster map SDK's BitmapDescriptor: a small replacement written for this project
// (device stand-in). Only holds the asset name, null for the default marker; nothing is drawn.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
    private final String asset;

    BitmapDescriptor(String asset) { this.asset = asset; }
    public String getAssetName() { return asset; }
}
