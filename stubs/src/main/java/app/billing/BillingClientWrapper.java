// Stand-in for Facebook (renamed in the project)'s app.billing.BillingClientWrapper (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.billing;

public class BillingClientWrapper {
    public final java.util.List<String> skuIds = new java.util.ArrayList<>();

    public void queryProducts(java.util.List<String> skuIds, Runnable onDone) {
        onDone.run();
    }
}
