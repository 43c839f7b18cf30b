// Stand-in for Facebook (renamed in the project)'s app.tracking.EditTextTracker (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.tracking;

public class EditTextTracker {
    public void track(android.widget.EditText editText) {
    }
}
