// Stand-in for BidMachine's io.bidmachine.analytics.entity.Event (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.analytics.entity;

public class Event {

}
