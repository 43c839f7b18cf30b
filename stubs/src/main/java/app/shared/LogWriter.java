// Stand-in for Facebook's SDK logger (the SDK is not served): writes the message to logcat under
// the caller's tag.
package app.shared;

public class LogWriter {
    public static void log(com.facebook.V_2 behavior, String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
