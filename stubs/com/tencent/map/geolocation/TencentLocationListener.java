// Stand-in for the location SDK's listener interface: a small replacement written for this project (device stand-in).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);
    void onStatusUpdate(String name, int status, String desc);
}
