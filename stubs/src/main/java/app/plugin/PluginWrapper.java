// Stand-in for a plugin SDK's plugin wrapper (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the fields it sets.
package app.plugin;

import app.dispatch.WatchDog;
import app.listener.PluginListener;

public class PluginWrapper {
    public WatchDogWrapper watchDogWrapper;
    public WatchDog watchDog;
    public PluginListener pluginListener;
}
