package com.calririx.pbq.step.data;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a list of map coordinates between components.
 */
public class EventBusData {
    private List<LatLng> LatAndLog =new ArrayList<>();

    public EventBusData(List<LatLng> latAndLog) {
        // Stores the given list itself, replacing the default empty list. Passing null makes
        // getLatAndLog return null.
        LatAndLog = latAndLog;
    }

    public List<LatLng> getLatAndLog() {
        return LatAndLog;
    }

    public void setLatAndLog(List<LatLng> latAndLog) {
        LatAndLog = latAndLog;
    }
}
