// Stand-in for Google Play Billing's com.google.android.gms.internal.play_billing.zzff (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.android.gms.internal.play_billing;

public class zzff {
    public int event;

    public static zzfe zzv() {
        return new zzfe();
    }
}
