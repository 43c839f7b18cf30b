// Stand-in for Facebook (its crash shield)'s o2.a_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package o2;

public class a_2 {
    /** Whether the object was marked after a crash; nothing is ever marked here. */
    public static boolean b(Object o) {
        return false;
    }

    public static void a(Object o, Throwable t) {
    }
}
