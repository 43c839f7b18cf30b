// Stand-in for the shared main-thread Handler of the Explorestack IAB library (shipped with BidMachine;
// not served), in the package where the project's files name it.
package util;

import android.os.Handler;
import android.os.Looper;

public final class SharedHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private SharedHandler() {
    }
}
