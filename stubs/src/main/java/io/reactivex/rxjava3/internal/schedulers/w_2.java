// Stand-in for RxJava 3 (its scheduler internals)'s io.reactivex.rxjava3.internal.schedulers.w_2 (an obfuscated internal name that the served library does not have), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.reactivex.rxjava3.internal.schedulers;

public class w_2 {
    public final java.util.Set<v_2> b = java.util.concurrent.ConcurrentHashMap.newKeySet();
}
