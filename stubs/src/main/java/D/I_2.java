// Stand-in for Google Play Billing's D.I_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package D;

public class I_2 {
    public final Object b = new Object();
    public boolean c;
    public com.android.billingclient.api.BillingClient f_3;

    /** Reports the connection result; nothing listens here. */
    public void a(com.android.billingclient.api.BillingResult result) {
    }
}
