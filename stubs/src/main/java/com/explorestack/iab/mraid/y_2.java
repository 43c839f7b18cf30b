// Stand-in for an Explorestack IAB MRAID interface under its obfuscated name (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the member the merge overrides.
package com.explorestack.iab.mraid;

public interface y_2 {
    boolean isSupportedType(String contentType);
}
