// Stand-in for BidMachine's rendering's io.bidmachine.rendering.internal.controller.e_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.rendering.internal.controller;

public class e_2 {
    public static void b(io.bidmachine.rendering.internal.adform.a_2 p0, android.view.View p1) {
    }
}
