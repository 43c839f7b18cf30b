/*
 * Gives every ad callback an empty body, so a subclass overrides only the ones it needs; the
 * HashMap form of loadAd is an overload without @Override.
 */
package com.bradalix.pixel.common.ads;

import com.fenlazo.ad.AdListener2;

import java.util.HashMap;

public class SimpleAdListener implements AdListener2 {
    @Override
    public void loadAd(String str) {
    }

    public void loadAd(HashMap<String, Object> params) {
    }

    @Override
    public void close(String str) {
    }

    @Override
    public void reward(String id, boolean finished, HashMap<String, Object> mediationExtras) {
    }
}
