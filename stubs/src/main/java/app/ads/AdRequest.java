// Stand-in for an ad SDK's ad request (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the key it reads.
package app.ads;

public class AdRequest {
    public String key;
}
