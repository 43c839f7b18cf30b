// Stand-in for Facebook's s2.l_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package s2;

public class l_2 {
    public void a() {
    }
}
