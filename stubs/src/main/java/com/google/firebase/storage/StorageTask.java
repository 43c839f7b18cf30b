// Stand-in for Firebase Storage's com.google.firebase.storage.StorageTask (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.firebase.storage;

public class StorageTask<T> {
    public static void f(StorageTask<?> storageTask, com.google.android.gms.tasks.Continuation<Object, com.google.android.gms.tasks.Task<Object>> continuation, com.google.android.gms.tasks.TaskCompletionSource<Object> source, com.google.android.gms.tasks.CancellationTokenSource cancellation, com.google.android.gms.tasks.Task<Object> task) {
    }
}
