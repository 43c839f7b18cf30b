// Stand-in for Glide's FactoryPools.Factory (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the member the merge overrides.
package app.factory;

public interface InstanceFactory {
    Object createDigest();
}
