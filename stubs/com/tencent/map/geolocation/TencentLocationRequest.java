// Stand-in for the location SDK's request: a small replacement written for this project (device stand-in).
// Only the interval is used; fixes always come from the GPS provider, so level, GPS and cache flags are accepted and ignored.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10000;

    public static TencentLocationRequest create() { return new TencentLocationRequest(); }
    public TencentLocationRequest setInterval(long ms) { interval = ms; return this; }
    public TencentLocationRequest setRequestLevel(int level) { return this; }
    public TencentLocationRequest setAllowGPS(boolean allow) { return this; }
    public TencentLocationRequest setAllowCache(boolean allow) { return this; }
    public long getInterval() { return interval; }
}
