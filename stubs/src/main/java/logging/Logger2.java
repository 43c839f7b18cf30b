// Stand-in for Amazon APS's analytics logger (the SDK is not served), in the package where the
// project's files name it: writes the event to logcat instead of sending it to Amazon.
package logging;

import android.util.Log;

import com.amazon.aps.shared.analytics.b_2;
import com.amazon.aps.shared.analytics.c_2;

public final class Logger2 {
    private Logger2() {
    }

    public static void log(b_2 severity, c_2 type, String message, Throwable error) {
        Log.w("APSAnalytics", severity + " " + type + ": " + message, error);
    }
}
