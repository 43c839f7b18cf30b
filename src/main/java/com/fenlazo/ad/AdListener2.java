package com.fenlazo.ad;

import java.util.HashMap;

/**
 * Every callback takes the key string; the HashMap in reward is raw, so its entry types are
 * unchecked.
 */
public interface AdListener2 {

    void loadAd(String key);

    void reward(String key, boolean isReward, HashMap hashMap);

    void close(String key);
}
