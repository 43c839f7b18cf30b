// Stand-in for an ad SDK's load task (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the cache, request and ad it reads.
package app.dispatch;

public class AdLoadTask {
    public Object cache;
    public Object request;
    public Object ad;
}
