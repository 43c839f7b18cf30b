// Stand-in for Firebase Sessions's com.google.firebase.sessions.SessionEvent (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.firebase.sessions;

public class SessionEvent {
}
