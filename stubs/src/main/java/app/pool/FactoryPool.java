// Stand-in for Glide's FactoryPools pool (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the constructor it calls, keeping the factory.
package app.pool;

import app.factory.InstanceFactory;

public class FactoryPool {
    public final InstanceFactory factory;

    public FactoryPool(InstanceFactory factory) {
        this.factory = factory;
    }
}
