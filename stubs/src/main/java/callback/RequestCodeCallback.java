// Stand-in for the Facebook SDK's share-result callback for one request code (the SDK is not served), in
// the package where pixel/share names it.
package callback;

public final class RequestCodeCallback {
    public final int requestCode;

    public RequestCodeCallback(int requestCode) {
        this.requestCode = requestCode;
    }
}
