// Stand-in for BidMachine's media3's io.bidmachine.media3.ui.u_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.ui;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;

public class u_2 {
    public static void a(u_2 p0, Player p1, TrackGroup p2, t_2 p3, android.view.View p4) {
    }
}
