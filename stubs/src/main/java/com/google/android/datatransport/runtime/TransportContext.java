// Stand-in for Google datatransport's com.google.android.datatransport.runtime.TransportContext (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.android.datatransport.runtime;

public class TransportContext {
}
