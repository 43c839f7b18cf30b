// Stand-in for an unidentified SDK's T1.m_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package T1;

public class m_2 {
    public Object f;

    public void a(Object value) {
    }
}
