// Stand-in for Glide's Resource (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: a type only.
package app.resource;

public interface ImageResource<T> {
}
