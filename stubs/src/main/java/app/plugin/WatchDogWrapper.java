// Stand-in for a plugin SDK's watchdog wrapper (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the field it sets.
package app.plugin;

import app.dispatch.WatchDog;

public class WatchDogWrapper {
    public WatchDog watchDog;
}
