// Stand-in for BidMachine's media3's io.bidmachine.media3.common.SimpleBasePlayer (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static final class State {
    }

    public static void u(State state, int value, io.bidmachine.media3.common.Player.Listener listener) {
    }

    public static void J(SimpleBasePlayer player, io.bidmachine.media3.common.Player.Listener listener, io.bidmachine.media3.common.FlagSet flags) {
    }
}
