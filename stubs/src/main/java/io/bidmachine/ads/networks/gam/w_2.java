// Stand-in for BidMachine's io.bidmachine.ads.networks.gam.w_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.ads.networks.gam;

public class w_2 {
    public static void b(io.bidmachine.ads.networks.gam.w_2 p0) {
    }
}
