/*
 * Reacts to a finished Google Play services task in one of two ways chosen by kind, reading the
 * four untyped fields differently for each. For kind 0 the task is an in-app review request. On
 * success the review flow is launched and onDone runs when that flow completes. On failure
 * onFailure runs and the exception is printed. Any other kind passes all four fields and the task
 * to StorageTask.f.
 */
package R

import android.app.Activity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.storage.StorageTask

class TaskCompleteListener(
    val kind: Int,
    val target: Any?,
    val context: Any?,
    val onFailure: Any?,
    val onDone: Any?
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                val reviewManager = target as ReviewManager
                val activity = context as Activity
                val onFail = onFailure as (() -> Unit)?
                val onSuccess = onDone as (() -> Unit)?
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result as ReviewInfo
                    val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                    // This listener fires whether the flow succeeds or fails, so onDone does not
                    // mean a review was given.
                    flow.addOnCompleteListener { onSuccess?.invoke() }
                } else {
                    onFail?.invoke()
                    task.exception?.printStackTrace()
                }
            }
            else -> StorageTask.f(
                target as StorageTask<*>?,
                context as Continuation<Any, Task<Any>>?,
                onFailure as TaskCompletionSource<Any>?,
                onDone as CancellationTokenSource?,
                task
            )
        }
    }
}
