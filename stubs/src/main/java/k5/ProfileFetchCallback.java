// Stand-in for the Facebook SDK's profile fetch callback (k5.ProfileFetchCallback) (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package k5;

public class ProfileFetchCallback {
}
