// Stand-in for Google Mobile Ads' QueryInfo (the SDK is not served): generate reports a failure,
// since no bidding signal can be made without the SDK.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        callback.onFailure("Google Mobile Ads is not available");
    }
}
