// Stand-in for Splitties (its internal toast context)'s splitties.toast.d_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package splitties.toast;

public class d_2 extends android.content.ContextWrapper {
    public d_2(android.content.Context base) {
        super(base);
    }
}
