// Stand-in for Explorestack IAB's show error (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: passed on only.
package app.error;

public class ShowError {
}
