// Stand-in for BidMachine's io.bidmachine.m_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine;

public class m_2 {
    public static void a(io.bidmachine.m_2 p0) {
    }
}
