// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk): no network; a bid request
// answers "no fill" on the main looper, so the MAX load goes on without a bid.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    public DTBAdNetwork getAdNetwork() {
        return network;
    }
}
