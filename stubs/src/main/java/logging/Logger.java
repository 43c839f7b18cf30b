// Stand-in for the logger of the Explorestack IAB library (shipped with BidMachine; not served), in the
// package where the project's files name it: writes the message to logcat under the given tag.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String format, String first, String second) {
        Log.d("Logger", String.format(format, first, second));
    }
}
