// Stand-in for a plugin SDK's listener (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: held only.
package app.listener;

public interface PluginListener {
}
