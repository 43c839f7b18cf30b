package com.bradalix.pixel.common.ads;

import com.fenlazo.ad.AdListener2;

import java.util.HashMap;

/**
 * An ad listener that only cares about the ad going away: afterDismissed runs when the ad closes.
 */
public interface DismissedCallback extends AdListener2 {
    void afterDismissed();

    @Override
    default void loadAd(String key) {
    }

    @Override
    default void reward(String key, boolean isReward, HashMap hashMap) {
    }

    @Override
    default void close(String key) {
        afterDismissed();
    }
}
