// Stand-in for the Facebook SDK's AppEvent (the SDK is not served): only the members the project's
// files call. Held only.

package com.facebook.appevents;

public class AppEvent {
}
