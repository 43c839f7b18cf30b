// Stand-in for Facebook (its feature-check callback, under the holder name the project calls)'s androidx.constraintlayout.core.state.b_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package androidx.constraintlayout.core.state;

public class b_2 implements com.facebook.internal.B_2.Callback {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(boolean enabled) {
    }
}
