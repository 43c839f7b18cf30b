// Stand-in for Glide (its executor internals, renamed in the project)'s executor.ExecutorThreadFactory (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package executor;

public class ExecutorThreadFactory {
    public boolean preventNetworkOperations;
    public Object uncaughtThrowableStrategy;
}
