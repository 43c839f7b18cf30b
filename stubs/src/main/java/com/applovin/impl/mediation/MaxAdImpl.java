// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): no network, no real ads; it
// reports load, show and close through the same callbacks, posted on the main looper.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

/** The ad a stand-in MAX unit reports: no network fills it, so it earns nothing. */
public final class MaxAdImpl implements MaxAd {
    public static final String NETWORK = "StandIn";

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    public MaxAdImpl(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getNetworkName() {
        // A fixed name for every ad, where MAX names the network that actually served it.
        return NETWORK;
    }

    @Override
    public String getNetworkPlacement() {
        // Gives the ad unit id back, where MAX gives the serving network's own placement id.
        return adUnitId;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public String getDspName() {
        return null;
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format.getLabel() + ", placement=" + placement + "}";
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public String toString() {
                return "MaxError{code=" + code + ", message=" + message + "}";
            }
        };
    }

    public static MaxReward reward(String label, int amount) {
        return new MaxReward() {
            @Override
            public String getLabel() {
                return label;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        };
    }
}
