// Stand-in for Google Play services base's com.google.android.gms.common.ConnectionResult (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.google.android.gms.common;

public class ConnectionResult {

}
