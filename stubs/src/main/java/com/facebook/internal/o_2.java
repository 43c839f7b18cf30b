// Stand-in for the Facebook SDK's com.facebook.internal.o_2 (the SDK is not served), under the name the
// project calls: one mode of a dialog; a subclass says whether it can show (a) and builds the call (b).
package com.facebook.internal;

public abstract class o_2 {
    private final p_2 dialog;

    public o_2(p_2 dialog) {
        this.dialog = dialog;
    }

    public abstract boolean a();

    public abstract a_2 b();
}
