// Stand-in for BidMachine's media3's io.bidmachine.media3.common.TrackSelectionOverride (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.common;

public class TrackSelectionOverride {
}
