// Stand-in for an ad SDK's loaded ad (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: held only.
package app.adstore;

public class LoadedAd {
}
