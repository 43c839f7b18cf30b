// Stand-in for Explorestack IAB (its MRAID and VAST code)'s X1.d_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package X1;

public class d_2 extends android.view.View {
    public static class Listener {
        public void j(int percent, int secondsLeft) {
        }
    }

    public static class Timing {
        public long d;
        public long c;
        public float b;
    }

    public static class Callback {
        public void a() {
        }
    }

    public Listener d;
    public final Timing b = new Timing();
    public Callback g;

    public d_2(android.content.Context context) {
        super(context);
    }

    public void f() {
    }
}
