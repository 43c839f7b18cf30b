// Stand-in for BidMachine's rendering's io.bidmachine.rendering.internal.adform.a_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.rendering.internal.adform;

public class a_2 {
}
