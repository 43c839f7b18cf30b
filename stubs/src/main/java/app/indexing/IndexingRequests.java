// Stand-in for Facebook (renamed in the project)'s app.indexing.IndexingRequests (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.indexing;

public class IndexingRequests {
    public static com.facebook.O_2 buildRequest(String tree, com.facebook.AccessToken token, String appId) {
        return new com.facebook.O_2();
    }
}
