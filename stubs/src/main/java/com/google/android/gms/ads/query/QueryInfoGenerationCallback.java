// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (the SDK is not served): the two
// callbacks, doing nothing by default.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String error) {
    }
}
