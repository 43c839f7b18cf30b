// Stand-in for Facebook's app.indexing.ActivateAppRunnable (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.indexing;

public class ActivateAppRunnable implements Runnable {
    private final String appId;
    private final int kind;

    public ActivateAppRunnable(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    /** Sends nothing: there is no Facebook server to tell of the activation. */
    @Override
    public void run() {
    }
}
