// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.media3.exoplayer.analytics;

/**
 * Every method in this stub has an empty body, so no event reaches the given AnalyticsListener and
 * the collector, player and flags go unused, unlike the media3 collector, which passes player
 * events on to its analytics listeners.
 */
public class DefaultAnalyticsCollector {
    public static void q(io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector p0) {
    }

    public static void i0(AnalyticsListener.EventTime eventTime, java.util.List<?> value, AnalyticsListener listener) {
    }

    public static void q0(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.PlaybackParameters value, AnalyticsListener listener) {
    }

    public static void k(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.Player.Commands value, AnalyticsListener listener) {
    }

    public static void v(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.VideoSize value, AnalyticsListener listener) {
    }

    public static void f(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.TrackSelectionParameters value, AnalyticsListener listener) {
    }

    public static void A(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.text.CueGroup value, AnalyticsListener listener) {
    }

    public static void Y(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.Tracks value, AnalyticsListener listener) {
    }

    public static void c(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.Metadata value, AnalyticsListener listener) {
    }

    public static void n(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.DeviceInfo value, AnalyticsListener listener) {
    }

    public static void c0(AnalyticsListener.EventTime eventTime, io.bidmachine.media3.common.AudioAttributes value, AnalyticsListener listener) {
    }

    public static void Z(DefaultAnalyticsCollector collector, io.bidmachine.media3.common.Player player, AnalyticsListener listener, io.bidmachine.media3.common.FlagSet flags) {
    }
}
