// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: builds the Google Mobile Ads requests, the bid response going in as the ad string.
package app.scarrequest;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public AdRequest.Builder createRequestBuilder() {
        return new AdRequest.Builder();
    }

    public AdRequest buildAdRequest(String adString) {
        return createRequestBuilder().setAdString(adString).build();
    }
}
