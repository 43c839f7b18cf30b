// Stand-in for AgentWeb's permission listener (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the member the merge overrides.
package app.webview;

import android.os.Bundle;

public interface PermissionResultListener {
    void onPermissionResult(String[] permissions, Bundle extras);
}
