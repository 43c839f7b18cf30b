// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.l0_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.media3.exoplayer;

public class l0_2 {

}
