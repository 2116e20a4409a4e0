// Stand-in for the location SDK's manager: a small replacement written for this project (device stand-in).
// It hands on to android.location.LocationManager (GPS provider) and turns each android fix into a TencentLocation.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context app;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context app) { this.app = app; }

    /** One manager per application. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new TencentLocationManager(app);
        return instance;
    }

    /** Returns 0 once registered, 1 if the GPS provider cannot be used. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return 1;
        removeUpdates(listener);
        LocationListener l = loc -> listener.onLocationChanged(
                new TencentLocation(loc.getLatitude(), loc.getLongitude()), TencentLocation.ERROR_OK, "OK");
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, l, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            return 1;
        }
        listeners.put(listener, l);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener l = listeners.remove(listener);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (l != null && lm != null) lm.removeUpdates(l);
    }
}
