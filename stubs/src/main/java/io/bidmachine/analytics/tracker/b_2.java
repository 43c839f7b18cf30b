// Stand-in for BidMachine's io.bidmachine.analytics.tracker.b_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.analytics.tracker;

public class b_2 {
    public static void a(io.bidmachine.analytics.entity.Event p0) {
    }
}
