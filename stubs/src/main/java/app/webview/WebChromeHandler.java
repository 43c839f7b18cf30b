// Stand-in for AgentWeb's DefaultChromeClient (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the fields it reads and clears.
package app.webview;

import android.webkit.GeolocationPermissions;
import java.lang.ref.WeakReference;

public class WebChromeHandler {
    public WeakReference<Object> contextRef = new WeakReference<>(null);
    public WeakReference<Object> listenerRef = new WeakReference<>(null);
    public GeolocationPermissions.Callback geolocationCallback;
    public String geolocationOrigin;
}
