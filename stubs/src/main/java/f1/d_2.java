// Stand-in for Google Play services (its API client)'s f1.d_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package f1;

public class d_2 {
    public Object k;
    public int m;

    public void n() {
    }

    public boolean g() {
        return false;
    }

    public void l() {
    }
}
