// Stand-in for AgentWeb's permission interceptor (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the member it calls.
package app.webview;

public interface WebViewListener {
    void onPermissionDenied(String permission, String action, String[] permissions);
}
