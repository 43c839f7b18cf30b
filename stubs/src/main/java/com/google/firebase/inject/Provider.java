// Stand-in for Firebase's com.google.firebase.inject.Provider (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
