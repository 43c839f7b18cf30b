// Stand-in for the Unity Ads SCAR adapter's QueryInfo callback (the SDK is not served), in the
// package where the project's files name it: keeps the signal key, the listener and the kind it is
// built with; a generated QueryInfo is handed to nobody, as the SDK is not rebuilt.
package query;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final String key;
    public final Object listener;
    public final int kind;

    public QueryInfoCallback(String key, Object listener, int kind) {
        this.key = key;
        this.listener = listener;
        this.kind = kind;
    }
}
