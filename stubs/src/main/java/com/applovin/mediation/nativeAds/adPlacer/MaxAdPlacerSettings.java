// Stand-in for AppLovin's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings (the SDK
// is not served): only the members the project calls. It keeps the ad unit, the fixed positions
// and the repeating interval it is given.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Set;
import java.util.TreeSet;

public class MaxAdPlacerSettings {
    private final String adUnitId;
    private final Set<Integer> fixedPositions = new TreeSet<>();
    private int repeatingInterval;

    public MaxAdPlacerSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void addFixedPosition(int position) {
        fixedPositions.add(position);
    }

    public Set<Integer> getFixedPositions() {
        return fixedPositions;
    }

    public void setRepeatingInterval(int interval) {
        repeatingInterval = interval;
    }

    public int getRepeatingInterval() {
        return repeatingInterval;
    }
}
