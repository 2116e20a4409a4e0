// Stand-in for the raster map SDK's MapView: a small replacement written for this project (device stand-in).
// The map renderer is not rebuilt: this view draws nothing beyond a plain background; it only keeps
// what the app puts on the map (see TencentMap).
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();
    private final Projection projection = new Projection();

    public MapView(Context context) { this(context, null); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); setBackgroundColor(0xFFE8E6E0); }

    public TencentMap getMap() { return map; }
    public Projection getProjection() { return projection; }
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onDestroy() {}
}
