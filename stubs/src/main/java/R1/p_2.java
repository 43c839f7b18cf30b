// Stand-in for Explorestack IAB (its MRAID and VAST code)'s R1.p_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package R1;

public class p_2 {
    public static final p_2 a = new p_2();

    public static void a(String format, Object... args) {
        android.util.Log.d("Utils", String.format(format, args));
    }

    public void a(e_2 level, String tag, String format, Object... args) {
        android.util.Log.e(tag, String.format(format, args));
    }
}
