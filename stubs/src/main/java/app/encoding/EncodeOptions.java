// Stand-in for Glide's Options (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: passed on only.
package app.encoding;

public class EncodeOptions {
}
