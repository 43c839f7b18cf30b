// Stand-in for Explorestack IAB's VastRequest (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the field it reads.
package app.vast;

public class VastRequest {
    /** The orientation the ad asks for; -1 when it asks for none. */
    public int preferredOrientation = -1;
}
