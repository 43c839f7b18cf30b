// Stand-in for BidMachine's media3's io.bidmachine.media3.ui.TrackSelectionDialogBuilder (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.ui;

public class TrackSelectionDialogBuilder {
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, java.util.Map<io.bidmachine.media3.common.TrackGroup, io.bidmachine.media3.common.TrackSelectionOverride> overrides);
    }

    public static void a(io.bidmachine.media3.common.Player player, int trackType, boolean isDisabled, java.util.Map<io.bidmachine.media3.common.TrackGroup, io.bidmachine.media3.common.TrackSelectionOverride> overrides) {
    }
}
