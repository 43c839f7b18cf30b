package com.fenlazo.ad;

import java.util.HashMap;

/**
 * Every callback takes the key string; reward also gets the ad's extra data.
 */
public interface AdListener2 {

    void loadAd(String key);

    void reward(String key, boolean isReward, HashMap<String, Object> hashMap);

    void close(String key);
}
