// Stand-in for AppLovin's com.applovin.impl.communicator.MessagingServiceImpl (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void c(com.applovin.communicator.AppLovinCommunicatorMessage message) {
    }
}
