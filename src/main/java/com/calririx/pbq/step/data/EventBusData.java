package com.calririx.pbq.step.data;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a list of map coordinates between components.
 */
public class EventBusData {
    private List<LatLng> latLngs =new ArrayList<>();

    public EventBusData(List<LatLng> latLngs) {
        // Stores the given list itself, replacing the default empty list. Passing null makes
        // getLatLngs return null.
        this.latLngs = latLngs;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }
}
