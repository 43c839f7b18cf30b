/*
 * Google API client connection-failure listener that hands the ConnectionResult straight to r6.a
 * and does nothing else.
 */
package ads.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.r6;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        r6.a(connectionResult);
    }
}
