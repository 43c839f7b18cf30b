// Stand-in for BidMachine's io.bidmachine.analytics.service.b_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.analytics.service;

public interface b_2 {
    void a(io.bidmachine.analytics.entity.Event p0);
}
