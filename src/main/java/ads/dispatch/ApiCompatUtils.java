/*
 * Thin static wrappers around Android platform calls, each a single call; every one needs API
 * level 30 or higher, so callers must check the running version first.
 */
package ads.dispatch;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;

import java.util.List;

public abstract class ApiCompatUtils {
    public static void doNothing() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static int getSdkExtensionVersion() {
        // Asks for the SDK extension version of API level 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager, String str) {
        // A pid of 0 asks for records from every process of the package, capped at the 10 most
        // recent.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 10);
    }
}
