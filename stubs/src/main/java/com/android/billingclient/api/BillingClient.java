// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import messaging.BillingEventLogger;

/**
 * The client. The short-named fields are the connection state and the service's capabilities as
 * the inlined launch code reads them: b = state (0 disconnected, 1 connecting, 2 connected, 3
 * closed), c = library version, f_3 = context; j = subscriptions, l = extra buy params, m =
 * pending purchases, n = offer tokens, o = package-name purchases, p = multi-item, q = product
 * details purchases, t = alternative billing.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public volatile int b;
    public final String c = "6.2.1";
    public final Context f_3;
    public boolean j = true;
    public boolean l = true;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public boolean q = true;
    public boolean t = false;
    public boolean r = true;
    public boolean s = true;
    /** The highest in-app billing API level the service answered for. */
    public int k;
    /** The bound billing service; none is ever bound here. */
    public BillingService h;
    public boolean productDetailsSupported = true;
    public final BillingEventLogger logger = new BillingEventLogger();
    public final BillingEventLogger g = logger;

    /** The billing service's probes of the API level it supports. */
    public interface BillingService {
        int zzq(int apiVersion, String packageName, String type);

        int zzc(int apiVersion, String packageName, String type, android.os.Bundle extraParams);
    }

    public final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.f_3 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    public BillingClient(Context context) {
        this(context, null);
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public void startConnection(BillingClientStateListener listener) {
        if (b == 2) {
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        b = 1;
        main.post(() -> {
            b = 2;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        b = 3;
    }

    public boolean isReady() {
        return b == 2;
    }

    public Handler uiHandler() {
        return main;
    }

    /** Why a request could not be queued. */
    public BillingResult connectionResult() {
        return isReady() ? result(BillingResponseCode.ERROR, "Request could not be queued")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    /**
     * Runs the request off the main thread; if it has not finished after timeoutMillis the
     * request is cancelled and onTimeout runs on the handler.
     */
    public Future<?> executeAsync(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(request);
        if (onTimeout != null) {
            (handler != null ? handler : main).postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
        }
        return future;
    }

    /** Tells the purchases listener of a purchase flow that ended without purchases. */
    public void i(BillingResult billingResult) {
        if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(billingResult, null));
        }
    }

    /** Nothing was ever bought here, so there is nothing to acknowledge. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer = isReady() ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")
                : connectionResult();
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** Nothing was ever bought here, so there is nothing to consume. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult answer = isReady() ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")
                : connectionResult();
        main.post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    /** The user owns nothing. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer = isReady() ? result(BillingResponseCode.OK, "") : connectionResult();
        main.post(() -> listener.onQueryPurchasesResponse(answer, new ArrayList<>()));
    }
}
