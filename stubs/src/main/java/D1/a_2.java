// Stand-in for an unidentified SDK's D1.a_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package D1;

public class a_2 {
    public static class Target {
        public void b() {
        }
    }

    public final Target a = new Target();
}
